/*
 * Deferred callback that passes the stored item's WordFilter to the filter bar's change listener,
 * which it reads from the bar at the moment it runs.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FilterTabNotifier implements Runnable {
  public final FilterBar.FilterItem filterItem;
  public final FilterTabSelectListener listener;

  public FilterTabNotifier(FilterBar.FilterItem filterItem, FilterTabSelectListener listener) {
    this.filterItem = filterItem;
    this.listener = listener;
  }

  @Override
  public final void run() {
    ((Function1)this.listener.filterBar.getFilterTypeChangeListener()).invoke(this.filterItem.getFilterType());
  }
}
