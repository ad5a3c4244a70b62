package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.Taps.around;
import static unnamed.Taps.backTo;
import static unnamed.Taps.root;
import static unnamed.Taps.tap;
import static unnamed.Taps.texts;
import static unnamed.Taps.until;
import static unnamed.Taps.withText;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.screen.create.LessonCreationActivity;
import com.torroro.words.screen.lessondetails.TrainDetailsActivity;
import com.torroro.words.start.FromStart;
import com.torroro.words.widget.DragLinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * Adding a word to a new own lesson from the start (its details, "Add word"): typing part of a
 * sample word offers it (one suggestion for an unpaid user) and a tap on its row fills the word;
 * with a second translation (turned into a chip when the field is left) and a second example it is
 * saved, closes the screen, shows in the lesson's details and is counted. The toolbar reads Add word,
 * and Edit word when the row's menu edits the word.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h2000dp")
public class WordCreationScreenTest {

    @Test
    public void aWordIsSuggestedThenSavedIntoTheLessonAndCounted() {
        TrainDetailsActivity details = LessonCreationScreenTest.createLesson(FromStart.openMain(), "Nature");
        tap(details.findViewById(ViewIds.addWordsTitle));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Add word"));
        LessonCreationActivity screen = FromStart.follow(LessonCreationActivity.class);
        Object fragment = screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("Add word", title(screen));

        EditText name = screen.findViewById(R.id.wordNameEditText);
        name.requestFocus();
        name.setText("hel");
        PopupWindow[] popup = new PopupWindow[1];
        until(() -> (popup[0] = ReflectionHelpers.getField(fragment, "suggestionPopupWindow")) != null && popup[0].isShowing());
        RecyclerView suggestions = popup[0].getContentView().findViewById(R.id.suggestionViewRecycler);
        assertEquals("hello only", 1, suggestions.getAdapter().getItemCount());
        tap(popup[0].getContentView().findViewById(R.id.closeBtn));
        assertFalse(popup[0].isShowing());

        name.setText("moth");
        until(() -> popup[0].isShowing() && suggestions.getChildCount() == 1);
        assertTrue(texts(suggestions).containsAll(Arrays.asList("mother", "мать")));
        tap(suggestions.getChildAt(0)); // the row fills the word: its name, translation and example
        assertFalse(popup[0].isShowing());
        assertEquals("mother", name.getText().toString());

        EditText translation = screen.findViewById(R.id.wordTranslateEditText);
        translation.requestFocus();
        translation.setText("мама");
        name.requestFocus();
        assertEquals(2, ((DragLinearLayout) screen.findViewById(R.id.translationContainer)).getChildCount());
        tap(screen.findViewById(R.id.addExample));
        ((EditText) screen.findViewById(R.id.exampleNameEditText)).setText("Mother is at home.");
        ((EditText) screen.findViewById(R.id.exampleTranslateEditText)).setText("Мама дома.");
        tap(screen.findViewById(R.id.addExampleInner));
        assertEquals(2, ((LinearLayout) screen.findViewById(R.id.examplesContainer)).getChildCount());
        tap(screen.findViewById(R.id.createBtn));
        until(screen::isFinishing);

        backTo(details);
        until(() -> texts(root(details)).contains("All (1)"));
        assertTrue(texts(root(details)).containsAll(Arrays.asList("Mother", "мать; мама")));

        tap(around(withText(root(details), "Mother"), R.id.moreBtn));
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.edit_word, 0);
        assertEquals("Edit word", title(FromStart.follow(LessonCreationActivity.class)));
    }

    private static String title(LessonCreationActivity screen) {
        return String.valueOf(((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
    }
}
