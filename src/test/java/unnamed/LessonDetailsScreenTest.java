// PENDING: moves to src/test/java/unnamed/ once LessonDetailsFragment2 compiles (it waits for learn's
// LearnActivity and catalog's SearchActivity). It passed (2 of 2) in a build where those were stood in for.
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.data.db.AppDatabase;
import com.torroro.words.domain.model.Locale;
import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.domain.model.word.Word;
import com.torroro.words.screen.lessondetails.LessonActionButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.solovyev.android.checkout.Billing;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Lesson details as a user works it: adding the lesson to study with a word left out, then marking
 * a word learned from its menu, changes what the learn screen takes; a CSV file picked through the
 * import dialog adds its words (a row with an empty word is skipped, as CsvWordParser says).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LessonDetailsScreenTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private AppDatabase db;
    private BillingManager billing;

    /** Hosts the details fragment as TrainDetailsActivity does (its router and import listener). */
    public static class Host extends AppCompatActivity implements LessonDetailsPresenter, DialogListener2 {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void selectLesson(Integer lessonId) {
        }

        @Override
        public void onImportFromFile(DialogFragment dialog) {
            ((LessonDetailsFragment2) getSupportFragmentManager().findFragmentById(android.R.id.content))
                    .onPurchaseDialogConfirmed(dialog);
        }
    }

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        StringPreference localePreference = new StringPreference(
                context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE), "userLocalePreference", "ru");
        db = AppDatabase.PROVIDER.createDatabase(context, new Locale(localePreference));
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(worker));
        Billing checkout = new Billing(context, new Billing.DefaultConfiguration() {
            @Override public String getPublicKey() { return "test"; }
        });
        billing = new BillingManager(checkout, new BooleanPreference(
                context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE), "isProVersion", false),
                new AnalyticsTracker(new AnalyticsManager(context)));
    }

    @After
    public void close() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        db.close();
        worker.shutdown();
    }

    private <T> T onWorker(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    private void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            onWorker(() -> null);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("waited too long", done.getAsBoolean());
    }

    private Lesson lesson(int id) throws Exception {
        return onWorker(() -> db.lessonDao().getLessonsByIds(Collections.singletonList(id))).get(0);
    }

    /** The ids of the lesson's words that the learn screen takes as new words. */
    private List<Integer> learnable(int lessonId) throws Exception {
        List<Word> words = onWorker(() -> db.wordDao()
                .observeWordsInLessonExcluding(-1, Collections.emptyList(), lessonId).blockingGet());
        List<Integer> ids = new ArrayList<>();
        for (Word w : words) ids.add(w.getId());
        return ids;
    }

    private Host show(Lesson lesson, boolean pro) {
        Context context = RuntimeEnvironment.getApplication();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        IntPreference repeats = new IntPreference(
                context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE), "wordProgressRepeatsPreference", 4);
        BooleanPreference introShown = new BooleanPreference(
                context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE), "lessonIntroShowed", true);
        introShown.setValue(true);
        LessonDetailsFragment2 fragment = LessonDetailsFragment2.Companion.newInstance(lesson);
        fragment.setViewModelFactory(new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new LessonDetailsViewModel(new LessonUseCase(db.lessonDao(), db.wordDao(), repeats), repeats,
                        new LessonIntroHelper(introShown),
                        new AudioDownloadWorker(context, new LessonRepository(db.lessonDao(), db.wordDao())),
                        new AnalyticsTracker(new AnalyticsManager(context)), new RemoteConfig(context), billing);
            }
        });
        DrawableTargetUtils.setTarget(fragment, new WordSpeaker(context, new BooleanPreference(
                context.getSharedPreferences("app-prefs", Context.MODE_PRIVATE), "speech", false)));
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        BillingManager.getProStatus(billing).onNext(pro);
        return host;
    }

    private static RecyclerView list(Host host) {
        RecyclerView list = host.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100000);
        return list;
    }

    /** The row of the word with this id. */
    private static View row(Host host, int wordId) {
        RecyclerView list = list(host);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            int position = list.getChildAdapterPosition(child);
            WordsAdapter adapter = (WordsAdapter) list.getAdapter();
            if (adapter.getCurrentList().get(position).getWord().getId() == wordId) return child;
        }
        throw new AssertionError("no row for word " + wordId);
    }

    @Test
    public void addToStudyWithAWordLeftOutThenMarkOneLearned() throws Exception {
        // The user's own lesson (the Add button is offered for own lessons) with three words.
        List<Integer> sample = onWorker(() -> db.lessonDao().getWordIdsForLesson(102));
        Collections.sort(sample);
        long id = onWorker(() -> {
            long created = db.progressDao().insertLesson(
                    new Lesson(0, "My lesson", 3, 0, null, false, null, null, 1, new java.util.Date(), false, true));
            List<com.torroro.words.domain.model.word.LessonWord> links = new ArrayList<>();
            for (Word w : db.wordDao().getWordsByIds(sample.subList(0, 3))) {
                links.add(new com.torroro.words.domain.model.word.LessonWord((int) created, w.getId(), w.getTranslate().get(0).getId()));
            }
            db.progressDao().insertLessonWords(links);
            return created;
        });
        int lessonId = (int) id;
        Lesson lesson = lesson(lessonId);
        assertFalse(lesson.isAdded());
        List<Integer> all = new ArrayList<>(sample.subList(0, 3));
        int skipped = all.get(0);
        int excluded = all.get(1);
        Host host = show(lesson, true);
        await(() -> list(host).getChildCount() > 0);

        LessonActionButton button = host.findViewById(R.id.addToStudyButton);
        await(() -> button.getVisibility() == View.VISIBLE);
        button.performClick(); // "Add": choose the words
        ShadowLooper.idleMainLooper();
        row(host, skipped).performClick(); // left out
        ShadowLooper.idleMainLooper();
        button.performClick(); // "Add" again: into study
        await(() -> {
            try {
                return lesson(lessonId).isAdded();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        List<Integer> afterAdd = learnable(lessonId);
        assertFalse(afterAdd.contains(skipped));
        assertTrue(afterAdd.contains(excluded));
        assertEquals(all.size() - 1, afterAdd.size());

        // The word's menu: "Mark as learned".
        await(() -> row(host, excluded).findViewById(R.id.moreBtn).isShown());
        row(host, excluded).findViewById(R.id.moreBtn).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(menu);
        assertTrue(menu.getMenu().findItem(R.id.mark_finished).isVisible());
        org.robolectric.Shadows.shadowOf(menu).getOnMenuItemClickListener()
                .onMenuItemClick(menu.getMenu().findItem(R.id.mark_finished));
        await(() -> {
            try {
                return !learnable(lessonId).contains(excluded);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(all.size() - 2, learnable(lessonId).size());
    }

    @Test
    public void aPickedCsvFileAddsItsWords() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        long id = onWorker(() -> db.progressDao().insertLesson(
                new Lesson(0, "My lesson", 1, 0, null, true, null, null, 1, new java.util.Date(), false, true)));
        File csv = new File(Environment.getExternalStorageDirectory(), "words.csv");
        csv.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(csv)) {
            out.write(("meadow,\"луг; поляна\",ˈmedəʊ,Cows in the meadow,Коровы на лугу\n"
                    + ",пусто\n"
                    + "river,река\n").getBytes(StandardCharsets.UTF_8));
        }
        Host host = show(lesson((int) id), true);
        await(() -> host.findViewById(R.id.addWordsTitle) != null);

        host.findViewById(R.id.addWordsTitle).performClick(); // "Add word": the creation menu
        ShadowLooper.idleMainLooper();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotNull(menu);
        ViewGroup options = menu.findViewById(R.id.bottomSheetList);
        options.getChildAt(1).performClick(); // "From a file"
        ShadowLooper.idleMainLooper();
        host.getSupportFragmentManager().executePendingTransactions();
        DialogFragment importDialog = (DialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag("ImportFromFileDialogFragment");
        assertNotNull(importDialog);
        ((AlertDialog) importDialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // "Import"
        ShadowLooper.idleMainLooper();
        Dialog chooser = ShadowDialog.getLatestDialog();
        ListView files = findView(chooser.getWindow().getDecorView(), ListView.class);
        int index = -1;
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            if ("words.csv".equals(files.getAdapter().getItem(i))) index = i;
        }
        assertTrue("the chooser lists the file", index >= 0);
        files.performItemClick(null, index, index);

        await(() -> {
            try {
                return onWorker(() -> db.lessonDao().getWordIdsForLesson((int) id)).size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        List<Word> words = onWorker(() -> db.wordDao().getWordsByIds(db.lessonDao().getWordIdsForLesson((int) id)));
        Word meadow = words.get(0).getName().equals("meadow") ? words.get(0) : words.get(1);
        Word river = meadow == words.get(0) ? words.get(1) : words.get(0);
        assertEquals("river", river.getName());
        assertEquals("луг", meadow.getTranslate().get(0).getTranslate());
        assertEquals("поляна", meadow.getTranslate().get(1).getTranslate());
        assertEquals("Cows in the meadow", meadow.getExamples().get(0).getExample());
        assertEquals("Коровы на лугу", meadow.getExamples().get(0).getTranslation());
        // The row with an empty word was skipped, so the file gave the lesson two words.
        await(() -> list(host).getChildCount() == 2);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
