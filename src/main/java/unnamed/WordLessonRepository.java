/*
 * Groups word and lesson reads and writes over WordDao, LessonDao and ProgressRepository. Writes
 * that touch several stores hand WordDao a Function0 callback, which holds the lesson progress,
 * lesson count and repeat bookkeeping tied to the word change. Reads return Rx Single or
 * Observable streams or a Paging DataSource factory, and lesson ids 2, 3 and 4 select special
 * queries rather than a lesson's own words. Some Rx reads use fromCallable, so the query runs only
 * when subscribed and again on each subscription.
 */
package unnamed;

import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.domain.model.word.Word;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.paging.DataSource;
import androidx.sqlite.db.SimpleSQLiteQuery;
import kotlin.collections.CollectionsKt;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WordLessonRepository {

    public final WordDao wordDao;

    public final LessonDao lessonDao;

    public final ProgressRepository userProgressDao;

    public WordLessonRepository(WordDao wordDao,
                                LessonDao lessonDao,
                                ProgressRepository userProgressDao) {
        Intrinsics.checkNotNullParameter(wordDao, "wordDao");
        Intrinsics.checkNotNullParameter(lessonDao, "lessonDao");
        Intrinsics.checkNotNullParameter(userProgressDao, "userProgressDao");
        this.wordDao = wordDao;
        this.lessonDao = lessonDao;
        this.userProgressDao = userProgressDao;
    }

    /**
     * Bit 1 of the mask drops the lesson id, so the result is the count over all words.
     */
    public static Single observeWordCount$default(WordLessonRepository repository, Integer lessonId, int mask, Object marker) {
        return repository.observeWordCount((mask & 1) != 0 ? null : lessonId);
    }

    /**
     * Upserts the word, then in the callback sets its lesson progress only when learned, and
     * always records one repeat.
     */
    public final void updateWordProgress(Word word, int progress, boolean learned) {
        Intrinsics.checkNotNullParameter(word, "word");
        wordDao.upsertWordTransaction(word,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        if(learned) {
                            lessonDao.setWordsProgress(CollectionsKt.listOf(word.getId()), progress, null);
                        }
                        // The first argument compares the word's progress field, read when the
                        // callback runs, with the new value; e.g. a word at 3 given 3 passes true.
                        userProgressDao.upgradeRepeatsProgress(word.getProgress() == progress, 1L);
                        return Unit.INSTANCE;
                    }
        });
    }

    /**
     * With isDeleted the word is marked not new and new-word progress is recorded, and progress is
     * unused; otherwise progress is written to both the word and its lesson links.
     */
    public final void updateWordState(Word word, boolean isDeleted, int progress) {
        Intrinsics.checkNotNullParameter(word, "word");
        if(isDeleted) {
            wordDao.markWordNotNew(word.getId());
            Calendar calendar = Calendar.getInstance();
            CalendarUtils.INSTANCE.resetToStartOfDay(calendar);
            userProgressDao.upgradeNewWordsProgress(calendar.getTimeInMillis());
        } else {
            wordDao.updateWordProgress(CollectionsKt.listOf(word.getId()), progress, true);
            lessonDao.setWordsProgress(CollectionsKt.listOf(word.getId()), progress, null);
        }
    }

    public final void updateWords(List<Integer> wordIds,
                                  boolean isLearned,
                                  int progress) {
        Intrinsics.checkNotNullParameter(wordIds, "wordIds");
        wordDao.updateWordsStateTransaction(wordIds, isLearned, progress);
    }

    /**
     * Writes the new progress through the DAO's transaction method, and its callback adds one to a
     * lesson count.
     */
    public final void resetWordProgress(Word word, int progress) {
        Intrinsics.checkNotNullParameter(word, "word");
        wordDao.updateWordProgressTransaction(word, progress, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                lessonDao.incrementCount(progress, 1);
                return Unit.INSTANCE;
            }
        });
    }

    public final int countWordsByLesson(int lessonId) {
        return wordDao.getLessonSize(lessonId);
    }

    /**
     * A null id counts through observeWordCount over all words; a given id counts through
     * countNewWords for that lesson.
     */
    public final Single<Integer> observeWordCount(Integer lessonId) {
        if (lessonId != null) {
            return wordDao.countNewWords(lessonId.intValue());
        }
        return wordDao.observeWordCount();
    }

    /**
     * The favourite flag is true exactly when a lesson is given; then the lesson's count drops by
     * the number of items and progress is set within that lesson, e.g. 3 ids give
     * decrementCount(3, id). Without a lesson, progress is set for the ids without a lesson scope.
     */
    public final void updateLessonWords(List<Integer> selectedItems, int progress, Lesson lesson) {
        Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
        wordDao.setWordsFavoriteTransaction(selectedItems, lesson != null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if(lesson != null) {
                    lessonDao.decrementCount(selectedItems.size(), lesson.getId());
                    lessonDao.setWordsProgress(selectedItems, progress, lesson.getId());
                } else {
                    lessonDao.setWordsProgress(selectedItems, progress, null);
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final List<Integer> getWordIds(int lessonId) {
        return wordDao.getLearnedWordIds(lessonId);
    }

    public final Observable<List<Word>> observeWordsByIds(final List<Integer> allWordIds) {
        Intrinsics.checkNotNullParameter(allWordIds, "allWordIds");
        // The query is deferred until subscription and runs on the subscribing thread.
        Observable fromCallable = Observable.fromCallable(new Callable<List<? extends Word>>() {
            @Override
            public final List<Word> call() {
                return wordDao.getWordsByIds(allWordIds);
            }
        });
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Observable.fromCallable \u2026tWordsByIds(allWordIds) }");
        return fromCallable;
    }

    /**
     * Id 2 gives all words, 3 words below the progress limit, 4 observeLessonWords with the limit,
     * and any other id, e.g. 7, observeWordsByStatus(7).
     */
    public final Observable<List<Word>> observeLessonWords(Lesson lesson, int maxAllowedProgress) {
        Intrinsics.checkNotNullParameter(lesson, "lesson");
        int id = lesson.getId();
        if (id == 2) {
            return wordDao.observeAllWords();
        }
        if (id == 3) {
            return wordDao.observeWordsBelowProgress(maxAllowedProgress);
        }
        if (id != 4) {
            return wordDao.observeWordsByStatus(lesson.getId());
        }
        return wordDao.observeLessonWords(maxAllowedProgress);
    }

    public final DataSource.Factory<Integer, Word> createWordsDataSource(
            Lesson lesson, WordFilter lessonFilterType, SortOrder sort, int progress) {
        Intrinsics.checkNotNullParameter(lesson, "lesson");
        Intrinsics.checkNotNullParameter(lessonFilterType, "lessonFilterType");
        Intrinsics.checkNotNullParameter(sort, "sort");
        // The sort clause, and in cases 2 and default the progress clause, come from
        // QueryClausesKt and are pasted into the SQL as text.
        String sortClause = QueryClausesKt.buildSortQuery(sort);
        switch (lesson.getId()) {
            // Lesson 4 with progress 5 gives "SELECT * FROM words WHERE progress >= 5 AND
            // isDeleted=0 AND isDisabled=0 order by " plus the sort clause; lesson 3 takes the
            // progress < 5 side of the same non-deleted, enabled words.
            case 4:
                return wordDao.pagedWords(new SimpleSQLiteQuery("SELECT * FROM words " +
                        "WHERE progress >= " + progress + " AND isDeleted=0 AND isDisabled=0"
                        + " order by " + sortClause));
            case 3:
                return wordDao.pagedWordsForQuery(new SimpleSQLiteQuery("SELECT * FROM words " +
                        "WHERE isDisabled=0 AND isDeleted=0 AND progress < " + progress +
                                " order by " + sortClause));
            case 2:
                String progressClause = QueryClausesKt.buildProgressQuery(lessonFilterType, progress);
                return wordDao.pagedWordsByQuery(new SimpleSQLiteQuery("SELECT * FROM words WHERE " +
                        "isFavorite AND isDeleted=0 AND " + progressClause +
                        " order by " + sortClause));
            // Any other lesson joins words to lessonsAndWords and keeps the rows linked to this
            // lesson id.
            default:
                String query = "SELECT * FROM words INNER JOIN lessonsAndWords ON\n" +
                        "        words.id = lessonsAndWords.wordId WHERE\n" +
                        "        lessonsAndWords.lessonId = " + lesson.getId() + "\n" +
                        "        AND isDeleted=0 AND " + QueryClausesKt.buildProgressQuery(lessonFilterType, progress) +
                        " order by " + sortClause;
                return wordDao.pagedWordsRaw(new SimpleSQLiteQuery(query));
        }
    }

    public final Single<List<Word>> observeExcludedWords(List<Integer> excludeWordsIds,
                                                         int lessonId, Integer page) {
        Intrinsics.checkNotNullParameter(excludeWordsIds, "excludeWordsIds");
        // A page number selects one page of the lesson's words minus the excluded ids; null
        // returns them all.
        if(page != null) {
            return wordDao.observeWordsPage(excludeWordsIds, lessonId, page.intValue());
        }
        return wordDao.observeWordsOfLesson(excludeWordsIds, lessonId);
    }

    public final Single<List<Word>> observeWordsForExclusion(int lessonId, List<Integer> excludeWordsIds, Integer page) {
        Intrinsics.checkNotNullParameter(excludeWordsIds, "excludeWordsIds");
        // A page number selects the paged query; null selects observeNewWordsExcluding.
        if(page != null) {
            return wordDao.observeWordsInLessonExcluding(lessonId, excludeWordsIds, page.intValue());
        }
        return wordDao.observeNewWordsExcluding(lessonId, excludeWordsIds);
    }

    public final Single<List<Word>> observeWordsFiltered(List<Integer> excludeWordsIds,
                                                         int maxProgress,
                                                         boolean filterEnabled,
                                                         Integer lessonId) {
        Intrinsics.checkNotNullParameter(excludeWordsIds, "excludeWordsIds");
        // Wraps selectWords so it runs, with a fresh current date, on each subscription.
        Single fromCallable = Single.fromCallable(new Callable<List<? extends Word>>() {
            @Override
            public final List<Word> call() {
                return selectWords(lessonId, filterEnabled,
                        excludeWordsIds, maxProgress);
            }
        });
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Single.fromCallable {\n  \u2026s, maxProgress)\n        }");
        return fromCallable;
    }

    /**
     * Four cases: lesson and filter use getWordsPage; lesson alone uses the by-date query for that
     * lesson; filter alone uses getWordsForLesson; neither uses getWordsByDate over all words.
     * Date-based cases take the date at call time.
     */
    public final List<Word> selectWords(Integer lessonId, boolean filterEnabled,
                                        List<Integer> wordIds, int maxProgress) {
        if (lessonId != null && filterEnabled) {
            return wordDao.getWordsPage(wordIds, maxProgress, lessonId.intValue());
        }
        if (lessonId != null) {
            return wordDao.getWordsByDateAndLesson(wordIds, maxProgress, new Date(),
                    lessonId.intValue());
        }
        if (filterEnabled) {
            return wordDao.getWordsForLesson(wordIds, maxProgress);
        }
        return wordDao.getWordsByDate(wordIds, maxProgress, new Date());
    }

    public final Single<List<Word>> observeWordsByProgress(int maxProgress) {
        return wordDao.observeLessonWordsAsync(maxProgress);
    }

    public final void updateSelectedWords(List<Integer> selectedItems, int progress) {
        Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
        // The callback sets progress for the ids and records repeats equal to the list size, e.g.
        // 5 ids give upgradeRepeatsProgress(true, 5).
        wordDao.updateSelectedWordsProgress(selectedItems, progress, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                lessonDao.setWordsProgress(selectedItems, progress, null);
                userProgressDao.upgradeRepeatsProgress(true, selectedItems.size());
                return Unit.INSTANCE;
            }
        });
    }

    public final void deleteLessonWords(int lessonId) {
        wordDao.resetDisabledWord(lessonId);
    }

    public final void markWordsProgress(List<Integer> wordIds, int progress) {
        Intrinsics.checkNotNullParameter(wordIds, "wordIds");
        // The word update receives only the ids; progress is used only in the callback's lesson
        // progress write.
        wordDao.updateWordsTransaction(wordIds,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        lessonDao.setWordsProgress(wordIds, progress, null);
                        return Unit.INSTANCE;
                    }
                });
    }

    public final void restoreWords(int lessonId) {
        wordDao.restoreLessonWords(lessonId);
    }

    public final void updateWordsForLesson(List<Word> words, int lessonId) {
        Intrinsics.checkNotNullParameter(words, "words");
        // Replaces the lesson's words, then increases its count by the list size, so an empty list
        // changes the count by 0.
        wordDao.replaceWordsInLessonTransaction(lessonId, words, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                lessonDao.incrementCount(lessonId, words.size());
                return Unit.INSTANCE;
            }
        });
    }

    public final void removeWords(int lessonId) {
        wordDao.updateDisabledProgress(lessonId);
    }
}
