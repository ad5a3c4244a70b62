package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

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
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * Category details' model (LessonsViewModel) and the My lessons tab's (WordsViewModel) on the sample
 * database: the Basics category lists Family, not added; adding it from category details puts it
 * under My lessons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CategoryDetailsAddTest {
    private AppDatabase db;
    private LessonsViewModel category;
    private WordsViewModel myLessons;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        android.content.SharedPreferences prefs = context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE);
        Locale locale = new Locale(new StringPreference(prefs, "userLocalePreference", "ru"));
        db = AppDatabase.PROVIDER.createDatabase(context, locale);
        IntPreference repeats = new IntPreference(prefs, "wordProgressRepeatsPreference", 4);
        org.solovyev.android.checkout.Billing billing = new org.solovyev.android.checkout.Billing(context,
                new org.solovyev.android.checkout.Billing.DefaultConfiguration() {
                    @Override
                    public String getPublicKey() {
                        return "test-key";
                    }
                });
        AnalyticsTracker analytics = new AnalyticsTracker(new AnalyticsManager(context));
        BillingManager unpaid = new BillingManager(billing, new BooleanPreference(prefs, "isProVersion", false), analytics);
        unpaid.refreshPurchases(false);
        ShadowLooper.idleMainLooper();
        LessonRepository lessons = new LessonRepository(db.lessonDao(), db.wordDao());
        LessonListUseCase useCase = new LessonListUseCase(lessons, repeats,
                new BooleanPreference(prefs, "showPartner", true), unpaid, new RemoteConfig(context), locale);
        category = new LessonsViewModel(useCase, analytics, unpaid, new AudioDownloadWorker(context, lessons));
        myLessons = new WordsViewModel(new LessonListLoader(lessons, repeats, unpaid), analytics);
    }

    @After
    public void close() {
        db.close();
    }

    private static Lesson lesson(LceState<? extends List<?>> state, int id) {
        if (state == null || state.getData() == null) return null;
        for (Object row : state.getData()) {
            if (row instanceof Lesson && ((Lesson) row).getId() == id) return (Lesson) row;
        }
        return null;
    }

    /** Runs the main looper until check holds (the models load off the main thread). */
    private static void until(java.util.function.BooleanSupplier check) throws InterruptedException {
        for (int i = 0; i < 400 && !check.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    @Test
    public void aLessonAddedFromCategoryDetailsIsUnderMyLessons() throws Exception {
        category.setProgress(10, "Basics");
        category.loadLessons(true);
        until(() -> lesson(category.getLessons().getValue(), 102) != null);
        Lesson family = lesson(category.getLessons().getValue(), 102);
        assertNotNull("Basics lists Family", family);
        assertFalse(family.isAdded());

        myLessons.loadWords(true);
        until(() -> myLessons.getWordsState().getValue() instanceof LceState.Content);
        assertTrue("not yet under My lessons", lesson(myLessons.getWordsState().getValue(), 102) == null);

        category.onLessonSelected(family, true);
        until(() -> lesson(myLessons.getWordsState().getValue(), 102) != null);
        assertNotNull("Family is under My lessons", lesson(myLessons.getWordsState().getValue(), 102));
    }
}
