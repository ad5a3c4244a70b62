// A small working replacement of Fetch2 for this app (downloads done with OkHttp): string pairs
// the app attaches to a request and reads back from its download.
package com.tonyodev.fetch2core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Extras {
    public static final Extras EMPTY = new Extras(Collections.<String, String>emptyMap());

    private final Map<String, String> map;

    public Extras(Map<String, String> map) {
        this.map = Collections.unmodifiableMap(new HashMap<>(map));
    }

    public Map<String, String> getMap() { return map; }

    public String getString(String key, String defaultValue) {
        String value = map.get(key);
        return value == null ? defaultValue : value;
    }

    public boolean isEmpty() { return map.isEmpty(); }

    @Override
    public boolean equals(Object o) {
        return o instanceof Extras && ((Extras) o).map.equals(map);
    }

    @Override
    public int hashCode() { return map.hashCode(); }

    @Override
    public String toString() { return "Extras(" + map + ")"; }
}
