/*
 * Exercises the settings screen through real taps from the main screen and checks what lands in
 * app-prefs.xml and what the screen shows after reopening. Small helpers click a view and idle,
 * fetch a dialog fragment's dialog by tag, and press a dialog's positive button. awaitDialog polls
 * for a newly shown dialog, because some dialogs appear only after a worker answers. One test goes
 * through every setting, one sets the daily goal from the dashboard's goal card and finds it on a
 * freshly started main screen, and one checks that the backup offer for an unpaid user appears
 * only when the user taps.
 */
package com.torroro.words.screen.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.mohammedalaa.seekbar.RangeSeekBarView;
import com.torroro.words.R;
import com.torroro.words.screen.main.MainActivity;
import com.torroro.words.screen.purchase.PurchaseActivity;
import com.torroro.words.start.FromStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Settings reached as a user reaches them (main screen, Profile tab, Settings): each setting
 * changed is stored and shown again, the daily goal shows on the dashboard, and an unpaid user's
 * backup offers Purchase.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsScreenTest {

    /** Main screen -> Profile tab (the fifth) -> Settings. */
    public static SettingsActivity openSettings(MainActivity main) {
        // The bottom navigation's first child is the row of items; index 4 is the fifth item,
        // Profile.
        ViewGroup row = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(0);
        row.getChildAt(4).performClick();
        FromStart.idle();
        click(main, R.id.settingsContainer);
        return FromStart.follow(SettingsActivity.class);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        FromStart.idle();
    }

    /**
     * The assertion message is the tag, so a missing dialog fails naming the fragment that was
     * looked for.
     */
    public static Dialog dialogOf(FragmentActivity activity, String tag) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return fragment.getDialog();
    }

    public static void positive(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FromStart.idle();
    }

    /** Waits for a dialog other than previous to show (the view model answers from a worker). */
    public static Dialog awaitDialog(Dialog previous) throws InterruptedException {
        // Tries at most 100 times, sleeping 50 ms of real time and idling between tries, so it
        // gives up after about 5 s. With previous set to null, any showing dialog is accepted.
        for (int i = 0; i < 100; i++) {
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest != previous && latest.isShowing()) return latest;
            Thread.sleep(50);
            FromStart.idle();
        }
        throw new AssertionError("no dialog shown");
    }

    private static void seekbar(SettingsActivity activity, int row, int value) {
        click(activity, row);
        // All three numeric rows are driven through this one tag, so each of them is expected to
        // open a dialog registered under it.
        Dialog dialog = dialogOf(activity, "SettingsMaxLessonWordsDialogFragment");
        ((RangeSeekBarView) dialog.findViewById(R.id.seekbar)).setValue(value);
        positive(dialog);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void settingsAreStoredAndShownAgain() throws Exception {
        MainActivity main = FromStart.openMain();
        SettingsActivity activity = openSettings(main);
        // Each tap flips one switch. The assertions below read each key with the opposite of its
        // expected value as the default, so a key that was never written fails.
        click(activity, R.id.autoSpeechSwitchContainer);
        click(activity, R.id.translationSwitchContainer);
        click(activity, R.id.decrementProgressSwitchContainer);
        click(activity, R.id.vibrationContainer);
        click(activity, R.id.themeModeSwitchContainer);
        seekbar(activity, R.id.maxWordsInLessonContainer, 20);
        seekbar(activity, R.id.wordVariantsContainer, 8);
        seekbar(activity, R.id.wordProgressRepeatsContainer, 7);
        click(activity, R.id.goalOfTheDayContainer);
        Dialog goal = dialogOf(activity, "DayGoalDialogFragment");
        ((NumberPicker) goal.findViewById(R.id.items)).setValue(25);
        positive(goal);

        SharedPreferences p = FromStart.prefs();
        assertFalse(p.getBoolean("autoSpeechPreference", true));
        assertTrue(p.getBoolean("exampleTranslationsPreference", false));
        assertTrue(p.getBoolean("decrementProgressPreference", false));
        assertFalse(p.getBoolean("vibrateEffectEnabled", true));
        // The row tapped as maxWordsInLessonContainer is expected to store under
        // maxNewWordsPerDayPreference.
        assertEquals(20, p.getInt("maxNewWordsPerDayPreference", 0));
        assertEquals(8, p.getInt("maxWordVariantsPreference", 0));
        assertEquals(7, p.getInt("wordProgressRepeatsPreference", 0));
        assertEquals(25, p.getInt("goalOfTheDayValuePreference", 0));

        activity.finish();
        // The same main screen opens a new settings activity, which has to read every value back
        // from storage rather than from the finished screen.
        SettingsActivity again = openSettings(main);
        assertFalse(checked(again, R.id.autoSpeechSwitch));
        assertTrue(checked(again, R.id.translationSwitch));
        assertTrue(checked(again, R.id.decrementProgressSwitch));
        assertFalse(checked(again, R.id.vibrationSwitch));
        assertTrue(checked(again, R.id.nightModeSwitch));
        assertEquals("20", text(again, R.id.maxWordsInLessonTv));
        assertEquals("7", text(again, R.id.wordProgressRepeatsTv));
        assertEquals("8", text(again, R.id.wordVariantsValue));
        // Checked with contains because the label formats the number into a longer text.
        assertTrue(text(again, R.id.goalOfTheDayTv).contains("25"));
    }

    /**
     * Searches the view tree depth first for a TextView whose whole text equals the given string.
     * The loop runs only while the view is a ViewGroup, so a leaf view ends the search at once.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void goalSetFromTheDashboardShowsThere() throws Exception {
        MainActivity main = FromStart.openMain();
        click(main, R.id.progressContainer); // the dashboard's goal card
        SettingsActivity settings = FromStart.follow(SettingsActivity.class);
        // The goal card opens settings with this extra set to true.
        assertTrue(settings.getIntent().getBooleanExtra("navigate_to_goal_extra", false));
        click(settings, R.id.goalOfTheDayContainer);
        Dialog goal = dialogOf(settings, "DayGoalDialogFragment");
        ((NumberPicker) goal.findViewById(R.id.items)).setValue(25);
        positive(goal);
        settings.finish();

        // the app opened again: the dashboard counts down from the new goal
        String left = settings.getString(R.string.dashboard_goal, 25);
        // openMain clears the database instance and runs the splash again, so this is a new main
        // screen reading stored state.
        View dashboard = FromStart.openMain().getWindow().getDecorView();
        // Waits at most 50 rounds of 50 ms of real time, because the dashboard's text arrives from
        // a background result.
        for (int i = 0; i < 50 && !shows(dashboard, left); i++) {
            Thread.sleep(50);
            FromStart.idle();
        }
        assertTrue(shows(dashboard, left));
    }

    @Test
    public void unpaidBackupOffersPurchaseOncePerTap() throws Exception {
        MainActivity main = FromStart.openMain();
        SettingsActivity activity = openSettings(main);
        click(activity, R.id.backupDbContainer);
        // Passing null accepts whichever dialog shows first.
        Dialog offer = awaitDialog(null); // "Available with Premium"
        ((AlertDialog) offer).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // the store is asked again (the network is back): no offer shows unasked
        main.getViewModel().updateAccess(false);
        // Toggling access off and then on makes the view model run its access check again. The 30
        // rounds below give any offer the chance to appear.
        main.getViewModel().updateAccess(true);
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            FromStart.idle();
        }
        // The latest dialog is still the dismissed one, so the recheck showed nothing on its own.
        assertSame(offer, ShadowDialog.getLatestDialog());

        click(activity, R.id.backupDbContainer);
        // Waiting for a dialog other than the first offer ensures this is the one shown for the
        // second tap. Its positive button must then start PurchaseActivity, which follow asserts.
        positive(awaitDialog(offer)); // Get Premium
        FromStart.follow(PurchaseActivity.class);
    }
}
