/*
 * Holds the state of one opened lesson: its id, a filter and a sort subject, and three LiveData
 * outputs (lesson info, the paged word list and one-shot events). openLesson sets the lesson id.
 * It then combines pro status, filter and sort into a switchMapped details query whose results
 * fill lessonDetails and wordsListResult. setFilterType and setSortType feed that query again.
 * Most write actions wrap one lessonUseCase call in a Completable, run it through
 * subscribeCompletable and report the outcome as ViewEvents. loadLesson, addLesson, deleteLesson
 * and removeWords read the lesson out of lessonDetails, so they expect a details result to have
 * arrived already. onCleared disposes the two subscriptions stored here.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.torroro.words.R;
import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.domain.model.word.Word;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import com.tonyodev.fetch2.Error;

/**
 * ViewModel for the lesson details screen. It publishes lesson info, the paged word list and
 * one-shot view events through LiveData, and runs use-case work through the SubscriptionPresenter
 * subscribe helpers.
 */
public final class LessonDetailsViewModel extends SubscriptionPresenter {

    /**
     * Source of lesson details and target of every lesson and word write made by this model.
     */
    public final LessonUseCase lessonUseCase;

    /**
     * Read again on each getWordProgressRepeats call; the value is not cached here.
     */
    public final IntPreference wordProgressRepeatsPreference;

    /**
     * Its target is cleared when a details subscription starts. checkLessonCategory gives it a
     * result callback, and onCleared calls its start.
     */
    public final ActionHandler lessonIntroHelper;

    /**
     * Passed to the LessonDownloadsKt helpers to observe, add, update, start and clear lesson
     * audio downloads.
     */
    public final AudioDownloadWorker audioDownloadWorker;

    public final AnalyticsTracker analyticsHelper;

    /**
     * Only used to read the "email_address" key.
     */
    public final RemoteConfig remoteConfig;

    /**
     * Its pro-status stream feeds both the premium banner events and the details query in
     * openLesson.
     */
    public final BillingManager billingManager;

    /**
     * The previous value is compared with each new details result to work out isFirstLoad and
     * isRefresh.
     */
    public MutableLiveData<WordsListResult> wordsListResult;

    /**
     * getOwnLessons, hasOwnLessons and isProVersion fall back when this is empty. loadLesson,
     * addLesson, deleteLesson and removeWords dereference its lesson directly.
     */
    public MutableLiveData<LessonDetailsInfo> lessonDetails;

    public MutableLiveData<ViewEvent> events;

    /**
     * Replaced on each openLesson after the old one is passed to disposeIfActive, so only one
     * details query is tracked at a time.
     */
    public Disposable detailsDisposable;

    /**
     * Stays 0, the Java default, until openLesson runs. Download filtering, resetWords,
     * importWords, exportWords and the delete analytics all read it.
     */
    public int lessonId;

    /**
     * A BehaviorSubject, so the combineLatest built in openLesson gets the current filter as soon
     * as it subscribes, even if the filter was set earlier.
     */
    public final BehaviorSubject<WordFilter> filterType;

    public final BehaviorSubject<SortOrder> sortType;

    /**
     * Null until openLesson seeds it from the lesson. After that, only addLesson and deleteLesson
     * change it, to TRUE and FALSE.
     */
    public Boolean lessonAdded;

    /**
     * The current download-state subscription; observeAudioDownloads disposes it before storing a
     * new one.
     */
    public Disposable downloadsDisposable;

    public LessonDetailsViewModel(LessonUseCase lessonUseCase, IntPreference wordProgressRepeatsPreference, ActionHandler lessonIntroHelper, AudioDownloadWorker audioDownloadWorker, AnalyticsTracker analyticsHelper, RemoteConfig remoteConfig, BillingManager billingManager) {
        this.lessonUseCase = lessonUseCase;
        this.wordProgressRepeatsPreference = wordProgressRepeatsPreference;
        this.lessonIntroHelper = lessonIntroHelper;
        this.audioDownloadWorker = audioDownloadWorker;
        this.analyticsHelper = analyticsHelper;
        this.remoteConfig = remoteConfig;
        this.billingManager = billingManager;
        this.wordsListResult = new MutableLiveData<>();
        this.lessonDetails = new MutableLiveData<>();
        this.events = new MutableLiveData<>();
        // Both subjects start with a value, so combineLatest in openLesson can emit as soon as the
        // first pro status arrives, without waiting for a user choice. The defaults are ALL and
        // A_Z.
        BehaviorSubject<WordFilter> createDefault = BehaviorSubject.createDefault(WordFilter.ALL);
        this.filterType = createDefault;
        BehaviorSubject<SortOrder> createDefault2 = BehaviorSubject.createDefault(SortOrder.A_Z);
        this.sortType = createDefault2;
    }

