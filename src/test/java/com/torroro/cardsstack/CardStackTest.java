/*
 * Runs a CardStackView under Robolectric with three text cards and checks how the top card leaves
 * the stack. setUp lays the stack out at 400×600 with two visible cards, a 0.1 swipe threshold and
 * horizontal swipes by finger or by code; Recorder writes down the listener calls. Each test
 * swipes by code, by smoothScrollToPosition or with synthetic touch events. It then calls settle()
 * to finish the animation and lay out again, and checks the top position, the top card's text and
 * the recorded calls.
 */
package com.torroro.cardsstack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardStackTest {

    /**
     * Writes each listener call as text, so tests check for it with contains().
     * onCardSwipedDirection is written as "manual", which the tests expect only from a finger
     * swipe.
     */
    static final class Recorder implements CardStackListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onCardSwiped(Direction direction) {
            calls.add("swiped " + direction);
        }

        @Override
        public void onCardSwipedDirection(Direction direction, int position) {
            calls.add("manual " + direction + " " + position);
        }

        @Override
        public void onCardAppeared(View view, int position) {
            calls.add("appeared " + position);
        }

        @Override
        public void onCardDragged(Direction direction) {
            // A drag reports on every move, so each direction is kept only once.
            if (!calls.contains("dragged " + direction)) {
                calls.add("dragged " + direction);
            }
        }
    }

    static final class Words extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final String[] words;

        Words(String... words) {
            this.words = words;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            // ViewHolder is abstract, hence the empty anonymous subclass around a bare TextView.
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(words[position]);
        }

        @Override
        public int getItemCount() {
            return words.length;
        }
    }

    private CardStackView stack;
    private CardStackLayoutManager manager;
    private Recorder recorder;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        stack = new CardStackView(activity);
        // The fixed 400×600 size gives the drag tests known distances: 100 px is a quarter of the
        // width.
        root.addView(stack, new FrameLayout.LayoutParams(400, 600));
        recorder = new Recorder();
        manager = new CardStackLayoutManager(activity, recorder);
        manager.setStackFrom(StackFrom.Top);
        // Two of the three cards are visible, so the stack starts with two children.
        manager.setVisibleCount(2);
        manager.setSwipeThreshold(0.1f);
        manager.setDirections(Direction.HORIZONTAL);
        manager.setCanScrollHorizontal(true);
        manager.setCanScrollVertical(false);
        // Both code swipes and finger drags are allowed here; automaticOnlyIgnoresTheFinger
        // narrows this to code swipes.
        manager.setSwipeableMethod(SwipeMode.AutomaticAndManual);
        stack.setLayoutManager(manager);
        stack.setAdapter(new Words("cat", "dog", "fox"));
        layout();
    }

    private void layout() {
        // Measures and lays out by hand at the exact size, so the layout manager places its cards
        // at once.
        stack.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        stack.layout(0, 0, 400, 600);
    }

    private void settle() {
        // Advances the main looper's clock by one second so posted animation and scroll steps run,
        // then lays out again so the children match the new top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout();
    }

    private String topText() {
        View top = manager.getTopView();
        // Null once no card is on top, as after the last card leaves.
        return top == null ? null : ((TextView) top).getText().toString();
    }

    @Test
    public void showsTheTopCardsInFrontAndSwipesThemOffByCode() {
        assertEquals(0, manager.getTopPosition());
        assertEquals(2, stack.getChildCount());
        assertEquals("cat", topText());

        manager.setSwipeAnimationSetting(new SwipeSettings.Builder().setDirection(Direction.Left).build());
        // Swipes the top card by code, in the direction given by the animation settings.
        stack.swipe();
        settle();

        assertEquals(1, manager.getTopPosition());
        assertEquals("dog", topText());
        // A swipe by code reports the direction but is no answer of the finger.
        assertTrue(recorder.calls.contains("swiped Left"));
        assertTrue(recorder.calls.contains("appeared 1"));
        // Passing the call list as the message shows it when the assertion fails.
        assertFalse(recorder.calls.toString(), recorder.calls.stream().anyMatch(c -> c.startsWith("manual")));
    }

    @Test
    public void smoothScrollToTheNextCardSwipesAndTheStackEnds() {
        stack.smoothScrollToPosition(1);
        settle();
        stack.smoothScrollToPosition(2);
        settle();
        assertEquals("fox", topText());
        // Position 3 equals the item count, so scrolling there swipes away the last card and
        // leaves no top view and no children.
        stack.smoothScrollToPosition(3);
        settle();
        assertEquals(3, manager.getTopPosition());
        assertNull(manager.getTopView());
        assertEquals(0, stack.getChildCount());
    }

    @Test
    public void aSecondScrollToTheNextCardDuringTheSwipeSkipsNoCard() {
        stack.smoothScrollToPosition(1);
        // The second call comes before settle(), while the first swipe is still running; the top
        // must end at 1, not 2.
        stack.smoothScrollToPosition(1);
        settle();
        assertEquals(1, manager.getTopPosition());
        assertEquals("dog", topText());
    }

    @Test
    public void aDragPastTheThresholdSwipesTheCardTheFingersWay() {
        long t = SystemClock.uptimeMillis();
        // A synthetic drag from (200, 300) to (100, 305): 100 px left with 5 px of vertical drift,
        // while vertical scrolling is off.
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 150, 302, 0));
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 305, 0));
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 305, 0));
        settle();

        assertEquals(1, manager.getTopPosition());
        // The drag is recorded once despite two moves, and the manual report names the card at
        // position 0.
        assertTrue(recorder.calls.toString(), recorder.calls.contains("dragged Left"));
        assertTrue(recorder.calls.toString(), recorder.calls.contains("manual Left 0"));
        // Cards 1 and 2 remain, so a top view still exists.
        assertNotNull(manager.getTopView());
    }

    @Test
    public void aShortDragPutsTheCardBack() {
        long t = SystemClock.uptimeMillis();
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
        // Only 25 px right, a sixteenth of the width; the test expects this to stay under the 0.1
        // threshold.
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 225, 300, 0));
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 225, 300, 0));
        settle();

        assertEquals(0, manager.getTopPosition());
        // The card is put back at a translation of zero.
        assertEquals(0f, manager.getTopView().getTranslationX(), 0.01f);
    }

    @Test
    public void automaticOnlyIgnoresTheFinger() {
        // Automatic mode accepts swipes by code only, so a 150 px drag must leave the top card in
        // place.
        manager.setSwipeableMethod(SwipeMode.Automatic);
        long t = SystemClock.uptimeMillis();
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 300, 0));
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 300, 0));
        settle();
        assertEquals(0, manager.getTopPosition());
    }
}
