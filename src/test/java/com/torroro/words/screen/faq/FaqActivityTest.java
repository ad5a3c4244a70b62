/*
 * Builds FaqActivity with Robolectric and reads the titles of its RecyclerView rows to see which
 * groups are open and which question rows follow them. rowTitles forces a layout tall enough for
 * every row to be attached, so child indexes equal adapter positions. The first test starts the
 * activity from the intent FaqActivity.Companion.launch records. The second starts it without
 * extras and opens and closes a group by clicking it.
 */
package com.torroro.words.screen.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.screen.purchase.ProfileTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewIds;

/** The FAQ opened at a group shows that group's questions, and a tap on a group opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ProfileTestApp.class)
public class FaqActivityTest {

    /**
     * Idles the main looper so pending adapter updates land, then measures and lays out at 1080 by
     * 20000 px. That height keeps every row attached, so getChildCount is the full item count
     * rather than only the visible rows. Every row must have a ViewIds.title TextView, or the cast
     * or getText call fails.
     */
    static List<String> rowTitles(RecyclerView list) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(ViewIds.title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void openedAtAGroupShowsThatGroupsQuestions() {
        // What Purchase's FAQ menu item does: FaqActivity.Companion.launch(this, 0).
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Group index 1 is passed; the intent this records is then handed to the activity under
        // test.
        FaqActivity.Companion.launch(from, 1);
        Intent started = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);

        List<String> titles = rowTitles(list);
        // purchase (closed), usability (open: its six questions), content (closed)
        assertEquals(3 + 6, titles.size());
        assertEquals(activity.getString(R.string.faq_usability), titles.get(1));
        assertEquals(activity.getString(R.string.faq_usability_1_question), titles.get(2));
        assertEquals(activity.getString(R.string.faq_usability_6_question), titles.get(7));
        assertEquals(activity.getString(R.string.faq_content), titles.get(8));
        // A question row carries its answer as the subtitle.
        assertEquals(activity.getString(R.string.faq_usability_1_answer),
                ((TextView) list.getChildAt(2).findViewById(ViewIds.subtitle)).getText().toString());
    }

    @Test
    public void aTapOnAGroupOpensAndClosesIt() {
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);
        // With no group requested, the list shows only the three closed group rows.
        assertEquals(3, rowTitles(list).size());

        // Child 2 is the last group, content; opening it adds its two questions below it.
        list.getChildAt(2).performClick();
        List<String> titles = rowTitles(list);
        assertEquals(3 + 2, titles.size());
        assertTrue(titles.contains(activity.getString(R.string.faq_content_2_question)));

        // The content header stays at child 2 because its questions come after it, so the same tap
        // closes the group.
        list.getChildAt(2).performClick();
        assertFalse(rowTitles(list).contains(activity.getString(R.string.faq_content_2_question)));
    }
}
