/*
 * Adapts a Kotlin no-argument function to Android's dialog dismiss callback, calling it on each
 * dismiss and ignoring which dialog was dismissed.
 */
package unnamed;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Function0 $onDismissListener;

    public DismissListener(Function0 function0) {
        this.$onDismissListener = function0;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.$onDismissListener.invoke();
    }
}
