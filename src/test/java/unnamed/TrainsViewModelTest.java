/*
 * Builds TrainsViewModel over the sample database and shared preferences. It checks that the
 * chosen lesson types and the auto-navigate flag survive in preferences, and that the loaded list
 * has eight entries in a fixed order. Setup sends RxJava's io work to one worker thread and runs
 * main-thread Rx work and Architecture Components tasks inline. close undoes all three before
 * closing the database.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import com.torroro.words.data.db.AppDatabase;
import com.torroro.words.domain.model.BrainStormingLessons;
import com.torroro.words.domain.model.LessonType;
import com.torroro.words.domain.model.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.solovyev.android.checkout.Billing;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The trainings screen's view model (TrainsDetailsActivity): the trainings chosen for brainstorming
 * are saved and read back, also by a new view model over the same preferences, and the list it
 * loads holds the trainings in display order with the repeat training's word count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrainsViewModelTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private AppDatabase db;
    private SharedPreferences prefs;
    private IntPreference repeats;
    private BillingManager billing;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE);
        db = AppDatabase.PROVIDER.createDatabase(context,
                new Locale(new StringPreference(prefs, "userLocalePreference", "ru")));
        // io work then runs on the one thread the test can also submit to, so the count query
        // below sees the same data as the view model.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(worker));
        // Trampoline runs main-thread observers at once on the emitting thread, so no looper has
        // to be driven for them.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // LiveData's value calls run immediately and accept any thread, since every thread counts
        // as main here, so getValue sees a posted list at once.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
        repeats = new IntPreference(prefs, "wordProgressRepeatsPreference", 4);
        Billing checkout = new Billing(context, new Billing.DefaultConfiguration() {
            @Override public String getPublicKey() { return "test"; }
        });
        billing = new BillingManager(checkout, new BooleanPreference(prefs, "isProVersion", false),
                new AnalyticsTracker(new AnalyticsManager(context)));
    }

    @After
    public void close() {
        // The hooks are static, so they are reset to keep them from reaching later tests.
        ArchTaskExecutor.getInstance().setDelegate(null);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        db.close();
        worker.shutdown();
    }

    /**
     * Each call builds a new view model over the same preferences, so a second instance reads what
     * the first one saved.
     */
    private TrainsViewModel viewModel() {
        return new TrainsViewModel(new LessonRepository(db.lessonDao(), db.wordDao()), repeats, billing,
                new BooleanPreference(prefs, "showEnoughAndStart", true),
                new BooleanPreference(prefs, "autoNavigateToNext", false),
                new LessonTypeRepository(new StringSetPreference(prefs, "lessonTypes", Collections.emptySet())));
    }

    /**
     * Keeps only the types marked active, as a set, so order does not affect the comparison.
     */
    private static Set<LessonType> active(List<BrainStormingLessons> lessons) {
        Set<LessonType> types = new HashSet<>();
        for (BrainStormingLessons lesson : lessons) {
            if (lesson.isActive()) types.add(lesson.getLessonType());
        }
        return types;
    }

    @Test
    public void chosenTrainingsAreSavedAndReadBack() {
        TrainsViewModel viewModel = viewModel();
        viewModel.saveLessonTypes(EnumSet.of(LessonType.CONSTRUCTOR, LessonType.AUDIO_TRANSLATE));
        assertEquals(EnumSet.of(LessonType.CONSTRUCTOR, LessonType.AUDIO_TRANSLATE), active(viewModel.getLessonTypes()));

        viewModel.setAutoNavigateToNextPreference(true);
        // The new instance sees the saved types and flag only through the shared preferences.
        TrainsViewModel reopened = viewModel();
        assertEquals(EnumSet.of(LessonType.CONSTRUCTOR, LessonType.AUDIO_TRANSLATE), active(reopened.getLessonTypes()));
        assertTrue(reopened.getAutoNavigateToNextPreference());
    }

    @Test
    public void trainingsListComesInDisplayOrderWithTheRepeatCount() throws Exception {
        TrainsViewModel viewModel = viewModel();
        // The billing stand-in answers the inventory: unpaid.
        billing.refreshPurchases(false);
        viewModel.loadLessons(false);
        List<Object> items = null;
        // Polls up to 500 times, sleeping 10 ms each time. If the list never arrives, items stays
        // null and the size check fails.
        for (int i = 0; i < 500 && items == null; i++) {
            Thread.sleep(10);
            // The checkout stand-in answers on the main looper.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            items = viewModel.getLessonsLiveData().getValue();
        }
        // Eight entries: brainstorming first, flashcards second, a null at index 3 and the repeat
        // training last at index 7.
        assertEquals(8, items.size());
        assertEquals(LessonType.BRAINSTORMING, ((BrainstormingItem) items.get(0)).getType());
        assertEquals(LessonType.FLASHCARDS, ((TrainItem) items.get(1)).getLessonType());
        // Without speech recognition the pronunciation training is left out (a null in its place).
        assertNull(items.get(3));
        TrainItem repeat = (TrainItem) items.get(7);
        assertEquals(LessonType.REPEAT, repeat.getLessonType());
        // Counts words whose progress is at least the repeats setting (4 by default), on the same
        // worker thread the view model's io work used.
        int learned = worker.submit(() -> db.lessonDao().countWordsWithProgressAtLeast(repeats.getValue()).blockingFirst()).get();
        assertEquals(Integer.valueOf(learned), repeat.getCountOfCompleted());
    }
}
