/*
 * Each test starts from FromStart.openMain() and reads the fragment the MainActivity controller
 * holds for the selected tab, switching tabs by clicking the bottom navigation's item views. Loads
 * finish off the main thread. awaitText and await therefore sleep 20 ms and idle through
 * FromStart, up to 100 times (about 2 s), before a final assertEquals reports any mismatch. The
 * dashboard helpers always look up controller fragment 1, while showTab takes positions 0 to 4
 * that index TABS.
 */
package com.torroro.words.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.torroro.words.R;
import com.torroro.words.screen.learn.LearnActivity;
import com.torroro.words.screen.purchase.PurchaseActivity;
import com.torroro.words.screen.settings.SettingsActivity;
import com.torroro.words.screen.trainsDetails.TrainsDetailsActivity;
import com.torroro.words.start.FromStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

import unnamed.BrainstormingDialog;
import unnamed.CatalogFragment;
import unnamed.DashboardFragment;
import unnamed.MyWordsFragment;
import unnamed.ProfileFragment;
import unnamed.StatisticsFragment;
import unnamed.UserProgressRepository;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The main screen from the start (a returning user, the ru sample bundled): the dashboard first
 * with the sample's words planned, each tab through the bottom navigation, the tab extra, the
 * dashboard's taps, the daily goal changed in settings showing on the dashboard, and a lesson
 * learned today (recorded through the graph's repositories, as the learn screen records it) showing
 * on the statistics tab and the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainScreenTest {
    /**
     * Fragment classes in bottom navigation order; after showTab(i), the shown fragment must be of
     * class TABS[i].
     */
    static final Class<?>[] TABS = {DashboardFragment.class, MyWordsFragment.class, CatalogFragment.class,
            StatisticsFragment.class, ProfileFragment.class};
    MainActivity main;

    @Before
    public void open() {
        main = FromStart.openMain();
    }

    Fragment shown(MainActivity activity) {
        Fragment fragment = activity.controller.findFragment(activity.controller.getSelectedTab());
        // The fragment must be resumed and its view shown, so a tab whose fragment exists but is
        // hidden fails here.
        assertTrue(fragment.isResumed() && fragment.getView().isShown());
        return fragment;
    }

    View dashboard(int id) {
        // Always the dashboard fragment, under controller key 1, whichever tab is selected;
        // requireView throws if its view is not created.
        return main.controller.findFragment(1).requireView().findViewById(id);
    }

    String text(int id) {
        return ((TextView) dashboard(id)).getText().toString();
    }

    void tap(int id) {
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails the tap.
        assertTrue(dashboard(id).performClick());
        FromStart.idle();
    }

    @Test
    public void dashboardPlansTheSampleAndEachTabShowsItsFragment() {
        assertEquals(DashboardFragment.class, shown(main).getClass());
        assertEquals(View.VISIBLE, dashboard(R.id.trainBtn).getVisibility());
        // From the bundled sample, the dashboard first shows a goal of 5 and 249 words in the
        // queue.
        awaitText(R.id.subtitle, main.getString(R.string.dashboard_goal, 5));
        assertEquals(main.getResources().getQuantityString(R.plurals.words_count, 249, 249), text(R.id.wordsInQueueValue));
        // Visits every other tab and ends on position 0, so switching back to the dashboard is
        // checked too.
        for (int position : new int[]{1, 2, 3, 4, 0}) {
            showTab(position);
            assertEquals(TABS[position], shown(main).getClass());
        }
    }

    @Test
    public void theTabExtraPicksTheFirstTab() {
        MainActivity other = Robolectric.buildActivity(MainActivity.class,
                MainActivity.Companion.createIntent(main, null, 4)).setup().get();
        FromStart.idle();
        assertEquals(StatisticsFragment.class, shown(other).getClass());
    }

    @Test
    public void dashboardTapsOpenTheirScreens() {
        tap(R.id.trainBtn);
        assertEquals("WORD_NEW", String.valueOf(FromStart.follow(LearnActivity.class).lessonType()));
        tap(R.id.allButton);
        FromStart.follow(TrainsDetailsActivity.class);
        tap(R.id.progressContainer);
        // The default false makes a missing extra fail, so the progress card must ask settings to
        // open at the goal.
        assertTrue(FromStart.follow(SettingsActivity.class).getIntent().getBooleanExtra("navigate_to_goal_extra", false));
        tap(R.id.settings); // the Settings card opens them at the top, not at the goal
        // Here the default is true, so the extra must be present and false for the check to pass.
        assertFalse(FromStart.follow(SettingsActivity.class).getIntent().getBooleanExtra("navigate_to_goal_extra", true));
        tap(R.id.premium);
        FromStart.follow(PurchaseActivity.class);
    }

    @Test
    public void theBrainstormingChoiceIsKept() {
        tap(R.id.brainstormingContainer);
        // The latest dialog is cast to BrainstormingDialog; any other dialog shown on top would
        // fail the cast.
        BrainstormingDialog dialog = (BrainstormingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ChipGroup lessons = dialog.findViewById(R.id.lessonsGroup);
        int count = lessons.getChildCount();
        assertTrue(count > 1);
        ((Chip) lessons.getChildAt(0)).setChecked(false);
        dialog.<View>findViewById(R.id.enoughContainer).performClick();
        // Confirming after unchecking one chip stores the rest, one fewer than were shown, and
        // sets the confirm flag.
        assertEquals(count - 1, FromStart.prefs().getStringSet("brainStormingTrialPreference", null).size());
        assertTrue(FromStart.prefs().getBoolean("showEnoughAndStart", false));
        dialog.dismiss();
        tap(R.id.brainstormingContainer);
        ChipGroup again = ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.lessonsGroup);
        // Reopened, the dialog restores the stored choice: chip 0 stays off and chip 1 stays on.
        assertFalse(((Chip) again.getChildAt(0)).isChecked());
        assertTrue(((Chip) again.getChildAt(1)).isChecked());
    }

    @Test
    public void aGoalChangedInSettingsShowsOnTheDashboard() {
        tap(R.id.progressContainer);
        // The main activity is paused by hand, as starting settings over it would pause it, so the
        // later performResume call resumes it from a paused state.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        SettingsActivity settings = FromStart.follow(SettingsActivity.class);
        settings.findViewById(R.id.goalOfTheDayContainer).performClick();
        FromStart.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.items)).setValue(15);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FromStart.idle();
        settings.finish();
        // Back from the settings: the main screen resumes as the system resumes it.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        FromStart.idle();
        // The dashboard must load again on resume to show the new goal of 15.
        awaitText(R.id.subtitle, main.getString(R.string.dashboard_goal, 15));
    }

    String shownText(int id) {
        TextView view = shown(main).requireView().findViewById(id);
        // A missing view reads as an empty string, so awaitText keeps waiting instead of throwing.
        return view == null ? "" : view.getText().toString();
    }

    void showTab(int position) {
        // Child 0 of the bottom navigation holds one item view per tab, in TABS order.
        ViewGroup items = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(0);
        assertTrue(items.getChildAt(position).performClick());
        FromStart.idle();
    }

    /** Idles until the shown tab's view of this id shows the text (the loads run off the main thread). */
    void awaitText(int id, String expected) {
        await(() -> expected.equals(shownText(id)));
        // The wait ends quietly when its tries run out; this assertEquals is what fails and shows
        // both texts.
        assertEquals(expected, shownText(id));
    }

    void await(java.util.function.BooleanSupplier done) {
        // At most 100 rounds of a 20 ms sleep and an idle, about 2 s in all, before giving up
        // without failing.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
            FromStart.idle();
        }
    }

    @Test
    public void aLessonLearnedTodayShowsOnTheStatisticsTabAndTheDashboard() throws Exception {
        showTab(3);
        // A fresh sample reads 0 and 10 in today's words text, with a streak of 0 days.
        awaitText(R.id.todayWords, main.getString(R.string.statistics_today_words, 0, 10));
        assertEquals(main.getResources().getQuantityString(R.plurals.statistics_streak_days, 0, 0), shownText(R.id.streakValue));

        // Six minutes of lesson and three new words learned, as the learn screen records them.
        UserProgressRepository progress = ((StatisticsFragment) shown(main)).getViewModel().statisticsUseCase.userProgressRepository;
        // The repository calls block on blockingAwait and write progress, so they run on a single
        // worker thread. get() waits for them and rethrows any failure as an ExecutionException.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> {
            // 6 * 60000 ms is six minutes; the reset is awaited before the three new words are
            // recorded.
            progress.setLessonTimer(6 * 60000L);
            progress.resetLessonTimerAndUpdate().blockingAwait();
            UserProgressRepository.getUserProgressDao(progress).upgradeRepeatsProgress(true, 3);
        }).get();
        worker.shutdown();

        showTab(0);
        // Six minutes against a goal of 5 makes the dashboard show the completed text with 6.
        awaitText(R.id.subtitle, main.getString(R.string.dashboard_goal_completed, 6));
        showTab(3);
        awaitText(R.id.todayWords, main.getString(R.string.statistics_today_words, 3, 10));
        // One day with a lesson gives a streak of 1.
        assertEquals(main.getResources().getQuantityString(R.plurals.statistics_streak_days, 1, 1), shownText(R.id.streakValue));
        // The minutes are formatted with one decimal in the default locale, 6.0 here, next to the
        // goal of 5.
        assertEquals(main.getString(R.string.statistics_today_minutes, String.format(java.util.Locale.getDefault(), "%.1f", 6f), 5),
                shownText(R.id.todayMinute));
    }

    @Test
    public void aFailedDashboardLoadShowsTheErrorRowWhoseTapLoadsAgain() {
        // A goal stored in a form the dashboard cannot read makes its next load fail.
        FromStart.prefs().edit().putString("goalOfTheDayValuePreference", "five").commit();
        // Leaving the dashboard and coming back makes it load again, now reading the unreadable
        // value.
        showTab(1);
        showTab(0);
        RecyclerView list = (RecyclerView) dashboard(R.id.recyclerView);
        // The failed load leaves a single adapter item; once it appears, the idle lets its view
        // holder be bound.
        await(() -> list.getAdapter().getItemCount() == 1);
        FromStart.idle();
        View error = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(main.getString(R.string.screen_error), ((TextView) error).getText().toString());
        // A readable int is stored before the tap, so the reload succeeds and shows goal 7.
        FromStart.prefs().edit().putInt("goalOfTheDayValuePreference", 7).commit();
        assertTrue(error.performClick());
        FromStart.idle();
        awaitText(R.id.subtitle, main.getString(R.string.dashboard_goal, 7));
    }

    /** The network's callbacks come on the system's own thread: a lost network reaches the main screen without a crash. */
    @Test
    public void aNetworkLostOffTheMainThreadDoesNotCrashTheScreen() throws Exception {
        // A second main screen is opened here, so its network callbacks are also among those
        // registered with the manager.
        MainActivity main = FromStart.openMain();
        ConnectivityManager manager = main.getSystemService(ConnectivityManager.class);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // The callbacks run on a new thread, not the main looper; any throwable they raise is
        // captured and checked after the join.
        Thread system = new Thread(() -> {
            try {
                for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(manager).getNetworkCallbacks()) {
                    callback.onLost(ShadowNetwork.newInstance(1));
                }
            } catch (Throwable e) {
                failure.set(e);
            }
        });
        system.start();
        system.join();
        // Idling after the join also runs any work the callbacks posted to the main thread, inside
        // the test.
        FromStart.idle();
        assertNull(failure.get());
    }
}
