/*
 * Each test opens its own database through openRu() and closes it afterwards, together with its
 * worker thread. Every DAO and repository call is wrapped in onWorker, which submits it to the
 * single worker and blocks until it returns, so the calls run one after another in order. The
 * assertions rest on the sample contents: 249 words below progress 100, lesson 101 starting with
 * "hello", and word 1 being that word.
 */
package com.torroro.words.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torroro.words.domain.model.Locale;
import com.torroro.words.domain.model.progress.UserProgress;
import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.domain.model.word.ProgressStatus;
import com.torroro.words.domain.model.word.Word;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.DateUtil;
import unnamed.LessonRepository;
import unnamed.ProgressRepositoryImpl;
import unnamed.StringPreference;
import unnamed.WordLessonRepository;

/**
 * The sample database (src/main/sql/database.sql, built into the assets) opened the way
 * AppDatabase.PROVIDER opens it for the ru locale, read and written through the DAOs. Room
 * refuses queries on the main thread, so they run on a worker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppDatabaseTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh worker, which close()
     * shuts down.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private AppDatabase db;

    static AppDatabase openRu() {
        Context context = RuntimeEnvironment.getApplication();
        // The preference reads as "ru" unless an earlier write stored another value under this
        // key.
        StringPreference localePreference = new StringPreference(
                context.getSharedPreferences("app-prefs.xml", Context.MODE_PRIVATE), "userLocalePreference", "ru");
        // The locale argument is the app's own Locale over that preference, not java.util.Locale.
        return AppDatabase.PROVIDER.createDatabase(context, new Locale(localePreference));
    }

    private <T> T onWorker(Callable<T> call) throws Exception {
        // Blocks on get(), so a failure inside the call reaches the test as an ExecutionException.
        return worker.submit(call).get();
    }

    @Before
    public void open() {
        db = openRu();
    }

    @After
    public void close() {
        db.close();
        worker.shutdown();
    }

    @Test
    public void sampleLessonsAndTheirWords() throws Exception {
        // Ids 101 to 106 give six lessons, and the first one the DAO returns is titled Greetings.
        List<Lesson> lessons = onWorker(() -> db.lessonDao().getLessonsByIds(Arrays.asList(101, 102, 103, 104, 105, 106)));
        assertEquals(6, lessons.size());
        assertEquals("Greetings", lessons.get(0).getTitle());
        assertEquals(2, onWorker(() -> db.lessonDao().getLessonsByCategory(10)).size());

        // Both DAO calls run inside one worker call: first the word ids of lesson 101, then its
        // seven words.
        List<Word> words = onWorker(() -> db.wordDao().getWordsByIds(db.lessonDao().getWordIdsForLesson(101)));
        assertEquals(7, words.size());
        assertEquals("hello", words.get(0).getName());
        assertEquals("привет", words.get(0).getTranslate().get(0).getTranslate());
        assertTrue(words.get(0).getExamples().get(0).getExample().startsWith("Hello"));
        // blockingFirst takes the first value that the observed count emits.
        assertEquals(249, (int) onWorker(() -> db.lessonDao().countWordsWithProgressBelow(100).blockingFirst()));
    }

    @Test
    public void progressUpdateReadsBack() throws Exception {
        Date next = new Date(1700000000000L);
        onWorker(() -> {
            // Sets word 1 to progress 40 with the DAY status and a next update time; the last
            // argument is the id read back below.
            db.wordDao().setWordProgress(40, next, ProgressStatus.DAY, 1);
            db.lessonDao().updateCompletedCount(101, 3);
            return null;
        });
        Word word = onWorker(() -> db.wordDao().getWordsByIds(Arrays.asList(1))).get(0);
        assertEquals(40, word.getProgress());
        assertEquals(ProgressStatus.DAY, word.getCurrentStatus());
        assertEquals(next, word.getNextUpdateTime());
        assertEquals(3, onWorker(() -> db.lessonDao().getLessonsByIds(Arrays.asList(101))).get(0).getCountOfWordsCompleted());

        ProgressRepositoryImpl progress = new ProgressRepositoryImpl(db.wordDao(), db.lessonDao(), db.userProgressDao());
        onWorker(() -> {
            // As the asserts read it, true adds to today's learned words and false to today's
            // repeats, giving 2 learned words and 1 repeat.
            progress.upgradeRepeatsProgress(true, 2);
            progress.upgradeRepeatsProgress(false, 1);
            return null;
        });
        // Reads the rows for DateUtil's current day; the first row is expected to hold both
        // updates.
        UserProgress today = onWorker(() -> progress.getProgressForDay(DateUtil.INSTANCE.currentDayInMillis())).get(0);
        assertEquals(2, today.getCountOfLearnedWords());
        assertEquals(1, today.getCountOfRepeats());
    }

    /** An observed query runs again when a write changes its table, as the screens' lists rely on. */
    @Test
    public void observedCountFollowsWrites() throws Exception {
        // test() subscribes at once, and awaitCount waits for the query's first emission.
        io.reactivex.subscribers.TestSubscriber<Integer> counts = db.lessonDao().countWordsWithProgressBelow(100).test();
        counts.awaitCount(1);
        onWorker(() -> {
            // Once word 1 reaches 100 it drops out of the count below 100, so Room runs the query
            // again and emits 248.
            db.wordDao().setWordProgress(100, new Date(), ProgressStatus.DAY, 1);
            return null;
        });
        counts.awaitCount(2);
        counts.assertValueAt(0, 249).assertValueAt(1, 248);
        counts.dispose();
    }

    /** The word groups' words, as card review reads them: completed ones reach the repeats, the rest are in progress. */
    @Test
    public void theWordGroupsSplitTheWordsByProgress() throws Exception {
        WordLessonRepository repository = new WordLessonRepository(db.wordDao(), db.lessonDao(),
                new ProgressRepositoryImpl(db.wordDao(), db.lessonDao(), db.userProgressDao()));
        onWorker(() -> {
            // After this write word 1, "hello", is the only word at 100, and the other 248 stay in
            // progress.
            db.wordDao().setWordProgress(100, new Date(), ProgressStatus.DAY, 1);
            return null;
        });
        List<Word> completed = onWorker(() -> repository.observeLessonWords(group(Lesson.COMPLETED_ID), 100).blockingFirst());
        assertEquals(Arrays.asList("hello"), Arrays.asList(completed.stream().map(Word::getName).toArray()));
        List<Word> inProgress = onWorker(() -> repository.observeLessonWords(group(Lesson.IN_PROGRESS_ID), 100).blockingFirst());
        assertEquals(248, inProgress.size());
    }

    private static Lesson group(int id) {
        // Builds a Lesson with the given id under Lesson.MY_WORDS_ID for observeLessonWords to
        // read.
        return new Lesson(id, "group", 0, 0, null, true, null, null, Lesson.MY_WORDS_ID, new Date(), null, false);
    }

    /** What AudioLessonsViewModel asks for: the categories, then each category's lessons. */
    @Test
    public void repositoryReturnsSampleLessons() throws Exception {
        LessonRepository repository = new LessonRepository(db.lessonDao(), db.wordDao());
        List<Lesson> categories = onWorker(() -> repository.observeLessons().blockingFirst());
        // The categories come in this order, with My words first.
        assertEquals(Arrays.asList("My words", "Basics", "Travel", "City", "Business"),
                Arrays.asList(categories.stream().map(Lesson::getTitle).toArray()));
        List<Lesson> travel = onWorker(() -> repository.getLessons(20, null));
        // Category 20 holds these five lessons in this order; the no-argument getLessons returns
        // lessons 101 and 103.
        assertEquals(Arrays.asList(103, 104, 110, 112, 113), Arrays.asList(travel.stream().map(Lesson::getId).toArray()));
        assertEquals(Arrays.asList(101, 103), Arrays.asList(onWorker(() -> repository.getLessons()).stream().map(Lesson::getId).toArray()));
    }
}
