package unnamed;

import com.torroro.words.R;
import com.torroro.words.domain.model.Locale;
import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.domain.model.word.LessonKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Builds the lesson catalog rows by combining repository counts and lessons with the pro status
 * from billing.
 */
public final class LessonListUseCase {
    public final BillingManager billingManager;
    public final LessonRepository lessonRepository;
    public final BooleanPreference showPartnerPreference;
    public final int maxWordRepeats;

    /**
     * remoteConfig and locale are only null-checked. maxWordRepeats is read once here, so later
     * preference changes are not seen by this instance.
     */
    public LessonListUseCase(LessonRepository lessonRepository2, IntPreference maxWordRepeatsPreference, BooleanPreference showPartnerPreference2, BillingManager billingManager2, RemoteConfig remoteConfig, Locale locale) {
        Intrinsics.checkNotNullParameter(lessonRepository2, "lessonRepository");
        Intrinsics.checkNotNullParameter(maxWordRepeatsPreference, "maxWordRepeatsPreference");
        Intrinsics.checkNotNullParameter(showPartnerPreference2, "showPartnerPreference");
        Intrinsics.checkNotNullParameter(billingManager2, "billingManager");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(locale, "locale");
        this.lessonRepository = lessonRepository2;
        this.showPartnerPreference = showPartnerPreference2;
        this.billingManager = billingManager2;
        this.maxWordRepeats = maxWordRepeatsPreference.getValue();
    }

    /**
     * Returns null, so LessonItemsMapper never adds a header item.
     */
    public final PartnerItem getHeaderItem() {
        return null;
    }

    public final void disableShowPartner() {
        this.showPartnerPreference.setValue(false);
    }

    /**
     * zip emits only after all four sources have each emitted, pairing their nth values. switchMap
     * drops the previous pro-status subscription on every new result.
     */
    public final Observable<List<Object>> loadLessonItems(FilterParams filterParams) {
        LessonsResultFactory.ForUseCase factory = LessonsResultFactory.ForUseCase.INSTANCE;
        Object zipper = factory;
        Observable observable = Observable.zip(this.lessonRepository.observeLessons(), this.lessonRepository.observeFavoritesLessonCount(), this.lessonRepository.observeWordsInProgressCount(this.maxWordRepeats), this.lessonRepository.observeWordsCompletedCount(this.maxWordRepeats), (IFunctionQuadroplet) (zipper != null ? new Function4Adapter(factory) : zipper)).switchMap(new ProVersionSwitchMapper(this)).map(new LessonItemsMapper(this, filterParams));
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.zip(\n        …upItems\n                }");
        return observable;
    }

