/*
 * getString and getLong both look up the map that values() builds. That map is parsed from the
 * bundled XML resource on the first lookup and kept in the instance, so later lookups only read
 * it. The parser builds one map entry for each entry element that has a key.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.torroro.words.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's configuration values by key. No remote service is asked: the values are the defaults
 * in res/xml/remote_config_defaults.xml (a defaultsMap of key/value entries), read once on first
 * use. A key that is not there reads as 0 or as the empty string.
 */
public final class RemoteConfig {

    private static final String TAG = "RemoteConfig";

    private final Context context;
    /**
     * Null until the first lookup; after that, the same map is used for the rest of the instance's
     * life.
     */
    private Map<String, String> values;

    public RemoteConfig(Context context) {
        // Holding the application context keeps this object from pinning a passed Activity; the
        // given context is used only when no application context is returned.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public String getString(String key) {
        String value = values().get(key);
        return value != null ? value : "";
    }

    public long getLong(String key) {
        String value = values().get(key);
        if (value == null) {
            return 0L;
        }
        try {
            // The text is trimmed, so a value written as " 42 " reads as 42. A value such as "1.5"
            // or "abc" is logged and reads as 0, the same as a missing key.
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            Log.w(TAG, "Not a number for " + key + ": " + value);
            return 0L;
        }
    }

    /**
     * Synchronized so that first calls from two threads build one map, not two.
     */
    private synchronized Map<String, String> values() {
        if (values == null) {
            values = readDefaults();
        }
        return values;
    }

    private Map<String, String> readDefaults() {
        Map<String, String> result = new HashMap<>();
        XmlResourceParser parser = context.getResources().getXml(R.xml.remote_config_defaults);
        try {
            String key = null;
            String value = null;
            String tag = null;
            // tag holds the element that is open now, so a TEXT event knows whether it belongs to
            // a key or a value.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        // Reset at each entry, so an entry without a value element does not take
                        // the previous entry's value.
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText().trim();
                    } else if ("value".equals(tag)) {
                        // Unlike the key, the value is kept untrimmed. An entry with no value text
                        // is stored as "".
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        result.put(key, value != null ? value : "");
                    }
                    // Clearing tag keeps the whitespace between </key> and <value> from being read
                    // as key text. For example, <entry><key>a</key><value>5</value></entry> yields
                    // a=5.
                    tag = null;
                }
            }
        } catch (Exception e) {
            // Entries read before the failure stay in the map and later ones are missing. Because
            // the map is kept, the file is not read again.
            Log.e(TAG, "Unable to read the config defaults", e);
        } finally {
            parser.close();
        }
        return result;
    }
}
