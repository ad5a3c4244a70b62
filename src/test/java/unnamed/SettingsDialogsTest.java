package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.mohammedalaa.seekbar.RangeSeekBarView;
import com.torroro.words.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The settings dialogs hand the picked values to the screen, and the settings are stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingsDialogsTest {

    public static class Host extends FragmentActivity
            implements DayGoalDialogFragment.DailyGoalListener, SeekbarDialogFragment.SeekbarDialogListener {
        int goal = -1;
        int range = -1;
        int requestCode = -1;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void setGoal(int minutes) {
            goal = minutes;
        }

        @Override
        public void onRangeSaved(int total, int requestCode) {
            range = total;
            this.requestCode = requestCode;
        }
    }

    private static LessonSettingsManager manager(SharedPreferences p) {
        return new LessonSettingsManager(new BooleanPreference(p, "auto_speech", true),
                new BooleanPreference(p, "translations", true), new BooleanPreference(p, "decrement", false),
                new IntPreference(p, "new_words", 10), new IntPreference(p, "repeats", 6),
                new IntPreference(p, "goal", 5), new BooleanPreference(p, "notifications", false),
                new IntPreference(p, "hours", 18), new StringPreference(p, "theme", "light"),
                new IntPreference(p, "variants", 4), new BooleanPreference(p, "vibration", true));
    }

    @Test
    public void settingsAreStoredAndReadBack() {
        SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("settings_test", Context.MODE_PRIVATE);
        LessonSettingsManager m = manager(p);
        m.setAutoSpeech(false);
        m.setTranslations(false);
        m.setDecrementProgress(true);
        m.setNightMode(true);
        m.setKeyboardVibrationEnabled(false);
        m.setWordProgressRepeats(25); // the view model's new-words-per-day path
        m.saveWordProgressRepeats(9);
        m.setMaxWordVariants(7);
        m.setGoalOfTheDay(30);
        m.setNotificationsEnabled(true);
        m.setLessonNotificationsHours(7);

        LessonSettingsManager again = manager(p);
        assertFalse(again.isAutoSpeech());
        assertFalse(again.isTranslations());
        assertTrue(again.isDecrementProgress());
        assertTrue(again.isNightMode());
        assertFalse(again.isKeyboardVibrationEnabled());
        assertEquals(25, again.getMaxNewWordsPerDay());
        assertEquals(9, again.getWordProgressRepeats());
        assertEquals(7, again.getMaxWordVariants());
        assertEquals(30, again.getGoalOfTheDay());
        assertTrue(again.isNotificationsEnabled());
        assertEquals(7, again.getLessonNotificationsHours());
    }

    @Test
    public void dailyGoalDialogReportsThePickedGoal() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        DayGoalDialogFragment.Companion.show(host.getSupportFragmentManager(), 15);
        shadowOf(Looper.getMainLooper()).idle();
        DayGoalDialogFragment fragment = (DayGoalDialogFragment) host.getSupportFragmentManager().findFragmentByTag("DayGoalDialogFragment");
        Dialog dialog = fragment.getDialog();
        NumberPicker picker = dialog.findViewById(R.id.items);
        assertEquals(15, picker.getValue());
        picker.setValue(42);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(42, host.goal);
    }

    @Test
    public void seekbarDialogReportsTheValueAndRequestCode() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SeekbarDialogFragment.Companion.show(host.getSupportFragmentManager(),
                new SeekbarDialogFragment.SeekbarDialogModel("New words", R.plurals.words_count, 3, 100, 10, 1));
        shadowOf(Looper.getMainLooper()).idle();
        SeekbarDialogFragment fragment = (SeekbarDialogFragment) host.getSupportFragmentManager().findFragmentByTag("SettingsMaxLessonWordsDialogFragment");
        Dialog dialog = fragment.getDialog();
        RangeSeekBarView seekbar = dialog.findViewById(R.id.seekbar);
        assertEquals(10, seekbar.getValue());
        seekbar.setValue(20);
        TextView subtitle = dialog.findViewById(R.id.subtitle);
        assertTrue(subtitle.getText().toString().contains("20"));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, host.range);
        assertEquals(1, host.requestCode);
    }
}
