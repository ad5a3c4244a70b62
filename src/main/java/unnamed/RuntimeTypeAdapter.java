/*
 * Wraps a JSON type adapter so that writing can follow a value's actual class instead of its
 * declared type. Reads always go straight to the delegate. Writes resolve the runtime type and,
 * when it differs from the declared type, ask gson for an adapter for that type.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapter<T> extends JsonTypeAdapter<T> {

    public final rf1 gson;
    public final JsonTypeAdapter<T> delegate;
    public final Type declaredType;

    public RuntimeTypeAdapter(rf1 gson, JsonTypeAdapter<T> delegate, Type declaredType) {
        this.gson = gson;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    @Override public T read(uh1 reader) throws IOException {
        return delegate.read(reader);
    }

    @Override public void write(wh1 writer, T value) throws IOException {
        JsonTypeAdapter chosen = delegate;
        Type runtimeType = resolveRuntimeType(declaredType, value);
        if (runtimeType != declaredType) {
            JsonTypeAdapter runtimeTypeAdapter = gson.j(th1.get(runtimeType));
            // A tree adapter found for the runtime type is used only when the delegate is itself a
            // tree adapter; otherwise the delegate is kept.
            if (!(runtimeTypeAdapter instanceof JsonTreeAdapters.TreeAdapter)
                    || delegate instanceof JsonTreeAdapters.TreeAdapter) {
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(writer, value);
    }

    public final Type resolveRuntimeType(Type declaredType, Object value) {
        if (value == null) {
            return declaredType;
        }

        // For any Class declared type, including Object, the value's own class is used. For
        // example, a declared Number holding an Integer resolves to Integer. Other Type kinds are
        // kept as declared.
        if (declaredType == Object.class
                || declaredType instanceof TypeVariable
                || declaredType instanceof Class) {
            return value.getClass();
        }

        return declaredType;
    }
}
