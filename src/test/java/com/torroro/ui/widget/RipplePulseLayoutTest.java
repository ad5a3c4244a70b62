/*
 * Builds a RipplePulseLayout from an attribute set with a 10px start radius and a 40px end radius,
 * starts one pulse and checks the ripple's final state.
 */
package com.torroro.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;

import com.torroro.words.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The cards' volume button: a pulse grows the circle from the start radius to the end radius. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RipplePulseLayoutTest {

    @Test
    public void aPulseGrowsTheCircleToTheEndRadius() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.startRadius, "10px").addAttribute(R.attr.endRadius, "40px").build();
        RipplePulseLayout layout = new RipplePulseLayout(activity, attrs);
        activity.setContentView(layout);

        layout.startPulse();
        // With the paused looper the animation moves only as the clock is advanced; two seconds
        // are taken as enough for one pulse to end.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertEquals(View.VISIBLE, layout.rippleView.getVisibility());
        assertEquals(40f, layout.rippleView.radius, 0.01f);
        // At the end of a pulse the circle is at the end radius and fully faded, yet still
        // visible.
        assertEquals(0f, layout.rippleView.getAlpha(), 0.01f);
    }
}
