/*
 * Exercises the all-trainings screen opened from the dashboard. One test checks the toolbar title
 * and that the up arrow finishes the activity. The other opens a row's settings dialog, leaves
 * exactly the first two training chips checked, and then opens the screen anew from the same main
 * screen. The checked chip tags there must match, so the choice has to come back from storage.
 * RecyclerView rows exist only after a layout pass, so the helper measures and lays out the list
 * by hand before searching it.
 */
package com.torroro.words.screen.trainsDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.torroro.words.R;
import com.torroro.words.screen.main.MainActivity;
import com.torroro.words.start.FromStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The trainings screen reached from the dashboard's "All trainings": the trainings brainstorming
 * takes, chosen in its settings, are saved and shown again when the screen is opened anew; the
 * screen shows its title, and its up arrow goes back.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TrainsDetailsActivityTest {

    /** Taps "All trainings", opens the brainstorming row's settings and gives their training chips. */
    private static ChipGroup openBrainstormingSettings(MainActivity main) {
        main.findViewById(R.id.allButton).performClick();
        TrainsDetailsActivity activity = FromStart.follow(TrainsDetailsActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Measured at exactly 1080 wide and at most 100000 tall, so the pass creates every row
        // rather than only the ones a phone-sized window would fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100000);
        View settings = null;
        // The first row that contains a settings view is the one used. The loop stops as soon as
        // it finds one.
        for (int i = 0; i < list.getChildCount() && settings == null; i++) {
            settings = list.getChildAt(i).findViewById(R.id.settings);
        }
        assertNotNull("the brainstorming row has its settings", settings);
        settings.performClick();
        FromStart.idle();
        // The tap is expected to show a dialog. Its lessonsGroup holds one chip per training.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(R.id.lessonsGroup);
    }

    /**
     * Collects the tags of the checked chips in child order, so two results compare equal only if
     * they contain the same trainings in the same order.
     */
    private static List<Object> checkedTags(ChipGroup chips) {
        List<Object> tags = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (((Chip) chips.getChildAt(i)).isChecked()) tags.add(chips.getChildAt(i).getTag());
        }
        return tags;
    }

    @Test
    public void theListShowsItsTitleAndItsUpArrowGoesBack() {
        MainActivity main = FromStart.openMain();
        main.findViewById(R.id.allButton).performClick();
        TrainsDetailsActivity activity = FromStart.follow(TrainsDetailsActivity.class);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.trains_details_title), toolbar.getTitle().toString());
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar's navigation button is an ImageButton child, so clicking every
            // ImageButton child presses the up arrow.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chosenTrainingsAreSavedAndShownAgain() {
        MainActivity main = FromStart.openMain();
        ChipGroup chips = openBrainstormingSettings(main);
        // More than two chips are needed so that choosing only the first two leaves at least one
        // training out.
        assertTrue(chips.getChildCount() > 2);
        List<Object> before = checkedTags(chips);
        // The first two trainings chosen, the others left out.
        for (int i = 0; i < chips.getChildCount(); i++) {
            Chip chip = (Chip) chips.getChildAt(i);
            // Only chips whose state differs from the target are clicked. For example, with four
            // chips all checked, chips 2 and 3 are clicked and chips 0 and 1 stay checked.
            if (chip.isChecked() != (i < 2)) chip.performClick();
        }
        FromStart.idle();
        List<Object> chosen = checkedTags(chips);
        assertEquals(2, chosen.size());
        // Fails if the starting selection was already the first two, since the test would then
        // prove nothing.
        assertNotEquals(before, chosen);

        // Taps "All trainings" again on the same main screen, so a new activity and dialog are
        // built. The helper takes the latest dialog, which is the new one.
        assertEquals(chosen, checkedTags(openBrainstormingSettings(main)));
    }
}
