/*
 * Runnable that holds one TextView and turns on text selection for it when run; makeSelectable
 * posts it.
 */
package unnamed;

import android.widget.TextView;

public final class SelectableTextRunnable implements Runnable {

    public final TextView view;

    public SelectableTextRunnable(final TextView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setTextIsSelectable(true);
    }
}
