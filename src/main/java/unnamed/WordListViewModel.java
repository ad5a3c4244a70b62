/*
 * Backs the word search screen. The constructor reads the progress limit once and loads the user's
 * own lessons into lessons. search drives searchResult through loading, then empty or content, or
 * error, and a blank query publishes content(null) without searching. searchDisposable holds the
 * current search, so a new search or cancelSearch disposes the previous one first. Every other
 * action wraps one DAO or use-case call in a Completable or Observable and subscribes with an
 * observer whose callbacks ignore the outcome.
 */
package unnamed;

import com.torroro.words.domain.model.WordWithLessons;
import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.domain.model.word.Word;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

public final class WordListViewModel extends SubscriptionPresenter {
    /**
     * Read once in the constructor; later preference changes are seen only by a new instance.
     */
    public final int maxProgress;
    public final WordSearcher searchUseCase;
    public final IntPreference wordProgressRepeatsPreference;
    public final AnalyticsTracker analyticsHelper;
    public final LessonListUseCase catalogUseCase;
    public final LessonUseCase lessonUseCase;
    public final AudioDownloadWorker audioDownloadWorker;
    /**
     * Carries the search state for the UI; search is the only writer.
     */
    public MutableLiveData<LceState<List<Object>>> searchResult;
    /**
     * Empty until the constructor's load delivers a list; if that load fails, onError ignores it
     * and the list stays empty.
     */
    public List<Lesson> lessons;
    /**
     * Null until the first non-blank query subscribes.
     */
    public Disposable searchDisposable;

