package unnamed;

import com.google.gson.Gson;

/**
 * The one Gson instance the app's converters share (Gson is thread safe).
 */
public final class GsonHolder {

    private static final Gson GSON = new Gson();

    private GsonHolder() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
