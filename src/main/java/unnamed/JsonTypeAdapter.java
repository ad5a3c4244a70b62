/*
 * Base for converters between Java values and streaming JSON. Subclasses supply read and write,
 * and the final helpers build on them: nullSafe adds null handling around an adapter, and
 * toJsonTree runs write into an in-memory tree instead of a stream.
 */
package unnamed;

import java.io.IOException;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public abstract class JsonTypeAdapter<T> {
    public abstract T read(JsonReader jsonReader) throws IOException;

    public abstract void write(JsonWriter jsonWriter, T value) throws IOException;

    public final JsonTypeAdapter<T> nullSafe() {
        // The returned adapter deals with JSON null itself and calls the outer adapter only for
        // non-null values, so the outer adapter never receives a null value to write or a null
        // token to read.
        return new JsonTypeAdapter<T>() {
            @Override
            public void write(JsonWriter jsonWriter, T value) throws IOException {
                if (value == null) {
                    jsonWriter.nullValue();
                } else {
                    JsonTypeAdapter.this.write(jsonWriter, value);
                }
            }

            @Override
            public T read(JsonReader jsonReader) throws IOException {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                return JsonTypeAdapter.this.read(jsonReader);
            }
        };
    }

    public final JsonElement toJsonTree(T value) {
        try {
            // write declares IOException, but here it is rethrown unchecked as JsonIOException, so
            // callers need no throws clause.
            JsonTreeWriter jsonTreeWriter = new JsonTreeWriter();
            write(jsonTreeWriter, value);
            return jsonTreeWriter.get();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
