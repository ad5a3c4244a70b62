/*
 * Drives the word list. loadWords pulls lessons from lessonListLoader, maps each emitted list to a
 * Resource through WordsMapper, drops emissions the filter rejects against the current LiveData
 * value, and posts the rest to wordsLiveData. Errors become an error Resource. The view model
 * holds one subscription at a time: each load replaces it and cancel disposes it. refresh shows
 * the loading state first, while load and resumeUpdates reload without it.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

public final class WordsViewModel extends SubscriptionPresenter {

    public final LessonListLoader lessonListLoader;

    /**
     * Latest stream from loadWords, null before the first load. It is kept so the next load or
     * cancel can dispose it.
     */
    public Disposable subscription;

    public MutableLiveData<Resource<List<Object>>> wordsLiveData = new MutableLiveData<>();

    public WordsViewModel(
            LessonListLoader catalogUseCase,
            AnalyticsTracker analyticsHelper) {
        Intrinsics.checkNotNullParameter(catalogUseCase, "catalogUseCase");
        Intrinsics.checkNotNullParameter(analyticsHelper, "analyticsHelper");
        this.lessonListLoader = catalogUseCase;
    }

    public final MutableLiveData<Resource<List<Object>>> getWordsLiveData() {
        return wordsLiveData;
    }

    /**
     * Default-argument bridge: when bit 0 of i is set, force was omitted and becomes false, so i=1
     * calls loadWords(false). o is ignored.
     */
    public static void loadWords$default(WordsViewModel wordsViewModel, boolean b, int i, Object o) {
        if ((i & 1) != 0) {
            b = false;
        }
        wordsViewModel.loadWords(b);
    }

    public final void loadWords(final boolean force) {
        // Disposing the previous stream first stops two loads from writing to the LiveData in
        // turn.
        Disposable subscription = this.subscription;
        if (subscription != null) {
            subscription.dispose();
        }
        Observable observable3 = lessonListLoader.loadLessons()
                .map(WordsMapper.instance)
                .filter(new Predicate<Resource<? extends List<? extends Object>>>() {
                    @Override
                    public final boolean test(final Resource<? extends List<? extends Object>> it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Each emission reaches the LiveData only when ObjectUtils.isNullOrDiffers
                        // accepts the current value against it.
                        return ObjectUtils.isNullOrDiffers(WordsViewModel.this.getWordsLiveData().getValue(), it);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(observable3, "catalogUseCase.getMyWord\u2026alue.isNullOrDiffers(it) }");
        // The returned Disposable is stored so later loads and cancel can stop this stream.
        this.subscription = subscribeObservable(observable3, new Observer2() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(final Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                // A failure replaces whatever was shown with an error Resource.
                WordsViewModel.this.getWordsLiveData().setValue(
                        Resource.Factory.error(e)
                );
            }

            @Override
            public void onNext(final Object t) {
                Intrinsics.checkNotNullParameter(t, "t");

                // Emitted items are the Resources produced by the mapper, which is why the cast
                // holds.
                Resource resource = (Resource) t;
                WordsViewModel.this.getWordsLiveData().setValue(resource);
            }

            @Override
            public void onStart() {
                // Only a forced load shows the loading state. A quiet reload keeps the current
                // rows until new data is posted.
                if (force) {
                    WordsViewModel.this.getWordsLiveData().setValue(Resource.Factory.loading());
                }
            }
        });
    }

    public final void load() {
        loadWords(false);
    }

    public final void cancel() {
        disposeIfActive(subscription);
    }


    /** The My lessons rows as the tab shows them (loading, content, empty, error). */
    public final MutableLiveData<Resource<List<Object>>> getWordsState() {
        return wordsLiveData;
    }

    /** The retry button: loads again, showing the loading state. */
    public final void refresh() {
        loadWords(true);
    }

    /** The tab went off screen: stops following the rows. */
    public final void pauseUpdates() {
        cancel();
    }

    /** The tab is back on screen: follows the rows again. */
    public final void resumeUpdates() {
        load();
    }
}
