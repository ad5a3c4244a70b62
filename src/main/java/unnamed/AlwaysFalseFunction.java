/*
 * A stateless no-argument Kotlin function whose every call returns false; the single shared
 * INSTANCE is handed out instead of creating new objects.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysFalseFunction extends Lambda<Boolean> implements Function0<Boolean> {

    public static final AlwaysFalseFunction INSTANCE = new AlwaysFalseFunction();

    public AlwaysFalseFunction() {
        super(0);
    }

    public final boolean alwaysFalse() {
        return false;
    }

    @Override
    public Boolean invoke() {
        alwaysFalse();
        return false;
    }
}
