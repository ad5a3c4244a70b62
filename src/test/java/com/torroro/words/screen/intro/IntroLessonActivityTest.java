package com.torroro.words.screen.intro;

import static com.torroro.words.screen.intro.IntroScreens.show;
import static com.torroro.words.screen.intro.IntroScreens.swipeForward;
import static com.torroro.words.screen.intro.IntroScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.torroro.words.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The lesson walkthrough that the lesson details open: three slides, then "Got it" closes it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = IntroTestApp.class, qualifiers = "w411dp-h891dp")
public class IntroLessonActivityTest {

    @Test
    public void threeSlidesThenGotItCloses() {
        IntroLessonActivity activity = show(Robolectric.buildActivity(IntroLessonActivity.class).setup().get());
        assertEquals(3, activity.getViewPager().getAdapter().getCount());
        assertEquals("Pick the words", ((TextView) activity.findViewById(R.id.txt_title_slide)).getText().toString());
        swipeForward(activity.getViewPager());
        assertEquals(1, activity.getViewPager().getCurrentItem());
        tap(activity, R.id.buttonNext);
        assertEquals(2, activity.getViewPager().getCurrentItem());
        TextView next = activity.findViewById(R.id.buttonNext);
        assertEquals("Got it", next.getText().toString());
        tap(activity, R.id.buttonNext);
        assertTrue(activity.isFinishing());
    }
}
