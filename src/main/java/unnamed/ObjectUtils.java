package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * Small helpers for values.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    /**
     * The view models' filter on a stream against the value their LiveData shows: it lets a value
     * through while nothing is shown yet, or when it differs from what is shown.
     */
    public static boolean isNullOrDiffers(Object value, Object other) {
        return value == null || !value.equals(other);
    }

    /**
     * Hands value to the LiveData's observers: set at once on the main thread, posted to it from any
     * other thread.
     */
    public static <T> void emit(MutableLiveData<T> liveData, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }
}
