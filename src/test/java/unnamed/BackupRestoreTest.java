package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.torroro.words.data.db.AppDatabase;
import com.torroro.words.domain.model.Locale;
import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.domain.model.word.LessonWord;
import com.torroro.words.domain.model.word.ProgressStatus;
import com.torroro.words.domain.model.word.Translate;
import com.torroro.words.domain.model.word.Word;
import com.torroro.words.domain.model.WordBackupProgress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A paid user's backup: the folder and the file are picked in the FileChooser, BackupManager
 * writes the lessons, words and progress as JSON and reads them back into a fresh database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackupRestoreTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
            super.onCreate(savedInstanceState);
        }
    }

    @After
    public void close() {
        worker.shutdown();
    }

    private <T> T onWorker(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    private static AppDatabase open(Context context) {
        StringPreference localePreference = new StringPreference(
                context.getSharedPreferences("app-prefs.xml", Context.MODE_PRIVATE), "userLocalePreference", "ru");
        return AppDatabase.PROVIDER.createDatabase(context, new Locale(localePreference));
    }

    /** The test alone makes the user paid: the stored pro flag is set. */
    static BillingManager paidBilling(Context context) {
        org.solovyev.android.checkout.Billing billing = new org.solovyev.android.checkout.Billing(context,
                new org.solovyev.android.checkout.Billing.DefaultConfiguration() {
                    @Override
                    public String getPublicKey() {
                        return "test-key";
                    }
                });
        return new BillingManager(billing,
                new BooleanPreference(context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE), "isProVersion", true),
                new AnalyticsTracker(new AnalyticsManager(context)));
    }

    /** Shows the chooser, walks into each folder of path, then picks (folder mode) or taps the file. */
    private static String pick(Host host, File root, String type, String... path) {
        AtomicReference<String> picked = new AtomicReference<>();
        FileChooser.Builder builder = new FileChooser.Builder();
        builder.withActivity(host);
        builder.withFragmentManager(host.getFragmentManager());
        builder.withMemoryBar(true);
        builder.withLabels(new ChooserLabels());
        builder.allowAddFolder(true);
        builder.withPredefinedPath(root.getAbsolutePath());
        builder.setType(type);
        FileChooser chooser = builder.build();
        chooser.setOnPathSelectedListener(new FilePathListener(p -> {
            picked.set((String) p);
            return kotlin.Unit.INSTANCE;
        }));
        chooser.show();
        for (String entry : path) {
            assertTrue(entry + " listed", chooser.entries(chooser.getCurrentDirectory()).contains(entry));
            chooser.onEntryClicked(entry);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (FileChooser.TYPE_DIR.equals(type)) {
            chooser.getDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(chooser.getDialog());
        return picked.get();
    }

    @Test
    public void paidBackupToAFileAndRestoreIntoAFreshDatabase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        File storage = new File(context.getCacheDir(), "storage");
        assertTrue(new File(storage, "Backups").mkdirs());

        AppDatabase db = open(context);
        ProgressDao dao = db.progressDao();
        Date time = new Date(1_700_000_000_000L);
        onWorker(() -> {
            // progress on a lesson and a word of the catalogue, a day of user progress
            dao.updateWordProgress(1, false, false, true, false, time, 60, ProgressStatus.WEEK);
            dao.updateLessonProgress(101, true, 3, 0);
            dao.insertUserProgress(7, time.getTime(), 4, 2, 9);
            // the user's own lesson with its own word
            ArrayList<Translate> translations = new ArrayList<>(Collections.singletonList(new Translate(1, "мой")));
            long wordId = dao.insertWord(new Word(0, "mine", translations, "", new ArrayList<>(), false, false, false, true, 0, time, ProgressStatus.NOW, true));
            long lessonId = dao.insertLesson(new Lesson(0, "My lesson", 1, 0, null, true, null, null, 1, time, false, true));
            dao.insertLessonWords(Collections.singletonList(new LessonWord((int) lessonId, (int) wordId, 1)));
            return null;
        });

        BackupManager backups = new BackupManager(context, dao, paidBilling(context));
        String folder = pick(host, storage, FileChooser.TYPE_DIR, "Backups/");
        assertEquals(new File(storage, "Backups").getAbsolutePath(), folder);
        List<BackupManager.BackupState> states = onWorker(() -> backups.createBackup(folder).toList().blockingGet());
        assertEquals(com.torroro.words.domain.model.BackupStatus.BACKUP_DATA_WRITE_TO_FILE, states.get(states.size() - 1).getBackupStatus());
        db.close();

        // a fresh database from the asset
        context.deleteDatabase(context.getString(com.torroro.words.R.string.database_name));
        AppDatabase fresh = open(context);
        ProgressDao freshDao = fresh.progressDao();
        assertTrue(onWorker(freshDao::getAllLessons).isEmpty());

        String fileName = context.getString(com.torroro.words.R.string.app_name) + "_backup.backup";
        String file = pick(host, storage, FileChooser.TYPE_FILE, "Backups/", fileName);
        BackupManager restorer = new BackupManager(context, freshDao, paidBilling(context));
        List<BackupManager.BackupState> restored = onWorker(() -> restorer.restoreBackup(file).toList().blockingGet());
        assertEquals(com.torroro.words.domain.model.BackupStatus.RESTORE_WRITE_DATA, restored.get(restored.size() - 1).getBackupStatus());

        List<Lesson> lessons = onWorker(freshDao::getAllLessons);
        assertEquals(1, lessons.size());
        assertEquals("My lesson", lessons.get(0).getTitle());
        List<Word> words = onWorker(() -> freshDao.getWordsByLessonIds(Collections.singletonList(lessons.get(0).getId())));
        assertEquals(1, words.size());
        assertEquals("mine", words.get(0).getName());
        WordBackupProgress word = null;
        for (WordBackupProgress p : onWorker(freshDao::getWordProgressBackup)) {
            if (p.getId() == 1) word = p;
        }
        assertNotNull(word);
        assertEquals(60, word.getProgress());
        assertTrue(word.isFavorite());
        assertEquals(1, onWorker(freshDao::getUserProgressBackup).size());
        assertEquals(3, onWorker(() -> {
            for (com.torroro.words.domain.model.LessonBackupProgress p : freshDao.getLessonBackupProgress()) {
                if (p.getId() == 101) return p.getCompleted();
            }
            return -1;
        }).intValue());
        fresh.close();
    }
}
