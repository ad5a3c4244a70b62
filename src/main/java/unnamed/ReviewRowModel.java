/*
 * The dashboard list asks this delegate about each item. It claims ProgressItem instances,
 * inflates item_dashboard_progress for them and hands the binding to DailyGoalViewHolder, which
 * also keeps the click callback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dashboard row of the day's goal and word counts (ProgressItem, drawn by DailyGoalViewHolder).
 * A tap on the card runs the review callback.
 */
public final class ReviewRowModel implements AdapterDelegate {
    public final LayoutInflater inflater;
    public final Function0<Unit> onReviewClick;

    public ReviewRowModel(Context context, Function0<Unit> onReviewClick) {
        // Null arguments fail here at construction, not later at inflation or click time.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onReviewClick, "onReviewClick");
        // Built once from the context and reused for every view holder this delegate creates.
        this.inflater = LayoutInflater.from(context);
        this.onReviewClick = onReviewClick;
    }

    @Override
    public long getItemId(Object item) {
        // The layout id doubles as the stable item id, so every ProgressItem row gets the same id.
        return R.layout.item_dashboard_progress;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof ProgressItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_dashboard_progress, parent, false);
        return new DailyGoalViewHolder(view, onReviewClick);
    }

    /**
     * The casts hold only if the adapter binds this delegate's own holders to the items it
     * claimed; any other pairing throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
        ((DailyGoalViewHolder) holder).bind((ProgressItem) item);
    }
}
