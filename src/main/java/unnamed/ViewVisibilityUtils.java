package unnamed;

import android.view.View;

/** Visibility helpers of the lesson screen: gone or visible, and invisible (kept in layout) or visible. */
public final class ViewVisibilityUtils {
    private ViewVisibilityUtils() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleOrHidden(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
