/*
 * Turns a tab selection on the filter bar into a deferred filter change. The tab position indexes
 * the bar's filterItems, and a matching item is posted as a FilterTabNotifier.
 */
package unnamed;

import com.flyco.tablayout.CommonTabLayout;
import kotlin.collections.CollectionsKt;
import com.flyco.tablayout.listener.OnTabSelectListener;

public final class FilterTabSelectListener implements OnTabSelectListener {
  public final FilterBar filterBar;

  public FilterTabSelectListener(FilterBar filterBar) {
    this.filterBar = filterBar;
  }

  /**
   * Selecting the tab that is already selected does nothing.
   */
  @Override
  public void onTabReselected(int position) {
  }

  @Override
  public void onTabSelected(int position) {
    FilterBar.FilterItem filterItem = (FilterBar.FilterItem)CollectionsKt.getOrNull(this.filterBar.getFilterItems(), position);
    if (filterItem != null) {
      ((CommonTabLayout)this.filterBar.findCachedView(ViewIds.filterItemsGroup)).post((Runnable)(new FilterTabNotifier(filterItem, this)));
    }
  }
}
