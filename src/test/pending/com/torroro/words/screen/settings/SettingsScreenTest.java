package com.torroro.words.screen.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import com.mohammedalaa.seekbar.RangeSeekBarView;
import com.torroro.words.R;
import com.torroro.words.data.db.AppDatabase;
import com.torroro.words.domain.model.Locale;
import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.screen.purchase.PurchaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import unnamed.AlarmBootReceiverHelper;
import unnamed.AnalyticsManager;
import unnamed.AnalyticsTracker;
import unnamed.BackupManager;
import unnamed.BillingManager;
import unnamed.BooleanPreference;
import unnamed.IntPreference;
import unnamed.LessonNotificationScheduler;
import unnamed.LessonRepository;
import unnamed.LessonSettingsManager;
import unnamed.LongPreference;
import unnamed.MapViewModelFactory;
import unnamed.ProgressRepositoryImpl;
import unnamed.RemoteConfig;
import unnamed.SettingsViewModel;
import unnamed.StringPreference;
import unnamed.UserProgressRepository;
import unnamed.WordLessonRepository;

// PENDING: compiles only once SettingsActivity, SettingsViewModel, WordLessonRepository and
// LessonNotificationScheduler (MainActivity) are in the build; then move this file to
// src/test/java/com/torroro/words/screen/settings/. It passed (4 of 4) in a build where those
// two missing classes were stood in for.