    public final LessonCategoryItem buildPopularCategory(FilterParams filterParams, boolean isProVersion) {
        // At most 6 popular lessons are shown in this row.
        List popularLessonIds = CollectionsKt.take(BillingManager.Companion.getPopularLessonIds(), 6);
        Iterable lessons = this.lessonRepository.getLessonsByIds(popularLessonIds, filterParams == null ? null : filterParams.getFilter());
        ArrayList arrayList = new ArrayList();
        Iterator idIterator = popularLessonIds.iterator();
        // Iterating ids rather than lessons keeps the popular-id order. Ids with no matching
        // lesson are skipped, and the first matching lesson wins.
        while (idIterator.hasNext()) {
            int lessonId = ((Number) idIterator.next()).intValue();
            Iterator lessonIterator = lessons.iterator();
            Object found = null;
            while (true) {
                if (!lessonIterator.hasNext()) {
                    found = null;
                    break;
                }
                Object candidate = lessonIterator.next();
                if ((((Lesson) candidate).getId() == lessonId ? 1 : null) != null) {
                    found = candidate;
                    break;
                }
            }
            Lesson lesson = (Lesson) found;
            if (lesson != null) {
                arrayList.add(lesson);
            }
        }
        List<Lesson> lessonSubItems = LessonFilter.instance.filterLessons(arrayList, filterParams);
        if (!lessonSubItems.isEmpty()) {
            // -2 is the id of the popular lessons category
            CatalogTagView categoryTag = new CatalogTagView(-2, new UiText.Resource(R.string.catalog_popular, null, 2, null), WordListType.CATEGORY);
            // setBlocked changes the lesson objects themselves, not copies made here.
            ArrayList<Lesson> blockedLessons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lessonSubItems, 10));
            for (Lesson subItem : lessonSubItems) {
                subItem.setBlocked(LessonKt.isLessonBlocked(subItem, isProVersion));
                blockedLessons.add(subItem);
            }
            // The count is the full popular-id list size, not the number shown. With 10 ids, at
            // most 6 rows appear but the count is 10.
            return new LessonCategoryItem(categoryTag, blockedLessons, BillingManager.Companion.getPopularLessonIds().size());
        }
        // null when nothing survives filtering, so the caller omits the category.
        return null;
    }

    /**
     * The filter runs before the blocked flags are set, so only surviving lessons are marked.
     */
    public final Observable<List<Lesson>> loadLessonsById(int catId, FilterParams filterParams, boolean isProVersion) {
        Observable observable = Observable.fromCallable(new LessonsByIdCallable(this, catId, filterParams)).map(new LessonFilterMapper(filterParams)).map(new BlockedLessonsMapper(isProVersion));
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.fromCallable …      }\n                }");
        return observable;
    }

    public final Observable<Object> resetLessonProgress(Lesson lesson) {
        Intrinsics.checkNotNullParameter(lesson, "lesson");
        Observable observable = Observable.fromCallable(new ResetProgressCallable(this, lesson));
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.fromCallable …, true, maxWordRepeats) }");
        return observable;
    }

    /**
     * Re-emits the same LessonsResult each time pro status changes.
     */
    final class ProVersionSwitchMapper implements Function<LessonsResult, ObservableSource<? extends LessonsResult>> {
        final LessonListUseCase this_class;

        ProVersionSwitchMapper(LessonListUseCase useCase) {
            this.this_class = useCase;
        }

        @Override
        public final ObservableSource<? extends LessonsResult> apply(LessonsResult it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return this.this_class.billingManager.observeProStatus().map(new ProVersionMapper.ForUseCase<>(it));
        }
    }

    /**
     * Output order is: optional header, then the popular category, then one category per lesson in
     * repository order.
     */
    static final class LessonItemsMapper implements Function<LessonsResult, List<? extends Object>> {
        private final FilterParams filterParams;
        private final LessonListUseCase useCase;

        LessonItemsMapper(LessonListUseCase useCase, FilterParams filterParams) {
            this.filterParams = filterParams;
            this.useCase = useCase;
        }

        @Override
        public final List<Object> apply(LessonsResult baseLessons) {
            Intrinsics.checkNotNullParameter(baseLessons, "baseLessons");
            List<Object> result = new ArrayList<>();
            if (LessonUtils.shouldShowHeader(this.filterParams)) {
                PartnerItem headerItem = LessonListUseCase.getHeaderItemOf(this.useCase);
                if (headerItem != null) {
                    result.add(headerItem);
                }
            }
            LessonCategoryItem popularCategory = LessonListUseCase.buildPopularCategoryOf(this.useCase, this.filterParams, baseLessons.isProVersion());
            if (popularCategory != null) {
                result.add(popularCategory);
            }
            Iterable<Lesson> allLessons = baseLessons.getLessons();
            LessonListUseCase useCase = this.useCase;
            FilterParams filterParams = this.filterParams;
            for (Lesson lesson : allLessons) {
                if (lesson.getId() != 1) {
                    List<Lesson> categoryLessons = useCase.lessonRepository.getCategoryLessons(lesson.getId(), filterParams == null ? null : filterParams.getFilter());
                    CatalogTagView categoryTag = new CatalogTagView(lesson.getId(), new UiText.Text(lesson.getTitle()), WordListType.CATEGORY);
                    // At most 6 lessons are shown, while the count passed below is the size of the
                    // unfiltered categoryLessons.
                    Iterable iterable = CollectionsKt.take(LessonFilter.instance.filterLessons(categoryLessons, filterParams), 6);
                    Collection destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        Lesson subLesson = (Lesson) iterator.next();
                        subLesson.setBlocked(LessonKt.isLessonBlocked(subLesson, baseLessons.isProVersion()));
                        destination$iv$iv.add(subLesson);
                    }
                    LessonCategoryItem categoryItem = new LessonCategoryItem(categoryTag, (List<? extends Lesson>) ((List) destination$iv$iv), categoryLessons.size());
                    // Categories left empty after filtering are not added.
                    LessonCategoryItem nonEmptyItem = categoryItem.getLessons().isEmpty() ? null : categoryItem;
                    if (nonEmptyItem != null) {
                        result.add(nonEmptyItem);
                    }
                }
            }
            return result;
        }
    }

    /**
     * For -2, this uses every popular id (not only the first 6) and keeps only lessons whose isOwn
     * is exactly FALSE. A null isOwn is excluded.
     */
    final class LessonsByIdCallable implements Callable<List<? extends Lesson>> {
        final int catId;
        final LessonListUseCase this_class;
        final FilterParams filterParams;

        LessonsByIdCallable(LessonListUseCase useCase, int catId, FilterParams filterParams) {
            this.this_class = useCase;
            this.catId = catId;
            this.filterParams = filterParams;
        }

        @Override
        public final List<Lesson> call() {
            int id = this.catId;
            FilterOption noFilter = null;
            List<Lesson> list;
            if (id == -2) {
                LessonRepository repository = this.this_class.lessonRepository;
                List<Integer> popularLessonIds = BillingManager.Companion.getPopularLessonIds();
                FilterParams params = this.filterParams;
                Iterable lessons = repository.getLessonsByIds(popularLessonIds, params != null ? params.getFilter() : null);
                list = new ArrayList<>();
                Iterator<Integer> idIterator = BillingManager.Companion.getPopularLessonIds().iterator();
                while (idIterator.hasNext()) {
                    int lessonId = ((Number) idIterator.next()).intValue();
                    Iterator lessonIterator = lessons.iterator();
                    Object found;
                    do {
                        if (!lessonIterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = lessonIterator.next();
                    } while ((((Lesson) found).getId() == lessonId ? 1 : 0) == 0);
                    Lesson lesson = (Lesson) found;
                    if (lesson != null && Intrinsics.areEqual(lesson.isOwn(), Boolean.FALSE)) {
                        list.add(lesson);
                    }
                }
            } else {
                LessonRepository repository = this.this_class.lessonRepository;
                FilterParams params = this.filterParams;
                list = repository.getCategoryLessons(this.catId, params != null ? params.getFilter() : noFilter);
            }
            return list;
        }
    }

    final class ResetProgressCallable implements Callable<Object> {
        final Lesson lesson;
        final LessonListUseCase this_class;

        ResetProgressCallable(LessonListUseCase useCase, Lesson lesson) {
            this.this_class = useCase;
            this.lesson = lesson;
        }

        public final void resetProgress() {
            // Mask 8 leaves the fourth argument at its default. Progress for this lesson id is
            // reset using true and maxWordRepeats.
            LessonRepository.resetProgress$default(this.this_class.lessonRepository, this.lesson.getId(), true, this.this_class.maxWordRepeats, null, 8, null);
        }

        @Override
        public Object call() {
            resetProgress();
            // Unit is returned because RxJava's fromCallable signals an error when the callable
            // returns null.
            return Unit.INSTANCE;
        }
    }

    /**
     * Adds the lesson to study (CatalogViewModel.openLesson, LessonsViewModel.onLessonSelected): all
     * its words go into study as new words and the lesson is marked added. Emits once, then completes.
     */
    public final Observable<Object> addLesson(final Lesson lesson) {
        Intrinsics.checkNotNullParameter(lesson, "lesson");
        return Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                lessonRepository.getWordDao().resetLessonWords(lesson.getId(), false, maxWordRepeats, CollectionsKt.<Integer>emptyList());
                lessonRepository.getLessonDao().updateAdded(lesson.getId(), true);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Static accessors let the nested mapper and callable classes reach the use case's members.
     */
    public static final PartnerItem getHeaderItemOf(LessonListUseCase lessonListUseCase) {
        return lessonListUseCase.getHeaderItem();
    }

    public static final BillingManager getBillingManager(LessonListUseCase lessonListUseCase) {
        return lessonListUseCase.billingManager;
    }

    public static final LessonRepository getLessonRepository(LessonListUseCase lessonListUseCase) {
        return lessonListUseCase.lessonRepository;
    }

    public static final int getMaxWordRepeats(LessonListUseCase lessonListUseCase) {
        return lessonListUseCase.maxWordRepeats;
    }

    public static final LessonCategoryItem buildPopularCategoryOf(LessonListUseCase lessonListUseCase, FilterParams filterParams, boolean isProVersion) {
        return lessonListUseCase.buildPopularCategory(filterParams, isProVersion);
    }

    /**
     * proVersion is mutable and part of equals and hashCode. Changing it alters the hash of an
     * instance already held in a hashed collection.
     */
    public static final class LessonsResult {
        public final int countOfFavoritesLesson;
        public final int countOfWordsCompleted;
        public final int countOfWordsInProgress;
        public final List<Lesson> lessons;
        public boolean proVersion;

        public LessonsResult(List<Lesson> lessons2, int countOfFavoritesLesson2, int countOfWordsInProgress2, int countOfWordsCompleted2, boolean proVersion2) {
            Intrinsics.checkNotNullParameter(lessons2, "lessons");
            this.lessons = lessons2;
            this.countOfFavoritesLesson = countOfFavoritesLesson2;
            this.countOfWordsInProgress = countOfWordsInProgress2;
            this.countOfWordsCompleted = countOfWordsCompleted2;
            this.proVersion = proVersion2;
        }

        /**
         * Bit 0x10 marks the fifth argument as omitted, so proVersion defaults to false.
         */
        public LessonsResult(List lessons2, int countOfFavoritesLesson2, int countOfWordsInProgress2, int countOfWordsCompleted2, boolean proVersion2, int mask, DefaultConstructorMarker marker) {
            this(lessons2, countOfFavoritesLesson2, countOfWordsInProgress2, countOfWordsCompleted2, (mask & 0x10) != 0 ? false : proVersion2);
        }

        public final List<Lesson> getLessons() {
            return this.lessons;
        }

        public final boolean isProVersion() {
            return this.proVersion;
        }

        public final void setProVersion(boolean proVersion2) {
            this.proVersion = proVersion2;
        }

        @Override
        public boolean equals(Object p0) {
            if (this == p0) {
                return true;
            }
            if (!(p0 instanceof LessonsResult)) {
                return false;
            }
            LessonsResult lessonsResult = (LessonsResult) p0;
            if (!Intrinsics.areEqual(this.lessons, lessonsResult.lessons) || this.countOfFavoritesLesson != lessonsResult.countOfFavoritesLesson || this.countOfWordsInProgress != lessonsResult.countOfWordsInProgress || this.countOfWordsCompleted != lessonsResult.countOfWordsCompleted || this.proVersion != lessonsResult.proVersion) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<Lesson> list = this.lessons;
            int hashCode = (((((((list != null ? list.hashCode() : 0) * 31) + this.countOfFavoritesLesson) * 31) + this.countOfWordsInProgress) * 31) + this.countOfWordsCompleted) * 31;
            boolean z = this.proVersion;
            // The boolean adds 1 when true and 0 when false.
            if (z) {
                z = true;
            }
            return hashCode + (z ? 1 : 0);
        }

        @Override
        public String toString() {
            return "LessonsResult(lessons=" + this.lessons + ", countOfFavoritesLesson=" + this.countOfFavoritesLesson + ", countOfWordsInProgress=" + this.countOfWordsInProgress + ", countOfWordsCompleted=" + this.countOfWordsCompleted + ", isProVersion=" + this.proVersion + ")";
        }
    }
}
