/*
 * Builds the result screen's list adapter with a word delegate and a title delegate, and feeds it
 * the rows flattened from one section. The RecyclerView is then laid out at a fixed 1080×1920
 * size, and the test checks what each row shows and what a word's button reports. The flattened
 * list puts the section's JoinedText first and then one FinishedWord per word, so the three
 * children checked are the title, cat and dog. The click callback records each (type, id) pair
 * into a list that the assertions read afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.domain.model.word.ProgressStatus;
import com.torroro.words.domain.model.word.Translate;
import com.torroro.words.domain.model.word.Word;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The result screen's word list (LessonFinishedFragment's adapter): a section title, then the
 * section's words with their progress; a word's button reports its section and id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FinishedWordsListTest {

    /**
     * Builds a Word with one translation and the given progress. Every other field gets a fixed
     * value, so rows differ only in id, name, translation and progress.
     */
    private static Word word(int id, String name, String translate, int progress) {
        ArrayList<Translate> translations = new ArrayList<>(Collections.singletonList(new Translate(1, translate)));
        return new Word(id, name, translations, "", new ArrayList<>(), false, false, false, false, progress,
                new Date(), ProgressStatus.NOW, false);
    }

    @Test
    public void sectionTitleThenWordsAndTheButtonReportsTheWord() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        List<Object[]> clicks = new ArrayList<>();
        ItemsAdapter adapter = new ItemsAdapter();
        adapter.setupDelegates(delegates -> {
            // The delegate gets 5, and the two words' progress, 3 and 5, sits below it and at it.
            // That is what the enabled and disabled buttons below turn on.
            delegates.add(new FinishedWordsDelegate(context, 5, (type, id) -> {
                // The click is only recorded; Unit.INSTANCE is the return value the Kotlin
                // function type needs.
                clicks.add(new Object[]{type, id});
                return Unit.INSTANCE;
            }));
            delegates.add(new FinishedTitleAdapter(context));
            return Unit.INSTANCE;
        });
        RecyclerView list = new RecyclerView(context);
        // A RecyclerView with no layout manager lays out no children, so getChildCount would stay
        // 0.
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);

        List<Object> rows = new ArrayList<>(LessonFinishedPartsKt.flattenItems(Arrays.asList(
                new JoinedText(new UiText.Resources(R.string.lesson_finished_new_text, Collections.singletonList("2")),
                        new UiText.Resources(R.string.lesson_finished_mark_finished, Collections.emptyList())),
                Arrays.asList(new FinishedWord(word(7, "cat", "кот", 3), WordType.NEW_WORDS),
                        new FinishedWord(word(8, "dog", "пёс", 5), WordType.NEW_WORDS)))));
        // The rows are copied into a new ArrayList, so the adapter gets its own list.
        adapter.submitList(rows);
        // The list is not attached to a window, so it is measured and laid out by hand; 1920 px of
        // height gives room for all three rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Runs what the adapter posted to the main looper, so the submitted rows are bound before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // One title row plus two word rows.
        assertEquals(3, list.getChildCount());
        assertEquals(context.getString(R.string.lesson_finished_new_text),
                ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        View cat = list.getChildAt(1);
        // The row capitalizes the first letter of the name and of the translation: "cat" shows as
        // "Cat" and "кот" as "Кот".
        assertEquals("Cat", ((TextView) cat.findViewById(R.id.title)).getText().toString());
        assertEquals("Кот", ((TextView) cat.findViewById(R.id.subtitle)).getText().toString());
        // A new word not yet at the done mark can be marked finished; one already there cannot.
        assertEquals(true, cat.findViewById(R.id.actionBtn).isEnabled());
        assertEquals(false, list.getChildAt(2).findViewById(R.id.actionBtn).isEnabled());

        // Only cat's button is tapped, so exactly one click with its section type and id 7 is
        // expected.
        cat.findViewById(R.id.actionBtn).performClick();
        assertEquals(1, clicks.size());
        assertEquals(WordType.NEW_WORDS, clicks.get(0)[0]);
        assertEquals(7, clicks.get(0)[1]);
    }
}
