package unnamed;

import android.view.View;

/** View helpers the screens call statically. */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    /** Shows the view and fades it from fromAlpha to opaque; onEnd runs after the fade. */
    public static void fadeIn(View view, long duration, Runnable onEnd, float fromAlpha) {
        view.setAlpha(fromAlpha);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1.0F).setDuration(duration).withEndAction(onEnd).start();
    }

    public static void fadeIn$default(View view, long duration, Runnable onEnd, float fromAlpha, int mask, Object marker) {
        fadeIn(view, (mask & 1) != 0 ? 300L : duration, (mask & 2) != 0 ? null : onEnd, (mask & 4) != 0 ? 0.0F : fromAlpha);
    }
}
