package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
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
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Card review from a lesson's details (My lessons, the cards menu): played, it moves on by itself
 * every autoPlayCardsInterval, speaking each card, and stops on the lesson's last card.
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

    @Test
    public void reviewPlaysTheCardsOnItsOwnAndStopsAtTheEnd() {
        MainActivity main = FromStart.openMain();
        ((AHBottomNavigation) main.findViewById(R.id.bottomNavigation)).setCurrentItem(1);
        FromStart.idle();
        ViewGroup tabs = main.findViewById(R.id.viewPager);
        RecyclerView lessons = tabs.getChildAt(1).findViewById(R.id.recyclerView);
        lessons.findViewHolderForAdapterPosition(4).itemView.performClick();
        TrainDetailsActivity details = FromStart.follow(TrainDetailsActivity.class);
        until(() -> details.findViewById(R.id.recyclerView).isShown());
        // The lesson's first opening also shows its intro; that is not what this test follows.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(details).clickMenuItem(R.id.cards_menu_item);
        ReviewActivity review = FromStart.follow(ReviewActivity.class);
        CardReviewFragment cards = (CardReviewFragment) review.getSupportFragmentManager().findFragmentById(android.R.id.content);
        until(() -> cards.getViewModel().getWordsLiveData().getValue() != null);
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
}
