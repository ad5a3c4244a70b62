package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Delegate of a list adapter for one kind of item.
 * <p>
 * One delegate renders one kind of list item: the adapter asks each delegate in turn whether it
 * takes an item ({@link #isForViewType}), lets the one that does create the view holder and bind
 * the item. Delegates in this tree name the same callbacks in several ways (canHandle, createViewHolder,
 * bindViewHolder ...); each alias falls through to the next one, so the adapter only calls the first
 * name of each group and reaches whichever one the delegate overrides.
 */
public interface AdapterDelegate {

    /** Stable id of the item; NO_ID unless the delegate gives one. */
    default long getItemId(Object item) {
        return RecyclerView.NO_ID;
    }

    default boolean isForViewType(Object item, int position) {
        return canHandle(item, position);
    }

    default boolean canHandle(Object item, int position) {
        return isForItem(item, position);
    }

    default boolean isForItem(Object item, int position) {
        return false;
    }

    default RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    default RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        throw new IllegalStateException(getClass().getName() + " creates no view holder");
    }

    default void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
        bindViewHolder(item, position, holder);
    }

    default void bindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
        bind(item, position, holder);
    }

    default void bind(Object item, int position, RecyclerView.ViewHolder holder) {
    }

    default void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        DefaultImpls.onBindViewHolder(this, item, position, holder, payloads);
    }

    default void onBindViewHolderWithPayloads(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        DefaultImpls.onBindViewHolderWithPayloads(this, item, position, holder, payloads);
    }

    default void bindViewHolderWithPayloads(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        DefaultImpls.bindViewHolderWithPayloads(this, item, position, holder, payloads);
    }

    default void bindViewHolder(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        DefaultImpls.bindViewHolder(this, item, position, holder, payloads);
    }

    default void bindWithPayloads(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        DefaultImpls.bindWithPayloads(this, item, position, holder, payloads);
    }

    default void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        DefaultImpls.onViewRecycled(this, viewHolder);
    }

    default void onFailedToRecycleView(RecyclerView.ViewHolder viewHolder) {
        DefaultImpls.onFailedToRecycleView(this, viewHolder);
    }

    /** Lets a delegate whose rows hold nested lists share one view pool among them. */
    default void setRecycledViewPool(RecyclerView.RecycledViewPool viewPool, RecyclerView.ViewHolder viewHolder) {
    }

    default void setViewPool(RecyclerView.RecycledViewPool viewPool, RecyclerView.ViewHolder viewHolder) {
        setRecycledViewPool(viewPool, viewHolder);
    }

    default void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        DefaultImpls.onViewAttachedToWindow(this, viewHolder);
    }

    default void onViewAttached(RecyclerView.ViewHolder viewHolder) {
        DefaultImpls.onViewAttached(this, viewHolder);
    }

    default void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        DefaultImpls.onViewDetachedFromWindow(this, viewHolder);
    }

    default void onViewDetached(RecyclerView.ViewHolder viewHolder) {
        DefaultImpls.onViewDetached(this, viewHolder);
    }

    /**
     * The default bodies, callable from delegates that override a callback and still want the
     * default behaviour. A payload bind without a payload-aware alias binds the item in full.
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onBindViewHolder(AdapterDelegate $this, Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
            $this.onBindViewHolderWithPayloads(item, position, holder, payloads);
        }

        public static void onBindViewHolderWithPayloads(AdapterDelegate $this, Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
            $this.bindViewHolderWithPayloads(item, position, holder, payloads);
        }

        public static void bindViewHolderWithPayloads(AdapterDelegate $this, Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
            $this.bindViewHolder(item, position, holder, payloads);
        }

        public static void bindViewHolder(AdapterDelegate $this, Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
            $this.bindWithPayloads(item, position, holder, payloads);
        }

        public static void bindWithPayloads(AdapterDelegate $this, Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
            $this.onBindViewHolder(item, position, holder);
        }

        public static void onViewRecycled(AdapterDelegate $this, RecyclerView.ViewHolder viewHolder) {
        }

        public static void onFailedToRecycleView(AdapterDelegate $this, RecyclerView.ViewHolder viewHolder) {
        }

        public static void onViewAttachedToWindow(AdapterDelegate $this, RecyclerView.ViewHolder viewHolder) {
            $this.onViewAttached(viewHolder);
        }

        public static void onViewAttached(AdapterDelegate $this, RecyclerView.ViewHolder viewHolder) {
        }

        public static void onViewDetachedFromWindow(AdapterDelegate $this, RecyclerView.ViewHolder viewHolder) {
            $this.onViewDetached(viewHolder);
        }

        public static void onViewDetached(AdapterDelegate $this, RecyclerView.ViewHolder viewHolder) {
        }
    }
}
