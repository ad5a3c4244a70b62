/*
 * Builds lessons straight in the database on a single worker thread, then works the lesson details
 * screen through taps, menus and dialogs and checks the results through the DAOs. onWorker runs a
 * Callable on the worker and blocks for its result. await polls a condition for up to 300 rounds,
 * flushing the worker and the paused main looper each time. The words list is measured at a very
 * tall height so every row exists as a child, and rows are matched to word ids through the
 * adapter's current list. Further helpers find a view by predicate, pick a file in the chooser
 * dialog and write files under external storage.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.torroro.words.R;
import com.torroro.words.data.db.AppDatabase;
import com.torroro.words.domain.model.word.Lesson;
import com.torroro.words.domain.model.word.Word;
import com.torroro.words.screen.create.LessonCreationActivity;
import com.torroro.words.screen.learn.LearnActivity;
import com.torroro.words.screen.lessondetails.LessonActionButton;
import com.torroro.words.screen.lessondetails.TrainDetailsActivity;
import com.torroro.words.screen.main.MainActivity;
import com.torroro.words.screen.purchase.PurchaseActivity;
import com.torroro.words.screen.trainsDetails.TrainsDetailsActivity;
import com.torroro.words.start.FromStart;
import com.torroro.words.util.urlviewer.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Lesson details as a user reaches and works it from the main screen: a catalog lesson added to
 * study with a word left out, then a word marked learned from its menu, changes what the learn
 * screen takes; an own lesson (My lessons) takes a CSV file picked through the import dialog (a row
 * with an empty word is skipped, as CsvWordParser says) and its export reads back the same words.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LessonDetailsScreenTest {
    /**
     * A single thread runs the database calls one after another, in submission order, off the main
     * thread.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Before
    public void freshDatabase() {
        AppDatabase.setInstance(null); // the app's graph opens this test's own database
    }

    @After
    public void close() {
        // Stops the worker so the test leaves no thread behind.
        worker.shutdown();
    }

    private <T> T onWorker(Callable<T> call) {
        try {
            return worker.submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static AppDatabase db() {
        return AppDatabase.INSTANCE;
    }

    private void await(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // Waiting on an empty job means every job submitted earlier has finished, since the
            // executor runs jobs in order.
            onWorker(() -> null);
            // Then runs up to 100 ms of main-looper work, so results posted back from other
            // threads are delivered.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("waited too long", done.getAsBoolean());
    }

    /** Taps the tab, then the lesson row with this title, and opens the details it starts. */
    private TrainDetailsActivity openLesson(MainActivity main, int tab, String title) {
        ((AHBottomNavigation) main.findViewById(R.id.bottomNavigation)).setCurrentItem(tab);
        // The pager's child at the tab index is taken as that tab's page.
        ViewGroup page = (ViewGroup) ((ViewGroup) main.findViewById(R.id.viewPager)).getChildAt(tab);
        java.util.function.Supplier<View> titleView = () -> find(page, v -> v instanceof TextView
                && v.getId() == R.id.title && title.contentEquals(((TextView) v).getText()));
        await(() -> titleView.get() != null);
        View row = titleView.get();
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        return FromStart.follow(TrainDetailsActivity.class);
    }

    private static LessonDetailsFragment2 fragment(TrainDetailsActivity details) {
        // The details activity places LessonDetailsFragment2 in its content container.
        return (LessonDetailsFragment2) details.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static RecyclerView list(TrainDetailsActivity details) {
        RecyclerView list = details.findViewById(R.id.recyclerView);
        // Up to 100000 px of height lets the RecyclerView lay out every row rather than a
        // screenful, so row and the child counts see all words.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100000);
        return list;
    }

    /** The row of the word with this id. */
    private static View row(TrainDetailsActivity details, int wordId) {
        RecyclerView list = list(details);
        WordsAdapter adapter = (WordsAdapter) list.getAdapter();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // getChildAdapterPosition maps a child to its index in the adapter's current list, and
            // that item carries the Word.
            if (adapter.getCurrentList().get(list.getChildAdapterPosition(child)).getWord().getId() == wordId) return child;
        }
        // A word with no laid-out row fails the test.
        throw new AssertionError("no row for word " + wordId);
    }

    /** The ids of the lesson's words that the learn screen takes as new words. */
    private List<Integer> learnable(int lessonId) {
        List<Integer> ids = new ArrayList<>();
        // blockingGet waits for the Rx result on the worker, so the ids reflect every earlier
        // worker job.
        for (Word w : onWorker(() -> db().wordDao().observeWordsInLessonExcluding(-1, Collections.emptyList(), lessonId).blockingGet())) {
            ids.add(w.getId());
        }
        return ids;
    }

    /** An own lesson (isOwn) holding copies of the first words of Family (102). */
    private int ownLesson(String title, boolean added, int words) {
        return onWorker(() -> {
            // insertLesson returns the new row id as a long, which is narrowed to int for the
            // tests.
            int id = (int) db().progressDao().insertLesson(
                    new Lesson(0, title, 0, 0, null, added, null, null, 1, new java.util.Date(), false, true));
            // The use case gets an IntPreference read from the app's own preferences, with 4 as
            // its default.
            LessonUseCase useCase = new LessonUseCase(db().lessonDao(), db().wordDao(),
                    new IntPreference(FromStart.prefs(), "wordProgressRepeatsPreference", 4));
            // Takes the first `words` of lesson 102's words in the order getWordsByIds gives them;
            // 0 gives an empty lesson.
            for (Word w : db().wordDao().getWordsByIds(db().lessonDao().getWordIdsForLesson(102)).subList(0, words)) {
                useCase.addWordToLesson(w, id);
            }
            return id;
        });
    }

    private List<Integer> wordsOf(int lessonId) {
        List<Integer> ids = onWorker(() -> db().lessonDao().getWordIdsForLesson(lessonId));
        // Sorted, so tests pick words by position: index 0 is the lowest id and index 1 the next.
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void addToStudyWithAWordLeftOutThenMarkOneLearned() {
        MainActivity main = FromStart.openMain();
        // Three words, and the lesson is not yet added to study.
        int lessonId = ownLesson("My lesson", false, 3);
        TrainDetailsActivity details = openLesson(main, 1, "My lesson");
        List<Integer> words = wordsOf(lessonId);
        assertEquals(3, words.size());
        // The lowest id is left out when adding, and the second is later marked learned.
        int skipped = words.get(0);
        int excluded = words.get(1);
        await(() -> list(details).getChildCount() == words.size());

        LessonActionButton button = details.findViewById(R.id.addToStudyButton);
        await(() -> button.getVisibility() == View.VISIBLE);
        button.performClick(); // "Add": choose the words
        FromStart.idle();
        row(details, skipped).performClick(); // left out
        FromStart.idle();
        button.performClick(); // "Add" again: into study
        // Waits until the lesson's row reads as added.
        await(() -> onWorker(() -> db().lessonDao().getLessonsByIds(Collections.singletonList(lessonId))).get(0).isAdded());
        List<Integer> afterAdd = learnable(lessonId);
        assertFalse(afterAdd.contains(skipped));
        // Three words minus the one left out.
        assertEquals(words.size() - 1, afterAdd.size());

        // The word's menu: "Mark as learned".
        await(() -> row(details, excluded).findViewById(R.id.moreBtn).isShown());
        menuItem(details, excluded, R.id.mark_finished);
        await(() -> !learnable(lessonId).contains(excluded));
        // Three words minus the left-out one and the learned one.
        assertEquals(words.size() - 2, learnable(lessonId).size());

        // The learned word's row now offers "Take back into study".
        FromStart.idle();
        menuItem(details, excluded, R.id.enable_word);
        // Taking the word back into study clears its isDisabled flag.
        await(() -> !onWorker(() -> db().wordDao().getWordsByIds(Collections.singletonList(excluded))).get(0).isDisabled());
    }

    /** Taps the import of the own lesson's "Add word" menu; gives the import dialog. */
    private static AlertDialog importDialog(TrainDetailsActivity details) {
        // The own lesson's "Add word" opens a bottom sheet; its second row is the file import.
        details.findViewById(R.id.addWordsTitle).performClick(); // "Add word": the creation menu
        FromStart.idle();
        ViewGroup options = ShadowDialog.getLatestDialog().findViewById(R.id.bottomSheetList);
        options.getChildAt(1).performClick(); // "From a file"
        FromStart.idle();
        // The import dialog is found by its fragment tag, and the null check fails if the menu did
        // not open it.
        DialogFragment dialog = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("ImportFromFileDialogFragment");
        assertNotNull(dialog);
        return (AlertDialog) dialog.getDialog();
    }

    /** Picks the file in the chooser that the import or export opened. */
    private static void pick(String name) {
        FromStart.idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        // The chooser's file list is the first ListView found in its window.
        ListView files = (ListView) find(chooser.getWindow().getDecorView(), v -> v instanceof ListView);
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            if (name.equals(files.getAdapter().getItem(i))) {
                // performItemClick with a null view and the position as id runs the list's item
                // listener as a tap would.
                files.performItemClick(null, i, i);
                return;
            }
        }
        // A name the chooser does not list fails the test.
        throw new AssertionError("the chooser does not list " + name);
    }

    private static File file(String name, String text) throws Exception {
        // The file goes under the external storage root, where the chooser then lists it by name.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // Creates the parent folders in case the storage root does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Written as UTF-8 so the Cyrillic and the phonetic signs come through intact.
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    @Test
    public void aPickedCsvFileAddsItsWordsAndTheExportReadsBackTheSame() throws Exception {
        MainActivity main = FromStart.openMain();
        // An empty own lesson that is not yet added.
        ownLesson("My lesson", false, 0);
        // Three rows: a full one whose quoted field holds two translations split by ';', followed
        // by a transcription and one example pair; a row with an empty word; and a two-field row.
        file("words.csv", "meadow,\"луг; поляна\",ˈmedəʊ,Cows in the meadow,Коровы на лугу\n"
                + ",пусто\n"
                + "river,река\n");
        TrainDetailsActivity details = openLesson(main, 1, "My lesson");
        // The lesson's id comes from the Lesson the details screen was started with.
        int lessonId = ((Lesson) details.getIntent().getSerializableExtra("extra_lesson")).getId();
        await(() -> details.findViewById(R.id.addWordsTitle).isShown());

        // Unpaid, the import leads to the purchase screen.
        importDialog(details).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FromStart.idle();
        // For an unpaid user the import only leads to the purchase screen.
        FromStart.follow(PurchaseActivity.class);

        // Pushing true into the billing manager's pro-status stream makes the screen treat the
        // user as paid.
        BillingManager.getProStatus(fragment(details).getViewModel().billingManager).onNext(true); // a paid user
        // A file whose quoted field is never closed: nothing is added, the error is shown.
        file("broken.csv", "apple,\"яблоко\n");
        importDialog(details).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pick("broken.csv");
        String error = details.getString(R.string.create_word_import_error);
        await(() -> find(details.getWindow().getDecorView(), v -> v instanceof TextView && error.contentEquals(((TextView) v).getText())) != null);
        // The lesson stays empty after the failed file.
        assertTrue(wordsOf(lessonId).isEmpty());

        importDialog(details).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // "Import"
        pick("words.csv");
        // Two of the three rows become words.
        await(() -> onWorker(() -> db().lessonDao().getWordIdsForLesson(lessonId)).size() == 2);
        List<Word> words = onWorker(() -> db().wordDao().getWordsByIds(db().lessonDao().getWordIdsForLesson(lessonId)));
        // The order of ids is not relied on; meadow and river are told apart by name.
        Word meadow = words.get(0).getName().equals("meadow") ? words.get(0) : words.get(1);
        Word river = meadow == words.get(0) ? words.get(1) : words.get(0);
        assertEquals("river", river.getName());
        // The quoted field splits at ';' into two translations in their order, and the fourth and
        // fifth fields give one example and its translation.
        assertEquals("луг", meadow.getTranslate().get(0).getTranslate());
        assertEquals("поляна", meadow.getTranslate().get(1).getTranslate());
        assertEquals("Cows in the meadow", meadow.getExamples().get(0).getExample());
        assertEquals("Коровы на лугу", meadow.getExamples().get(0).getTranslation());
        // The row with an empty word was skipped, so the file gave the lesson two words.
        await(() -> list(details).getChildCount() == 2);

        // Export into a picked file, then read it back as the import does.
        File out = file("out.csv", "");
        // Calls the activity's export menu item directly.
        Shadows.shadowOf(details).clickMenuItem(R.id.export_menu_item);
        pick("out.csv");
        // Waits until the export has written bytes into the picked file.
        await(() -> out.length() > 0);
        // The import's own parser reads the export back, and the counts of translations and
        // examples must match the imported words.
        List<Word> back = CsvWordParser.INSTANCE.parseWords(out.getPath());
        assertEquals(2, back.size());
        for (Word w : back) {
            Word same = w.getName().equals("meadow") ? meadow : river;
            assertEquals(same.getName(), w.getName());
            assertEquals(same.getTranslate().size(), w.getTranslate().size());
            assertEquals(same.getExamples().size(), w.getExamples().size());
        }
    }

    private static void menuItem(TrainDetailsActivity details, int wordId, int item) {
        // Opens the row's more menu and asserts the item is visible for this word's state. It then
        // calls the popup's click listener directly with that item.
        row(details, wordId).findViewById(R.id.moreBtn).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu.getMenu().findItem(item).isVisible());
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        FromStart.idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void anAddedLessonsWordIsCopiedToMyLessonAndItsTrainingsAreChosen() {
        MainActivity main = FromStart.openMain();
        // An empty own lesson, already added, to receive the copy.
        int own = ownLesson("My lesson", true, 0);
        // Greetings, whose words are read below as lesson 101.
        TrainDetailsActivity details = openLesson(main, 2, "Greetings");
        List<Integer> words = wordsOf(101);
        await(() -> list(details).getChildCount() == words.size());

        // A word's menu: "Copy to my lesson", the own lesson picked; a second copy adds nothing.
        for (int i = 0; i < 2; i++) {
            // Each round opens the copy menu and taps the first lesson in the picker; the second
            // round must still leave exactly one word.
            menuItem(details, words.get(0), R.id.copy_word);
            RecyclerView lessons = (RecyclerView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof RecyclerView);
            // The picker's lesson list is laid out by hand so its first row exists to be tapped.
            lessons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            lessons.layout(0, 0, 1080, 2000);
            lessons.getChildAt(0).performClick();
            await(() -> wordsOf(own).size() == 1);
        }
        int copy = wordsOf(own).get(0);
        // The copy has an id of its own, none of Greetings' ids.
        assertFalse(words.contains(copy)); // a word of its own
        Word original = onWorker(() -> db().wordDao().getWordsByIds(words.subList(0, 1))).get(0);
        // The copy keeps the original's name.
        assertEquals(original.getName(), onWorker(() -> db().wordDao().getWordsByIds(Collections.singletonList(copy))).get(0).getName());

        // Removed from the catalog lesson, the word leaves its list at once.
        menuItem(details, words.get(1), R.id.delete_word);
        confirm();
        // The catalog lesson's list drops by exactly one row.
        await(() -> list(details).getChildCount() == words.size() - 1);

        // A tap on a word shows its details; their Tatoeba row opens the word's search in the web viewer (no browser here).
        row(details, words.get(0)).performClick();
        FromStart.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView entries = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        entries.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        entries.layout(0, 0, 1080, 100000);
        // The details list has one row per example and then the Tatoeba row, so index
        // examples.size() is that row.
        entries.getChildAt(original.getExamples().size()).performClick();
        // The query is the word's name passed through Uri.encode.
        assertEquals("https://tatoeba.org/en/sentences/search?from=eng&query=" + android.net.Uri.encode(original.getName()),
                FromStart.follow(WebViewActivity.class).getIntent().getStringExtra("EXTRA_URL"));

        // "Learn" on an added lesson: its trainings, and from them the trainings chooser of this lesson.
        details.findViewById(R.id.addToStudyButton).performClick();
        FromStart.idle();
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.bottomSheetList);
        // The sheet's last option leads to the trainings list.
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        TrainsDetailsActivity trains = FromStart.follow(TrainsDetailsActivity.class);
        // A training tapped there takes this lesson's words.
        RecyclerView trainings = trains.findViewById(R.id.recyclerView);
        trainings.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        trainings.layout(0, 0, 1080, 100000);
        // The training at index 1 starts LearnActivity with lesson 101's id.
        trainings.getChildAt(1).performClick();
        Intent learn = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LearnActivity.class.getName(), learn.getComponent().getClassName());
        assertEquals(101, learn.getSerializableExtra("extra_lesson_id"));
    }

    @Test
    public void ownLessonWordsAreMarkedAndRemovedAndTheLessonEditedAndDeleted() throws Exception {
        MainActivity main = FromStart.openMain();
        // An own lesson, already added, with three copied words.
        int lessonId = ownLesson("Own lesson", true, 3);
        TrainDetailsActivity details = openLesson(main, 1, "Own lesson");
        List<Integer> words = wordsOf(lessonId);
        await(() -> list(details).getChildCount() == 3);

        menuItem(details, words.get(0), R.id.mark_favorite);
        // Marking a favorite sets isFavorite on the first word.
        await(() -> onWorker(() -> db().wordDao().getWordsByIds(words.subList(0, 1))).get(0).isFavorite());

        // Two words picked by a long press and a tap, then removed together from the selection's menu.
        row(details, words.get(1)).performLongClick();
        FromStart.idle();
        row(details, words.get(2)).performClick();
        FromStart.idle();
        // actionMode is private, so reflection reaches it to run the delete item as the selection
        // menu would.
        java.lang.reflect.Field field = LessonDetailsFragment2.class.getDeclaredField("actionMode");
        field.setAccessible(true);
        android.view.ActionMode mode = (android.view.ActionMode) field.get(fragment(details));
        mode.getMenu().performIdentifierAction(R.id.delete_word, 0);
        FromStart.idle();
        confirm();
        // One of the three words stays.
        await(() -> wordsOf(lessonId).size() == 1);
        assertEquals(7, wordsOf(102).size()); // the catalog's own words stay

        details.findViewById(R.id.editTitle).performClick();
        // Takes the intent the edit tap queued, to check its target and the lesson it carries.
        Intent edit = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LessonCreationActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(lessonId, ((Lesson) edit.getSerializableExtra("extra_lesson")).getId());

        details.findViewById(R.id.deleteTitle).performClick();
        FromStart.idle();
        confirm();
        // Deleting the lesson closes its details screen.
        await(details::isFinishing);
        // The lesson's row is gone from the database.
        assertTrue(onWorker(() -> db().lessonDao().getLessonsByIds(Collections.singletonList(lessonId))).isEmpty());
    }

    private static View find(View view, java.util.function.Predicate<View> match) {
        // Depth-first with the parent before its children; gives the first match, or null when
        // none matches.
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }
}
