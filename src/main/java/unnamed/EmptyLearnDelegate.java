package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Delegate for EmptyLearnItem rows. It creates a LearnTitleViewHolder wired to the add and repeat
 * callbacks.
 */
public final class EmptyLearnDelegate implements AdapterDelegate<Object> {
    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof EmptyLearnItem;
    }

    @Override
    public long getItemId(Object item) {
        // The layout id doubles as the item id, so every EmptyLearnItem gets the same id.
        return (long) R.layout.item_dashboard_empty_learn;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the view itself.
        View view = this.inflater.inflate(R.layout.item_dashboard_empty_learn, parent, false);
        return new LearnTitleViewHolder(view, this.addButtonClickListener, this.repeatButtonClickListener);
    }

    @Override
    public void onBindViewHolder(Object item, int targetPosition, RecyclerView.ViewHolder holder) {
        // The cast assumes the holder came from this delegate's onCreateViewHolder. Any other
        // holder throws ClassCastException.
        BaseViewHolder viewHolder = (LearnTitleViewHolder) holder;
        EmptyLearnItem learnItem = (EmptyLearnItem) item;

        viewHolder.bind(item);

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // The remaining callbacks use the interface's default behaviour.
        AdapterDelegate.DefaultImpls.onViewRecycled(this, viewHolder);
    }

    @Override
    public void onBindViewHolderWithPayloads(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        AdapterDelegate.DefaultImpls.onBindViewHolderWithPayloads(this, item, position, holder, payloads);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        AdapterDelegate.DefaultImpls.onViewDetachedFromWindow(this, viewHolder);
    }

    public final LayoutInflater inflater;

    public final Function0<Unit> addButtonClickListener;
    public final Function0<Unit> repeatButtonClickListener;

    public EmptyLearnDelegate(Context context, Function0<Unit> addButtonClickListener, Function0<Unit> repeatButtonClickListener) {
        this.addButtonClickListener = addButtonClickListener;
        this.repeatButtonClickListener = repeatButtonClickListener;
        // The inflater is created once from the context and reused for every holder.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        this.inflater = layoutInflater;
    }
}
