/*
 * Checks the premium lock on lessons read from the real sample database, not through any screen.
 * Each test gets a fresh database and LessonListUseCase built by open(), with preferences stored
 * in the "app-prefs" file and a BillingManager that starts unpaid. Reads go through a single
 * worker thread and the result is handed back to the test thread. LessonKt.isLessonBlocked then
 * takes each lesson with the paid flag set both ways. close() releases the database first and then
 * stops the worker.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torroro.words.data.db.AppDatabase;
import com.torroro.words.domain.model.Locale;
import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.domain.model.word.LessonKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The catalog's premium lock on the sample database: the lesson of the premium
 * category (Business, 40) is locked for an unpaid user and open for a paid one, a free category's
 * lesson is never locked (the screens' path is in CatalogListTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CatalogLockTest {
    /**
     * Every database read in this class goes through this single thread via onWorker, so reads run
     * one at a time and off the test thread.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private AppDatabase db;
    private LessonListUseCase useCase;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        StringPreference localePreference = new StringPreference(
                context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE), "userLocalePreference", "ru");
        Locale locale = new Locale(localePreference);
        // The locale comes from "userLocalePreference", which falls back to "ru" when the key is
        // unset, so the sample data is built for that locale.
        db = AppDatabase.PROVIDER.createDatabase(context, locale);
        IntPreference repeats = new IntPreference(
                context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE), "wordProgressRepeatsPreference", 4);
        // The test itself only reads useCase.lessonRepository. The other arguments are there
        // because the constructor requires them.
        useCase = new LessonListUseCase(new LessonRepository(db.lessonDao(), db.wordDao()), repeats,
                new BooleanPreference(context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE), "showPartner", true),
                unpaidBilling(context), new RemoteConfig(context), locale);
    }

    /** Billing as the app has it: Checkout's Billing, no purchase stored, so unpaid. */
    private static BillingManager unpaidBilling(Context context) {
        // Checkout's Billing takes its public key from the configuration, so getPublicKey is
        // overridden to return a fixed string.
        org.solovyev.android.checkout.Billing billing = new org.solovyev.android.checkout.Billing(context,
                new org.solovyev.android.checkout.Billing.DefaultConfiguration() {
                    @Override
                    public String getPublicKey() {
                        return "test-key";
                    }
                });
        // "isProVersion" defaults to false and this test never writes it, so the BillingManager
        // starts unpaid.
        return new BillingManager(billing,
                new BooleanPreference(context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE), "isProVersion", false),
                new AnalyticsTracker(new AnalyticsManager(context)));
    }

    @After
    public void close() {
        // The database is closed before the worker stops. shutdown() runs any tasks already queued
        // but accepts no new ones.
        db.close();
        worker.shutdown();
    }

    private <T> T onWorker(Callable<T> call) throws Exception {
        // get() blocks until the call finishes. An exception thrown inside comes back wrapped in
        // ExecutionException, so a failing query fails the test.
        return worker.submit(call).get();
    }

    private Lesson categoryLesson(int categoryId, int lessonId) throws Exception {
        List<Lesson> lessons = onWorker(() -> useCase.lessonRepository.getCategoryLessons(categoryId, null));
        for (Lesson lesson : lessons) {
            if (lesson.getId() == lessonId) return lesson;
        }
        // A lesson missing from its category fails here with both ids in the message, rather than
        // later with a null.
        throw new AssertionError("lesson " + lessonId + " not in category " + categoryId);
    }

    @Test
    public void premiumLessonIsLockedForAnUnpaidUserOnly() throws Exception {
        // Lesson 106 of category 40 is the premium one. The second argument of isLessonBlocked is
        // the paid flag, so false should lock it and true should open it.
        Lesson business = categoryLesson(40, 106);
        assertTrue(LessonKt.isLessonBlocked(business, false));
        assertFalse(LessonKt.isLessonBlocked(business, true));
        // Lesson 101 of free category 10 must stay open even with the paid flag false.
        Lesson greetings = categoryLesson(10, 101);
        assertFalse(LessonKt.isLessonBlocked(greetings, false));
    }
}
