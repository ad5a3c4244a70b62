package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.Taps.CATALOG;
import static unnamed.Taps.around;
import static unnamed.Taps.backTo;
import static unnamed.Taps.root;
import static unnamed.Taps.search;
import static unnamed.Taps.tab;
import static unnamed.Taps.tap;
import static unnamed.Taps.texts;
import static unnamed.Taps.until;
import static unnamed.Taps.withText;

import android.content.DialogInterface;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.screen.create.LessonCreationActivity;
import com.torroro.words.screen.lessondetails.TrainDetailsActivity;
import com.torroro.words.screen.main.MainActivity;
import com.torroro.words.screen.search.SearchActivity;
import com.torroro.words.start.FromStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Search from the Catalog tab's search item: a sample word is found; a paid user (set here by the
 * test) copies it into an own lesson, where it then shows, and edits it there through the word
 * screen, then deletes it (the sample word stays); an unpaid user's word menu has no copy; its
 * actions take a word out of study (after a confirm) and reset it, the row's star marks it and its
 * speaker says it; a search that matches nothing shows the empty state.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h2000dp")
public class SearchTest {

    static SearchActivity openSearch(MainActivity main) {
        tab(main, CATALOG);
        shadowOf(main).clickMenuItem(R.id.search_menu_item);
        return FromStart.follow(SearchActivity.class);
    }

    /** Searches the word and opens the menu of the first row showing it. */
    static PopupMenu wordMenu(SearchActivity screen, String word) {
        return rowMenu(screen, word, false);
    }

    /** Searches the word and opens the menu of its copy in an own lesson (the row that offers Edit). */
    static PopupMenu ownWordMenu(SearchActivity screen, String word) {
        return rowMenu(screen, word, true);
    }

    static PopupMenu rowMenu(SearchActivity screen, String word, boolean own) {
        search(screen, word);
        PopupMenu[] found = new PopupMenu[1];
        until(() -> (found[0] = shownRowMenu(screen, word, own)) != null);
        return found[0];
    }

    /** The menu of a shown result row with the word (in an own lesson when asked), or null. */
    static PopupMenu shownRowMenu(SearchActivity screen, String word, boolean own) {
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(java.util.Collections.singleton(root(screen)));
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v.getParent() instanceof androidx.recyclerview.widget.RecyclerView && v.findViewById(R.id.moreBtn) != null
                    && texts(v).stream().anyMatch(word::equalsIgnoreCase)) {
                tap(v.findViewById(R.id.moreBtn));
                PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
                if (!own || menu.getMenu().findItem(R.id.editItem) != null) return menu;
            } else if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return null;
    }

    @Test
    public void aFoundWordIsCopiedToAnOwnLessonAndEditedThere() {
        MainActivity main = FromStart.openMain();
        TrainDetailsActivity lesson = LessonCreationScreenTest.createLesson(main, "Travel words");
        backTo(main);
        SearchActivity screen = openSearch(main);
        FromStart.prefs().edit().putBoolean("proVersionPreference", true).commit();
        until(() -> screen.getViewModel().hasLessons());
        wordMenu(screen, "hello").getMenu().performIdentifierAction(R.id.copyItem, 0);
        FromStart.idle();
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Travel words"));

        backTo(lesson);
        until(() -> texts(root(lesson)).containsAll(Arrays.asList("Hello", "привет", "All (1)")));

        ownWordMenu(screen, "hello").getMenu().performIdentifierAction(R.id.editItem, 0);
        LessonCreationActivity edit = FromStart.follow(LessonCreationActivity.class);
        assertTrue(texts(root(edit)).containsAll(Arrays.asList("hello", "привет", "Edit word")));

        ownWordMenu(screen, "hello").getMenu().performIdentifierAction(R.id.deleteItem, 0);
        until(() -> rows(screen, "hello").size() == 1);
        assertNull(wordMenu(screen, "hello").getMenu().findItem(R.id.deleteItem));
        backTo(lesson);
        until(() -> texts(root(lesson)).contains("All (0)"));
    }

    /** The shown result rows with the word. */
    static List<View> rows(SearchActivity screen, String word) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.moreBtn) != null && texts(row).stream().anyMatch(word::equalsIgnoreCase)) rows.add(row);
        }
        return rows;
    }

    static ProgressBar progress(SearchActivity screen, String word) {
        return rows(screen, word).get(0).findViewById(R.id.progress);
    }

    @Test
    public void theWordMenuRemovesFromStudyAndResetsAndTheRowMarksAndSpeaks() {
        SearchActivity screen = openSearch(FromStart.openMain());
        wordMenu(screen, "hello").getMenu().performIdentifierAction(R.id.removeItem, 0);
        FromStart.idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("Remove the word from study?"));
        tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        until(() -> progress(screen, "hello").getProgress() == progress(screen, "hello").getMax());

        wordMenu(screen, "hello").getMenu().performIdentifierAction(R.id.reset_progress, 0);
        until(() -> progress(screen, "hello").getProgress() == 0);

        tap(rows(screen, "hello").get(0).findViewById(R.id.favoriteIcon));
        until(() -> rows(screen, "hello").get(0).findViewById(R.id.favoriteIcon).isSelected());

        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        tap(rows(screen, "hello").get(0).findViewById(R.id.volumeBtn));
        // The platform's engine starts (the shadow leaves its answer to the test), then says the word.
        until(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("hello", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void anUnpaidUserCannotCopyAndNoMatchShowsTheEmptyState() {
        SearchActivity screen = openSearch(FromStart.openMain());
        assertNull(wordMenu(screen, "hello").getMenu().findItem(R.id.copyItem));
        search(screen, "qqqxyz");
        View empty = screen.findViewById(R.id.emptyViewContainer);
        until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerView).getVisibility());
    }
}
