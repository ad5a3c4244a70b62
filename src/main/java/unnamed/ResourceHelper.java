package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Reads resources the same way on every API level.
 */
public final class ResourceHelper {

    private ResourceHelper() {
    }

    /** The colour of a colour resource, for the context's theme. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
