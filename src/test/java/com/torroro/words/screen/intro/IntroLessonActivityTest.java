/*
 * Opens the main screen through FromStart, switches to the second bottom tab, taps the Greetings
 * row, and follows the started TrainDetailsActivity and then IntroLessonActivity. The walkthrough
 * is paged with one swipe and two Next taps from IntroScreens. Opening the same lesson a second
 * time must start nothing after the details. That last check relies on the walkthrough having been
 * finished earlier in the same test.
 */
package com.torroro.words.screen.intro;

import static com.torroro.words.screen.intro.IntroScreens.show;
import static com.torroro.words.screen.intro.IntroScreens.swipeForward;
import static com.torroro.words.screen.intro.IntroScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.screen.lessondetails.TrainDetailsActivity;
import com.torroro.words.screen.main.MainActivity;
import com.torroro.words.start.FromStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The lesson walkthrough, from the start: a lesson opened from the main screen's My lessons shows
 * its details, which open the walkthrough the first time only: three slides, then "Got it" closes it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp")
public class IntroLessonActivityTest {

    @Test
    public void firstLessonDetailsShowThreeSlidesThenGotItCloses() {
        MainActivity main = FromStart.openMain();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(0)).getChildAt(1).performClick();
        FromStart.idle();
        RecyclerView lessons = main.controller.findFragment(3).getView().findViewById(R.id.recyclerView);
        openRow(lessons, "Greetings");
        // Following the details activity is what, on a first open, makes it start the walkthrough
        // followed next.
        FromStart.follow(TrainDetailsActivity.class);

        IntroLessonActivity activity = show(FromStart.follow(IntroLessonActivity.class));
        assertEquals(3, activity.getViewPager().getAdapter().getCount());
        assertEquals("Pick the words", ((TextView) activity.findViewById(R.id.txt_title_slide)).getText().toString());
        // The swipe and each Next tap move one slide forward.
        swipeForward(activity.getViewPager());
        assertEquals(1, activity.getViewPager().getCurrentItem());
        tap(activity, R.id.buttonNext);
        assertEquals(2, activity.getViewPager().getCurrentItem());
        TextView next = activity.findViewById(R.id.buttonNext);
        // On the last of the three slides Next reads Got it, and tapping it finishes the activity.
        assertEquals("Got it", next.getText().toString());
        tap(activity, R.id.buttonNext);
        assertTrue(activity.isFinishing());

        // The walkthrough was marked shown: the next lesson's details open without it.
        openRow(lessons, "Greetings");
        FromStart.follow(TrainDetailsActivity.class);
        // Null means the details screen started no walkthrough on this second open.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Taps the list's row that shows the title. */
    private static void openRow(RecyclerView list, String title) {
        // Only rows currently laid out are searched, so the row must be on screen; rows without a
        // title view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.title);
            if (name != null && title.contentEquals(name.getText())) {
                list.getChildAt(i).performClick();
                FromStart.idle();
                return;
            }
        }
        // Naming the title in the failure makes a renamed or missing lesson plain in the test
        // output.
        throw new AssertionError(title + " is not in the list");
    }
}
