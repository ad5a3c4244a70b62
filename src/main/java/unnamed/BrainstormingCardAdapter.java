/*
 * List adapter delegate for lesson card items of the brainstorming type. isForViewType selects
 * those items. createViewHolder inflates the card layout into a BrainstormingViewHolder, giving it
 * the shared card parameters and a callback that always answers false. bindViewHolder hands each
 * item to that holder. When a row is attached, its bottom padding is replaced by the configured
 * value if that value is non-zero. Payload binding and the detach hook use the interface's default
 * implementations.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.domain.model.LessonType;

import java.util.List;

public final class BrainstormingCardAdapter implements AdapterDelegate {
    public final CardAdapterParams params;

    /**
     * Returns true only for a LessonCardItem whose lesson type is BRAINSTORMING and false for
     * every other item; the position argument is not consulted.
     */
    @Override
    public boolean isForViewType(Object item, int i) {
        Intrinsics.checkNotNullParameter(item, "item");
        return (item instanceof WordListItem.LessonCardItem) && ((WordListItem.LessonCardItem) item).getLessonType() == LessonType.BRAINSTORMING;
    }

    @Override
    public void onViewAttached(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        AdapterDelegate.DefaultImpls.onViewAttached(this, viewHolder);
        // Zero keeps the layout's own bottom padding. Otherwise left, top and right are read back
        // first, so setPadding changes only the bottom.
        int bottomPadding = this.params.getBottomPadding();
        if (bottomPadding != 0) {
            View view = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "viewHolder.itemView");
            int paddingLeft = view.getPaddingLeft();
            View view2 = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "viewHolder.itemView");
            int paddingTop = view2.getPaddingTop();
            View view3 = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view3, "viewHolder.itemView");
            int paddingRight = view3.getPaddingRight();
            View view4 = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view4, "viewHolder.itemView");
            view4.setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding);
        }
    }

    @Override
    public void onViewDetached(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        AdapterDelegate.DefaultImpls.onViewDetached(this, viewHolder);
    }

    /**
     * The cast assumes the holder came from createViewHolder; a holder of any other class throws
     * ClassCastException.
     */
    @Override
    public void bindViewHolder(Object item, int i, RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((BrainstormingViewHolder) holder).bind((WordListItem) item);
    }

    @Override
    public void bindViewHolder(Object item, int position, RecyclerView.ViewHolder holder, List<?> payloads) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(holder, "holder");
        AdapterDelegate.DefaultImpls.bindViewHolder(this, item, position, holder, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout params are resolved against it.
        View view = this.inflater.inflate(R.layout.item_brainstorrming_card_word, parent, false);
        CardAdapterParams cardAdapterParams = this.params;
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // AlwaysFalseFunction.INSTANCE is shared by every holder instead of being created per row.
        return new BrainstormingViewHolder(view, cardAdapterParams, AlwaysFalseFunction.INSTANCE);
    }

    /**
     * Created once in the constructor from the given context and reused for every inflation.
     */
    public final LayoutInflater inflater;

    public BrainstormingCardAdapter(Context context, CardAdapterParams params2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(params2, "params");
        this.params = params2;
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "LayoutInflater.from(context)");
        this.inflater = from;
    }
}
