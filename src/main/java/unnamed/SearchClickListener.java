/*
 * Click listener that runs its callback on every click, ignoring the view. FAVORITES'
 * bindEmptyView attaches it to actionBtn.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function0;

public final class SearchClickListener implements View.OnClickListener {
    public final Function0 callback;

    public SearchClickListener(@NonNull Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        this.callback.invoke();
    }
}
