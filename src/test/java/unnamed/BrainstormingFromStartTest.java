/*
 * Opens the main screen through FromStart and leaves only the first and third chips checked in the
 * brainstorming dialog. It then starts the first lesson of the all-lessons list in LearnActivity.
 * The first loop takes new words with the train button while BRAINSTORMING cards are shown. The
 * second loop answers each card, either by tapping the variant tagged true or by typing the word
 * on the keyboard and pressing its next key, and records each card's type. It ends once the
 * fragment in the content container is no longer the lesson; the test then checks the types seen,
 * the finished screen and its count of new words.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.torroro.words.R;
import com.torroro.words.domain.model.LessonType;
import com.torroro.words.screen.learn.LearnActivity;
import com.torroro.words.screen.main.MainActivity;
import com.torroro.words.screen.trainsDetails.TrainsDetailsActivity;
import com.torroro.words.start.FromStart;

import java.util.EnumSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Brainstorming from the dashboard: the types kept in its dialog are the types of the lesson's
 * cards; answering them all ends on the lesson-finished screen with the new words counted.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BrainstormingFromStartTest {

    /**
     * The fragment in the activity's content container; comparing it with the lesson fragment
     * tells when the lesson has been replaced.
     */
    private static Fragment shown(LearnActivity learn) {
        return learn.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * The item at the pager's current page; the cast assumes every adapter item there is a
     * LessonCardItem.
     */
    private static WordListItem.LessonCardItem currentCard(BrainStormingFragment lesson) {
        ViewPager2 pager = lesson.requireView().findViewById(R.id.viewPager);
        return (WordListItem.LessonCardItem) lesson.getAdapter().getItem(pager.getCurrentItem());
    }

    /** The lesson's answers are worked out off the main thread: runs the main looper until check holds. */
    private static void until(BooleanSupplier check) {
        // At most 100 rounds of an idle and a 50 ms sleep; it does not fail on its own, since the
        // caller's assertions do, and one more idle runs after the loop.
        for (int i = 0; i < 100 && !check.getAsBoolean(); i++) {
            FromStart.idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        FromStart.idle();
    }

    @Test
    public void brainstormingRunsTheTypesChosenInItsDialogAndFinishes() {
        MainActivity main = FromStart.openMain();
        main.findViewById(R.id.brainstormingContainer).performClick();
        FromStart.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ChipGroup chips = dialog.findViewById(R.id.lessonsGroup);
        for (int i = 0; i < chips.getChildCount(); i++) {
            Chip chip = (Chip) chips.getChildAt(i);
            // Keep "Word to translation" and "Word constructor" only.
            if (chip.isChecked() != (i == 0 || i == 2)) chip.performClick();
        }
        // The choice rests on the chip clicks alone; the dialog is closed without any confirm
        // button.
        dialog.dismiss();

        main.findViewById(R.id.allButton).performClick();
        TrainsDetailsActivity trains = FromStart.follow(TrainsDetailsActivity.class);
        RecyclerView list = trains.findViewById(R.id.recyclerView);
        until(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        LearnActivity learn = FromStart.follow(LearnActivity.class);
        BrainStormingFragment lesson = (BrainStormingFragment) shown(learn);

        // New words are taken to learn until the lesson's own cards come.
        View keyboard = lesson.requireView().findViewById(R.id.keyBoard);
        // Takes at most 30 new words; after each press, the loop waits until the adapter holds
        // more items than before.
        for (int i = 0; i < 30 && currentCard(lesson).getLessonType() == LessonType.BRAINSTORMING; i++) {
            assertEquals(View.GONE, keyboard.getVisibility());
            int count = lesson.getAdapter().getItemCount();
            learn.findViewById(R.id.trainBtn).performClick();
            until(() -> lesson.getAdapter().getItemCount() > count);
        }
        Set<LessonType> types = EnumSet.noneOf(LessonType.class);
        // Ends when the lesson fragment is replaced, or after 100 cards.
        for (int i = 0; i < 100 && shown(learn) == lesson; i++) {
            WordListItem.LessonCardItem card = currentCard(lesson);
            types.add(card.getLessonType());
            ViewPager2 pager = lesson.requireView().findViewById(R.id.viewPager);
            // ViewPager2's first child is its internal RecyclerView, from which the current page's
            // view is taken.
            View page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
            // "I know it" / "Learn it" belong to the word cards only.
            assertEquals(View.GONE, learn.findViewById(R.id.trainBtn).getVisibility());
            int count = lesson.getAdapter().getItemCount();
            if (card.getLessonType() == LessonType.WORD_TRANSLATE) {
                // The word with its translations to pick from; the keyboard is hidden.
                assertEquals(View.GONE, keyboard.getVisibility());
                ViewGroup variants = page.findViewById(R.id.variantsGroup);
                assertTrue(variants.getChildCount() > 1);
                // The variant tagged true is the right answer.
                variants.findViewWithTag(true).performClick();
                learn.findViewById(R.id.nextBtn).performClick();
            } else {
                // The translation, the word typed on the keyboard and its next key.
                assertEquals(View.VISIBLE, keyboard.getVisibility());
                // Keys are tagged with their Character, so the word is typed letter by letter in
                // lowercase; '*' is the next key.
                for (char letter : card.lessonWord.getName().toLowerCase().toCharArray()) {
                    keyboard.findViewWithTag(letter).performClick();
                }
                keyboard.findViewWithTag('*').performClick();
            }
            // Waits until either a new card is appended or the lesson has ended.
            until(() -> shown(learn) != lesson || lesson.getAdapter().getItemCount() > count);
        }
        assertEquals(EnumSet.of(LessonType.WORD_TRANSLATE, LessonType.CONSTRUCTOR), types);
        assertTrue(shown(learn) instanceof LessonFinishedFragment);
        until(() -> learn.findViewById(R.id.progressView).getVisibility() == View.GONE);
        TextView newWords = learn.findViewById(R.id.tvNewWords);
        assertEquals(View.VISIBLE, newWords.getVisibility());
        // The lesson-finished text must count 10 new words.
        assertEquals(learn.getString(R.string.lesson_finished_new_text_short, 10), newWords.getText().toString());
    }
}
