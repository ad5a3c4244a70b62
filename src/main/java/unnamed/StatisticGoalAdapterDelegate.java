package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;

import java.util.List;

/**
 * Renders StatisticGoalItem rows.
 */
public final class StatisticGoalAdapterDelegate implements AdapterDelegate<Object> {

    public final LayoutInflater inflater;

    public StatisticGoalAdapterDelegate(Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        this.inflater = from;
    }

    @Override
    public long getItemId(Object item) {
        // Every goal item gets the same id, the layout resource id, so at most one such row can be
        // told apart.
        return R.layout.item_statistic_goal;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_statistic_goal, parent, false);
        return new StatisticGoalViewHolder(view);
    }

    @Override
    public boolean canHandle(Object item, int position) {
        // onBindViewHolder casts to StatisticGoalItem and depends on this check having passed.
        return item instanceof StatisticGoalItem;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Recycle, payload binding and detach use the interface's default behaviour.
        AdapterDelegate.DefaultImpls.onViewRecycled(this, viewHolder);
    }

    @Override
    public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
        ((StatisticGoalViewHolder) holder).bind((StatisticGoalItem) item);
    }

    @Override
    public void onBindViewHolderWithPayloads(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        AdapterDelegate.DefaultImpls.onBindViewHolderWithPayloads(this, item, position, holder, payloads);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        AdapterDelegate.DefaultImpls.onViewDetachedFromWindow(this, viewHolder);
    }
}
