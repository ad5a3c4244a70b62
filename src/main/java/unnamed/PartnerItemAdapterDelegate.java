/*
 * Recycler adapter delegate for SkyengItem entries. It accepts any SkyengItem, inflates the
 * partner layout, and binds each item through a PromoCardViewHolder built with the close and
 * item-click listeners given at construction. The layout resource id also serves as the stable
 * item id. Attach, detach and payload binding defer to AdapterDelegate's default implementations,
 * while setViewPool only checks its arguments.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PartnerItemAdapterDelegate implements AdapterDelegate {

    /**
     * Close-click callback, passed unchanged to every holder this delegate creates.
     */
    public final BooleanProvider<Unit> closeClickListener;
    /**
     * Receives the clicked SkyengItem; passed to every holder together with the close callback.
     */
    public final ItemClickListener<SkyengItem> onItemViewClickListener;

    public final LayoutInflater layoutInflater;

    public PartnerItemAdapterDelegate(Context context, BooleanProvider<Unit> closeClickListener,
                                      ItemClickListener<SkyengItem> onItemViewClickListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(closeClickListener, "closeClickListener");
        Intrinsics.checkNotNullParameter(onItemViewClickListener, "onItemViewClickListener");
        this.closeClickListener = closeClickListener;
        this.onItemViewClickListener = onItemViewClickListener;
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "LayoutInflater.from(context)");
        layoutInflater = from;
    }

    /**
     * Returns the layout resource id for any item, so every SkyengItem handled here reports the
     * same id.
     */
    @Override
    public long getItemId(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return R.layout.item_skyeng_partner;
    }

    /**
     * Each call creates a new holder, but all holders share the same two listener instances.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = layoutInflater.inflate(R.layout.item_skyeng_partner, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new PromoCardViewHolder(inflate, closeClickListener, onItemViewClickListener);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item instanceof SkyengItem;
    }

    /**
     * Nothing beyond the null checks happens here, so this delegate sets up no pool sharing for
     * its holders.
     */
    @Override
    public void setViewPool(RecyclerView.RecycledViewPool viewPool, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewPool, "viewPool");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        AdapterDelegate.DefaultImpls.onViewAttachedToWindow(this, viewHolder);
    }

    /**
     * The item cast matches what isForViewType accepted. The holder cast relies on the holder
     * coming from createViewHolder, otherwise it throws ClassCastException.
     */
    @Override
    public void bindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((PromoCardViewHolder) holder).bind((SkyengItem) item);
    }

    @Override
    public void bindViewHolder(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(holder, "holder");
        AdapterDelegate.DefaultImpls.bindViewHolder(this, item, position, holder, payloads);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        AdapterDelegate.DefaultImpls.onViewDetachedFromWindow(this, viewHolder);
    }

}
