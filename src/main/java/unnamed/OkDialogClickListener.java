/*
 * Shared click listener that does nothing, so the OK button it is attached to only dismisses the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

public final class OkDialogClickListener implements DialogInterface.OnClickListener {
    public static final OkDialogClickListener INSTANCE = new OkDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
    }
}
