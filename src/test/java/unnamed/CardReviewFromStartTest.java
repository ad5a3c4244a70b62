package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.torroro.words.R;
import com.torroro.words.screen.learn.ReviewActivity;
import com.torroro.words.screen.lessondetails.TrainDetailsActivity;
import com.torroro.words.screen.main.MainActivity;
import com.torroro.words.start.FromStart;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Card review from a lesson's details (My lessons, the cards menu): played, it moves on by itself
 * every autoPlayCardsInterval, speaking each card, and stops on the lesson's last card. Its eye
 * hides the translations for a paid user and shows the premium notice to an unpaid one; a card's
 * Examples open the card's examples, whose Tatoeba row opens Tatoeba.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CardReviewFromStartTest {

    private static void until(BooleanSupplier check) {
        for (int i = 0; i < 100 && !check.getAsBoolean(); i++) {
            FromStart.idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** My lessons, the lesson's details, its cards menu: the review, its cards loaded. */
    private static ReviewActivity openReview() {
        MainActivity main = FromStart.openMain();
        ((AHBottomNavigation) main.findViewById(R.id.bottomNavigation)).setCurrentItem(1);
        FromStart.idle();
        ViewGroup tabs = main.findViewById(R.id.viewPager);
        RecyclerView lessons = tabs.getChildAt(1).findViewById(R.id.recyclerView);
        until(() -> lessons.findViewHolderForAdapterPosition(4) != null);
        lessons.findViewHolderForAdapterPosition(4).itemView.performClick();
        TrainDetailsActivity details = FromStart.follow(TrainDetailsActivity.class);
        until(() -> details.findViewById(R.id.recyclerView).isShown());
        // The lesson's first opening also shows its intro; that is not what this test follows.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(details).clickMenuItem(R.id.cards_menu_item);
        ReviewActivity review = FromStart.follow(ReviewActivity.class);
        CardReviewFragment cards = (CardReviewFragment) review.getSupportFragmentManager().findFragmentById(android.R.id.content);
        until(() -> cards.getViewModel().getWordsLiveData().getValue() != null);
        return review;
    }

    @Test
    public void reviewPlaysTheCardsOnItsOwnAndStopsAtTheEnd() {
        ReviewActivity review = openReview();
        CardReviewFragment cards = (CardReviewFragment) review.getSupportFragmentManager().findFragmentById(android.R.id.content);
        int total = cards.getViewModel().getWordsLiveData().getValue().getWords().size();

        review.findViewById(R.id.playBtn).performClick();
        until(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The platform's engine comes up.
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        until(() -> cards.getViewModel().getCurrentIndex() == 1);
        assertEquals(1, cards.getViewModel().getCurrentIndex());
        // Well past the lesson's end: playing has stopped on the last card.
        for (int i = 0; i < 3 * total; i++) {
            FromStart.idle();
        }
        assertEquals(total - 1, cards.getViewModel().getCurrentIndex());
        List<String> spoken = shadowOf(speech).getSpokenTextList();
        assertEquals(cards.getViewModel().getWordsLiveData().getValue().getWords().get(total - 1).word.getName(),
                spoken.get(spoken.size() - 1));
    }

    @Test
    public void thePaidUsersEyeHidesTheTranslations() {
        FromStart.prefs().edit().putBoolean("proVersionPreference", true).commit();
        ReviewActivity review = openReview();
        View translations = review.findViewById(R.id.subtitleContainer);
        assertEquals(View.VISIBLE, translations.getVisibility());
        shadowOf(review).clickMenuItem(R.id.hideTranslate);
        until(() -> review.findViewById(R.id.subtitleContainer).getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, review.findViewById(R.id.subtitleContainer).getVisibility());
    }

    @Test
    public void theUnpaidUsersEyeShowsTheNoticeAndExamplesOpenTatoeba() {
        ReviewActivity review = openReview();
        Dialog onOpening = ShadowDialog.getLatestDialog();
        shadowOf(review).clickMenuItem(R.id.hideTranslate);
        until(() -> ShadowDialog.getLatestDialog() != onOpening);
        assertTrue(ShadowDialog.getLatestDialog() instanceof NoticeDialog && ShadowDialog.getLatestDialog() != onOpening);
        ShadowDialog.getLatestDialog().dismiss();

        View examples = review.findViewById(R.id.examplesBtn);
        examples.performClick();
        FromStart.idle();
        RecyclerView rows = Taps.around(examples, R.id.examplesContainer).findViewById(R.id.recyclerView);
        assertTrue(rows.isShown());
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 100000);
        // The word's example, then the Tatoeba row and the Context Reverso row.
        rows.getChildAt(rows.getChildCount() - 2).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(opened.toUri(0), Uri.decode(opened.toUri(0)).contains("tatoeba.org/en/sentences/search"));
    }
}
