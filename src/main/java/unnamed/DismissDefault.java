/*
 * A shared zero-argument Kotlin function that does nothing and returns Unit, used as
 * RatingDialogHelper's default dismiss callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDefault extends Lambda implements Function0 {

    public static final DismissDefault INSTANCE = new DismissDefault();

    public DismissDefault() {
        super(0);
    }

    @Override
    public Object invoke() {
        noOp();
        return Unit.INSTANCE;
    }

    public final void noOp() {
    }
}
