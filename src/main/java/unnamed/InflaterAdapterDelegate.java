/*
 * Adapter delegate for CatalogTagView items: canHandle selects them by type, onCreateViewHolder
 * inflates the category-title row into a MyWordsCategoryTitleHolder, and onBindViewHolder binds
 * the item to it. Recycling, payload binding and detach fall back to AdapterDelegate's default
 * implementations.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;

import java.util.List;

public final class InflaterAdapterDelegate implements AdapterDelegate {

    public final LayoutInflater inflater;

    public InflaterAdapterDelegate(Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        this.inflater = from;
    }

    @Override
    public long getItemId(Object item) {
        // The cast holds only for items that canHandle accepted; the ID comes from the tag itself.
        return ((CatalogTagView) item).getId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent supplies
        // layout parameters.
        View view = inflater.inflate(R.layout.item_my_words_category_title, parent, false);
        return new MyWordsCategoryTitleHolder(view);
    }

    @Override
    public boolean canHandle(Object item, int position) {
        return item instanceof CatalogTagView;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        AdapterDelegate.DefaultImpls.onViewRecycled(this, viewHolder);
    }

    @Override
    public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
        ((MyWordsCategoryTitleHolder) holder).bind((CatalogTagView) item);
    }

    @Override
    public void onBindViewHolderWithPayloads(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        // Payload updates get the interface's default behaviour.
        AdapterDelegate.DefaultImpls.onBindViewHolderWithPayloads(this, item, position, holder, payloads);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        AdapterDelegate.DefaultImpls.onViewDetachedFromWindow(this, viewHolder);
    }
}
