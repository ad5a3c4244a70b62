/*
 * List adapter delegate for the single "search more" row. isForViewType claims only the
 * SearchMoreItem.INSTANCE object. onCreateViewHolder inflates the row layout and wraps it in a
 * LessonTypeHolder that carries the click binder. onBindViewHolder hands the item to that holder.
 * The attach, detach and payload callbacks fall back to the AdapterDelegate defaults.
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

public final class SearchMoreDelegate implements AdapterDelegate {

    /**
     * Created once from the constructor's context and reused for every inflation.
     */
    public final LayoutInflater inflater;
    public final ViewHolderBinder<SearchMoreItem> clickListener;

    public SearchMoreDelegate(Context context, ViewHolderBinder<SearchMoreItem> onItemViewClickListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onItemViewClickListener, "onItemViewClickListener");
        ViewHolderBinder<SearchMoreItem> onItemViewClickListener2 = onItemViewClickListener;
        this.clickListener = onItemViewClickListener2;
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "LayoutInflater.from(context)");
        this.inflater = from;
    }

    @Override
    public long getItemId(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Every item gets the layout resource id as its id, so all "search more" rows share one
        // id.
        return (long) R.layout.item_search_more;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is inflated with the parent for layout parameters but not attached, leaving
        // RecyclerView to attach it.
        View view = this.inflater.inflate(R.layout.item_search_more, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        ViewHolderBinder<SearchMoreItem> viewHolderBinder = this.clickListener;
        return new LessonTypeHolder(view, viewHolderBinder);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Identity check: only the shared INSTANCE object is claimed, not other SearchMoreItem
        // values.
        return item == SearchMoreItem.INSTANCE;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        AdapterDelegate.DefaultImpls.onViewAttachedToWindow(this, viewHolder);
    }

    @Override
    public void onBindViewHolderWithPayloads(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Payload binds go through the interface's default implementation rather than
        // onBindViewHolder below.
        AdapterDelegate.DefaultImpls.onBindViewHolderWithPayloads(this, item, position, holder, payloads);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        AdapterDelegate.DefaultImpls.onViewDetachedFromWindow(this, viewHolder);
    }

    @Override
    public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The casts assume the item passed isForViewType and the holder came from
        // onCreateViewHolder; anything else throws ClassCastException.
        SearchMoreItem searchMoreItem = (SearchMoreItem) item;
        LessonTypeHolder cgGrammarItemHolder = (LessonTypeHolder) holder;
        cgGrammarItemHolder.bind(searchMoreItem);
    }
}
