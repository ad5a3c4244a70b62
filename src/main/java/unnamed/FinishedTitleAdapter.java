package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;

/**
 * Delegate for the finished-title row, inflated from item_lesson_finished_title.
 */
public final class FinishedTitleAdapter extends ItemDelegate {
    public final LayoutInflater layoutInflater;

    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        Intrinsics.e(obj, "oldItem");
        Intrinsics.e(obj2, "newItem");
        return true;
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        Intrinsics.e(obj, "oldItem");
        Intrinsics.e(obj2, "newItem");
        return true;
    }

    public FinishedTitleAdapter(Context context) {
        Intrinsics.e((Object) context, "context");
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.d(from, "LayoutInflater.from(context)");
        this.layoutInflater = from;
    }

    @Override
    public RecyclerView.c0 onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.e((Object) viewGroup, "parent");
        View inflate = this.layoutInflater.inflate(R.layout.item_lesson_finished_title, viewGroup, false);
        Intrinsics.d(inflate, "view");
        return new FinishedTitleViewHolder(inflate);
    }

    @Override
    public boolean isForViewType(Object obj, int i) {
        Intrinsics.e(obj, "item");
        return obj instanceof FinishedTitleItem;
    }

    @Override
    public void onBindViewHolder(Object obj, int i, RecyclerView.c0 c0Var) {
        Intrinsics.e(obj, "item");
        Intrinsics.e((Object) c0Var, "holder");
        BaseViewHolder viewHolder = (FinishedTitleViewHolder) c0Var;
        FinishedTitleItem titleItem = (FinishedTitleItem) obj;
        // The raw item is bound. The cast above still throws if the item is not a
        // FinishedTitleItem.
        viewHolder.bindItem(obj);
    }
}
