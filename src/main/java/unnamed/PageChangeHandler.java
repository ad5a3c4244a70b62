/*
 * Relays the onboarding ViewPager's page events to listeners registered on this handler. Scroll
 * events are checked against the adapter's count first, and only the position and fractional
 * offset are passed on. Selection events pass through unchecked. Scroll-state changes are ignored.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the onboarding pager's scroll and selection events to the listeners added here, in the
 * order they were added.
 */
public class PageChangeHandler implements ViewPager.OnPageChangeListener {
    private final SlidesAdapter adapter;
    private final List<OnPageScrollListener> scrollListeners = new ArrayList<>();
    private final List<OnPageSelectedListener> selectListeners = new ArrayList<>();

    public PageChangeHandler(SlidesAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Returns this so registrations can be chained.
     */
    public PageChangeHandler addScrollListener(OnPageScrollListener listener) {
        scrollListeners.add(listener);
        return this;
    }

    public PageChangeHandler addSelectListener(OnPageSelectedListener listener) {
        selectListeners.add(listener);
        return this;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A position at or past the count reaches no listener. With 3 slides, a scroll event at
        // position 3 is dropped.
        if (position >= adapter.getCount()) {
            return;
        }
        for (OnPageScrollListener listener : scrollListeners) {
            listener.onPageScrolled(position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        for (OnPageSelectedListener listener : selectListeners) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
