/*
 * Builds adapters that convert Map values to and from JSON. Each adapter gets a key adapter and a
 * value adapter picked from the map's declared key and value types, plus a constructor for the
 * concrete map. On write the output is a plain object, an object whose names come from the keys'
 * JSON form, or an array of pairs, depending on complexMapKeySerialization and on what the keys
 * serialize to. On read either the object shape or the pair-array shape is accepted, whichever
 * shape was used to write it.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MapTypeAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;
    /**
     * When false, keys are written with String.valueOf and the key adapter is skipped on write;
     * when true, every key goes through the key adapter first.
     */
    public final boolean complexMapKeySerialization;

    public MapTypeAdapterFactory(ConstructorConstructor constructorConstructor, boolean complexMapKeySerialization) {
        this.constructorConstructor = constructorConstructor;
        this.complexMapKeySerialization = complexMapKeySerialization;
    }

    @Override
    public <T> JsonTypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        if (!Map.class.isAssignableFrom(typeToken.getRawType())) {
            return null;
        }
        Type[] keyAndValueTypes = GsonTypes.getMapKeyAndValueTypes(type, GsonTypes.getRawType(type));
        JsonTypeAdapter<?> keyAdapter = getKeyAdapter(gson, keyAndValueTypes[0]);
        JsonTypeAdapter<?> valueAdapter = gson.getAdapter(TypeToken.get(keyAndValueTypes[1]));
        ObjectConstructor<T> objectConstructor = this.constructorConstructor.get(typeToken);
        return new MapTypeAdapter(gson, keyAndValueTypes[0], keyAdapter, keyAndValueTypes[1], valueAdapter, objectConstructor);
    }

    public final JsonTypeAdapter<?> getKeyAdapter(Gson gson, Type type) {
        // boolean and Boolean keys use TypeAdapters.BOOLEAN_AS_STRING; every other key type gets
        // whatever adapter gson supplies for it.
        return (type == Boolean.TYPE || type == Boolean.class) ? TypeAdapters.BOOLEAN_AS_STRING : gson.getAdapter(TypeToken.get(type));
    }

    public final class MapTypeAdapter<K, V> extends JsonTypeAdapter<Map<K, V>> {
        public final ObjectConstructor<? extends Map<K, V>> mapConstructor;
        public final JsonTypeAdapter<K> keyTypeAdapter;
        public final JsonTypeAdapter<V> valueTypeAdapter;

        public MapTypeAdapter(Gson context, Type keyType, JsonTypeAdapter<K> keyTypeAdapter, Type valueType, JsonTypeAdapter<V> valueTypeAdapter, ObjectConstructor<? extends Map<K, V>> constructor) {
            this.keyTypeAdapter = new RuntimeTypeAdapter(context, keyTypeAdapter, keyType);
            this.valueTypeAdapter = new RuntimeTypeAdapter(context, valueTypeAdapter, valueType);
            this.mapConstructor = constructor;
        }

        @Override
        public void write(JsonWriter out, Map<K, V> map) throws IOException {
            if (map == null) {
                out.nullValue();
                return;
            }
            // In simple mode a null key becomes the name "null", because String.valueOf renders it
            // that way, and only the values pass through an adapter.
            if (!complexMapKeySerialization) {
                out.beginObject();
                for (Map.Entry<K, V> entry : map.entrySet()) {
                    out.name(String.valueOf(entry.getKey()));
                    valueTypeAdapter.write(out, entry.getValue());
                }
                out.endObject();
                return;
            }

            // Keys and values go into two lists kept parallel by index. Both are filled in one
            // pass over entrySet, so position i in each list belongs to the same entry.
            List<JsonElement> keys = new ArrayList<>(map.size());
            List<V> values = new ArrayList<>(map.size());
            boolean hasComplexKeys = false;
            for (Map.Entry<K, V> entry : map.entrySet()) {
                JsonElement jsonTree = keyTypeAdapter.toJsonTree(entry.getKey());
                keys.add(jsonTree);
                values.add(entry.getValue());
                // Once any key serializes to an array or object the flag stays set, so a single
                // such key switches every entry to the pair form.
                hasComplexKeys |= jsonTree.isJsonArray() || jsonTree.isJsonObject();
            }
            // Keys that serialize to arrays or objects are written as an array of [key, value] pairs.
            if (hasComplexKeys) {
                out.beginArray();
                int size = keys.size();
                for (int i = 0; i < size; i++) {
                    // Each entry becomes a two-element array; for example, a key tree {"x":1} with
                    // value "a" is written as [{"x":1},"a"].
                    out.beginArray();
                    JsonElementTypeAdapter.write(keys.get(i), out);
                    valueTypeAdapter.write(out, values.get(i));
                    out.endArray();
                }
                out.endArray();
                return;
            }
            out.beginObject();
            int size = keys.size();
            for (int i = 0; i < size; i++) {
                // Here no key tree is an array or an object, so keyToString only receives
                // primitives or JSON null.
                out.name(keyToString(keys.get(i)));
                valueTypeAdapter.write(out, values.get(i));
            }
            out.endObject();
        }

        public final String keyToString(JsonElement keyElement) {
            // A number keeps its own text form (Integer 5 gives "5"), a boolean becomes "true" or
            // "false", a string passes through unchanged, and JSON null becomes the name "null".
            if (keyElement.isJsonPrimitive()) {
                JsonPrimitive primitive = keyElement.getAsJsonPrimitive();
                if (primitive.isNumber()) {
                    return String.valueOf(primitive.getAsNumber());
                } else if (primitive.isBoolean()) {
                    return Boolean.toString(primitive.getAsBoolean());
                } else if (primitive.isString()) {
                    return primitive.getAsString();
                } else {
                    throw new AssertionError();
                }
            } else if (keyElement.isJsonNull()) {
                return "null";
            } else {
                throw new AssertionError();
            }
        }

        @Override
        public Map<K, V> read(JsonReader in) throws IOException {
            JsonToken peek = in.peek();
            if (peek == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // The map instance comes from the ObjectConstructor, so its concrete class depends on
            // the constructor chosen for the requested type.
            Map<K, V> map = this.mapConstructor.construct();
            // An opening array means the pair form written for complex keys; any other token is
            // read as an object.
            if (peek == JsonToken.BEGIN_ARRAY) {
                in.beginArray();
                while (in.hasNext()) {
                    in.beginArray();
                    K key = this.keyTypeAdapter.read(in);
                    V value = this.valueTypeAdapter.read(in);
                    // Duplicate detection relies on put returning the previous value, so it only
                    // fires when the earlier value for that key was non-null.
                    if (map.put(key, value) != null) {
                        throw new JsonSyntaxException("duplicate key: " + key);
                    }
                    in.endArray();
                }
                in.endArray();
            } else {
                in.beginObject();
                while (in.hasNext()) {
                    // The property name is promoted so the key adapter can read it as a value,
                    // which lets key types other than strings be parsed from object names.
                    JsonReaderInternalAccess.INSTANCE.promoteNameToValue(in);
                    K key = this.keyTypeAdapter.read(in);
                    V value = this.valueTypeAdapter.read(in);
                    if (map.put(key, value) != null) {
                        throw new JsonSyntaxException("duplicate key: " + key);
                    }
                }
                in.endObject();
            }
            return map;
        }
    }
}
