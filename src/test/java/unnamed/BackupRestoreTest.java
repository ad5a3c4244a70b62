/*
 * Opens Settings through FromStart as a paid user by writing the stored pro flag, with the storage
 * permissions granted or withheld. The tests tap the backup and restore rows and answer the
 * dialogs through SettingsScreenTest helpers. Outcomes are read from the latest dialog's message
 * text, polled by await while FromStart.idle runs the main looper. DAO writes and reads go through
 * a single worker thread. One test stores data, backs it up, deletes it and restores it; another
 * makes both backup and restore fail; the last denies storage and checks the notice.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.torroro.words.R;
import com.torroro.words.data.db.AppDatabase;
import com.torroro.words.domain.model.Locale;
import com.torroro.words.domain.model.WordBackupProgress;
import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.domain.model.word.LessonWord;
import com.torroro.words.domain.model.word.ProgressStatus;
import com.torroro.words.domain.model.word.Translate;
import com.torroro.words.domain.model.word.Word;
import com.torroro.words.screen.settings.SettingsActivity;
import com.torroro.words.screen.settings.SettingsScreenTest;
import com.torroro.words.start.FromStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * A paid user (set by the test: the stored pro flag) backs up from Settings to a folder picked in
 * the FileChooser; the lessons, words and progress lost afterwards come back when the file is
 * picked for restore.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BackupRestoreTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @After
    public void close() {
        worker.shutdown();
    }

    private <T> T onWorker(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    /**
     * Up to 100 rounds of a 50 ms sleep and an idle, about five seconds; the final assertion fails
     * the test if the condition never held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            FromStart.idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    private static String message() {
        // Returns an empty string when the latest dialog has no message view, so comparisons
        // simply keep waiting.
        TextView message = latest().findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null when the tree has
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the entry called name in the file chooser's list. */
    private static void tapEntry(Dialog chooser, String name) {
        ListView list = findList(chooser.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Adapter items are compared to the name with equals, so an entry matches only when
            // the item itself equals that string.
            if (name.equals(list.getAdapter().getItem(i))) {
                // The position doubles as the item id, and the click is followed by an idle so
                // that the chooser acts on it.
                list.performItemClick(null, i, i);
                FromStart.idle();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /**
     * Reads the whole progress backup list and returns the matching word's progress, or -1 when
     * the word has no row.
     */
    private int wordProgress(ProgressDao dao, int id) throws Exception {
        for (WordBackupProgress p : onWorker(dao::getWordProgressBackup)) {
            if (p.getId() == id) return p.getProgress();
        }
        return -1;
    }

    /** Settings of a paid user (the stored pro flag, set by the test), storage allowed or not. */
    private static SettingsActivity paidSettings(boolean storageAllowed) {
        // Without the grant, the backup tap leads to a permission request, which the last test
        // answers as denied.
        if (storageAllowed) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // commit stores the flag synchronously, before Settings is opened.
        FromStart.prefs().edit().putBoolean("proVersionPreference", true).commit();
        return SettingsScreenTest.openSettings(FromStart.openMain());
    }

    @Test
    public void paidBackupToAFileAndRestore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivity settings = paidSettings(true);
        // the app's own database (AppDatabase.INSTANCE, kept across the tests of one run)
        AppDatabase db = AppDatabase.PROVIDER.getDatabase(app, new Locale(new StringPreference(FromStart.prefs(), "userLocalePreference", "ru")));
        ProgressDao dao = db.progressDao();
        onWorker(() -> {
            // progress on a word of the catalogue, and the user's own lesson with its own word
            dao.updateWordProgress(1, false, false, true, false, new Date(), 60, ProgressStatus.WEEK);
            ArrayList<Translate> translations = new ArrayList<>(Collections.singletonList(new Translate(1, "мой")));
            // insertWord returns the new row's id, which links the word to the lesson inserted
            // next.
            long word = dao.insertWord(new Word(0, "mine", translations, "", new ArrayList<>(), false, false, false, true, 0, new Date(), ProgressStatus.NOW, true));
            long lesson = dao.insertLesson(new Lesson(0, "My lesson", 1, 0, null, true, null, null, 1, new Date(), false, true));
            dao.insertLessonWords(Collections.singletonList(new LessonWord((int) lesson, (int) word, 1)));
            return null;
        });

        SettingsScreenTest.click(settings, R.id.backupDbContainer);
        SettingsScreenTest.positive(SettingsScreenTest.awaitDialog(null)); // the folder chooser at the storage root: Select
        // The backup's path is the external storage root plus the app name and a fixed suffix; the
        // wait needs both the file and the success message.
        File backup = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name) + "_backup.backup");
        await(() -> backup.exists() && message().equals(app.getString(R.string.settings_backup_success)));

        onWorker(() -> {
            // the lessons, words and progress are lost
            List<Integer> own = new ArrayList<>();
            // The ids of every lesson are collected so that their lesson-word links can be deleted
            // first.
            for (Lesson lesson : dao.getAllLessons()) own.add(lesson.getId());
            dao.deleteLessonWordsByLessonIds(own);
            dao.clearLessonWords(); // DELETE FROM lessons WHERE isOwn=1
            // Word 1's progress is put back to 0 with status NOW, so the final check can only pass
            // through the restore.
            dao.updateWordProgress(1, false, false, false, true, new Date(0), 0, ProgressStatus.NOW);
            return null;
        });
        // The loss must be complete before restoring; otherwise the checks below could pass
        // without a restore.
        assertTrue(onWorker(dao::getAllLessons).isEmpty());

        SettingsScreenTest.click(settings, R.id.restoreDbContainer);
        Dialog question = latest();
        SettingsScreenTest.positive(question); // "Restore data?"
        // The backup written above is picked by its file name in the chooser's list.
        tapEntry(SettingsScreenTest.awaitDialog(question), backup.getName());
        await(() -> message().equals(app.getString(R.string.settings_restore_success)));
        List<Lesson> lessons = onWorker(dao::getAllLessons);
        // The list was empty before the restore, so any lesson found now came from the backup
        // file.
        assertEquals("My lesson", lessons.get(0).getTitle());
        List<Word> words = onWorker(() -> dao.getWordsByLessonIds(Collections.singletonList(lessons.get(0).getId())));
        assertEquals("mine", words.get(0).getName());
        assertEquals(60, wordProgress(dao, 1));
    }

    @Test
    public void aFailedBackupAndABrokenFileShowTheirErrors() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File root = Environment.getExternalStorageDirectory();
        // a folder stands where the backup would be written; a file that is no backup
        assertTrue(new File(root, app.getString(R.string.app_name) + "_backup.backup/x").mkdirs());
        // Cut-off JSON that cannot be read as a backup, so restoring it must bring the
        // file-failure message.
        Files.write(new File(root, "broken.backup").toPath(), "{\"lessons\":".getBytes());
        SettingsActivity settings = paidSettings(true);

        SettingsScreenTest.click(settings, R.id.backupDbContainer);
        SettingsScreenTest.positive(SettingsScreenTest.awaitDialog(null));
        await(() -> message().equals(app.getString(R.string.settings_backup_error)));

        SettingsScreenTest.click(settings, R.id.restoreDbContainer);
        Dialog question = latest();
        SettingsScreenTest.positive(question);
        tapEntry(SettingsScreenTest.awaitDialog(question), "broken.backup");
        await(() -> message().equals(app.getString(R.string.settings_file_failure)));
    }

    @Test
    public void storageDeniedForBackupShowsWhereToAllowIt() throws Exception {
        SettingsActivity settings = paidSettings(false);
        SettingsScreenTest.click(settings, R.id.backupDbContainer);
        // Waits until the activity has asked for a permission.
        await(() -> shadowOf(settings).getLastRequestedPermission() != null);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED, given for both entries; the two-entry array
        // assumes two permissions were asked for.
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        FromStart.idle();
        assertEquals(settings.getString(R.string.dialog_storage_permission), message());
    }
}
