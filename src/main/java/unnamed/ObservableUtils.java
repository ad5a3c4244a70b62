package unnamed;

import io.reactivex.Observable;

/**
 * A value as a one-item Observable (StatisticsInteractor zips the lesson timer with the word count).
 */
public final class ObservableUtils {
    private ObservableUtils() {
    }

    public static <T> Observable<T> toObservable(T value) {
        return Observable.just(value);
    }
}