    public WordListViewModel(WordSearcher searchUseCase, IntPreference wordProgressRepeatsPreference, AnalyticsTracker analyticsHelper, LessonListUseCase catalogUseCase, LessonUseCase lessonUseCase, AudioDownloadWorker audioDownloadWorker) {
         super();
         this.searchUseCase = searchUseCase;
         this.wordProgressRepeatsPreference = wordProgressRepeatsPreference;
         this.analyticsHelper = analyticsHelper;
         this.catalogUseCase = catalogUseCase;
         this.lessonUseCase = lessonUseCase;
         this.audioDownloadWorker = audioDownloadWorker;
         maxProgress = wordProgressRepeatsPreference.getValue();
         searchResult = new MutableLiveData<>();
         lessons = CollectionsKt.emptyList();
         // getOwnLessons runs when subscribed; the thread depends on subscribeObservable.
         Observable observable = Observable.fromCallable(new Callable<List<? extends Lesson>>() {
            @Override
            public final List<Lesson> call() {
                return getSearchUseCase(WordListViewModel.this).lessonDao.getOwnLessons();
            }
         });
         // Only onNext acts: it replaces lessons, so hasLessons turns true once a non-empty list
         // arrives.
         subscribeObservable(observable, new Observer2<List<? extends Lesson>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(List<? extends Lesson> list) {
                setLessons(WordListViewModel.this, list);
            }

            @Override
            public void onSubscribe() {
            }
         });
    }

    /**
     * These static accessors let the anonymous inner classes reach private state through the
     * enclosing instance.
     */
    public static final AnalyticsTracker getAnalyticsHelper(WordListViewModel $this) {
        return $this.analyticsHelper;
    }

    public static final AudioDownloadWorker getAudioDownloadWorker(WordListViewModel $this) {
        return $this.audioDownloadWorker;
    }

    public static final LessonUseCase getLessonUseCase(WordListViewModel $this) {
        return $this.lessonUseCase;
    }

    public static final WordSearcher getSearchUseCase(WordListViewModel $this) {
        return $this.searchUseCase;
    }

    public static final void setLessons(WordListViewModel $this, List lessons) {
         $this.lessons = lessons;
    }

    public final List<Lesson> getLessons() {
        return this.lessons;
    }

    public final MutableLiveData<LceState<List<Object>>> getSearchResult() {
        return this.searchResult;
    }

    /**
     * False both before the lesson load finishes and when the user has no own lessons.
     */
    public final boolean hasLessons() {
        return !this.lessons.isEmpty();
    }

    /**
     * Sets the lesson's added flag to false; enableLesson makes the same call with true.
     */
    public final void disableLesson(final int id) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                getSearchUseCase(WordListViewModel.this).lessonDao.updateAdded(id, false);
            }
        });
        subscribeCompletable(completable, new DisableLessonObserver());
    }

    public final void enableWord(final Word word) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // Only the word's id is passed; other fields of word are not read.
                getLessonUseCase(WordListViewModel.this).onEnableWord(word.getId());
            }
        });
        subscribeCompletable(completable, new EnableWordObserver());
    }

    /**
     * The new flag is computed inside run, from item's state when the action executes. Example:
     * isFavorite() true gives setFavorite(id, false, maxProgress).
     */
    public final void toggleFavorite(final Word item) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                getSearchUseCase(WordListViewModel.this).setFavorite(item.getId(), !item.isFavorite(), getMaxProgress());
            }
        });
        subscribeCompletable(completable, new FavoriteObserver());
    }

    public final void enableLesson(final int id) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                getSearchUseCase(WordListViewModel.this).lessonDao.updateAdded(id, true);
            }
        });
        subscribeCompletable(completable, new EnableLessonObserver());
    }

    /**
     * Bit 2 of __mask asks for the default: mask 2 makes z false, mask 0 keeps the caller's z.
     * capture$0 is not read. Note the default differs from search(String), which passes true.
     */
    public static void searchDefault(WordListViewModel __this, String str, boolean z, int __mask, Object capture$0) {
        if ((__mask & 2) != 0) {
            z = false;
        }
        __this.search(str, z);
    }

    public final void search(String query, boolean saveInHistory) {
        // Runs even when the query is blank, so a blank query also stops a search still in flight.
        disposeIfActive(this.searchDisposable);
        // Only null or length zero counts as blank; " " is searched.
        if (query == null || query.length() == 0) {
            this.searchResult.setValue(LceState.Factory.content(null));
        } else {
            // The returned disposable is stored so the next search or cancelSearch can dispose
            // this one.
            this.searchDisposable = subscribeObservable(this.searchUseCase.search(query, saveInHistory), new Observer2<List<Object>>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable throwable) {
                    getSearchResult().setValue(LceState.Factory.error(throwable));
                }

                @Override
                public void onNext(List<Object> list) {
                    // Example: an empty list publishes empty(), and a one-item list publishes
                    // content with that list. onComplete publishes nothing, so the last state
                    // stays.
                    if (list.isEmpty()) {
                        getSearchResult().setValue(LceState.Factory.empty());
                    } else {
                        getSearchResult().setValue(LceState.Factory.content(list));
                    }
                }

                // Loading is set when the subscription starts, before any onNext or onError
                // replaces it.
                @Override
                public void onSubscribe() {
                    // The a() callback publishes d(). onError publishes the error, so the loading state
                    // ends after a failure.
                    getSearchResult().setValue(LceState.Factory.loading());
                }
            });
        }
    }

    public final void search(String query) {
        // This form always saves the query in history.
        search(query, true);
    }

    /**
     * Only disposes; searchResult keeps whatever it last held, loading included.
     */
    public final void cancelSearch() {
        disposeIfActive(this.searchDisposable);
    }

    public final void downloadLessonAudio(final Lesson lesson, final boolean skipDownload) {
        // doOnNext runs on the main thread for each item that addLesson emits; the final observeOn
        // moves delivery to the AudioDownloadObserver onto the io scheduler.
        Observable doOnNext = this.catalogUseCase.addLesson(lesson).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                AnalyticsTracker.sendLessonAdded$default(getAnalyticsHelper(WordListViewModel.this), lesson.getId(), lesson.getTitle(), false, 4, null);
                // A null isAudioLoaded fails this check, so no cancel or enqueue happens.
                if (Boolean.FALSE.equals(lesson.isAudioLoaded())) {
                    // Any earlier download for the lesson is cancelled before a new one may be
                    // queued. With skipDownload true, the cancel still happens and nothing is
                    // queued.
                    getAudioDownloadWorker(WordListViewModel.this).cancelDownload(lesson.getId());
                    if (!skipDownload) {
                        getAudioDownloadWorker(WordListViewModel.this).enqueue(new AudioDownloadRequest(lesson.getId(), new AudioDownloadOptions.Builder(null, false, 2, null)));
                    }
                }
            }
        });
        subscribeObservableDetached(doOnNext.observeOn(Schedulers.io()), new AudioDownloadObserver());
    }

    public final void addWordToLesson(final Word word, final int lessonId) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                getLessonUseCase(WordListViewModel.this).addWordToLesson(word, lessonId);
            }
        });
        subscribeCompletable(completable, new WordToLessonObserver());
    }

    public final void addOwnWord(final WordWithLessons word) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                LessonUseCase lessonUseCase = getLessonUseCase(WordListViewModel.this);
                // Builds a one-element id list for removeWords.
                List wordIds = CollectionsKt.listOf(word.getWord().getId());
                List<Lesson> wordLessons = word.getLessons();
                Lesson ownLesson = null;
                Iterator<Lesson> it = wordLessons.iterator();
                // Picks the first lesson whose isOwn is TRUE; null counts as not own. Example:
                // lessons A(false), B(true), C(true) select B. With no match, ownLesson stays null
                // and is passed as such.
                while (true) {
                    if (it.hasNext()) {
                        Lesson next = it.next();
                        if (Boolean.TRUE.equals(next.isOwn())) {
                            ownLesson = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                // Removes the word's id from the chosen own lesson through the use case.
                lessonUseCase.removeWords(wordIds, ownLesson);
            }
        });
        subscribeCompletable(completable, new OwnWordObserver());
    }

    public final int getMaxProgress() {
        return this.maxProgress;
    }

    // The members below are the ones SearchActivity calls.

    /** SearchActivity's form of searchDefault. */
    public static void search$default(WordListViewModel __this, String str, boolean z, int __mask, Object capture$0) {
        // Delegates to searchDefault with the same arguments.
        searchDefault(__this, str, z, __mask, capture$0);
    }

    /** The "more" row: the same query again with every matching lesson, not only the first three. */
    public final void loadMore(String query) {
        // Same call as search(query): the current search is disposed and loading is published
        // again.
        search(query, true);
    }

    /** Adds the lesson to study; its audio is fetched only while the device is online. */
    public final void startLesson(Lesson lesson, boolean isConnected) {
        // skipDownload is !isConnected. Example: offline (false) makes it true, so unloaded audio
        // is cancelled and not re-queued.
        downloadLessonAudio(lesson, !isConnected);
    }

    /** The word row's check mark is the favourite mark. */
    public final void toggleWordChecked(Word word) {
        toggleFavorite(word);
    }

    /** A tap on a word taken out of study brings it back; other words are left as they are. */
    public final void handleWordClick(Word word) {
        // Only a disabled word is enabled; a tap on any other word does nothing.
        if (word.isDisabled()) {
            enableWord(word);
        }
    }

    /** Takes the word back into study with its progress reset. */
    public final void resetWord(final int wordId) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // Sends the id to includeWords, as a one-element list.
                getLessonUseCase(WordListViewModel.this).includeWords(CollectionsKt.listOf(wordId));
            }
        });
        subscribeCompletable(completable, new EnableWordObserver());
    }

    /** Deletes the word; the own lesson holding it drops it from its count. */
    public final void deleteWord(final int wordId) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // Scans every own lesson without stopping, so if several hold the word the last
                // one in getOwnLessons order wins. Each lesson costs one extra id query. With no
                // match, null is passed to removeWords.
                Lesson own = null;
                for (Lesson lesson : getSearchUseCase(WordListViewModel.this).lessonDao.getOwnLessons()) {
                    if (getSearchUseCase(WordListViewModel.this).lessonDao.getWordIdsForLesson(lesson.getId()).contains(wordId)) own = lesson;
                }
                getLessonUseCase(WordListViewModel.this).removeWords(CollectionsKt.listOf(wordId), own);
            }
        });
        subscribeCompletable(completable, new OwnWordObserver());
    }

    /** Marks the word learned and disabled, so the learn screen no longer takes it. */
    public final void removeFromStudy(final WordWithLessons word) {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // Sends the word's id to excludeWords; the observer passed is the one used by
                // disableLesson.
                getLessonUseCase(WordListViewModel.this).excludeWords(CollectionsKt.listOf(word.getWord().getId()));
            }
        });
        subscribeCompletable(completable, new DisableLessonObserver());
    }

    /** Copies the word into one of the user's lessons (the lesson picker's choice). */
    public final void copyWordToLesson(Word word, int lessonId) {
        // Delegates to addWordToLesson with the same word and lesson id.
        addWordToLesson(word, lessonId);
    }

    /** Whether the user has paid: the stored pro flag of billing (unpaid unless a purchase set it). */
    public final boolean isPremium() {
        // Reads the stored preference synchronously on the calling thread.
        return getSearchUseCase(this).billingManager.proVersionPrefs.getValue();
    }

    /** How the search's word rows are drawn: progress is shown out of maxProgress repeats. */
    public final WordDisplayOptions getDisplayOptions() {
        // Builds a new options object on each call from the progress limit captured at
        // construction.
        return new WordDisplayOptions(this.maxProgress);
    }
}
