/*
 * Adapter delegate for lesson card rows of CONSTRUCTOR lessons whose word is not new. It inflates
 * the constructor word layout into a WordLessonViewHolder that also receives the card params.
 * Items are bound through that holder, with or without payloads. On recycling, a non-zero
 * configured bottom padding is put back on the row. Attach handling falls through to the interface
 * defaults.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.domain.model.LessonType;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LessonConstructorAdapter implements RecyclerAdapterDelegate<Object> {
    /**
     * One instance is shared by every holder this delegate creates; it is also read on each
     * recycle for the bottom padding.
     */
    public final CardParams itemParams;
    public final LayoutInflater layoutInflater;

    public LessonConstructorAdapter(Context context, CardParams cardParams) {
        Intrinsics.checkNotNullParameter((Object) context, "context");
        Intrinsics.checkNotNullParameter((Object) cardParams, "params");
        this.itemParams = cardParams;
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "LayoutInflater.from(context)");
        this.layoutInflater = from;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder c0Var) {
        Intrinsics.checkNotNullParameter((Object) c0Var, "viewHolder");
        // The interface default runs first, and the padding below is applied after it.
        RecyclerAdapterDelegate.DefaultImpls.onViewRecycled(this, c0Var);
        // A non-zero configured value replaces the item view's bottom padding.
        int bottomPadding = this.itemParams.getBottomPadding();
        if (bottomPadding != 0) {
            View view = c0Var.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "viewHolder.itemView");
            // Left, top and right padding are kept. For example, a configured bottom padding of 24
            // becomes the view's bottom padding while the other sides stay as they were.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomPadding);
        }
    }

    /**
     * Payloads are forwarded untouched to the holder's bindWithPayloads along with the item.
     */
    @Override
    public void onBindViewHolderWithPayloads(Object obj, int i, RecyclerView.ViewHolder c0Var, List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(obj, "item");
        Intrinsics.checkNotNullParameter((Object) c0Var, "holder");
        ((WordLessonViewHolder) c0Var).bindWithPayloads((WordListItem) obj, list);
    }

    @Override
    public void onViewAttached(RecyclerView.ViewHolder c0Var) {
        Intrinsics.checkNotNullParameter((Object) c0Var, "viewHolder");
        RecyclerAdapterDelegate.DefaultImpls.onViewAttached(this, c0Var);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter((Object) viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself.
        View inflate = this.layoutInflater.inflate(R.layout.item_constructor_word, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        // Each holder gets the same CardParams instance as this delegate.
        return new WordLessonViewHolder(inflate, this.itemParams);
    }

    @Override
    public boolean isForViewType(Object obj, int i) {
        Intrinsics.checkNotNullParameter(obj, "item");
        // The checks run left to right, so the casts happen only after the instanceof test. A
        // LessonCardItem with a new word, or with any lesson type other than CONSTRUCTOR, is
        // rejected.
        return (obj instanceof WordListItem.LessonCardItem) && !((WordListItem.LessonCardItem) obj).getWord().isNew() && ((WordListItem.LessonCardItem) obj).getLessonType() == LessonType.CONSTRUCTOR;
    }

    @Override
    public void onBindViewHolder(Object obj, int i, RecyclerView.ViewHolder c0Var) {
        Intrinsics.checkNotNullParameter(obj, "item");
        Intrinsics.checkNotNullParameter((Object) c0Var, "holder");
        ((WordLessonViewHolder) c0Var).bind((WordListItem) obj);
    }
}
