/*
 * Presents a CardStackAdapter as an endless list. It reports Integer.MAX_VALUE items and folds
 * every position back onto the real items with toRealPosition before forwarding binding, id and
 * view-type queries. Observer registration requests are passed to the wrapped adapter, so the
 * RecyclerView listens to that adapter's change notifications directly. A private observer
 * registered on this wrapper through super relays the wrapper's own notify calls to the wrapped
 * adapter with folded start positions. Stable-id state is kept equal on both adapters.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LoopingAdapter
extends RecyclerView.Adapter {
    /**
     * Registered on this wrapper through super rather than the overridden method, so it receives
     * only this wrapper's own notifications and forwards them inward.
     */
    public final RecyclerView.AdapterDataObserver dataObserver;
    public final CardStackAdapter adapter;

    // Wraps an endless position onto the wrapped adapter's items.
    public final int toRealPosition(int position) {
        // With no real items every position maps to 0. With 5 real items, position 12 maps to 2.
        int realPosition = this.getRealCount() != 0 ? position % this.getRealCount() : 0;
        return realPosition;
    }

    public final void setWords(List<? extends WordListItem> list) {
        Intrinsics.checkNotNullParameter(list, "words");
        this.adapter.setWords(list);
    }

    public final int getRealCount() {
        return this.adapter.getItemCount();
    }

    public final CardStackAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public int getItemCount() {
        // A practically unbounded count lets the list keep scrolling; each requested position is
        // folded back through toRealPosition, so the wrapped items repeat in order.
        return Integer.MAX_VALUE;
    }

    @Override
    public long getItemId(int position) {
        return this.adapter.getItemId(this.toRealPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return this.adapter.getItemViewType(this.toRealPosition(position));
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.adapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        this.adapter.onBindViewHolder(holder, this.toRealPosition(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        this.adapter.onBindViewHolder(holder, this.toRealPosition(position), payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // View types come from the wrapped adapter at the folded position, so the same type value
        // is passed straight back to it here.
        return this.adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.adapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        return this.adapter.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        this.adapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        this.adapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        this.adapter.onViewRecycled(holder);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The observer is attached to the wrapped adapter, not to this one, so changes in the real
        // list reach it without position translation.
        this.adapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        this.adapter.setHasStableIds(hasStableIds);
        // RecyclerView.Adapter refuses to change stable-id mode while it has observers, so the
        // wrapper's own observer is removed for the change and re-registered in finally, even if
        // the change throws.
        super.unregisterAdapterDataObserver(this.dataObserver);
        try {
            super.setHasStableIds(hasStableIds);
        } finally {
            super.registerAdapterDataObserver(this.dataObserver);
        }
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.adapter.unregisterAdapterDataObserver(observer);
    }

    public LoopingAdapter(CardStackAdapter cardStackAdapter) {
        Intrinsics.checkNotNullParameter(cardStackAdapter, "adapter");
        this.adapter = cardStackAdapter;
        // Each range notification has its start folded to a real position while its item count
        // passes through unchanged.
        this.dataObserver = new RecyclerView.AdapterDataObserver(){

            @Override
            public void onChanged() {
                LoopingAdapter.this.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                LoopingAdapter.this.getAdapter().notifyItemRangeChanged(LoopingAdapter.this.toRealPosition(positionStart), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                LoopingAdapter.this.getAdapter().notifyItemRangeChanged(LoopingAdapter.this.toRealPosition(positionStart), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                LoopingAdapter.this.getAdapter().notifyItemRangeInserted(LoopingAdapter.this.toRealPosition(positionStart), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                LoopingAdapter.this.getAdapter().notifyItemRangeRemoved(LoopingAdapter.this.toRealPosition(positionStart), itemCount);
            }
        };
        // Stable-id mode is copied before the observer is registered, because the adapter refuses
        // to change this mode once observers exist.
        super.setHasStableIds(cardStackAdapter.hasStableIds());
        super.registerAdapterDataObserver(this.dataObserver);
    }
}
