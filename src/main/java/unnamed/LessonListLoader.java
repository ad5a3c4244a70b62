/*
 * Builds the flat list of items shown on the lesson screen from reactive repository data.
 * loadLessons zips four repository streams (lessons, favorites count, in-progress count and
 * completed count) into a LessonsResult through LessonsResultFactory. It then switches to the
 * billing pro status stream, where ProVersionMapper stamps each status onto that result. A final
 * map turns the result into a mixed list of group items, section headers, add buttons and Lesson
 * objects. The max repeats threshold is read once and passed to the two word-count queries.
 */
package unnamed;

import com.torroro.words.R;
import com.torroro.words.domain.model.word.Lesson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lesson List Loader that loads list of lesson info. Return appropriate list items for each lesson
 */
public final class LessonListLoader {

    public final LessonRepository lessonRepository;
    public final BillingManager billingManager;
    /**
     * Read from the preference only once, in the constructor, so a later change to that preference
     * does not reach the queries of an existing loader.
     */
    public final int maxWordRepeats;

    public LessonListLoader(LessonRepository lessonRepository, IntPreference maxWordRepeatsPreference, BillingManager billingManager) {
        this.lessonRepository = lessonRepository;
        this.maxWordRepeats = maxWordRepeatsPreference.get();
        this.billingManager = billingManager;
    }

    /**
     * zip pairs the four sources by position and emits only when each has produced its next value.
     * switchMap drops the previous pro status subscription whenever a new combined result arrives.
     * The child lessons of each category are fetched synchronously inside the final map, so every
     * emission re-reads them from the repository.
     */
    public final Observable<List<Object>> loadLessons() {
        return Observable.zip(lessonRepository.observeLessons(), lessonRepository.observeFavoritesCount(),
                lessonRepository.observeWordsInProgressCount(maxWordRepeats),
                lessonRepository.observeWordsCompletedCount(maxWordRepeats), LessonsResultFactory.FACTORY::invoke)
                .switchMap(it -> billingManager.observeProStatus()
                        .map(new ProVersionMapper<>(it)))
                .map(baseLessons -> {
                    List<Object> resultItems = new ArrayList<>();
                    List<Lesson> commonLessons = new ArrayList<>();
                    List<Lesson> lessonsInProgress = new ArrayList<>();
                    List<Lesson> learnedLessons = new ArrayList<>();
                    // Category id 1 produces the word groups block and the user's own lessons.
                    // Every other id adds its lessons, fetched with the ADDED filter, to the
                    // common pool that is later split into in-progress and learned.
                    for (Lesson lesson : baseLessons.getLessons()) {
                        // Category holding the word groups and the user's own lessons
                        if (lesson.getId() == 1) {

                            //Main Lesson
                            List<WordsGroupElement> lessonsValues = new ArrayList<>();
                            // The group block always opens with an element that has id -10, the
                            // audio download label and a null word count, placed ahead of the word
                            // groups.
                            lessonsValues.add(new WordsGroupElement(-10,
                                    new UiText.Resources(R.string.audio_download, CollectionsKt.<String>emptyList()), null));

                            //Own lessons
                            List<Lesson> myFavoriteLessons = new ArrayList<>();

                            //Word groups
                            List<Lesson> favoriteLessons = new ArrayList<>();
                            // This category is queried with a null filter, unlike the ADDED filter
                            // used for the others. A child goes to the own lessons only when isOwn
                            // equals true; anything else is treated as a word group.
                            for (Lesson favoriteLesson : lessonRepository.getLessons(lesson.getId(), null)) {
                                if (Intrinsics.areEqual(favoriteLesson.isOwn(), true))
                                    myFavoriteLessons.add(favoriteLesson);
                                else
                                    favoriteLessons.add(favoriteLesson);
                            }


                            //Word groups with their word counts
                            Collection<WordsGroupElement> lessonTitles = new ArrayList<>(
                                    CollectionsKt.collectionSizeOrDefault(favoriteLessons, 10));
                            for (Lesson favoriteLesson : favoriteLessons) {
                                int wordsCount;
                                // Word group ids 2, 3 and 4 take their counts from the favorites,
                                // in-progress and completed totals of the zipped result, and any
                                // other id shows 0. For example, a group with id 3 shows 12 when
                                // 12 words are in progress.
                                switch (favoriteLesson.getId()) {
                                    case 2:
                                        wordsCount = baseLessons.getCountOfFavoritesLesson();
                                        break;
                                    case 3:
                                        wordsCount = baseLessons.getCountOfWordsInProgress();
                                        break;
                                    case 4:
                                        wordsCount = baseLessons.getCountOfWordsCompleted();
                                        break;
                                    default:
                                        wordsCount = 0;
                                        break;

                                }

                                lessonTitles.add(new WordsGroupElement(favoriteLesson.getId(),
                                        new UiText.Text(favoriteLesson.getTitle()), wordsCount));
                            }
                            lessonsValues.addAll(lessonTitles);
                            // All group elements are wrapped into one MyWordsGroupItem, so the
                            // whole group block is a single entry in the result list.
                            resultItems.add(new MyWordsGroupItem(lessonsValues));

                            //User Lessons
                            resultItems.add(new CatalogTagView(-10,
                                    new UiText.Resources(R.string.my_lessons, CollectionsKt.<String>emptyList()),
                                    WordListType.CATEGORY));
                            // The add button is placed in the user lessons section even when the
                            // user has no own lessons.
                            resultItems.add(new AddMyLessonItem(new UiText.Resources(R.string.add_my_lesson, CollectionsKt.<String>emptyList()),
                                    AddMyLessonItem.LessonType.MY_LESSON));
                            // Own lessons follow the add button in ascending progress order, the
                            // opposite of the in-progress section below.
                            resultItems.addAll(CollectionsKt.sortedWith(myFavoriteLessons, new ProgressAscComparator<>()));

                        } else {
                            //Common Lessons
                            Iterable<Lesson> lessons = lessonRepository.getLessons(lesson.getId(), FilterOption.ADDED);
                            Collection<Lesson> categoryLessons = new ArrayList<>(
                                    CollectionsKt.collectionSizeOrDefault(lessons, 10));
                            for (Lesson it : lessons) {
                                // Each child lesson is tagged with its parent category's title
                                // before it is pooled, so lessons from different categories can be
                                // told apart in the combined sections. This sets the name on the
                                // returned Lesson objects in place.
                                it.setCategoryName(lesson.getTitle());
                                categoryLessons.add(it);
                            }
                            commonLessons.addAll(categoryLessons);
                        }
                    }

                    //Get lessons that are in progress and are learned
                    for (Lesson lesson : commonLessons) {
                        // A lesson counts as learned when its completed count equals its word
                        // count. For example, 20 of 20 goes to learned and 19 of 20 goes to in
                        // progress. A lesson with zero words and zero completed also lands in
                        // learned.
                        if (lesson.getCountOfWordsCompleted() == lesson.getCountOfWords()) {
                            learnedLessons.add(lesson);
                        } else {
                            lessonsInProgress.add(lesson);
                        }
                    }

                    //current Lessons
                    resultItems.add(new CatalogTagView(-11,
                            new UiText.Resources(R.string.words_in_progress, CollectionsKt.<String>emptyList()),
                            WordListType.CATEGORY));

                    // The in-progress header is always added. When no lesson is in progress, an
                    // add lesson button stands under it in place of the lessons.
                    if (lessonsInProgress.isEmpty()) {
                        resultItems.add(new AddMyLessonItem(new UiText.Resources(R.string.add_lesson, CollectionsKt.<String>emptyList()),
                                AddMyLessonItem.LessonType.COMMON_LESSON));
                    }

                    //Sort by progress
                    resultItems.addAll(CollectionsKt.sortedWith(lessonsInProgress, new ProgressDescComparator<>()));


                    //Learned lessons
                    if (!learnedLessons.isEmpty()) {
                        // The learned header and its lessons are added only when at least one
                        // lesson is learned. Learned lessons keep the order in which they were
                        // collected and are not sorted.
                        resultItems.add(new CatalogTagView(-12,
                                new UiText.Resources(R.string.words_learned, CollectionsKt.<String>emptyList()),
                                WordListType.CATEGORY));
                        resultItems.addAll(learnedLessons);
                    }


                    return resultItems;
                });
    }

