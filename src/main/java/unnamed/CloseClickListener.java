/*
 * Shared no-op handler for dialog close buttons; the dialog dismisses itself on the tap.
 */
package unnamed;

import android.content.DialogInterface;

public final class CloseClickListener implements DialogInterface.OnClickListener {
    public static final CloseClickListener INSTANCE = new CloseClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
