/*
 * Kotlin function of no arguments that makes a fresh CompositeDisposable on every invoke; its
 * shared instance serves as a lazy initializer.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisposablesInitializer extends Lambda<CompositeDisposable>
        implements Function0<CompositeDisposable> {

    public static final DisposablesInitializer instance = new DisposablesInitializer();

    @Override
    public final CompositeDisposable invoke() {
        return new CompositeDisposable();
    }

    public DisposablesInitializer() {
        // The arity 0 given to Lambda matches Function0.
        super(0);
    }
}
