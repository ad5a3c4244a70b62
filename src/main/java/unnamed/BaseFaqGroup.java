package unnamed;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of the FAQ's expandable groups (FaqGroup): a title and its questions, plus an optional tag
 * (FaqGroup passes the default, null). FaqGroup overrides getItems.
 */
public abstract class BaseFaqGroup extends ExpandableGroup<FaqQuestion> {
    private final String groupTitle;
    private final List<FaqQuestion> groupItems;
    private final Object tag;

    public BaseFaqGroup(String title, List<FaqQuestion> items, Object tag) {
        this.groupTitle = title;
        this.groupItems = items;
        this.tag = tag;
    }

    // Default-argument form: mask bit 4 resets tag to null.
    public BaseFaqGroup(String title, List<FaqQuestion> items, Object tag, int mask, DefaultConstructorMarker marker) {
        this(title, items, (mask & 4) != 0 ? null : tag);
    }

    @Override
    public String getTitle() {
        return groupTitle;
    }

    @Override
    public List<FaqQuestion> getItems() {
        return groupItems;
    }

    public Object getTag() {
        return tag;
    }

    public int getChildCount() {
        List<FaqQuestion> items = getItems();
        return items != null ? items.size() : 0;
    }
}
