package unnamed;

import android.content.Context;

/** Context helpers the screens call statically. */
public final class ContextExtensions {
    private ContextExtensions() {
    }

    /** A dimension resource in whole pixels. */
    public static int getDimen(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }
}