    /**
     * Snapshot made from each details result. isEmpty is true when the word page is null or has no
     * items.
     */
    public static final class LessonDetailsInfo {

        public final Lesson lesson;

        public final boolean isProVersion;

        public final List<Lesson> ownLessons;

        public final boolean isEmpty;

        public LessonDetailsInfo(Lesson lesson, boolean isProVersion, List<Lesson> ownLessons, boolean isEmpty) {
            this.lesson = lesson;
            this.isProVersion = isProVersion;
            this.ownLessons = ownLessons;
            this.isEmpty = isEmpty;
        }

        public final Lesson getLesson() {
            return this.lesson;
        }

        public final boolean isProVersion() {
            return this.isProVersion;
        }

        public final List<Lesson> getOwnLessons() {
            return this.ownLessons;
        }

        public final boolean isEmpty() {
            return this.isEmpty;
        }

        /**
         * Compares the four fields with Objects.equals, so two null references count as equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof LessonDetailsInfo) {
                    LessonDetailsInfo other = (LessonDetailsInfo) obj;
                    return Objects.equals(this.lesson, other.lesson) && this.isProVersion == other.isProVersion
                            && Objects.equals(this.ownLessons, other.ownLessons) && this.isEmpty == other.isEmpty;
                }
                return false;
            }
            return true;
        }

        /**
         * Folds the fields in with a multiplier of 31; true adds 1, false and null add 0. Example:
         * lesson null, isProVersion true, ownLessons null, isEmpty false gives 0, then
         * (0+1)*31=31, then (31+0)*31=961, then 961+0 = 961.
         */
        @Override
        public int hashCode() {
            Lesson lesson = this.lesson;
            int hash = (lesson != null ? lesson.hashCode() : 0) * 31;
            hash = (hash + (this.isProVersion ? 1 : 0)) * 31;
            List<Lesson> ownLessons = this.ownLessons;
            hash = (hash + (ownLessons != null ? ownLessons.hashCode() : 0)) * 31;
            return hash + (this.isEmpty ? 1 : 0);
        }

        @Override
        public String toString() {
            return "LessonDetailsInfo(lesson=" + this.lesson + ", isProVersion=" + this.isProVersion + ", ownLessons="
                    + this.ownLessons + ", isEmpty=" + this.isEmpty + ")";
        }
    }

    /**
     * One emission of the word list, with flags telling the view whether this is the first list
     * and whether sort or filter changed since the last one.
     */
    public static final class WordsListResult {

        public final PagedList<WordListItem> items;

        public final boolean isEmpty;

        public final boolean isFirstLoad;

        public final boolean isRefresh;

        public final SortOrder currentSort;

        public final WordFilter currentFilter;

        /**
         * Derived only from currentFilter: true for every filter other than ALL, null included.
         */
        public final boolean isFilterApplied;

        public WordsListResult(PagedList<WordListItem> items, boolean isEmpty, boolean isFirstLoad, boolean isRefresh, SortOrder currentSort, WordFilter currentFilter) {
            this.items = items;
            this.isEmpty = isEmpty;
            this.isFirstLoad = isFirstLoad;
            this.isRefresh = isRefresh;
            this.currentSort = currentSort;
            this.currentFilter = currentFilter;
            // isFilterApplied is left out of equals, hashCode and toString. It depends only on
            // currentFilter, so equality stays consistent without it.
            this.isFilterApplied = currentFilter != WordFilter.ALL;
        }

        public final PagedList<WordListItem> getItems() {
            return this.items;
        }

        public final boolean isEmpty() {
            return this.isEmpty;
        }

        public final boolean isRefresh() {
            return this.isRefresh;
        }

        public final WordFilter getCurrentFilter() {
            return this.currentFilter;
        }

        public final SortOrder getCurrentSort() {
            return this.currentSort;
        }

