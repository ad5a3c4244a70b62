package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;

import java.util.List;

/**
 * Delegate that shows PurchaseOffer items with the full-version dashboard layout.
 */
public final class DashboardItemDelegate implements AdapterDelegate<Object> {
    public final LayoutInflater inflater;
    public final ViewHolderBinder<PurchaseOffer> onItemViewClickListener;

    @Override
    public long getItemId(Object item) {
        // The layout id doubles as the item id, so every PurchaseOffer gets the same id.
        return R.layout.item_dashboard_full_version;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof PurchaseOffer;
    }

    @Override
    public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
        // The holder must come from onCreateViewHolder; any other holder type makes this cast
        // throw.
        BaseViewHolder viewHolder = (DashboardItemViewHolder) holder;
        PurchaseOffer offer = (PurchaseOffer) item;
        viewHolder.bind(item);
    }

    @Override
    public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        // Payload binding, recycling and detaching fall back to the default interface behaviour.
        AdapterDelegate.DefaultImpls.onBindViewHolder(this, item, position, holder, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = this.inflater.inflate(R.layout.item_dashboard_full_version, parent, false);
        ViewHolderBinder<PurchaseOffer> listener = this.onItemViewClickListener;
        return new DashboardItemViewHolder(view, listener);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        AdapterDelegate.DefaultImpls.onViewRecycled(this, viewHolder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        AdapterDelegate.DefaultImpls.onViewDetachedFromWindow(this, viewHolder);
    }

    public DashboardItemDelegate(Context context, ViewHolderBinder<PurchaseOffer> onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
        // One inflater is created per delegate from the given context.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        this.inflater = layoutInflater;
    }
}