    /**
     * Mutable carrier passed between the zip and map stages. proVersion is its only non-final
     * field and is filled in after construction by ProVersionMapper.
     */
    public static final class LessonsResult {

        public final List<Lesson> lessons;
        public final int countOfFavoritesLesson;
        public final int countOfWordsInProgress;
        public final int countOfWordsCompleted;
        public boolean proVersion;

        /**
         * @param lessons                 lessons to turn into list items
         * @param countOfFavoritesLesson  number of favorite words
         * @param countOfWordsInProgress  number of words currently in progress
         * @param countOfWordsCompleted   number of words completed
         * @param isProVersion            whether the pro version is active
         */
        public LessonsResult(List<Lesson> lessons, int countOfFavoritesLesson,
                             int countOfWordsInProgress, int countOfWordsCompleted,
                             boolean isProVersion) {
            Intrinsics.checkNotNullParameter(lessons, "lessons");

            this.lessons = lessons;
            this.countOfFavoritesLesson = countOfFavoritesLesson;
            this.countOfWordsInProgress = countOfWordsInProgress;
            this.countOfWordsCompleted = countOfWordsCompleted;
            this.proVersion = isProVersion;
        }

        public final int getCountOfFavoritesLesson() {
            return countOfFavoritesLesson;
        }

        public final int getCountOfWordsCompleted() {
            return countOfWordsCompleted;
        }

        public final int getCountOfWordsInProgress() {
            return countOfWordsInProgress;
        }

        public final List<Lesson> getLessons() {
            return lessons;
        }

        public final void setProVersion(boolean proVersion) {
            this.proVersion = proVersion;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LessonsResult)) {
                return false;
            }
            LessonsResult other = (LessonsResult) o;
            // Equality and the hash code both include proVersion, so a result's hash code changes
            // when setProVersion flips the flag. This matters if the result is held in a
            // hash-based collection.
            return Intrinsics.areEqual(lessons, other.lessons)
                    && countOfFavoritesLesson == other.countOfFavoritesLesson
                    && countOfWordsInProgress == other.countOfWordsInProgress
                    && countOfWordsCompleted == other.countOfWordsCompleted
                    && proVersion == other.proVersion;
        }

        @Override
        public int hashCode() {
            int result = lessons != null ? lessons.hashCode() : 0;
            result = result * 31 + countOfFavoritesLesson;
            result = result * 31 + countOfWordsInProgress;
            result = result * 31 + countOfWordsCompleted;
            return result * 31 + (proVersion ? 1 : 0);
        }

        @Override
        public String toString() {
            return "LessonsResult(lessons=" + lessons + ", countOfFavoritesLesson=" + countOfFavoritesLesson
                    + ", countOfWordsInProgress=" + countOfWordsInProgress
                    + ", countOfWordsCompleted=" + countOfWordsCompleted + ", isProVersion=" + proVersion + ")";
        }
    }

}
