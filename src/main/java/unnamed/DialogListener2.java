package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * Listener that a {@link BaseDialogFragment} reports to: its parent fragment or its activity.
 * Each dialog extends it with its own answers; the file import dialog reports its confirmation.
 */
public interface DialogListener2 {

    default void onImportFromFile(DialogFragment dialog) {
    }
}
