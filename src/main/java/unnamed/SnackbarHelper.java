package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a short text (a tooltip) in a snackbar for a given time. With {@link Anchor#TOP} the
 * snackbar stands just above the view it is about; with {@link Anchor#BOTTOM} at the bottom of the
 * screen.
 */
public final class SnackbarHelper {

    public static final SnackbarHelper INSTANCE = new SnackbarHelper();

    public static final long DEFAULT_DURATION_MS = 4000L;

    public enum Anchor {
        TOP, BOTTOM
    }

    private SnackbarHelper() {
    }

    public static void show(Context context, View view, String text, Anchor anchor, long durationMs) {
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
        snackbar.setDuration((int) Math.min(Integer.MAX_VALUE, durationMs));
        if (anchor == Anchor.TOP) {
            snackbar.setAnchorView(view);
        }
        snackbar.show();
    }

    /**
     * For callers compiled against the Kotlin defaults: bit 8 of {@code defaults} leaves out the
     * anchor (BOTTOM), bit 16 the duration.
     */
    public static void show$default(SnackbarHelper helper, Context context, View view, String text, Anchor anchor, long durationMs, int defaults, Object marker) {
        show(context, view, text,
                (defaults & 8) != 0 || anchor == null ? Anchor.BOTTOM : anchor,
                (defaults & 16) != 0 ? DEFAULT_DURATION_MS : durationMs);
    }
}
