/*
 * Shows a row of word filter tabs for a lesson and reports which filter the user picks. The
 * constructor hooks a FilterTabSelectListener onto the tab layout. bindLesson then builds one
 * FilterItem per applicable filter from the lesson's word counts, pushes their TabEntity titles
 * into the tab layout, and shows or hides the scroll view around it. When a tab is selected, the
 * listener finds the FilterItem at that position in filterItems and, through a posted
 * FilterTabNotifier, passes its WordFilter to filterTypeChangeListener. All view lookups go
 * through findCachedView, which remembers each view by id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.torroro.words.R;
import com.torroro.words.domain.model.word.Lesson;
import com.flyco.tablayout.CommonTabLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.android.extensions.LayoutContainer;

public final class FilterBar implements LayoutContainer {
    /**
     * Called with the chosen WordFilter. FilterTabNotifier reads it each time a tab selection is
     * delivered.
     */
    public final Function1<WordFilter, Unit> filterTypeChangeListener;
    public final Context context;
    /**
     * Items currently shown as tabs, in tab order, so a tab position is an index into this list.
     * It stays empty until bindLesson runs with filters enabled.
     */
    public List<FilterItem> filterItems;
    public final View containerView;
    /**
     * When false, bindLesson never builds tabs and always hides the scroll view.
     */
    public final boolean filtersEnabled;
    /**
     * Lazily created map from a view id to the view found for it. Only findCachedView reads or
     * writes it.
     */
    public HashMap viewCache;

    public FilterBar(View containerView, boolean filtersEnabled, Function1<? super WordFilter, Unit> filterTypeChangeListener) {
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        Intrinsics.checkNotNullParameter(filterTypeChangeListener, "filterTypeChangeListener");
        this.containerView = containerView;
        this.filtersEnabled = filtersEnabled;
        this.filterTypeChangeListener = (Function1<WordFilter, Unit>) filterTypeChangeListener;
        // The container must already be assigned at this point, because this line and the listener
        // registration below both find views through getContainerView.
        Context containerContext = this.getContainerView().getContext();
        Intrinsics.checkNotNullExpressionValue(containerContext, "containerView.context");
        this.context = containerContext;
        this.filterItems = CollectionsKt.emptyList();
        ((CommonTabLayout)this.findCachedView(ViewIds.filterItemsGroup)).setOnTabSelectListener((OnTabSelectListener)(new FilterTabSelectListener(this)));
    }

    public final Function1<WordFilter, Unit> getFilterTypeChangeListener() {
        return this.filterTypeChangeListener;
    }

    public final List<FilterItem> getFilterItems() {
        return this.filterItems;
    }

    /**
     * Always builds ALL and DONE, and adds IN_PROGRESS and NOT_LEARN only when the lesson is
     * added. Each tab title embeds its word count, so any change in a count yields unequal items.
     */
    public final List<FilterItem> buildFilterItems(Lesson lesson) {
        FilterItem allItem = new FilterItem(WordFilter.ALL, new TabEntity(this.context.getString(R.string.lesson_details_filter_all, lesson.getCountOfWords())));
        FilterItem inProgressItem;
        if(lesson.isAdded()){
            // Reduces to words minus completed, floored at zero: with 40 words, 15 completed and 5
            // completed-disabled, 40 - (15 - 5) - 5 = 25.
            inProgressItem = new FilterItem(WordFilter.IN_PROGRESS,
                    new TabEntity(this.context.getString(R.string.lesson_details_filter_in_progress,
                            RangesKt.coerceAtLeast(lesson.getCountOfWords() - (lesson.getCountOfWordsCompleted() -
                                    lesson.getCountOfWordsCompletedDisabled()) - lesson.getCountOfWordsCompletedDisabled(), 0)))
            );
        } else {
            inProgressItem = null;
        }
        // Filters that do not apply to the lesson stay null and are left out.
        FilterItem[] items = new FilterItem[]{allItem,
                inProgressItem, new FilterItem(WordFilter.DONE, new TabEntity(this.context.getString(R.string.lesson_details_filter_completed,RangesKt.coerceAtLeast(lesson.getCountOfWordsCompleted() - lesson.getCountOfWordsCompletedDisabled(), 0)))),
                lesson.isAdded() ? new FilterItem(WordFilter.NOT_LEARN, new TabEntity(context.getString(R.string.lesson_details_filter_not_learn, (lesson.getCountOfWordsCompletedDisabled())))) : null
        };
        // Array order sets tab order: ALL, then IN_PROGRESS if present, then DONE, then NOT_LEARN
        // if present. With the counts above, DONE shows 15 - 5 = 10 and NOT_LEARN shows 5.
        return ArraysKt.filterNotNull(items);
    }

    /**
     * Refreshes the tabs and the bar's visibility for a lesson, and may be called again with the
     * same or an updated lesson.
     */
    public final void bindLesson(Lesson lesson) {
        Intrinsics.checkNotNullParameter(lesson, "lesson");
        if (this.filtersEnabled) {
            List<FilterItem> filters = this.buildFilterItems(lesson);
            // Tab data is reset only when the items differ by filter type or title, so rebinding a
            // lesson whose counts are unchanged leaves the tab layout untouched.
            if (!Intrinsics.areEqual(filters, this.filterItems)) {
                this.filterItems = filters;
                CommonTabLayout itemsGroup = (CommonTabLayout)this.findCachedView(ViewIds.filterItemsGroup);
                Iterable<FilterItem> items = this.filterItems;
                // Keeps only each item's TabEntity, in the same order that onTabSelected relies on
                // to map a position back to an item.
                Collection<TabEntity> tabs = new ArrayList<TabEntity>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (FilterItem item : items) {
                    tabs.add(item.getTabEntity());
                }

                itemsGroup.setTabData(new ArrayList((Collection)tabs));
            }
        }

        HorizontalScrollView filterItemsGroup = (HorizontalScrollView)this.findCachedView(ViewIds.chipGroupScrollView);
        Intrinsics.checkNotNullExpressionValue(filterItemsGroup, "chipGroupScrollView");
        // This step runs even when filters are disabled. The bar is hidden in that case and
        // whenever the lesson is not added.
        filterItemsGroup.setVisibility(!this.filtersEnabled || !lesson.isAdded() ? View.GONE : View.VISIBLE);
    }


    /**
     * Returns the view with this id under the container and stores each lookup so that later calls
     * skip findViewById.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        // A stored null looks the same as a missing entry, so an id that matched no view is
        // searched again on every call.
        if (view == null) {
            View container = this.getContainerView();
            if (container != null) {
                View found = container.findViewById(id);
                this.viewCache.put(id, found);
                view = found;
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public View getContainerView() {
        return containerView;
    }

    /**
     * Pairs a filter with the tab that shows it. equals and hashCode cover both fields, which lets
     * bindLesson compare whole item lists.
     */
    public static final class FilterItem {
        public final WordFilter filterType;
        public final TabEntity tabEntity;

        public FilterItem(WordFilter filterType, TabEntity tabEntity) {
            Intrinsics.checkNotNullParameter(filterType, "filterType");
            Intrinsics.checkNotNullParameter(tabEntity, "tabEntity");
            this.filterType = filterType;
            this.tabEntity = tabEntity;
        }

        public final WordFilter getFilterType() {
            return this.filterType;
        }

        public final TabEntity getTabEntity() {
            return this.tabEntity;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof FilterItem) {
                    FilterItem other = (FilterItem) obj;
                    if (Intrinsics.areEqual(this.filterType, other.filterType) && Intrinsics.areEqual(this.tabEntity, other.tabEntity)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            WordFilter type = this.filterType;
            // Computes filterType's hash times 31 plus tabEntity's hash, using 0 for a null field,
            // which is consistent with equals.
            int result = (type != null ? ((Object)type).hashCode() : 0) * 31;
            TabEntity entity = this.tabEntity;
            return result + (entity != null ? ((Object)entity).hashCode() : 0);
        }

        public String toString() {
            return "FilterItem(filterType=" + this.filterType + ", tabEntity=" + this.tabEntity + ")";
        }
    }



    /**
     * Tab content for CommonTabLayout: a title plus the same folder icon for both the selected and
     * unselected states.
     */
    public static final class TabEntity implements CustomTabEntity {

        @Override
        public int getSelectedIcon() {
            return R.drawable.ic_folder_icon;
        }

        @Override
        public int getUnselectedIcon() {
            return R.drawable.ic_folder_icon;
        }

        @Override
        public final String getTitle() {
            return this.title;
        }

        public final String title;

        public TabEntity(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
        }

        /**
         * Equality depends only on the title, which already carries the filter label and its word
         * count.
         */
        public boolean equals(Object obj) {
            if (TabEntity.this != obj) {
                if (obj instanceof TabEntity) {
                    TabEntity other = (TabEntity) obj;
                    if (Intrinsics.areEqual(this.title, other.title)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            String value = this.title;
            return value != null ? value.hashCode() : 0;
        }

        public String toString() {
            return "TabEntity(title=" + this.title + ")";
        }
    }
}