/**
 * The settings screen with its view model over the app's preferences and database (handed in by
 * a test application, as the app's graph does): settings are stored and shown again, the reminder
 * is scheduled at the hour picked, a paid user backs up to a folder and restores the file picked,
 * an unpaid user is sent to Purchase.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = SettingsScreenTest.TestApp.class)
public class SettingsScreenTest {
    static final String CHANNEL = "learn_words_channel";
    static BillingManager billing;
    static AppDatabase db;

    /** Fills SettingsActivity as the app's injector does. */
    public static class TestApp extends Application {
        @Override
        public void onCreate() {
            super.onCreate();
            setTheme(R.style.AppTheme);
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    if (activity instanceof SettingsActivity) {
                        Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = new HashMap<>();
                        creators.put(SettingsViewModel.class, () -> viewModel(activity.getApplication()));
                        ((SettingsActivity) activity).viewModelFactory = new MapViewModelFactory(creators);
                        ((SettingsActivity) activity).androidInjector = instance -> { };
                    }
                }

                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                @Override public void onActivityDestroyed(Activity activity) { }
            });
        }
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app-prefs.xml", Context.MODE_PRIVATE);
    }

    static LessonSettingsManager settings(SharedPreferences p) {
        return new LessonSettingsManager(new BooleanPreference(p, "autoSpeechPreference", true),
                new BooleanPreference(p, "exampleTranslationsPreference", false),
                new BooleanPreference(p, "decrementProgressPreference", false),
                new IntPreference(p, "maxNewWordsPerDayPreference", 10),
                new IntPreference(p, "wordProgressRepeatsPreference", 4),
                new IntPreference(p, "goalOfTheDayValuePreference", 5),
                new BooleanPreference(p, "isNotificationsEnabledPreference", true),
                new IntPreference(p, "sessonNotificationsHoursPreference", 19),
                new StringPreference(p, "themePreference", "light"),
                new IntPreference(p, "maxWordVariantsPreference", 6),
                new BooleanPreference(p, "vibrateEffectEnabled", true));
    }

    static SettingsViewModel viewModel(Application app) {
        SharedPreferences p = prefs();
        ProgressRepositoryImpl progress = new ProgressRepositoryImpl(db.wordDao(), db.lessonDao(), db.userProgressDao());
        IntPreference hours = new IntPreference(p, "sessonNotificationsHoursPreference", 19);
        UserProgressRepository userProgress = new UserProgressRepository(progress, new LongPreference(p, "lessonTimerPreference", 0L),
                new IntPreference(p, "goalOfTheDayValuePreference", 5), new LongPreference(p, "lastLaunchPreference", 0L),
                new IntPreference(p, "newWordsPerDayTrialPreference", 0), new IntPreference(p, "newWordsPerDayPreference", 0),
                new IntPreference(p, "max_new_words_trial_first", 5), new IntPreference(p, "wordProgressRepeatsPreference", 4),
                new RemoteConfig(app));
        return new SettingsViewModel(settings(p),
                new LessonNotificationScheduler(app, new LongPreference(p, "lastLaunchPreference", 0L), hours, CHANNEL),
                new AlarmBootReceiverHelper(app), new AnalyticsTracker(new AnalyticsManager(app)),
                new BackupManager(app, db.progressDao(), billing), userProgress,
                new LessonRepository(db.lessonDao(), db.wordDao()),
                new WordLessonRepository(db.wordDao(), db.lessonDao(), progress));
    }

    /** The test alone chooses paid or unpaid: the stored pro flag. */
    static BillingManager billing(Context context, boolean paid) {
        org.solovyev.android.checkout.Billing checkout = new org.solovyev.android.checkout.Billing(context,
                new org.solovyev.android.checkout.Billing.DefaultConfiguration() {
                    @Override
                    public String getPublicKey() {
                        return "test-key";
                    }
                });
        return new BillingManager(checkout, new BooleanPreference(prefs(), "isProVersion", paid),
                new AnalyticsTracker(new AnalyticsManager(context)));
    }

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Before
    public void open() {
        Application app = RuntimeEnvironment.getApplication();
        db = AppDatabase.PROVIDER.createDatabase(app, new Locale(new StringPreference(prefs(), "userLocalePreference", "ru")));
        billing = billing(app, true);
    }

    @After
    public void close() {
        db.close();
        worker.shutdown();
    }

    private <T> T onWorker(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static SettingsActivity launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("navigate_to_goal_extra", false);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static Dialog dialogOf(FragmentActivity activity, String tag) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return fragment.getDialog();
    }

    private static void positive(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void seekbar(SettingsActivity activity, int row, int value) {
        click(activity, row);
        Dialog dialog = dialogOf(activity, "SettingsMaxLessonWordsDialogFragment");
        ((RangeSeekBarView) dialog.findViewById(R.id.seekbar)).setValue(value);
        positive(dialog);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsAreStoredAndShownAgain() throws Exception {
        SettingsActivity activity = launch();
        click(activity, R.id.autoSpeechSwitchContainer);
        click(activity, R.id.translationSwitchContainer);
        click(activity, R.id.decrementProgressSwitchContainer);
        click(activity, R.id.vibrationContainer);
        seekbar(activity, R.id.maxWordsInLessonContainer, 20);
        seekbar(activity, R.id.wordVariantsContainer, 8);
        seekbar(activity, R.id.wordProgressRepeatsContainer, 7);
        await(() -> prefs().getInt("wordProgressRepeatsPreference", 4) == 7);
        click(activity, R.id.goalOfTheDayContainer);
        Dialog goal = dialogOf(activity, "DayGoalDialogFragment");
        ((NumberPicker) goal.findViewById(R.id.items)).setValue(25);
        positive(goal);

        SharedPreferences p = prefs();
        assertFalse(p.getBoolean("autoSpeechPreference", true));
        assertTrue(p.getBoolean("exampleTranslationsPreference", false));
        assertTrue(p.getBoolean("decrementProgressPreference", false));
        assertFalse(p.getBoolean("vibrateEffectEnabled", true));
        assertEquals(20, p.getInt("maxNewWordsPerDayPreference", 0));
        assertEquals(8, p.getInt("maxWordVariantsPreference", 0));
        assertEquals(25, p.getInt("goalOfTheDayValuePreference", 0));
        // what the lessons read (LessonDescriptor over the same preferences)
        LessonSettingsManager lessons = settings(p);
        assertFalse(lessons.isAutoSpeech());
        assertEquals(20, lessons.getMaxNewWordsPerDay());
        assertEquals(7, lessons.getWordProgressRepeats());

        activity.finish();
        SettingsActivity again = launch();
        assertFalse(((CompoundButton) again.findViewById(R.id.autoSpeechSwitch)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.translationSwitch)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.decrementProgressSwitch)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.vibrationSwitch)).isChecked());
        assertEquals("20", text(again, R.id.maxWordsInLessonTv));
        assertEquals("7", text(again, R.id.wordProgressRepeatsTv));
        assertEquals("8", text(again, R.id.wordVariantsValue));
        assertTrue(text(again, R.id.goalOfTheDayTv).contains("25"));
    }

    @Test
    public void remindersAtAnHourScheduleTheAlarm() throws Exception {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        SettingsActivity activity = launch();
        click(activity, R.id.notificationsContainer);
        Dialog dialog = dialogOf(activity, "NotificationsDialogFragment");
        ((CompoundButton) dialog.findViewById(R.id.notificationsEnabledSwitch)).setChecked(true);
        ((NumberPicker) dialog.findViewById(R.id.notificationsHourPicker)).setValue(7);
        positive(dialog);

        assertEquals(7, prefs().getInt("sessonNotificationsHoursPreference", 0));
        assertTrue(prefs().getBoolean("isNotificationsEnabledPreference", false));
        assertTrue(text(activity, R.id.notifications).contains("07:00"));
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
    }

    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the entry called name in the file chooser's list. */
    private static void tapEntry(Dialog chooser, String name) {
        ListView list = findList(chooser.getWindow().getDecorView());
        assertNotNull(list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void paidBackupToAFolderAndRestoreOfThePickedFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the user's own lesson with its own word
        onWorker(() -> {
            java.util.ArrayList<com.torroro.words.domain.model.word.Translate> translations = new java.util.ArrayList<>();
            translations.add(new com.torroro.words.domain.model.word.Translate(1, "мой"));
            long word = db.progressDao().insertWord(new com.torroro.words.domain.model.word.Word(0, "mine", translations, "",
                    new java.util.ArrayList<>(), false, false, false, true, 0, new java.util.Date(),
                    com.torroro.words.domain.model.word.ProgressStatus.NOW, true));
            long lesson = db.progressDao().insertLesson(
                    new Lesson(0, "My lesson", 1, 0, null, true, null, null, 1, new java.util.Date(), false, true));
            db.progressDao().insertLessonWords(java.util.Collections.singletonList(
                    new com.torroro.words.domain.model.word.LessonWord((int) lesson, (int) word, 1)));
            return null;
        });
        SettingsActivity activity = launch();

        click(activity, R.id.backupDbContainer);
        await(() -> latest() != null && latest().isShowing());
        Dialog folderChooser = latest();
        positive(folderChooser); // the storage root
        File backup = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name) + "_backup.backup");
        await(backup::exists);
        await(() -> latest() != folderChooser && latest().isShowing());
        assertTrue(((TextView) latest().findViewById(android.R.id.message)).getText().toString()
                .equals(app.getString(R.string.settings_backup_success)));

        onWorker(() -> {
            // the user's lessons are lost: their word links, then the lessons
            List<Integer> own = new java.util.ArrayList<>();
            for (Lesson lesson : db.progressDao().getAllLessons()) own.add(lesson.getId());
            db.progressDao().deleteLessonWordsByLessonIds(own);
            db.progressDao().clearLessonWords(); // DELETE FROM lessons WHERE isOwn=1
            return null;
        });
        assertTrue(onWorker(() -> db.progressDao().getAllLessons()).isEmpty());

        click(activity, R.id.restoreDbContainer);
        Dialog question = latest();
        positive(question); // "Restore data?"
        await(() -> latest() != question && latest().isShowing());
        tapEntry(latest(), backup.getName());
        await(() -> {
            try {
                return !onWorker(() -> db.progressDao().getAllLessons()).isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        List<Lesson> lessons = onWorker(() -> db.progressDao().getAllLessons());
        assertEquals("My lesson", lessons.get(0).getTitle());
        assertEquals("mine", onWorker(() -> db.progressDao().getWordsByLessonIds(
                java.util.Collections.singletonList(lessons.get(0).getId()))).get(0).getName());
        await(() -> ((TextView) latest().findViewById(android.R.id.message)).getText().toString()
                .equals(app.getString(R.string.settings_restore_success)));
    }

    @Test
    public void unpaidBackupOpensPurchase() throws Exception {
        billing = billing(RuntimeEnvironment.getApplication(), false);
        SettingsActivity activity = launch();
        BillingManager.getProStatus(billing).onNext(false); // what billing answers
        click(activity, R.id.backupDbContainer);
        await(() -> latest() != null && latest().isShowing());
        positive(latest()); // "Available with Premium" -> Get Premium
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PurchaseActivity.class.getName(), next.getComponent().getClassName());
    }
}
