package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Forwards a click to the restore callback, ignoring the clicked view.
 */
public final class RestoreClickListener implements View.OnClickListener {
    public final BooleanProvider callback;

    public RestoreClickListener(@NonNull BooleanProvider callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        this.callback.invoke();
    }
}
