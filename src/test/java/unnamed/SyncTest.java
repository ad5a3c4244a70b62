/*
 * Drives the splash's sync against an in-process test server and checks what lands in the app's
 * archive file and database. Each test starts from a fresh application: setUp stores the "es"
 * locale preference and clears the database singleton and WorkManager's static instances, and
 * tearDown stops the server, closes and clears the database and shuts down the worker thread.
 * Database calls go through a single-thread executor, away from the test's thread. States the
 * splash view model posts are collected in a list that awaitState polls while idling the main
 * looper. The splash tests call initialize before startSync; the last test drives CatalogSync.sync
 * directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torroro.words.data.api.WordsApiClient;
import com.torroro.words.data.db.AppDatabase;
import com.torroro.words.domain.model.Locale;
import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.domain.model.word.Word;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The splash's sync (SplashViewModel -> WorkScheduler -> SyncWorker -> CatalogSync) against the
 * in-process WordsServer on a copy of stubs/server/data: the es database is downloaded and opened;
 * with the server stopped the splash gets its message and asks again; a catalog_update and a
 * lesson_update on the server reach the app's database at the next sync.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SyncTest {
    /**
     * One thread for every database call the tests make, so queries never run on the test's own
     * thread; it is shut down in tearDown.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Context context;
    private TestServer server;
    private Path data;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = new TestServer(context);
        // The directory the server serves its files from; the last test appends rows to files
        // under it before syncing again.
        data = server.data;
        // es() reads this key with "ru" as its default, so the value must be committed
        // synchronously before any Locale is built, or the sync would target the wrong catalog.
        prefs().edit().putString("userLocalePreference", "es").commit();
        // With the singleton cleared, the next getDatabase opens the database for this test's
        // context instead of reusing one opened for an earlier test.
        AppDatabase.setInstance(null);
        // WorkManager is one per process: each test's application gets its own.
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            java.lang.reflect.Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            // Both fields are static, so the target object is null; clearing them lets WorkManager
            // start anew for this application.
            field.set(null, null);
        }
    }

    @After
    public void tearDown() {
        server.stop();
        // No database exists when a test failed before opening one, hence the null check.
        AppDatabase db = AppDatabase.getInstance();
        if (db != null) db.close();
        AppDatabase.setInstance(null);
        worker.shutdown();
    }

    private android.content.SharedPreferences prefs() {
        return context.getSharedPreferences("app-prefs.xml", Context.MODE_PRIVATE);
    }

    private Locale es() {
        // Resolves to "es" because setUp stored it; "ru" only applies if the preference is
        // missing.
        return new Locale(new StringPreference(prefs(), "userLocalePreference", "ru"));
    }

    private <T> T onWorker(Callable<T> call) throws Exception {
        // Blocks until the call finishes on the worker thread; an exception thrown there surfaces
        // wrapped in an ExecutionException and fails the test.
        return worker.submit(call).get();
    }

    /**
     * Every state the splash view model posts, in arrival order; awaitState(n) returns the n-th.
     */
    private final List<SplashViewModel.ActionsState> states = new ArrayList<>();

    private SplashViewModel splash() {
        SplashViewModel vm = new SplashViewModel(context, es());
        // observeForever ignores lifecycles, so each value delivered on the main looper is
        // appended.
        vm.getActionsState().observeForever(states::add);
        return vm;
    }

    /** Runs the main looper until the view model posts its n-th state (the work runs on WorkManager's threads). */
    private SplashViewModel.ActionsState awaitState(int n) throws Exception {
        // At most 1500 rounds of a 10 ms looper idle plus a 25 ms sleep, which is 37.5 s of sleep
        // alone before giving up; sleeping lets WorkManager's threads make progress between idles.
        for (int i = 0; i < 1500 && states.size() < n; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        // Checks the exact count, so a second state arriving in the same round as the n-th also
        // fails.
        assertEquals(n, states.size());
        return states.get(n - 1);
    }

    @Test
    public void esDatabaseIsDownloadedThenOpened() throws Exception {
        SplashViewModel vm = splash();
        vm.initialize();
        assertTrue(vm.isReady());
        // Before the sync no es archive exists, so a sync is required; after Launch it no longer
        // is.
        assertTrue(vm.isSyncRequired());
        vm.startSync();
        assertTrue(awaitState(1) instanceof SplashViewModel.ActionsState.Launch);
        assertFalse(vm.isSyncRequired());
        assertTrue(new File(AssetCheckerManager.Companion.getArchivePathWithLocale(es(), context)).exists());

        AppDatabase db = AppDatabase.PROVIDER.getDatabase(context, es());
        // Lessons 201 to 203 come from the server's es database, which was downloaded into the
        // archive checked above.
        List<Lesson> lessons = onWorker(() -> db.lessonDao().getLessonsByIds(Arrays.asList(201, 202, 203)));
        assertEquals(3, lessons.size());
        assertEquals("Saludos", lessons.get(0).getTitle());
    }

    @Test
    public void serverStoppedShowsTheMessageAndRetries() throws Exception {
        // Stopped before startSync so the very first attempt fails.
        server.stop();
        SplashViewModel vm = splash();
        vm.initialize();
        vm.startSync();
        assertTrue(awaitState(1) instanceof SplashViewModel.ActionsState.ShowMessage);
        // A failed download leaves no archive behind.
        assertFalse(new File(AssetCheckerManager.Companion.getArchivePathWithLocale(es(), context)).exists());

        // The server comes back; the retry the view model set up after RETRY_DELAY_MS gets it.
        server.restart();
        // Restarting first means the retry, scheduled RETRY_DELAY_MS after the failure, finds the
        // server; advancing the main looper clock by that delay fires it.
        ShadowLooper.idleMainLooper(SplashViewModel.RETRY_DELAY_MS, TimeUnit.MILLISECONDS);
        SplashViewModel.ActionsState second = awaitState(2);
        // The message carries the collected states and whether the archive exists, to show why a
        // retry did not launch.
        assertTrue(states + " " + new File(AssetCheckerManager.Companion.getArchivePathWithLocale(es(), context)).exists(), second instanceof SplashViewModel.ActionsState.Launch);
    }

    @Test
    public void catalogAndLessonUpdatesReachTheDatabase() throws Exception {
        // Built by hand, bypassing the splash and WorkManager, so each sync runs exactly when the
        // test asks.
        CatalogSync sync = new CatalogSync(context, WordsApiClient.create(context, GsonHolder.getGson()), es(), GsonHolder.getGson());
        onWorker(() -> { sync.sync(); return null; });
        assertEquals(0, sync.getVersion()); // no app database yet: it is made from the file, updates wait
        AppDatabase db = AppDatabase.PROVIDER.getDatabase(context, es());
        // The transcription before any update, as shipped in the archive.
        assertEquals("[ˌɡʊdˈbaɪ]", onWorker(() -> db.wordDao().getWordsByIds(Arrays.asList(2))).get(0).getTranscription());

        // The server's es catalog gains a lesson and a lesson_update for lesson 201's word 1.
        Files.write(data.resolve("es/database.sql"), ("INSERT INTO lessons (id,title,count,completed,examples,added,complexity,logo,categoryId,timeAdded,isAudioLoaded,isOwn) VALUES (204,'Números',1,0,NULL,0,1,NULL,10,1608076800000,0,0);\n"
                + "INSERT INTO words (id,name,translation,transcription,examples,isDeleted,isDisabled,isFavorite,isNew,progress,nextUpdateTime,currentStatus,isEdited) VALUES (50,'one','[{\"id\": 50, \"translate\": \"uno\"}]','[wʌn]','[]',0,0,0,1,0,0,0,0);\n"
                + "INSERT INTO lessonsAndWords (lessonId,wordId,translateId) VALUES (204,50,50);\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
        // Two commands numbered 10 and 11; after the next sync the version equals the highest, 11.
        Files.write(data.resolve("commands.tsv"), "10\tcatalog_update\tcatalog\tes\n11\tlesson_update\t201\tes\n".getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
        // The row is numbered 11, matching the lesson_update command, and targets lesson 201's
        // word 1.
        Files.write(data.resolve("word_updates.tsv"), "11\tes\t201\t1\t[hɒˈləʊ]\thola, buenas\t-\n".getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
        onWorker(() -> { sync.sync(); return null; });
        assertEquals(11, sync.getVersion());
        // The catalog_update replaced the catalog, so word 2 now carries the server database's
        // transcription.
        assertEquals("[ɡʊdˈbaɪ]", onWorker(() -> db.wordDao().getWordsByIds(Arrays.asList(2))).get(0).getTranscription());

        List<Lesson> added = onWorker(() -> db.lessonDao().getLessonsByIds(Arrays.asList(204)));
        assertEquals("Números", added.get(0).getTitle());
        // Lesson 204 holds only word 50, through the lessonsAndWords row appended above.
        assertEquals(Arrays.asList(50), onWorker(() -> db.lessonDao().getWordIdsForLesson(204)));
        Word hello = onWorker(() -> db.wordDao().getWordsByIds(Arrays.asList(1))).get(0);
        assertEquals("[hɒˈləʊ]", hello.getTranscription());
        assertEquals("hola, buenas", hello.getTranslate().get(0).getTranslate());
        assertEquals("Hello, Maria!", hello.getExamples().get(0).getExample()); // the update brought no examples
    }
}
