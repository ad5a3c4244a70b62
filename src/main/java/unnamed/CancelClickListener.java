/*
 * Shared no-op handler for dialog cancel buttons; the dialog dismisses itself on the tap.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
