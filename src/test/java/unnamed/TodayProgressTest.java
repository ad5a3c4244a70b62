/*
 * Builds the app's repositories and interactors by hand over the sample database and shared
 * preferences. It checks that recording one lesson changes the statistics list, the dashboard's
 * goal item and the statistics screen's text. Blocking reads and writes run on one worker thread
 * through onWorker, while the test thread only drives the main looper. Both tests record the same
 * lesson: a six-minute timer reset into the day's progress, and three words counted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torroro.words.R;

import com.torroro.words.data.db.AppDatabase;
import com.torroro.words.domain.model.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A lesson learned today, as the learn screen ends it (TrainViewModel.updateProgressTimestamp: the
 * day's lesson time goes to UserProgressRepository, and ProgressRepository counts the words
 * learned), moves the dashboard's goal progress and the statistics' today block, goal streak and
 * week column, on the sample database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TodayProgressTest {
    /**
     * One thread keeps every blocking database call and blockingFirst off the test thread, and
     * runs them in the order they are submitted.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private AppDatabase db;
    private ProgressRepositoryImpl progress;
    private UserProgressRepository userProgress;
    private StatisticsInteractor statistics;
    private DashboardInteractor dashboard;
    private BillingManager billing;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE);
        db = AppDatabase.PROVIDER.createDatabase(context, new Locale(new StringPreference(prefs, "userLocalePreference", "ru")));
        // The defaults are used by the assertions below: a goal of 5 minutes and 10 new words a
        // day, which is the 10 in the expected "3 of 10" text.
        IntPreference goal = new IntPreference(prefs, "goalOfTheDayValuePreference", 5);
        IntPreference newWordsPerDay = new IntPreference(prefs, "newWordsPerDayPreference", 10);
        IntPreference repeats = new IntPreference(prefs, "wordProgressRepeatsPreference", 4);
        progress = new ProgressRepositoryImpl(db.wordDao(), db.lessonDao(), db.userProgressDao());
        userProgress = new UserProgressRepository(progress, new LongPreference(prefs, "lessonTimerPreference", 0L), goal,
                new LongPreference(prefs, "lastLaunchPreference", 0L), new IntPreference(prefs, "newWordsPerDayTrialPreference", 0),
                newWordsPerDay, new IntPreference(prefs, "maxNewWordsPerDayTrialPreference", 10), repeats, new RemoteConfig(context));
        statistics = new StatisticsInteractor(userProgress, goal, newWordsPerDay);
        org.solovyev.android.checkout.Billing checkout = new org.solovyev.android.checkout.Billing(context,
                new org.solovyev.android.checkout.Billing.DefaultConfiguration() {
                    @Override
                    public String getPublicKey() {
                        return "test-key";
                    }
                });
        billing = new BillingManager(checkout, new BooleanPreference(prefs, "isProVersion", false),
                new AnalyticsTracker(new AnalyticsManager(context)));
        dashboard = new DashboardInteractor(db.lessonDao(), progress, goal, repeats, billing,
                new LessonTypeRepository(new StringSetPreference(prefs, "brainStormingTrialPreference", Collections.<String>emptySet())));
    }

    @After
    public void close() {
        db.close();
        worker.shutdown();
    }

    /**
     * get waits for the task and rethrows any failure inside it wrapped in an ExecutionException,
     * so an error on the worker fails the test.
     */
    private <T> T onWorker(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    /**
     * Returns the first item of the given type; if there is none, it fails with the whole list in
     * the message.
     */
    private <T> T find(List<Object> items, Class<T> type) {
        for (Object item : items) {
            if (type.isInstance(item)) return type.cast(item);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + items);
    }

    private List<Object> statistics() throws Exception {
        // blockingFirst takes only the first emission of the week's statistics, which is the state
        // at the moment of the call.
        return onWorker(() -> statistics.getStatistics(TimePeriod.WEEK).blockingFirst());
    }

    private ProgressItem dashboardGoal() throws Exception {
        // Whatever the purchase refresh queues on the main looper runs during idle, before the
        // dashboard is read on the worker.
        billing.refreshPurchases(false);
        shadowOf(Looper.getMainLooper()).idle();
        List<Object> items = onWorker(() -> dashboard.observeDashboardInfo().blockingFirst().getItems());
        return find(items, ProgressItem.class);
    }

    @Test
    public void aLessonLearnedTodayMovesTheGoalAndTheStatistics() throws Exception {
        // Baseline on the sample database: no words, no minutes, no streak and zero goal progress.
        List<Object> before = statistics();
        assertEquals(0, find(before, TodayStatistic.class).getWords());
        assertEquals(0F, find(before, TodayStatistic.class).getMinutes(), 0.001F);
        assertEquals(0, find(before, GoalStatistic.class).getStreakDays());
        assertEquals(0F, dashboardGoal().getPurposeOfTheDay(), 0.001F);

        // Six minutes of lesson and three words learned, as the learn screen records them.
        onWorker(() -> {
            // 6 * 60000 is 360000 ms; it is read back below as 6 minutes.
            userProgress.setLessonTimer(6 * 60000L);
            // blockingAwait finishes the time write before the words are counted and before the
            // next read is queued on the same worker.
            userProgress.resetLessonTimerAndUpdate().blockingAwait();
            progress.upgradeRepeatsProgress(true, 3);
            return null;
        });

        List<Object> after = statistics();
        TodayStatistic today = find(after, TodayStatistic.class);
        assertEquals(3, today.getWords());
        assertEquals(6F, today.getMinutes(), 0.001F);
        GoalStatistic goal = find(after, GoalStatistic.class);
        // 6 minutes against a goal of 5 reaches it, so today alone gives a streak of 1.
        assertEquals("the goal (5 min) is reached today: a streak of one day", 1, goal.getStreakDays());
        List<? extends GoalItem> week = goal.getWeekProgress();
        assertEquals(7, week.size());
        // Today is the last of the seven columns; 6 of 5 minutes shows as 100, not 120.
        assertEquals(100F, week.get(6).progress(), 0.001F);
        ProgressItem dashboardGoal = dashboardGoal();
        assertEquals(6F, dashboardGoal.getPurposeOfTheDay(), 0.001F);
        // The dashboard counts the same 6 minutes, which is at least the day's maximum.
        assertTrue(dashboardGoal.getPurposeOfTheDay() >= dashboardGoal.getPurposeOfTheDayMax());
    }

    /** The statistics tab shows the day's words and the streak once a lesson was learned today. */
    @Test
    public void statisticsTabShowsTheLessonLearnedToday() throws Exception {
        onWorker(() -> {
            userProgress.setLessonTimer(6 * 60000L);
            userProgress.resetLessonTimerAndUpdate().blockingAwait();
            progress.upgradeRepeatsProgress(true, 3);
            return null;
        });
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        // The theme is set before create, so the fragment's views inflate with the app theme.
        activity.setTheme(R.style.AppTheme);
        controller.create().start().resume().visible();
        StatisticsFragment fragment = new StatisticsFragment();
        // The factory gives the fragment a view model over this test's interactor, so it reads the
        // database seeded above.
        fragment.setViewModelFactory(new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new StatisticsViewModel(new AnalyticsTracker(new AnalyticsManager(activity)), statistics);
            }
        });
        // commitNow attaches the fragment at once, so its views can be found right after.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        TextView words = activity.findViewById(R.id.todayWords);
        // Three words of the default 10 a day.
        String expected = activity.getString(R.string.statistics_today_words, 3, 10);
        // Each round waits for everything queued on the worker by submitting an empty task, then
        // runs what was posted back to the main looper. It stops once the text matches, or after
        // 300 rounds of at least 10 ms each.
        for (int i = 0; i < 300 && !expected.contentEquals(words.getText()); i++) {
            onWorker(() -> null);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(expected, words.getText().toString());
        // One day of streak, in the plural form for 1.
        assertEquals(activity.getResources().getQuantityString(R.plurals.statistics_streak_days, 1, 1),
                ((TextView) activity.findViewById(R.id.streakValue)).getText().toString());
    }
}
