/*
 * Drives a lesson list: loads the lessons for the chosen progress and filter into the lessons live
 * data as loading, content, empty or error states, and adds a selected lesson to the user's set.
 * loadLessons(FilterParams, boolean) is the hub; the other load methods and refreshLessons supply
 * the stored filter or a loading flag, and onLessonSelected calls it again once the add completes.
 * Each load first disposes of the subscription held in disposable, so only the latest query goes
 * on writing to lessons. selectedProgress, set through setProgress, is read each time a query
 * runs.
 */
package unnamed;

import com.torroro.words.domain.model.word.Lesson;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class LessonsViewModel extends SubscriptionPresenter {

    public final LessonListUseCase catalogUseCase;

    public final AnalyticsTracker analyticsHelper;

    /**
     * Stays 0 until setProgress is called; a change takes effect only on the next load.
     */
    public int selectedProgress;

    public final BillingManager billingManager;

    public EventLiveData<LceState<List<Object>>> lessons;

    /**
     * The filter of the last load; null until a load runs, and a load through loadLessons$default
     * with bit 1 set also stores null here.
     */
    public FilterParams filterParams;

    /**
     * Handle to the running load, replaced on every loadLessons(FilterParams, boolean) call.
     */
    public Disposable disposable;

    public final AudioDownloadWorker audioDownloadWorker;

    public final void onLessonSelected(final Lesson lesson, final boolean muteDownload) {
        Intrinsics.checkNotNullParameter(lesson, "lesson");
        // addLesson's events are moved to the main thread so the analytics call and the error
        // state are handled there; the reload after completion is moved to an io thread.
        Observable doOnComplete = catalogUseCase.addLesson(lesson)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public final void accept(Object it) {
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        // The mask 4 marks the third argument, so false is ignored and that
                        // parameter's default is used.
                        AnalyticsTracker.sendLessonAdded$default(analyticsHelper, lesson.getId(), lesson.getTitle(), false, 4, null);
                        // Only an explicit FALSE triggers the download logic; a null isAudioLoaded
                        // skips it.
                        if (Intrinsics.areEqual(lesson.isAudioLoaded(), Boolean.FALSE)) {
                            // Any download for this lesson is cancelled first, so at most this new
                            // request remains; when muteDownload is true the cancel still happens
                            // and nothing is queued.
                            audioDownloadWorker.cancelDownload(lesson.getId());
                            if (!muteDownload) {
                                audioDownloadWorker.enqueue(new AudioDownloadRequest(lesson.getId(), new AudioDownloadOptions.Builder(null, false, 2, null)));
                            }
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable e) {
                        // Runs on the main thread; the error replaces the list, and the
                        // EmptyObserver then swallows the same error.
                        getLessons().setValue(LceState.Companion.error(e));
                    }
                })
                .observeOn(Schedulers.io())
                .doOnComplete(new Action() {
                    @Override
                    public final void run() {
                        // Mask 2 means a quiet reload (no loading state) under the filter in
                        // force.
                        loadLessons$default(LessonsViewModel.this, getFilterParams(), false, 2, null);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(doOnComplete, "catalogUseCase.addLesson\u2026Data(this.filterParams) }");
        // The observer ignores every result; errors from adding the lesson are shown via doOnError.
        subscribeObservableDetached(doOnComplete, new EmptyObserver());
    }

    /**
     * Loads the category's lessons under the filter in force; the first load (firstResume) shows
     * the loading state, later ones (back from a lesson or a purchase) replace the rows quietly.
     */
    public final void loadLessons(boolean firstResume) {
        loadLessons(this.filterParams, firstResume);
    }

    /** The retry button: loads again under the filter in force. */
    public final void loadLessons() {
        loadLessons(this.filterParams, true);
    }

    /**
     * Replaces the stored filter and reloads without showing the loading state.
     */
    public final void refreshLessons(FilterParams filterParams) {
        Intrinsics.checkNotNullParameter(filterParams, "filterParams");
        loadLessons$default(this, filterParams, false, 2, (Object) null);
    }

    public final EventLiveData<LceState<List<Object>>> getLessons() {
        return this.lessons;
    }

    public final FilterParams getFilterParams() {
        return this.filterParams;
    }

    /**
     * Bit 1 replaces filterParams with null and bit 2 replaces the flag with false; e.g. mask 2
     * keeps the given filter and loads quietly, while mask 1 would also clear the stored filter.
     */
    public static void loadLessons$default(LessonsViewModel lessonsViewModel, FilterParams filterParams, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            filterParams = null;
        }
        if ((i & 2) != 0) {
            z = false;
        }
        lessonsViewModel.loadLessons(filterParams, z);
    }

    public final void loadLessons(final FilterParams filterParams, final boolean showLoading) {
        // Stops the earlier load so a slower earlier query cannot overwrite newer results.
        disposeIfActive(this.disposable);
        // Stored before the query starts, so getFilterParams shows the requested filter even if
        // the load fails.
        this.filterParams = filterParams;
        Observable filter = billingManager.isProVersion()
                .flatMap(new Function<Boolean, ObservableSource<? extends List<? extends Lesson>>>() {
                    @Override
                    public final ObservableSource<? extends List<Lesson>> apply(final Boolean isProVersion) {
                        Intrinsics.checkNotNullParameter(isProVersion, "isProVersion");
                        return catalogUseCase.loadLessonsById(selectedProgress, filterParams, isProVersion);
                    }
                })
                .map(ListToResourceMapper.INSTANCE)
                .filter(new Predicate<LceState<? extends List<? extends Object>>>() {
                    @Override
                    public final boolean test(LceState<? extends List<? extends Object>> it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        return ObjectUtils.isNullOrDiffers(getLessons().getValue(), it);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(filter, "billingManager.isProVers\u2026alue.isNullOrDiffers(it) }");
        // The returned Disposable is kept so the next load can cancel this one.
        this.disposable = subscribeObservable(filter, new DisposableObserver2<LceState<List<Object>>>() {
            @Override
            public void onStart() {
                // On a quiet load the old rows stay visible until the first new state arrives.
                if (showLoading) {
                    getLessons().setValue(LceState.Companion.loading());
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                // An error replaces the rows even when the load was quiet.
                getLessons().setValue(LceState.Companion.error(e));
            }

            @Override
            public void onNext(LceState<List<Object>> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                getLessons().setValue(t);
            }
        });
    }

    public LessonsViewModel(LessonListUseCase catalogUseCase,
                            AnalyticsTracker analyticsHelper,
                            BillingManager billingManager,
                            AudioDownloadWorker audioDownloadWorker) {
        Intrinsics.checkNotNullParameter(catalogUseCase, "catalogUseCase");
        Intrinsics.checkNotNullParameter(analyticsHelper, "analyticsHelper");
        Intrinsics.checkNotNullParameter(billingManager, "billingManager");
        Intrinsics.checkNotNullParameter(audioDownloadWorker, "audioDownloadWorker");
        this.catalogUseCase = catalogUseCase;
        this.analyticsHelper = analyticsHelper;
        this.billingManager = billingManager;
        this.audioDownloadWorker = audioDownloadWorker;
        // Created once per view model; the screen reads it through getLessons.
        this.lessons = new EventLiveData<>();
    }

    /**
     * The type argument is not used.
     */
    public final void setProgress(int progress, String type) {
        this.selectedProgress = progress;
    }
}
