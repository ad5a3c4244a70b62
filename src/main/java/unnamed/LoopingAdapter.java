package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Presents the wrapped CardStackAdapter as an endless list. Every position passes through
 * toRealPosition before it reaches the wrapped adapter.
 */
public final class LoopingAdapter
extends RecyclerView.g {
    public final RecyclerView.i dataObserver;
    public final CardStackAdapter adapter;

    // Wraps an endless position onto the wrapped adapter's items.
    public final int toRealPosition(int position) {
        // With 3 real items, position 7 maps to 1. With no items, every position maps to 0 instead
        // of dividing by zero.
        int realPosition = this.getRealCount() != 0 ? position % this.getRealCount() : 0;
        return realPosition;
    }

    public final void setWords(List<? extends LessonItem> list) {
        u92.e(list, "words");
        this.adapter.N(list);
    }

    public final int getRealCount() {
        return this.adapter.j();
    }

    public final CardStackAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public int j() {
        // Reports Integer.MAX_VALUE so scrolling never reaches an end. Real positions come from
        // toRealPosition.
        return Integer.MAX_VALUE;
    }

    @Override
    public long k(int position) {
        return this.adapter.k(this.toRealPosition(position));
    }

    @Override
    public int l(int position) {
        return this.adapter.l(this.toRealPosition(position));
    }

    @Override
    public void B(RecyclerView recyclerView) {
        u92.e(recyclerView, "recyclerView");
        this.adapter.B(recyclerView);
    }

    @Override
    public void y(RecyclerView.c0 holder, int position) {
        u92.e(holder, "holder");
        this.adapter.y(holder, this.toRealPosition(position));
    }

    @Override
    public void z(RecyclerView.c0 holder, int position, List payloads) {
        u92.e(holder, "holder");
        u92.e(payloads, "payloads");
        this.adapter.z(holder, this.toRealPosition(position), payloads);
    }

    @Override
    public RecyclerView.c0 A(ViewGroup parent, int viewType) {
        u92.e(parent, "parent");
        return this.adapter.A(parent, viewType);
    }

    @Override
    public void x(RecyclerView recyclerView) {
        u92.e(recyclerView, "recyclerView");
        this.adapter.x(recyclerView);
    }

    @Override
    public boolean C(RecyclerView.c0 holder) {
        u92.e(holder, "holder");
        return this.adapter.C(holder);
    }

    @Override
    public void D(RecyclerView.c0 holder) {
        u92.e(holder, "holder");
        this.adapter.D(holder);
    }

    @Override
    public void E(RecyclerView.c0 holder) {
        u92.e(holder, "holder");
        this.adapter.E(holder);
    }

    @Override
    public void F(RecyclerView.c0 holder) {
        u92.e(holder, "holder");
        this.adapter.F(holder);
    }

    @Override
    public void G(RecyclerView.i observer) {
        u92.e(observer, "observer");
        this.adapter.G(observer);
    }

    /**
     * Sets the value on this adapter and on the wrapped one, so the two stay in step.
     */
    @Override
    public void H(boolean hasStableIds) {
        super.H(hasStableIds);
        this.adapter.H(hasStableIds);
    }

    @Override
    public void I(RecyclerView.i observer) {
        u92.e(observer, "observer");
        this.adapter.I(observer);
    }

    public LoopingAdapter(CardStackAdapter cardStackAdapter) {
        u92.e(cardStackAdapter, "adapter");
        this.adapter = cardStackAdapter;
        // Each callback forwards to the wrapped adapter with positionStart mapped into its real
        // range. ItemCount is passed through unchanged.
        this.dataObserver = new RecyclerView.i(){

            @Override
            public void a() {
                LoopingAdapter.this.getAdapter().o();
            }

            @Override
            public void b(int positionStart, int itemCount) {
                LoopingAdapter.this.getAdapter().t(LoopingAdapter.this.toRealPosition(positionStart), itemCount);
            }

            @Override
            public void c(int positionStart, int itemCount, Object payload) {
                LoopingAdapter.this.getAdapter().u(LoopingAdapter.this.toRealPosition(positionStart), itemCount, payload);
            }

            @Override
            public void d(int positionStart, int itemCount) {
                LoopingAdapter.this.getAdapter().v(LoopingAdapter.this.toRealPosition(positionStart), itemCount);
            }

            @Override
            public void e(int fromPosition, int toPosition, int itemCount) {
            }

            @Override
            public void f(int positionStart, int itemCount) {
                LoopingAdapter.this.getAdapter().w(LoopingAdapter.this.toRealPosition(positionStart), itemCount);
            }
        };
        // This calls super to copy the wrapped adapter's n() into this adapter, bypassing the
        // forwarding override H.
        super.H(cardStackAdapter.n());
        // The observer must be registered on this adapter through super. Calling G directly would
        // hand it to the wrapped adapter instead.
        super.G(this.dataObserver);
    }
}
