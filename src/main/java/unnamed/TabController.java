package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.torroro.ui.widget.SwipeOffViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins the main screen's bottom navigation to its pager: one navigation item and one page per
 * tab, in list order. Tabs are selected by their number (TabItem.id), not by position. The pager
 * does not swipe and keeps every tab's fragment alive, so switching tabs keeps their state. The
 * first tab is the starting one.
 */
public final class TabController {
    public final FragmentActivity activity;
    public final AHBottomNavigation navigation;
    public final ViewPager pager;
    public final List<TabItem<Fragment>> tabs;

    public TabController(FragmentActivity activity, AHBottomNavigation navigation, ViewPager pager,
                         List<TabItem<Fragment>> tabs) {
        this.activity = activity;
        this.navigation = navigation;
        this.pager = pager;
        this.tabs = new ArrayList<>(tabs);
        if (pager instanceof SwipeOffViewPager) {
            ((SwipeOffViewPager) pager).setSwipeEnabled(false);
        }
        pager.setOffscreenPageLimit(Math.max(1, this.tabs.size()));
        pager.setAdapter(new TabsAdapter());
        List<AHBottomNavigationItem> items = new ArrayList<>();
        for (TabItem<Fragment> tab : this.tabs) {
            items.add(new AHBottomNavigationItem(tab.getTitle(), tab.getIcon()));
        }
        navigation.addItems(items);
        navigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                if (!wasSelected || TabController.this.pager.getCurrentItem() != position) {
                    TabController.this.pager.setCurrentItem(position, false);
                }
                return true;
            }
        });
        navigation.setCurrentItem(0, false);
        pager.setCurrentItem(0, false);
    }

    /** Position in the list of the tab with this number; -1 when no tab has it. */
    public int positionOf(int tabId) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getId() == tabId) {
                return i;
            }
        }
        return -1;
    }

    /** Number of the tab shown now. */
    public int getSelectedTab() {
        return tabs.get(pager.getCurrentItem()).getId();
    }

    /**
     * Shows the tab with this number, as a tap on its navigation item would. A number no tab has
     * (such as the 0 that MainActivity.IntentFactory puts by default) changes nothing.
     */
    public void selectTab(int tabId) {
        int position = positionOf(tabId);
        if (position < 0) {
            return;
        }
        navigation.setCurrentItem(position, false);
        pager.setCurrentItem(position, false);
    }

    /**
     * Back goes to the first tab first; only on the first tab does it leave the screen.
     */
    public boolean shouldExit() {
        if (tabs.isEmpty() || pager.getCurrentItem() == 0) {
            return true;
        }
        selectTab(tabs.get(0).getId());
        return false;
    }

    /** The fragment shown for the tab with this number, once the pager has made it; else null. */
    public Fragment findFragment(int tabId) {
        int position = positionOf(tabId);
        if (position < 0) {
            return null;
        }
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }

    public final class TabsAdapter extends FragmentPagerAdapter {
        public TabsAdapter() {
            super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return tabs.get(position).createFragment();
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getTitle();
        }
    }
}
