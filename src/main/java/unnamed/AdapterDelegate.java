package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Delegate of a list adapter for one kind of item (of type T; most delegates take any item).
 * <p>
 * One delegate renders one kind of list item: the adapter asks each delegate in turn whether it
 * takes an item ({@link #isForViewType}), lets the one that does create the view holder and bind
 * the item. Delegates in this tree name the same callbacks in several ways (canHandle, createViewHolder,
 * bindViewHolder ...); each alias falls through to the next one, so the adapter only calls the first
 * name of each group and reaches whichever one the delegate overrides.
 */
public interface AdapterDelegate<T> {

    /** Stable id of the item; NO_ID unless the delegate gives one. */
    default long getItemId(T item) {
        return RecyclerView.NO_ID;
    }

    default boolean isForViewType(T item, int position) {
        return canHandle(item, position);
    }

    default boolean canHandle(T item, int position) {
        return isForItem(item, position);
    }

    default boolean isForItem(T item, int position) {
        return false;
    }

    default RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    default RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        throw new IllegalStateException(getClass().getName() + " creates no view holder");
    }

    default void onBindViewHolder(T item, int position, RecyclerView.ViewHolder holder) {
        bindViewHolder(item, position, holder);
    }

    default void bindViewHolder(T item, int position, RecyclerView.ViewHolder holder) {
        bind(item, position, holder);
    }

    default void bind(T item, int position, RecyclerView.ViewHolder holder) {
    }

    default void onBindViewHolder(T item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        DefaultImpls.onBindViewHolder(this, item, position, holder, payloads);
    }

    default void onBindViewHolderWithPayloads(T item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        DefaultImpls.onBindViewHolderWithPayloads(this, item, position, holder, payloads);
    }

    default void bindViewHolderWithPayloads(T item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        DefaultImpls.bindViewHolderWithPayloads(this, item, position, holder, payloads);
    }

    default void bindViewHolder(T item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        DefaultImpls.bindViewHolder(this, item, position, holder, payloads);
    }

    default void bindWithPayloads(T item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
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

        public static <T> void onBindViewHolder(AdapterDelegate<T> $this, T item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
            $this.onBindViewHolderWithPayloads(item, position, holder, payloads);
        }

        public static <T> void onBindViewHolderWithPayloads(AdapterDelegate<T> $this, T item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
            $this.bindViewHolderWithPayloads(item, position, holder, payloads);
        }

        public static <T> void bindViewHolderWithPayloads(AdapterDelegate<T> $this, T item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
            $this.bindViewHolder(item, position, holder, payloads);
        }

        public static <T> void bindViewHolder(AdapterDelegate<T> $this, T item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
            $this.bindWithPayloads(item, position, holder, payloads);
        }

        public static <T> void bindWithPayloads(AdapterDelegate<T> $this, T item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
            $this.onBindViewHolder(item, position, holder);
        }

        public static <T> void onViewRecycled(AdapterDelegate<T> $this, RecyclerView.ViewHolder viewHolder) {
        }

        public static <T> void onFailedToRecycleView(AdapterDelegate<T> $this, RecyclerView.ViewHolder viewHolder) {
        }

        public static <T> void onViewAttachedToWindow(AdapterDelegate<T> $this, RecyclerView.ViewHolder viewHolder) {
            $this.onViewAttached(viewHolder);
        }

        public static <T> void onViewAttached(AdapterDelegate<T> $this, RecyclerView.ViewHolder viewHolder) {
        }

        public static <T> void onViewDetachedFromWindow(AdapterDelegate<T> $this, RecyclerView.ViewHolder viewHolder) {
            $this.onViewDetached(viewHolder);
        }

        public static <T> void onViewDetached(AdapterDelegate<T> $this, RecyclerView.ViewHolder viewHolder) {
        }
    }
}
