/*
 * Adapter delegate that handles the ShelfCategoryMoreItem rows of a RecyclerView. isForViewType
 * picks these items. createViewHolder inflates item_shelf_category_more into a
 * ShelfCategoryMoreViewHolder that holds the click callback. bindViewHolder hands the typed item
 * to that holder's bindItem. Recycling, detaching and payload binding go to the AdapterDelegate
 * default implementations.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class ShelfCategoryMoreAdapter implements AdapterDelegate {

    public ShelfCategoryMoreAdapter(Context context,
        Function2<? super CatalogTagView, ? super Integer, Unit> clickListener) {
        this.inflater = LayoutInflater.from(context);
        // The unchecked cast narrows the wildcard type so the callback can be stored and passed to
        // holders. Generics are erased, so nothing is checked at runtime.
        this.clickListener = (Function2<CatalogTagView, Integer, Unit>) clickListener;
    }

    public final LayoutInflater inflater;

    public final Function2<CatalogTagView, Integer, Unit> clickListener;

    @Override
    public long getItemId(Object item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // The id comes from the item's own hashCode, so how stable it is depends on how
        // ShelfCategoryMoreItem defines equality and hashing.
        return item.hashCode();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = this.inflater.inflate(R.layout.item_shelf_category_more, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        // Every holder receives the same callback, which takes a CatalogTagView and an Integer.
        return new ShelfCategoryMoreViewHolder(view, this.clickListener);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        return item instanceof ShelfCategoryMoreItem;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        AdapterDelegate.DefaultImpls.onViewRecycled(this, viewHolder);
    }

    @Override
    public void bindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Both casts rely on isForViewType and createViewHolder having paired this item with this
        // holder; any other pairing throws ClassCastException.
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        ((ShelfCategoryMoreViewHolder) holder).bindItem((ShelfCategoryMoreItem) item);
    }

    @Override
    public void bindViewHolderWithPayloads(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        AdapterDelegate.DefaultImpls.bindViewHolderWithPayloads(this, item, position, holder, payloads);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        AdapterDelegate.DefaultImpls.onViewDetachedFromWindow(this, viewHolder);
    }

}
