/*
 * Each test builds AudioLessonsViewModel over a database created for the ru locale, the lesson
 * repository, an unpaid billing manager and a real download worker, with TestServer serving the
 * sounds, and waits until lesson 101 is listed. The tests then call the view model as the screen
 * would and poll its items subject through await. await advances the paused main looper and sleeps
 * so that the worker's results get posted. Database reads run on a single background executor
 * rather than on the test's thread. tearDown stops the server, closes the database and shuts that
 * executor down.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torroro.words.data.db.AppDatabase;
import com.torroro.words.domain.model.Locale;
import com.torroro.words.screen.audio.ProgressState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.solovyev.android.checkout.Billing;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The audio manager's view model (AudioLessonsViewModel) with the real AudioDownloadWorker against
 * the in-process WordsServer and the ru sample database: the screen's tap on a lesson downloads its
 * words' sounds and marks it done; a second tap while it runs stops it; remove deletes the files.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AudioDownloadTest {
    /**
     * One thread for DAO calls, shut down in tearDown.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Context context;
    private TestServer server;
    private AppDatabase db;
    private AudioLessonsViewModel vm;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = new TestServer(context);
        android.content.SharedPreferences prefs = context.getSharedPreferences("app-prefs.xml", Context.MODE_PRIVATE);
        // commit writes synchronously, so the locale is stored before the database is created from
        // the same preference just below.
        prefs.edit().putString("userLocalePreference", "ru").commit();
        db = AppDatabase.PROVIDER.createDatabase(context, new Locale(new StringPreference(prefs, "userLocalePreference", "ru")));
        LessonRepository lessons = new LessonRepository(db.lessonDao(), db.wordDao());
        AnalyticsTracker analytics = new AnalyticsTracker(new AnalyticsManager(context));
        Billing checkout = new Billing(context, new Billing.DefaultConfiguration() {
            @Override public String getPublicKey() { return "test"; }
        });
        BillingManager billing = new BillingManager(checkout, new BooleanPreference(prefs, "isProVersion", false), analytics);
        billing.refreshPurchases(false); // as the app does at its start: unpaid
        vm = new AudioLessonsViewModel(lessons, lessons, billing, analytics, context, new AudioDownloadWorker(context, lessons));
        vm.loadLessons();
        // Every test starts from a loaded list, so item(...) returns a row rather than null in the
        // tests' checks.
        await(() -> item(101) != null);
    }

    @After
    public void tearDown() {
        server.stop();
        db.close();
        worker.shutdown();
    }

    private <T> T onWorker(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    /**
     * Up to 1500 rounds of 50 ms of looper time and a 20 ms real sleep, so at most about 30 s of
     * real waiting; the final assertion fails the test if the condition never held.
     */
    private void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lesson id's row in the list the screen shows (the first one: the added lessons' section). */
    private AudioLessonItem item(int id) {
        Resource<List<Object>> items = vm.getItemsSubject().getValue();
        if (items == null || items.getData() == null) return null;
        // Only AudioLessonItem rows are compared, since the list holds other objects too; the
        // first row with the id wins.
        for (Object o : items.getData()) {
            if (o instanceof AudioLessonItem && ((AudioLessonItem) o).getLesson().getId() == id) return (AudioLessonItem) o;
        }
        return null;
    }

    private File sound(int wordId) {
        return new File(AudioFiles.getAudioPath(String.valueOf(wordId), context));
    }

    @Test
    public void downloadStoresTheSoundsAndMarksTheLessonDone() throws Exception {
        // The lesson starts with no audio, so the tap below starts a download rather than stopping
        // one.
        assertEquals(ProgressState.EMPTY, item(101).getProgressState());
        vm.cancelDownload(101); // the screen's tap on a lesson without audio
        await(() -> item(101).getProgressState() == ProgressState.DOWNLOADED);
        List<Integer> words = onWorker(() -> db.lessonDao().getWordIdsForLesson(101));
        assertEquals(7, words.size());
        for (int word : words) {
            assertTrue(sound(word).exists());
            // Each stored file must not just exist but begin with the four-byte RIFF header.
            assertEquals("RIFF", new String(Files.readAllBytes(sound(word).toPath()), 0, 4, "US-ASCII"));
        }
        assertEquals(Boolean.TRUE, onWorker(() -> db.lessonDao().getLessonsByIds(java.util.Arrays.asList(101))).get(0).isAudioLoaded());

        vm.requestAudioRemoval(101);
        // Removal must both delete every sound file and clear the lesson's audio flag in the
        // database.
        await(() -> item(101).getProgressState() == ProgressState.EMPTY);
        for (int word : words) assertFalse(sound(word).exists());
        assertEquals(Boolean.FALSE, onWorker(() -> db.lessonDao().getLessonsByIds(java.util.Arrays.asList(101))).get(0).isAudioLoaded());
    }

    @Test
    public void secondTapCancels() throws Exception {
        vm.cancelDownload(102);
        // The second call comes before the first download can finish, so it stops that download.
        vm.cancelDownload(102);
        // Two seconds of looper time plus a real sleep let the stopped worker wind down before
        // polling for the empty state; after that, no file of the lesson may be left.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Thread.sleep(600);
        await(() -> item(102).getProgressState() == ProgressState.EMPTY);
        for (int word : onWorker(() -> db.lessonDao().getWordIdsForLesson(102))) assertFalse(sound(word).exists());
        assertEquals(Boolean.FALSE, onWorker(() -> db.lessonDao().getLessonsByIds(java.util.Arrays.asList(102))).get(0).isAudioLoaded());
    }

    @Test
    public void serverStoppedMarksTheError() throws Exception {
        // With the server down before the tap, the download's requests fail; tearDown calls stop
        // again afterwards.
        server.stop();
        vm.cancelDownload(103);
        await(() -> item(103).getProgressState() == ProgressState.ERROR);
        assertFalse(onWorker(() -> db.lessonDao().getLessonsByIds(java.util.Arrays.asList(103))).get(0).isAudioLoaded());
    }
}
