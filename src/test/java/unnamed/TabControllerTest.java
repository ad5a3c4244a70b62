/*
 * Checks TabController on a plain FragmentActivity whose content, built in code, is a pager above
 * an AHBottomNavigation. The five TabItems carry numbers 1, 3, 2, 4, 5 that differ from their list
 * positions, so the tests separate lookups by number (selectTab, findFragment, getSelectedTab)
 * from lookups by position (the pager's and the navigation's current item). Every action is
 * followed by idling the main looper so fragment transactions and page changes settle before
 * assertShown compares the pager, the navigation and the resumed, visible fragment for a position.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.torroro.ui.widget.SwipeOffViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main screen's tabs as MainActivity builds them (five tabs, numbered 1, 3, 2, 4, 5 in list
 * order), each with a stand-in fragment: a tap on each bottom navigation item shows that tab's
 * fragment; selectTab picks a tab by its number; back returns to the first tab before it exits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TabControllerTest {

    /**
     * Shows its own class's simple name, and each tab has a distinct subclass, so assertShown can
     * tell which fragment is shown by its class.
     */
    public static class TabFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setText(getClass().getSimpleName());
            return view;
        }
    }

    public static class DashboardTab extends TabFragment {
    }

    public static class MyLessonsTab extends TabFragment {
    }

    public static class CatalogTab extends TabFragment {
    }

    public static class StatisticsTab extends TabFragment {
    }

    public static class ProfileTab extends TabFragment {
    }

    private static final List<Class<? extends Fragment>> CLASSES = Arrays.<Class<? extends Fragment>>asList(
            DashboardTab.class, MyLessonsTab.class, CatalogTab.class, StatisticsTab.class, ProfileTab.class);
    /**
     * Parallel to CLASSES by position: position 1 is MyLessonsTab with number 3, position 2 is
     * CatalogTab with number 2.
     */
    private static final int[] NUMBERS = {1, 3, 2, 4, 5};

    private FragmentActivity activity;
    private AHBottomNavigation navigation;
    private SwipeOffViewPager pager;
    private TabController controller;

    @Before
    public void setUp() {
        // setup() runs the activity to resumed, so fragments added later can reach the resumed
        // state that assertShown requires.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        pager = new SwipeOffViewPager(activity, null);
        // A generated id so fragments can be placed into the pager by id.
        pager.setId(View.generateViewId());
        navigation = new AHBottomNavigation(activity);
        // The pager takes the remaining height through weight 1, and the navigation gets a fixed
        // 150 px.
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(navigation, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 150));
        activity.setContentView(root);
        List<TabItem<Fragment>> tabs = new ArrayList<>();
        for (int i = 0; i < CLASSES.size(); i++) {
            tabs.add(new TabItem<Fragment>("tab " + NUMBERS[i], new ColorDrawable(), NUMBERS[i], CLASSES.get(i)));
        }
        controller = new TabController(activity, navigation, pager, tabs);
        // Lets the first page's fragment be created and resumed before any test runs.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int position) {
        // The navigation's first child holds one view per item, so positions here are list
        // positions, not tab numbers.
        ViewGroup row = (ViewGroup) navigation.getChildAt(0);
        assertEquals(CLASSES.size(), row.getChildCount());
        assertTrue(row.getChildAt(position).performClick());
        idle();
    }

    private void assertShown(int position) {
        assertEquals(position, pager.getCurrentItem());
        assertEquals(position, navigation.getCurrentItem());
        // findFragment takes a tab number, so position 1 looks up number 3.
        Fragment shown = controller.findFragment(NUMBERS[position]);
        assertTrue("fragment of tab " + position + " made", shown != null);
        assertEquals(CLASSES.get(position), shown.getClass());
        assertTrue(shown.isResumed());
        assertTrue(shown.getView() != null && shown.getView().isShown());
    }

    @Test
    public void startsOnTheFirstTab() {
        assertShown(0);
        // The selected tab is reported by number, which is 1 for position 0.
        assertEquals(1, controller.getSelectedTab());
    }

    @Test
    public void eachTapShowsItsTabsFragment() {
        // Visits positions 1 to 4 and ends on 0, so every tap moves away from the tab shown before
        // it.
        for (int position : new int[]{1, 2, 3, 4, 0}) {
            tap(position);
            assertShown(position);
        }
    }

    @Test
    public void selectTabGoesByTheTabsNumber() {
        controller.selectTab(2);
        idle();
        assertShown(2);
        assertEquals(CatalogTab.class, controller.findFragment(2).getClass());
        controller.selectTab(4);
        idle();
        // Number 4 sits at position 3, StatisticsTab.
        assertShown(3);
        controller.selectTab(0);
        idle();
        // No tab has number 0, so the pager stays at position 3.
        assertShown(3);
    }

    @Test
    public void backReturnsToTheFirstTabBeforeExiting() {
        tap(4);
        // From position 4 the first back does not exit and switches to the first tab.
        assertFalse(controller.shouldExit());
        idle();
        assertShown(0);
        // Already on the first tab, back now exits.
        assertTrue(controller.shouldExit());
    }
}
