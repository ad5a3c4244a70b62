/*
 * Loads the catalog rows through LessonListUseCase with a BillingManager built on a stored pro
 * flag that each load sets first. The lessons of each category row are then collected and their
 * locked flag is checked. Both loads share one database and one preferences file, so the paid load
 * overwrites the flag the unpaid load stored. All loading runs on a single worker thread.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.torroro.words.data.db.AppDatabase;
import com.torroro.words.domain.model.Locale;
import com.torroro.words.domain.model.word.Lesson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The catalog's rows as BillingManager decides: the premium category's lesson (Business, 106) is
 * locked while the user has not paid, and no lesson is locked for a paid user (the stored pro flag,
 * set here by the test as a verified purchase would).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PaidCatalogTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private AppDatabase db;
    private Context context;
    private SharedPreferences prefs;
    private Locale locale;

    @Before
    public void open() {
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE);
        locale = new Locale(new StringPreference(prefs, "userLocalePreference", "ru"));
        // One database serves both loads in a test, so only the pro flag differs between them.
        db = AppDatabase.PROVIDER.createDatabase(context, locale);
    }

    @After
    public void close() {
        db.close();
        worker.shutdown();
    }

    private List<Lesson> catalogLessons(boolean paid) throws Exception {
        BooleanPreference proVersion = new BooleanPreference(prefs, "isProVersionPreference", false);
        // Every call makes a new preference object on the same key, so the value written here
        // replaces the one from any earlier call.
        proVersion.setValue(paid);
        BillingManager billing = new BillingManager(new ServiceModule().createService((android.app.Application) context.getApplicationContext(), new PreferencesModule().getStaticKey()), proVersion,
                new AnalyticsTracker(new AnalyticsManager(context)));
        // Only the unpaid case pushes a status; the paid case relies on the stored flag alone.
        if (!paid) {
            // What the store's answer does for a user with no purchase (BillingManager.refreshPurchases).
            billing.proStatus.onNext(false);
        }
        LessonListUseCase useCase = new LessonListUseCase(new LessonRepository(db.lessonDao(), db.wordDao()),
                new IntPreference(prefs, "wordProgressRepeatsPreference", 4),
                new BooleanPreference(prefs, "showPartner", false), billing, new RemoteConfig(context), locale);
        // The load runs on the worker, and blockingFirst takes the first list of rows it emits.
        List<Object> rows = worker.submit(() -> useCase.loadLessonItems(null).blockingFirst()).get();
        List<Lesson> lessons = new ArrayList<>();
        for (Object row : rows) {
            // Rows of other types are skipped, so only lessons listed under a category are
            // checked.
            if (row instanceof LessonCategoryItem) {
                lessons.addAll(((LessonCategoryItem) row).getLessons());
            }
        }
        return lessons;
    }

    private static Lesson lesson(List<Lesson> lessons, int id) {
        for (Lesson lesson : lessons) {
            if (lesson.getId() == id) return lesson;
        }
        // Throwing here fails the test with the missing id instead of handing back null.
        throw new AssertionError("lesson " + id + " not in the catalog");
    }

    @Test
    public void premiumLessonIsLockedUntilPaid() throws Exception {
        // The unpaid load runs first, so the paid load that follows sees the flag set to true.
        assertTrue(lesson(catalogLessons(false), 106).isBlocked());
        List<Lesson> paid = catalogLessons(true);
        for (Lesson lesson : paid) {
            assertFalse("lesson " + lesson.getId() + " locked for a paid user", lesson.isBlocked());
        }
        assertFalse(lesson(paid, 106).isBlocked());
    }
}
