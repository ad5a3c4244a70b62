/*
 * Acts on whichever activity was last passed to show(), keeping its decor view in a static field
 * so settle() can draw it as time passes. Every action (tap, drag, swipe) ends with settle().
 * settle() advances the paused main looper by 2 s in 40 steps of 50 ms and draws a frame after
 * each step.
 */
package com.torroro.words.screen.intro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.mohammedalaa.seekbar.RangeSeekBarView;

import java.time.Duration;

/** A user's taps, swipes and drags on the onboarding screens, with time passing as on a device. */
final class IntroScreens {
    /**
     * Set only by show() and never cleared, so later settle() calls keep drawing the last shown
     * window.
     */
    private static View shown;

    private IntroScreens() {
    }

    static <T extends Activity> T show(T activity) {
        shown = activity.getWindow().getDecorView();
        settle();
        return activity;
    }

    /** Lets time pass, drawing frames so that scrolls and fades run. */
    static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Drawing waits until the view has been laid out with a width, since a bitmap cannot
            // be created with zero size.
            if (shown != null && shown.getWidth() > 0) {
                shown.draw(new Canvas(Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertEquals("a user can only tap what is shown", View.VISIBLE, view.getVisibility());
        view.performClick();
        settle();
    }

    /** Touch down on the bar, move to the value, lift: the listener sees start, progress, stop. */
    static void drag(RangeSeekBarView bar, int value) {
        // The SeekBar shadow yields the bar's listener, so the drag calls the start and stop
        // callbacks directly around setValue.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setValue(value);
        listener.onStopTrackingTouch(bar);
        settle();
    }

    static void swipeForward(View pager) {
        // From 90% to 10% of the width drags content left, toward the next page; on a 1080 px
        // pager, x goes from 972 to 108.
        swipe(pager, pager.getWidth() * 0.9f, pager.getWidth() * 0.1f);
    }

    static void swipeBack(View pager) {
        swipe(pager, pager.getWidth() * 0.1f, pager.getWidth() * 0.9f);
    }

    private static void swipe(View pager, float fromX, float toX) {
        float y = pager.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // All events share one down time so they form a single gesture: ten moves evenly spaced in
        // x, 10 ms apart, then the up at 120 ms, 20 ms after the last move.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            float x = fromX + (toX - fromX) * i / 10f;
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, toX, y, 0));
        settle();
    }
}
