/*
 * Loads statistics for a selected time period and publishes changed result lists to a LiveData.
 * Changing the interval triggers a reload. Each load first passes the previous subscription to
 * disposeIfActive, then subscribes anew and stores the result in disposable.
 */
package unnamed;

import java.util.List;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class StatisticsViewModel extends SubscriptionPresenter {
    public TimePeriod interval;
    public final StatisticsInteractor statisticsUseCase;
    public MutableLiveData<List<Object>> statisticsLiveData;
    public Disposable disposable;

    public StatisticsViewModel(AnalyticsTracker analyticsHelper, StatisticsInteractor statisticsUseCase) {
        super();
        Intrinsics.checkNotNullParameter(analyticsHelper, "analyticsHelper");
        Intrinsics.checkNotNullParameter(statisticsUseCase, "statisticsUseCase");
        this.statisticsUseCase = statisticsUseCase;
        statisticsLiveData = new MutableLiveData<>();
        // Week is the period used until setInterval is called; the constructor itself starts no
        // load.
        interval = TimePeriod.WEEK;
    }

    /**
     * Reloads immediately, even when the new period equals the current one.
     */
    public final void setInterval(TimePeriod interval) {
        Intrinsics.checkNotNullParameter(interval, "interval");
        this.interval = interval;
        loadStatistics();
    }

    public final MutableLiveData<List<Object>> getStatisticsLiveData() {
        return statisticsLiveData;
    }

    public final void loadStatistics() {
        disposeIfActive(disposable);
        Observable observable = statisticsUseCase.loadStatistics(interval).filter(new Predicate<List<? extends Object>>() {
            @Override
            public final boolean test(List<? extends Object> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Emissions reach the LiveData only when ObjectUtils.isNullOrDiffers passes for the
                // current value and the new list.
                return ObjectUtils.isNullOrDiffers(StatisticsViewModel.this.getStatisticsLiveData().getValue(), it);
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "statisticsUseCase.loadSt\u2026alue.isNullOrDiffers(it) }");
        disposable = subscribeObservable(observable, new Observer2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }

            // Errors are ignored after the null check, so a failed load leaves the last published
            // list in place.
            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
            }

            @Override
            public void onNext(Object t) {
                Intrinsics.checkNotNullParameter(t, "t");
                List statistics = (List) t;
                // LiveData.setValue must be called on the Android main thread.
                StatisticsViewModel.this.getStatisticsLiveData().setValue(statistics);
            }
        });
    }

    /**
     * Ends the current load without clearing the published list; a later loadStatistics or
     * setInterval starts a new one.
     */
    public final void disposeStatistics() {
        disposeIfActive(disposable);
    }
}