        public final boolean isFilterApplied() {
            return this.isFilterApplied;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof WordsListResult) {
                    WordsListResult other = (WordsListResult) obj;
                    return Objects.equals(this.items, other.items) && this.isEmpty == other.isEmpty
                            && this.isFirstLoad == other.isFirstLoad && this.isRefresh == other.isRefresh
                            && Objects.equals(this.currentSort, other.currentSort)
                            && Objects.equals(this.currentFilter, other.currentFilter);
                }
                return false;
            }
            return true;
        }

        /**
         * Same 31-multiplier scheme as LessonDetailsInfo, applied over six fields; the derived
         * isFilterApplied is not included.
         */
        @Override
        public int hashCode() {
            PagedList<WordListItem> items = this.items;
            int hash = (items != null ? items.hashCode() : 0) * 31;
            hash = (hash + (this.isEmpty ? 1 : 0)) * 31;
            hash = (hash + (this.isFirstLoad ? 1 : 0)) * 31;
            hash = (hash + (this.isRefresh ? 1 : 0)) * 31;
            SortOrder currentSort = this.currentSort;
            hash = (hash + (currentSort != null ? currentSort.hashCode() : 0)) * 31;
            WordFilter currentFilter = this.currentFilter;
            return hash + (currentFilter != null ? currentFilter.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "WordsListResult(items=" + this.items + ", isEmpty=" + this.isEmpty + ", isFirstLoad=" + this.isFirstLoad
                    + ", isRefresh=" + this.isRefresh + ", currentSort=" + this.currentSort + ", currentFilter="
                    + this.currentFilter + ")";
        }
    }

    /**
     * One-shot UI commands sent through events. Kinds without data expose a shared INSTANCE and
     * keep Object identity equality. Kinds with a payload compare by value.
     */
    public static abstract class ViewEvent {

        /**
         * Sent when the newest download entry for the current lesson is in the Failed state.
         */
        public static final class ShowDownloadError extends ViewEvent {

            public static final ShowDownloadError INSTANCE = new ShowDownloadError();

            public ShowDownloadError() {
                super(null);
            }
        }

        /**
         * ShowPremium and HidePremium are sent by observePremiumStatus for a false and a true pro
         * status.
         */
        public static final class ShowPremium extends ViewEvent {

            public static final ShowPremium INSTANCE = new ShowPremium();

            public ShowPremium() {
                super(null);
            }
        }

        public static final class HidePremium extends ViewEvent {

            public static final HidePremium INSTANCE = new HidePremium();

            public HidePremium() {
                super(null);
            }
        }

        /**
         * Sent on the main thread for each item the addLesson stream emits.
         */
        public static final class LessonAdded extends ViewEvent {

            public static final LessonAdded INSTANCE = new LessonAdded();

            public LessonAdded() {
                super(null);
            }
        }

        /**
         * Carries the select flag that selectWordsToStudy passes through unchanged.
         */
        public static final class SelectWordsToStudyEvent extends ViewEvent {

            public final boolean select;

            public SelectWordsToStudyEvent(boolean select) {
                super(null);
                this.select = select;
            }

            public final boolean getSelect() {
                return this.select;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof SelectWordsToStudyEvent) && this.select == ((SelectWordsToStudyEvent) obj).select;
                }
                return true;
            }

            /**
             * Returns 1 for true and 0 for false, which matches equals.
             */
            @Override
            public int hashCode() {
                boolean z = this.select;
                if (z) {
                    return 1;
                }
                return 0;
            }

            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("SelectWordsToStudyEvent(select=");
                sb.append(this.select);
                sb.append(")");
                return sb.toString();
            }
        }

        /**
         * Carries the lesson that loadLesson read again, with its completed-disabled word count
         * filled in.
         */
        public static final class UpdateLessonProgress extends ViewEvent {

            public final Lesson lesson;

            public UpdateLessonProgress(Lesson lesson) {
                super(null);
                this.lesson = lesson;
            }

            public final Lesson getLesson() {
                return this.lesson;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof UpdateLessonProgress) && Objects.equals(this.lesson, ((UpdateLessonProgress) obj).lesson);
                }
                return true;
            }

            @Override
            public int hashCode() {
                Lesson lesson = this.lesson;
                if (lesson != null) {
                    return lesson.hashCode();
                }
                return 0;
            }

            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("UpdateLessonProgress(lesson=");
                sb.append(this.lesson);
                sb.append(")");
                return sb.toString();
            }
        }

        /**
         * importWords and exportWords send these in pairs: true on start, false on completion or
         * error.
         */
        public static final class ShowLoading extends ViewEvent {

            public final boolean show;

            public ShowLoading(boolean show) {
                super(null);
                this.show = show;
            }

            public final boolean getShow() {
                return this.show;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof ShowLoading) && this.show == ((ShowLoading) obj).show;
                }
                return true;
            }

            @Override
            public int hashCode() {
                boolean z = this.show;
                if (z) {
                    return 1;
                }
                return 0;
            }

            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("ShowLoading(show=");
                sb.append(this.show);
                sb.append(")");
                return sb.toString();
            }
        }

        /**
         * Carries a resource-based UiText; import and export failures create it with an empty
         * argument list.
         */
        public static final class ShowError extends ViewEvent {

            public final UiText text;

            public ShowError(UiText text) {
                super(null);
                this.text = text;
            }

            public final UiText getText() {
                return this.text;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof ShowError) && Objects.equals(this.text, ((ShowError) obj).text);
                }
                return true;
            }

            @Override
            public int hashCode() {
                UiText lessonNameText = this.text;
                if (lessonNameText != null) {
                    return lessonNameText.hashCode();
                }
                return 0;
            }

            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("ShowError(text=");
                sb.append(this.text);
                sb.append(")");
                return sb.toString();
            }
        }

        /**
         * Sent after removeWords and resetProgress complete.
         */
        public static final class ShowWordsUpdated extends ViewEvent {

            public static final ShowWordsUpdated INSTANCE = new ShowWordsUpdated();

            public ShowWordsUpdated() {
                super(null);
            }
        }

        /**
         * Sent only when a deleted lesson reports isOwn TRUE.
         */
        public static final class Dismiss extends ViewEvent {

            public static final Dismiss INSTANCE = new Dismiss();

            public Dismiss() {
                super(null);
            }
        }

        /**
         * The first event each openLesson sends, before any details for the new lesson.
         */
        public static final class Reset extends ViewEvent {

            public static final Reset INSTANCE = new Reset();

            public Reset() {
                super(null);
            }
        }

        /**
         * Sent by the callback that checkLessonCategory registers.
         */
        public static final class ShowIntro extends ViewEvent {

            public static final ShowIntro INSTANCE = new ShowIntro();

            public ShowIntro() {
                super(null);
            }
        }

        public ViewEvent() {
        }

        /**
         * Every subclass calls this with null. It only delegates to the no-argument constructor
         * and ignores the marker.
         */
        public ViewEvent(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final MutableLiveData<WordsListResult> getWordsListResult() {
        return this.wordsListResult;
    }

    /**
     * Read from remote config on every call rather than stored.
     */
    public final String getEmailAddress() {
        return this.remoteConfig.getString("email_address");
    }

    public final MutableLiveData<ViewEvent> getEvents() {
        return this.events;
    }

    public final int getLessonId() {
        return this.lessonId;
    }

    public final MutableLiveData<LessonDetailsInfo> getLessonDetails() {
        return this.lessonDetails;
    }

    /**
     * Never returns null: before the first details result, or when the result's list is null, it
     * returns Collections.emptyList(), which cannot be modified.
     */
    public final List<Lesson> getOwnLessons() {
        List<Lesson> list;
        LessonDetailsInfo value = this.lessonDetails.getValue();
        if (value == null || (list = value.getOwnLessons()) == null) {
            list = Collections.emptyList();
        }
        return list;
    }

    public final int getWordProgressRepeats() {
        return this.wordProgressRepeatsPreference.getValue();
    }

    /**
     * False when no details have arrived, when the list is null, or when it is empty; true
     * otherwise.
     */
    public final boolean hasOwnLessons() {
        LessonDetailsInfo value = this.lessonDetails.getValue();
        boolean hasOwnLessons = false;
        if (value != null) {
            List<Lesson> ownLessons = value.getOwnLessons();
            if (ownLessons != null && !ownLessons.isEmpty()) {
                hasOwnLessons = true;
            }
        }
        return hasOwnLessons;
    }

    /**
     * Turns each pro-status value into a banner event: true sends HidePremium and false sends
     * ShowPremium. The subscription goes through subscribeObservableDetached and is not kept in
     * any field here.
     */
    public final void observePremiumStatus() {
        subscribeObservableDetached(this.billingManager.observeProStatus(), new BaseObserver<Boolean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Boolean isProVersion) {
                MutableLiveData<ViewEvent> liveData;
                ViewEvent event;
                if (isProVersion) {
                    liveData = getEvents();
                    event = ViewEvent.HidePremium.INSTANCE;
                } else {
                    liveData = getEvents();
                    event = ViewEvent.ShowPremium.INSTANCE;
                }
                liveData.setValue(event);
            }
        });
    }

    /**
     * Takes only the first emission of the lesson's change stream. If that stream completes
     * without an item, firstOrError sends NoSuchElementException to onError. The map step then
     * fills in the completed-disabled count with a synchronous use-case call before the lesson is
     * sent as UpdateLessonProgress. lessonDetails must hold a value, because its getValue() result
     * is dereferenced straight away.
     */
    public final void loadLesson() {
        Single<Lesson> map = this.lessonUseCase.subscribeToLessonChanges(this.lessonDetails.getValue().getLesson()).firstOrError().map(it -> {
            it.setCountOfWordsCompletedDisabled(this.lessonUseCase.countCompletedDisabledWords(it.getId()));
            return it;
        });
        subscribeSingle(map, new ResultSingleObserver<Lesson>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(Lesson lesson) {
                LiveDataUtils.emit(getEvents(), new ViewEvent.UpdateLessonProgress(lesson));
            }
        });
    }

    /**
     * Both true and false first dispose the stored subscription, so repeated calls with true do
     * not stack subscriptions, and false only stops observing.
     */
    public final void observeAudioDownloads(boolean observe) {
        disposeIfActive(this.downloadsDisposable);
        if (observe) {
            this.downloadsDisposable = subscribeObservable(LessonDownloadsKt.observeDownloads(this.audioDownloadWorker), new BaseObserver<List<LessonDownload>>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(List<LessonDownload> downloads) {
                    // last download entry that belongs to the current lesson
                    ListIterator<LessonDownload> iterator = downloads.listIterator(downloads.size());
                    LessonDownload download = null;
                    while (iterator.hasPrevious()) {
                        LessonDownload candidate = iterator.previous();
                        if (candidate.getLessonId() == getLessonId()) {
                            download = candidate;
                            break;
                        }
                    }
                    // Only the newest entry for the current lesson drives the UI. Example: with
                    // lessonId 3 and entries [lesson 3 Completed, lesson 5 Progress, lesson 3
                    // Failed], the backward scan stops at the last entry and ShowDownloadError is
                    // sent. If no entry matches, nothing happens.
                    if (download != null) {
                        DownloadState state = download.getState();
                        if (state instanceof DownloadState.Progress) {
                            // A Progress entry has its result sent to analytics first. The entry
                            // is then replaced in the worker with a copy of the download and
                            // state, made through the copy$default helpers.
                            sendAudioDownloadError(((DownloadState.Progress) download.getState()).getResult());
                            DownloadState.Progress progress = DownloadState.Progress.copy$default((DownloadState.Progress) download.getState(), null, false, 1, null);
                            LessonDownloadsKt.updateDownload(audioDownloadWorker, LessonDownload.copy$default(download, 0, progress, 1, null));
                        } else if (state instanceof DownloadState.Failed) {
                            getEvents().setValue(ViewEvent.ShowDownloadError.INSTANCE);
                        } else if (state instanceof DownloadState.Completed) {
                            // clearDownloads is given only the worker, not a lesson id.
                            LessonDownloadsKt.clearDownloads(audioDownloadWorker);
                        }
                    }
                }
            });
        }
    }

    public final void logScreenView(String name) {
        this.analyticsHelper.sendFeedback(false, name);
    }

    /**
     * Resets the view, seeds lessonAdded only if it is still null, sets up the intro callback,
     * logs the view and then replaces the details subscription. Because lessonAdded is seeded only
     * once, opening a lesson again keeps the result of an earlier addLesson or deleteLesson.
     */
    public final void openLesson(Lesson lesson) {
        this.lessonId = lesson.getId();
        this.events.setValue(ViewEvent.Reset.INSTANCE);
        if (this.lessonAdded == null) {
            this.lessonAdded = lesson.isAdded();
        }
        checkLessonCategory(lesson.getCategoryId());
        this.analyticsHelper.sendLessonShown(lesson.getId(), lesson.getTitle());
        disposeIfActive(this.detailsDisposable);
        // combineLatest waits for one value from each source. filter and sort already have
        // defaults, so the first query starts with the first pro status. distinctUntilChanged
        // skips a new query when the same filter or sort is set again.
        Observable<Triple<Boolean, WordFilter, SortOrder>> combineLatest = Observable.combineLatest(this.billingManager.observeProStatus(), this.filterType.distinctUntilChanged(), this.sortType.distinctUntilChanged(), (isPro, filter, sort) -> new Triple<>(isPro, filter, sort));
        // switchMap drops the previous observeLessonDetails stream whenever pro status, filter or
        // sort changes. Results for an old filter or sort therefore cannot arrive after results
        // for the new one.
        Observable<LessonUseCase.DetailsResult> detailsObservable = combineLatest.switchMap(triple -> {
            Boolean isProVersion = triple.component1();
            WordFilter filter = triple.component2();
            SortOrder sort = triple.component3();
            boolean proVersion = isProVersion;
            return this.lessonUseCase.observeLessonDetails(lesson, proVersion, filter, sort);
        });
        this.detailsDisposable = subscribeObservable(detailsObservable, new BaseObserver<LessonUseCase.DetailsResult>() {
            @Override
            public void onStart() {
                // Clears the intro helper's target before any details for this lesson arrive.
                lessonIntroHelper.setTarget(null);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(LessonUseCase.DetailsResult result) {
                Lesson detailsLesson = result.getLesson();
                boolean isProVersion = result.isProVersion();
                List<Lesson> ownLessons = result.getOwnLessons();
                PagedList<WordListItem> words = result.getWords();
                WordFilter filter = result.getFilter();
                SortOrder sort = result.getSort();
                MutableLiveData<LessonDetailsInfo> details = getLessonDetails();
                boolean isEmpty = words == null || words.isEmpty();
                LiveDataUtils.emit(details, new LessonDetailsInfo(detailsLesson, isProVersion, ownLessons, isEmpty));
                MutableLiveData<WordsListResult> listResult = getWordsListResult();
                boolean isWordsEmpty = words == null || words.isEmpty();
                // The value is read before the new result is emitted, so isFirstLoad is true only
                // when no list has been emitted yet by this model.
                boolean isFirstLoad = getWordsListResult().getValue() == null;
                WordsListResult previous = getWordsListResult().getValue();
                boolean isRefresh;
                // isRefresh is true when sort or filter differs from the last emitted list.
                // Example: the previous list was A_Z/ALL and new data arrives as A_Z/ALL, so
                // isRefresh is false; a new filter makes it true. On the first load the previous
                // sort is null, so any non-null sort makes isRefresh true.
                if (sort == (previous != null ? previous.getCurrentSort() : null)) {
                    WordsListResult previousResult = getWordsListResult().getValue();
                    isRefresh = filter != (previousResult != null ? previousResult.getCurrentFilter() : null);
                } else {
                    isRefresh = true;
                }
                LiveDataUtils.emit(listResult, new WordsListResult(words, isWordsEmpty, isFirstLoad, isRefresh, sort, filter));
            }
        });
    }

    /**
     * If the category id is 1, no callback is registered. For any other id, or for null, the
     * helper gets a callback that marks the intro as shown and sends ShowIntro when it reports a
     * result.
     */
    public final void checkLessonCategory(Integer num) {
        if (num != null && num.intValue() == 1) {
            return;
        }
        this.lessonIntroHelper.setResultCallback(result -> {
            this.lessonIntroHelper.markShown();
            LiveDataUtils.emit(getEvents(), ViewEvent.ShowIntro.INSTANCE);
            // The callback is a Kotlin function type, so it has to return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    public final Boolean getLessonAdded() {
        return this.lessonAdded;
    }

    /**
     * Null until the first details result, which keeps "unknown" apart from false.
     */
    public final Boolean isProVersion() {
        LessonDetailsInfo value = this.lessonDetails.getValue();
        if (value != null) {
            return Boolean.valueOf(value.isProVersion());
        }
        return null;
    }

    /**
     * The use-case call sits inside fromAction, so it runs when subscribeCompletable subscribes,
     * not when this method is called.
     */
    public final void addWordToLesson(Word word, int lessonId) {
        Completable fromAction = Completable.fromAction(() -> this.lessonUseCase.addWordToLesson(word, lessonId));
        subscribeCompletable(fromAction, new AddWordObserver());
    }

    /**
     * If this is called before openLesson, the BehaviorSubject keeps the value and the first query
     * uses it.
     */
    public final void setFilterType(WordFilter filterType) {
        this.filterType.onNext(filterType);
    }

    public final void setSortType(SortOrder lessonSortType) {
        this.sortType.onNext(lessonSortType);
    }

    /**
     * When enabling the word completes, loadLesson runs to send refreshed lesson progress.
     */
    public final void enableWord(Word word) {
        Completable fromAction = Completable.fromAction(() -> this.lessonUseCase.onEnableWord(word.getId()));
        subscribeCompletable(fromAction, new BaseObserver<Boolean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
                loadLesson();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public final void selectWordsToStudy(boolean select) {
        this.events.setValue(new ViewEvent.SelectWordsToStudyEvent(select));
    }

    public final void includeWords(List<Integer> selectedItems) {
        Completable fromAction = Completable.fromAction(() -> this.lessonUseCase.includeWords(selectedItems));
        subscribeCompletable(fromAction, new IncludeWordsObserver());
    }

    public final void excludeWords(List<Integer> selectedItems) {
        Completable fromAction = Completable.fromAction(() -> this.lessonUseCase.excludeWords(selectedItems));
        subscribeCompletable(fromAction, new ExcludeWordsObserver());
    }

    /**
     * Sets lessonAdded to TRUE before the work runs. observeOn(mainThread) makes doOnNext run on
     * the main thread, where LiveData.setValue has to be called. Audio download starts only when
     * isAudioLoaded is exactly FALSE, so null skips it. skipProgress leaves out the Progress entry
     * that observeAudioDownloads would otherwise pick up for this lesson.
     */
    public final void addLesson(List<Integer> excludedWordIds, boolean skipProgress) {
        this.lessonAdded = Boolean.TRUE;
        Lesson lesson = this.lessonDetails.getValue().getLesson();
        Observable result = this.lessonUseCase.addLesson(lesson, excludedWordIds).observeOn(AndroidSchedulers.mainThread()).doOnNext(it -> {
            getEvents().setValue(ViewEvent.LessonAdded.INSTANCE);
            this.analyticsHelper.sendLessonAdded(lesson.getId(), lesson.getTitle(), true);
            if (Boolean.FALSE.equals(lesson.isAudioLoaded())) {
                LessonDownloadsKt.startDownload(this.audioDownloadWorker, lesson.getId());
                if (!skipProgress) {
                    LessonDownloadsKt.addDownload(this.audioDownloadWorker, new LessonDownload(getLessonId(), new DownloadState.Progress(null, false, 2, null)));
                }
            }
        }).observeOn(Schedulers.io());
        // The stream switches back to io after the main-thread side effects, and its items go to
        // an observer that ignores them.
        subscribeObservableDetached(result, new UpdateLessonObserver());
    }

    /**
     * Sets lessonAdded to FALSE straight away. The lesson to delete is read from lessonDetails
     * only when the Completable is subscribed. The analytics step reads it again after completion.
     */
    public final void deleteLesson() {
        this.lessonAdded = Boolean.FALSE;
        Completable fromAction = Completable.fromAction(() -> this.lessonUseCase.deleteLesson(getLessonDetails().getValue().getLesson()));
        Completable result = fromAction.observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> this.analyticsHelper.sendLessonAdded(getLessonId(), getLessonDetails().getValue().getLesson().getTitle(), false)).observeOn(Schedulers.io());
        subscribeCompletable(result, new BaseObserver<Boolean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
                LessonDetailsInfo info = getLessonDetails().getValue();
                Lesson lesson;
                Boolean own;
                // A missing info or lesson gives null here, so no Dismiss is sent. Only lessons
                // with isOwn TRUE close the screen.
                if (info != null && (lesson = info.getLesson()) != null) {
                    own = lesson.isOwn();
                } else {
                    own = null;
                }
                if (Boolean.TRUE.equals(own)) {
                    getEvents().setValue(ViewEvent.Dismiss.INSTANCE);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public final void setWordsChecked(List<Integer> selectedItems, boolean checked) {
        Completable fromAction = Completable.fromAction(() -> this.lessonUseCase.setWordsChecked(selectedItems, checked));
        subscribeCompletable(fromAction, new SelectWordsObserver());
    }

    /**
     * Works on the whole opened lesson through lessonId, not on a selection.
     */
    public final void resetWords() {
        Completable fromAction = Completable.fromAction(() -> this.lessonUseCase.resetWords(getLessonId()));
        subscribeCompletable(fromAction, new ResetWordsObserver());
    }

    /**
     * The lesson is passed on only when its isOwn is TRUE; otherwise null goes to removeWords. The
     * lesson is read when the Completable runs, not when this method is called.
     */
    public final void removeWords(List<Integer> selectedItems) {
        Completable fromAction = Completable.fromAction(() -> {
            Lesson lesson = getLessonDetails().getValue().getLesson();
            this.lessonUseCase.removeWords(selectedItems, !Boolean.TRUE.equals(lesson.isOwn()) ? null : lesson);
        });
        subscribeCompletable(fromAction, new BaseObserver<Boolean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
                getEvents().setValue(ViewEvent.ShowWordsUpdated.INSTANCE);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Loading is shown on start and hidden on both completion and error. On error the hide comes
     * first, then the import error text is shown with no format arguments.
     */
    public final void importWords(String path) {
        Completable fromAction = Completable.fromAction(() -> this.lessonUseCase.importWords(path, getLessonId()));
        subscribeCompletable(fromAction, new BaseObserver<Boolean>() {
            @Override
            public void onStart() {
                getEvents().setValue(new ViewEvent.ShowLoading(true));
            }

            @Override
            public void onComplete() {
                getEvents().setValue(new ViewEvent.ShowLoading(false));
            }

            @Override
            public void onError(Throwable e) {
                getEvents().setValue(new ViewEvent.ShowLoading(false));
                getEvents().setValue(new ViewEvent.ShowError(new UiText.Resources(R.string.create_word_import_error, CollectionsKt.emptyList())));
            }
        });
    }

    /**
     * writes the opened lesson's words to the picked file in the CSV format importWords reads.
     * Loading is shown while it runs; a failure shows the export error.
     */
    public final void exportWords(String path) {
        Completable fromAction = Completable.fromAction(() -> this.lessonUseCase.exportWords(path, getLessonId()));
        subscribeCompletable(fromAction, new BaseObserver<Boolean>() {
            @Override
            public void onStart() {
                getEvents().setValue(new ViewEvent.ShowLoading(true));
            }

            @Override
            public void onComplete() {
                getEvents().setValue(new ViewEvent.ShowLoading(false));
            }

            @Override
            public void onError(Throwable e) {
                // Loading is hidden before the error event, so the error is not shown on top of a
                // spinner.
                getEvents().setValue(new ViewEvent.ShowLoading(false));
                getEvents().setValue(new ViewEvent.ShowError(new UiText.Resources(R.string.details_export_error, CollectionsKt.emptyList())));
            }
        });
    }

    /**
     * resets the progress of the given words, as the word menu and the selection's reset action
     * ask; the lesson's progress is then reloaded.
     */
    public final void resetProgress(List<Integer> wordIds) {
        Completable fromAction = Completable.fromAction(() -> this.lessonUseCase.resetProgress(wordIds));
        subscribeCompletable(fromAction, new BaseObserver<Boolean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
                // ShowWordsUpdated is sent before loadLesson starts, so the notice does not wait
                // for the reload.
                getEvents().setValue(ViewEvent.ShowWordsUpdated.INSTANCE);
                loadLesson();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * After super.onCleared, both stored disposables are disposed if they are non-null, and then
     * lessonIntroHelper.start is called.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        Disposable disposable = this.detailsDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        Disposable disposable2 = this.downloadsDisposable;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        this.lessonIntroHelper.start();
    }

    /**
     * Receives the fetch2 Error taken from a Progress download state in observeAudioDownloads.
     */
    public final void sendAudioDownloadError(Error loadResult) {
        this.analyticsHelper.sendAudioDownloadError(loadResult);
    }
}
