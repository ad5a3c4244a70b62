package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * Hands a value to a LiveData from any thread: set at once on the main thread, posted otherwise
 * (the view models' Rx callbacks may run on a worker).
 */
public final class LiveDataUtils {
    private LiveDataUtils() {
    }

    public static <T> void emit(MutableLiveData<T> liveData, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }
}
