package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torroro.words.data.db.AppDatabase;
import com.torroro.words.domain.model.Locale;
import com.torroro.words.domain.model.WordWithLessons;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The search screen's model (WordListViewModel over WordSearcher) on the sample database: a search
 * for a sample word finds it, copying it to a lesson puts it there, a search that matches nothing
 * ends in the empty state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private AppDatabase db;
    private WordListViewModel viewModel;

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
        viewModel = new WordListViewModel(
                new WordSearcher(db.wordDao(), db.lessonDao(), unpaid),
                repeats,
                analytics,
                new LessonListUseCase(lessons, repeats, new BooleanPreference(prefs, "showPartner", true), unpaid,
                        new RemoteConfig(context), locale),
                new LessonUseCase(db.lessonDao(), db.wordDao(), repeats),
                new AudioDownloadWorker(context, lessons));
    }

    @After
    public void close() {
        db.close();
        worker.shutdown();
    }

    private <T> T onWorker(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    /** Runs the main looper until the search publishes a state other than loading. */
    private LceState<List<Object>> settle() throws Exception {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            LceState<List<Object>> state = viewModel.getSearchResult().getValue();
            if (state != null && !(state instanceof LceState.Loading)) return state;
            Thread.sleep(25);
        }
        return viewModel.getSearchResult().getValue();
    }

    private static WordWithLessons find(List<Object> rows, String name) {
        for (Object row : rows) {
            if (row instanceof WordWithLessons && name.equals(((WordWithLessons) row).getWord().getName())) {
                return (WordWithLessons) row;
            }
        }
        return null;
    }

    @Test
    public void aSampleWordIsFoundAndCopiedToALesson() throws Exception {
        viewModel.search("hello", false);
        LceState<List<Object>> state = settle();
        assertTrue("content, not " + state, state instanceof LceState.Content);
        WordWithLessons hello = find(state.getData(), "hello");
        assertNotNull("hello is found", hello);

        java.util.concurrent.Callable<Boolean> copied = () -> {
            for (com.torroro.words.domain.model.word.Word w : db.wordDao().getWordsByIds(db.lessonDao().getWordIdsForLesson(102))) {
                if (w.getName().equals(hello.getWord().getName())) return true;
            }
            return false;
        }; // copying makes a word of the lesson's own with the same name
        assertTrue(!onWorker(copied));
        viewModel.copyWordToLesson(hello.getWord(), 102);
        boolean there = false;
        for (int i = 0; i < 200 && !there; i++) {
            ShadowLooper.idleMainLooper();
            there = onWorker(copied);
            if (!there) Thread.sleep(25);
        }
        assertTrue("the word is in the lesson it was copied to", there);
    }

    @Test
    public void aSearchThatMatchesNothingEndsEmpty() throws Exception {
        viewModel.search("qqqxyz", false);
        LceState<List<Object>> state = settle();
        assertTrue("empty, not " + state, state instanceof LceState.Empty);
    }
}
