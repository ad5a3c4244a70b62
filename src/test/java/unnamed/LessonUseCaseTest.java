/*
 * Checks LessonUseCase against a database built fresh for each test from the sample data, reading
 * the results back through the same DAOs. Every database and use-case call runs as a task on one
 * worker thread, and the test thread waits for each result, so calls run one at a time in the
 * order the test makes them. Small helpers read back a lesson, its words, or the ids the learn
 * query yields. The tests then drive the use case and assert on what those helpers return.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torroro.words.data.db.AppDatabase;
import com.torroro.words.domain.model.Locale;
import com.torroro.words.domain.model.word.ExampleEntry;
import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.domain.model.word.Word;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * LessonUseCase on the sample database: what adding a lesson to study and excluding words leave
 * for the learn screen (the DAO's query for a lesson's new words in study), CSV import into a
 * lesson, and export then import.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LessonUseCaseTest {
    /**
     * Gives each test its own directory for the CSV files, removed after the test, so files from
     * one test never reach another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A single thread runs the tasks in the order they are submitted, so a later read always sees
     * the writes submitted before it.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private AppDatabase db;
    private LessonUseCase useCase;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        StringPreference localePreference = new StringPreference(
                context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE), "userLocalePreference", "ru");
        // The locale reads the stored preference, falling back to "ru" when none is stored, and
        // the database is created with it.
        db = AppDatabase.PROVIDER.createDatabase(context, new Locale(localePreference));
        IntPreference repeats = new IntPreference(
                context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE), "wordProgressRepeatsPreference", 4);
        // The repeat count defaults to 4 when nothing is stored.
        useCase = new LessonUseCase(db.lessonDao(), db.wordDao(), repeats);
    }

    @After
    public void close() {
        // The database is closed first; shutdown then lets queued tasks finish but accepts no new
        // ones.
        db.close();
        worker.shutdown();
    }

    private <T> T onWorker(Callable<T> call) throws Exception {
        // get() blocks until the task ends and rethrows any exception from the task wrapped in an
        // ExecutionException, so a failing call fails the test.
        return worker.submit(call).get();
    }

    private Lesson lesson(int id) throws Exception {
        // get(0) throws when no lesson has this id, which fails the test.
        return onWorker(() -> db.lessonDao().getLessonsByIds(Collections.singletonList(id))).get(0);
    }

    /** The ids of the lesson's words that the learn screen takes as new words. */
    private List<Integer> learnable(int lessonId) throws Exception {
        // The arguments -1 and an empty list are passed as the learn screen's query takes them;
        // blockingGet waits for the single result.
        List<Word> words = onWorker(() -> db.wordDao()
                .observeWordsInLessonExcluding(-1, Collections.emptyList(), lessonId).blockingGet());
        List<Integer> ids = new ArrayList<>();
        for (Word w : words) ids.add(w.getId());
        // Sorting makes the result independent of the query's row order, so callers compare only
        // contents and size.
        Collections.sort(ids);
        return ids;
    }

    private List<Word> lessonWords(int lessonId) throws Exception {
        // Both queries run in one task: first the lesson's word ids, then the words with those
        // ids.
        return onWorker(() -> db.wordDao().getWordsByIds(db.lessonDao().getWordIdsForLesson(lessonId)));
    }

    @Test
    public void removedWordsOfACatalogLessonComeBackWithRestore() throws Exception {
        List<Integer> ids = onWorker(() -> db.lessonDao().getWordIdsForLesson(102));
        // Only the first two ids of the lesson are removed.
        onWorker(() -> { useCase.removeWords(ids.subList(0, 2), null); return null; });
        // A word must be deleted exactly when it is one of those two; for example, an id at index
        // 1 expects true and one at index 5 expects false.
        for (Word w : lessonWords(102)) assertEquals(ids.indexOf(w.getId()) < 2, w.isDeleted());
        onWorker(() -> { useCase.resetWords(102); return null; });
        for (Word w : lessonWords(102)) assertFalse(w.isDeleted());
    }

    @Test
    public void addToStudyAndExcludeChangeWhatTheLearnScreenTakes() throws Exception {
        Lesson lesson = lesson(102);
        assertFalse(lesson.isAdded());
        List<Integer> all = onWorker(() -> db.lessonDao().getWordIdsForLesson(102));
        // Sorting makes skipped and excluded the two lowest ids; the lesson needs at least two
        // words.
        Collections.sort(all);
        int skipped = all.get(0);
        int excluded = all.get(1);

        Lesson added = onWorker(() -> useCase.addLesson(lesson, Collections.singletonList(skipped)).blockingFirst());
        assertTrue(added.isAdded());
        // Reading the lesson again checks the stored row, not only the object the use case
        // returned.
        assertTrue(lesson(102).isAdded());
        List<Integer> afterAdd = learnable(102);
        assertFalse(afterAdd.contains(skipped));
        assertTrue(afterAdd.contains(excluded));
        // Only the skipped word is missing; for a lesson of 10 words, 9 are learnable.
        assertEquals(all.size() - 1, afterAdd.size());

        onWorker(() -> { useCase.excludeWords(Collections.singletonList(excluded)); return null; });
        List<Integer> afterExclude = learnable(102);
        assertFalse(afterExclude.contains(excluded));
        // The excluded word is now missing too, so 10 words would leave 8.
        assertEquals(all.size() - 2, afterExclude.size());

        // Read again so deleteLesson gets the lesson in its added state; the object read before
        // adding still reports not added.
        Lesson addedLesson = lesson(102);
        onWorker(() -> { useCase.deleteLesson(addedLesson); return null; });
        assertFalse(lesson(102).isAdded());
        // Leaving study takes the words that no other added lesson holds out of learning.
        assertEquals(0, learnable(102).size());
    }

    @Test
    public void importAddsTheFileWordsWithTranslationsAndExamples() throws Exception {
        int before = lessonWords(101).size();
        int countBefore = lesson(101).getCountOfWords();
        File file = folder.newFile("words.csv");
        // The first line fills all five fields (word, translation, transcription, example, example
        // translation), the second has an empty word, and the third has one quoted translation
        // that the semicolon splits into two.
        Files.write(file.toPath(), ("window,окно,[ˈwɪndəʊ],Open the window,Открой окно\n"
                + ",без слова\n"
                + "door,\"дверь; дверца\"\n").getBytes(StandardCharsets.UTF_8));

        onWorker(() -> { useCase.importWords(file.getPath(), 101); return null; });

        List<Word> words = lessonWords(101);
        // Only "window" and "door" are added; the line with no word adds nothing.
        assertEquals(before + 2, words.size());
        assertEquals(countBefore + 2, lesson(101).getCountOfWords());
        Word window = null, door = null;
        for (Word w : words) {
            if (w.getName().equals("window")) window = w;
            if (w.getName().equals("door")) door = w;
        }
        assertEquals("окно", window.getTranslate().get(0).getTranslate());
        assertEquals("[ˈwɪndəʊ]", window.getTranscription());
        assertEquals(Collections.singletonList(new ExampleEntry("Open the window", "Открой окно")), window.getExamples());
        assertEquals(2, door.getTranslate().size());
        assertEquals("дверца", door.getTranslate().get(1).getTranslate());
    }

    @Test
    public void exportThenImportGivesBackTheSameWords() throws Exception {
        File file = folder.newFile("export.csv");
        // The export runs before lesson 900 exists.
        onWorker(() -> { useCase.exportWords(file.getPath(), 101); return null; });
        List<Word> original = lessonWords(101);

        Lesson own = new Lesson(900, "Mine", 0, 0, null, true, null, null, null, new java.util.Date(), false, true);
        // Lesson 900 is created empty, so after the import it holds only the imported words.
        onWorker(() -> db.lessonDao().insertLesson(own));
        onWorker(() -> { useCase.importWords(file.getPath(), 900); return null; });
        List<Word> copy = lessonWords(900);

        assertEquals(original.size(), copy.size());
        // Words are compared by position, so this relies on both lessons returning their words in
        // the same order.
        for (int i = 0; i < original.size(); i++) {
            Word a = original.get(i), b = copy.get(i);
            assertEquals(a.getName(), b.getName());
            assertEquals(a.getTranslate().size(), b.getTranslate().size());
            for (int t = 0; t < a.getTranslate().size(); t++) {
                assertEquals(a.getTranslate().get(t).getTranslate(), b.getTranslate().get(t).getTranslate());
            }
            assertEquals(a.getTranscription(), b.getTranscription());
            assertEquals(a.getExamples().size(), b.getExamples().size());
            for (int e = 0; e < a.getExamples().size(); e++) {
                assertEquals(a.getExamples().get(e).getExample(), b.getExamples().get(e).getExample());
            }
        }
    }
}
