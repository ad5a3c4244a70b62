/*
 * Adapter delegate that handles TooltipItem entries in a RecyclerView. isForViewType claims items
 * by type alone. onCreateViewHolder inflates item_dashboard_title and wraps it in a
 * TooltipViewHolder that holds the tooltip click callback. onBindViewHolder casts the pair and
 * binds them. Attach, recycle and payload binding go to AdapterDelegate.DefaultImpls. The inflater
 * is created once from the context in the constructor and reused for every holder.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;

import java.util.List;

public final class DashboardTitleAdapterDelegate implements AdapterDelegate {

    public final LayoutInflater inflater;
    public final Function2<View, String, Unit> tooltipClickListener;

    public DashboardTitleAdapterDelegate(Context context,
                                         Function2<? super View, ? super String, Unit> tooltipClickListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tooltipClickListener, "tooltipClickListener");
        // The cast drops the wildcards; a function that accepts supertypes of View and String can
        // still be called with a View and a String.
        this.tooltipClickListener = (Function2<View, String, Unit>) tooltipClickListener;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "LayoutInflater.from(context)");
        inflater = layoutInflater;
    }

    @Override
    public long getItemId(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The layout resource id is returned as the item id, so every item this delegate handles
        // reports the same id.
        return R.layout.item_dashboard_title;
    }

    @Override
    public boolean isForViewType(Object item, int virtualType) {
        Intrinsics.checkNotNullParameter(item, "item");
        // virtualType is ignored; only the item's class decides.
        return item instanceof TooltipItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false: the parent only provides layout parameters, and the RecyclerView
        // attaches the view itself.
        View view = this.inflater.inflate(R.layout.item_dashboard_title, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new TooltipViewHolder(view, tooltipClickListener);
    }

    @Override
    public void onViewAttached(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        AdapterDelegate.DefaultImpls.onViewAttached(this, viewHolder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        AdapterDelegate.DefaultImpls.onViewRecycled(this, viewHolder);
    }

    @Override
    public void onBindViewHolder(Object item, int virtualType, RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(holder, "holder");
        // These casts depend on the adapter pairing this delegate's holders with TooltipItem
        // items; any other holder or item type throws ClassCastException.
        TooltipViewHolder viewHolder = (TooltipViewHolder) holder;
        TooltipItem tooltipItem = (TooltipItem) item;
        viewHolder.bind(tooltipItem);
    }

    @Override
    public void onBindViewHolderWithPayloads(Object item, int virtualType, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(holder, "holder");
        // payloads is not null-checked here and is passed on as is.
        AdapterDelegate.DefaultImpls.onBindViewHolderWithPayloads(this, item, virtualType, holder, payloads);
    }
}
