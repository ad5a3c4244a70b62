package unnamed;

import java.util.List;

/**
 * A group of an expandable list (FaqAdapter's groups): a title and its child items. The
 * expandable-list library the code was written against is not served, so the app keeps this
 * base; BaseFaqGroup is the FAQ's.
 */
public abstract class ExpandableGroup<T> {

    public abstract String getTitle();

    public abstract List<T> getItems();

    /** The number of child rows the group shows while expanded. */
    public int getItemCount() {
        List<T> items = getItems();
        return items != null ? items.size() : 0;
    }
}
