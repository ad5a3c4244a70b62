/*
 * Runs AutoPlayController on a bare layout holding only the play button, with callbacks in place
 * of the review screen. The next callback bumps the position and reports it back through update;
 * the premium callback only counts its calls. Time passes only by idling the main looper, so each
 * advance can be checked against the 3000 ms interval.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torroro.cardsstack.CardStackLayoutManager;
import com.torroro.cardsstack.CardStackListener;
import com.torroro.words.R;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoPlayControllerTest {

    @Test
    public void cardReviewAdvancesOnItsOwnAndStopsOnTheLastCard() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout screen = new FrameLayout(context);
        ImageView play = new ImageView(context);
        play.setId(R.id.playBtn);
        screen.addView(play);
        AtomicInteger position = new AtomicInteger(0);
        AtomicInteger premium = new AtomicInteger(0);
        CardStackLayoutManager manager = new CardStackLayoutManager(context, new CardStackListener() { });
        // A one-element array lets the next callback reach the controller, which is assigned only
        // after the lambdas are built.
        AutoPlayController[] controller = new AutoPlayController[1];
        controller[0] = new AutoPlayController(manager, screen, 3000L,
                (view, p) -> Unit.INSTANCE,
                () -> {
                    // What the review screen does on "next": the next card becomes the selected one.
                    controller[0].update(position.incrementAndGet(), 3);
                    return Unit.INSTANCE;
                },
                () -> {
                    premium.incrementAndGet();
                    return Unit.INSTANCE;
                });
        // Position 0 of 3 cards, as the screen would report before playing.
        controller[0].update(0, 3);

        play.performClick();
        assertTrue(controller[0].isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(0, position.get());
        // 2900 + 200 = 3100 ms passes the 3000 ms interval, so exactly one advance has happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, position.get());
        // At 6100 ms the second advance brings position 2, the last of the 3 cards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, position.get());
        // The third card is the lesson's last: playing stops there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, position.get());
        assertFalse(controller[0].isPlaying());
        // The premium callback was never called during these plays.
        assertEquals(0, premium.get());
    }
}
