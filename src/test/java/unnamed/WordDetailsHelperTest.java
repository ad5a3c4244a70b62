/*
 * Shows a word's details dialog with WordDetailsHelper over a bare FragmentActivity and reads its
 * views. It checks the translations joined by "; ", one example with the word's occurrence colored
 * by a single span, and two rows that start activities with a search URL in EXTRA_URL. The user
 * locale is set to ru first, and the list is measured and laid out by hand so that its rows exist.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.domain.model.word.ProgressStatus;
import com.torroro.words.domain.model.word.ExampleEntry;
import com.torroro.words.domain.model.word.Translate;
import com.torroro.words.domain.model.word.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A word's details (the tap on a word of lesson details): its translations, its examples with the
 * word marked, and the rows that open Tatoeba and Context Reverso.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WordDetailsHelperTest {

    @Test
    public void detailsShowExamplesAndOpenTheDictionaries() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // commit stores the locale before show runs; Russian is what brings the Context Reverso
        // row.
        activity.getSharedPreferences("app-prefs.xml", 0).edit().putString("userLocalePreference", "ru").commit();
        ArrayList<Translate> translations = new ArrayList<>(List.of(new Translate(1, "кошка"), new Translate(2, "кот")));
        ArrayList<ExampleEntry> examples = new ArrayList<>(List.of(new ExampleEntry("Two cats sleep.", "Две кошки спят.")));
        // Word 7, "cat", with two translations in order, a transcription, one example and the
        // first progress status.
        Word word = new Word(7, "cat", translations, "kæt", examples, false, false, false, false, 0, new Date(),
                ProgressStatus.values()[0], false);

        WordDetailsHelper.show(activity, word, "support@example.com", true);
        // Runs what the main looper has queued, so the dialog is showing before it is looked up.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("кошка; кот", ((TextView) dialog.findViewById(R.id.subtitleContainer)).getText().toString());

        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // The list creates no child views until it is measured and laid out. A width of exactly
        // 1080 and a height of up to 1920 leave room for all three rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // The example, Tatoeba, and Context Reverso (it serves Russian, the user's language here).
        assertEquals(3, list.getAdapter().getItemCount());

        View example = list.getChildAt(0);
        CharSequence text = ((TextView) example.findViewById(R.id.title)).getText();
        assertEquals("Two cats sleep.", text.toString());
        ForegroundColorSpan[] marks = ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        // The single span covers "cats", the whole form of the word in the example, not just
        // "cat".
        assertEquals("cats", text.subSequence(((Spanned) text).getSpanStart(marks[0]), ((Spanned) text).getSpanEnd(marks[0])).toString());
        assertEquals("Две кошки спят.", ((TextView) example.findViewById(R.id.translate)).getText().toString());

        list.getChildAt(1).performClick();
        // getNextStartedActivity takes the oldest started intent from the queue, so this call
        // returns the Tatoeba row's intent and the next one returns Reverso's.
        Intent tatoeba = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("https://tatoeba.org/en/sentences/search?from=eng&query=cat", tatoeba.getStringExtra("EXTRA_URL"));
        list.getChildAt(2).performClick();
        Intent reverso = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        // Only the start of the Reverso URL is fixed: the English side is checked, and the rest is
        // left open.
        assertTrue(reverso.getStringExtra("EXTRA_URL").startsWith("https://context.reverso.net/translation/english-"));
    }
}
