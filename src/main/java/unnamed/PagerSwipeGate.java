/*
 * Reports pager input as enabled only while the PagerController says it is dragging. The
 * ViewPager2 and RecyclerView passed to the constructor are not kept.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerSwipeGate {
    public final PagerController pagerController;

    public PagerSwipeGate(ViewPager2 viewPager2, PagerController pagerController2, RecyclerView recyclerView) {
        this.pagerController = pagerController2;
    }

    public boolean isUserInputEnabled() {
        return this.pagerController.isDragging();
    }
}
