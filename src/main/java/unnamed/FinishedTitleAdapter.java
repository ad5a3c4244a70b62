/*
 * Adapter delegate that claims FinishedTitleItem entries of a mixed list, inflates the
 * finished-title row for them and hands the item to its view holder. Both diff checks return true
 * for any pair, so a list diff never sees a title row as changed or replaced.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import kotlin.jvm.internal.Intrinsics;

public final class FinishedTitleAdapter extends ItemDelegate {
    public final LayoutInflater layoutInflater;

    /**
     * Any two items count as equal in content, so a diff never asks for a title row to be rebound.
     */
    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter(obj, "oldItem");
        Intrinsics.checkNotNullParameter(obj2, "newItem");
        return true;
    }

    /**
     * Any old and new pair counts as the same entry.
     */
    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter(obj, "oldItem");
        Intrinsics.checkNotNullParameter(obj2, "newItem");
        return true;
    }

    /**
     * The inflater is fetched once here and reused for every row this delegate creates.
     */
    public FinishedTitleAdapter(Context context) {
        Intrinsics.checkNotNullParameter((Object) context, "context");
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "LayoutInflater.from(context)");
        this.layoutInflater = from;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter((Object) viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the view itself; the parent only
        // supplies layout params.
        View inflate = this.layoutInflater.inflate(R.layout.item_lesson_finished_title, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new FinishedTitleViewHolder(inflate);
    }

    @Override
    public boolean isForViewType(Object obj, int i) {
        Intrinsics.checkNotNullParameter(obj, "item");
        // The position argument is ignored; the choice rests only on the item's class.
        return obj instanceof FinishedTitleItem;
    }

    @Override
    public void onBindViewHolder(Object obj, int i, RecyclerView.ViewHolder c0Var) {
        Intrinsics.checkNotNullParameter(obj, "item");
        Intrinsics.checkNotNullParameter((Object) c0Var, "holder");
        // The cast assumes the holder came from onCreateViewHolder above; any other holder type
        // throws ClassCastException.
        BaseViewHolder viewHolder = (FinishedTitleViewHolder) c0Var;
        FinishedTitleItem titleItem = (FinishedTitleItem) obj;
        viewHolder.bindItem(obj);
    }
}
