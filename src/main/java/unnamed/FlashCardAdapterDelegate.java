/*
 * Turns lesson card items into flash-card rows for a RecyclerView. isForViewType claims only a
 * LessonCardItem whose lesson type is yes/no. onCreateViewHolder inflates item_card_word into a
 * FlashCardViewHolder, and onBindViewHolder hands the item to that holder's bind. The
 * translate-mode flag reaches each holder as a function rather than as a fixed value, so it is
 * read when the holder calls it. Payload binding, detach and recycle all go to the interface's
 * default implementations.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.domain.model.LessonTypeKt;

import java.util.List;

import unnamed.WordListItem.LessonCardItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FlashCardAdapterDelegate implements RecyclerAdapterDelegate<Object> {
    public final LayoutInflater inflater;
    public final CardParams params;
    /**
     * Provider of the translate-mode flag, passed on to every holder this delegate creates.
     */
    public final Function0<Boolean> flashCardTranslateMode;

    @Override
    public void onBindViewHolderWithPayloads(Object obj, int i, RecyclerView.ViewHolder holder, List<? extends Object> list) {
        Intrinsics.checkParameterIsNotNull(obj, "item");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // Payload binding goes to the interface's default implementation.
        RecyclerAdapterDelegate.DefaultImpls.onBindViewHolderWithPayloads(this, obj, i, holder, list);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        RecyclerAdapterDelegate.DefaultImpls.onViewDetachedFromWindow(this, viewHolder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        RecyclerAdapterDelegate.DefaultImpls.onViewRecycled(this, viewHolder);
    }

    public FlashCardAdapterDelegate(Context context, CardParams cardParams, Function0<Boolean> booleanProvider) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(cardParams, "params");
        Intrinsics.checkParameterIsNotNull(booleanProvider, "flashCardTranslateMode");
        this.params = cardParams;
        this.flashCardTranslateMode = booleanProvider;
        // The inflater is built once from the context and reused for every view holder.
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "LayoutInflater.from(context)");
        this.inflater = from;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches item views itself; passing the
        // parent still lets the layout params resolve against it.
        View inflate = this.inflater.inflate(R.layout.item_card_word, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        CardParams cardParams = this.params;
        // The method reference wraps the Kotlin Function0, so each call from the holder invokes
        // the provider again instead of using a value copied here.
        return new FlashCardViewHolder(inflate, cardParams, this.flashCardTranslateMode::invoke);
    }

    @Override
    public void onBindViewHolder(Object obj, int i, RecyclerView.ViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(obj, "item");
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        ((FlashCardViewHolder) holder).bind((WordListItem) obj);
    }

    @Override
    public boolean isForViewType(Object obj, int i) {
        Intrinsics.checkParameterIsNotNull(obj, "item");
        // A LessonCardItem of any other lesson type returns false, so this delegate does not
        // handle it.
        return (obj instanceof LessonCardItem) && LessonTypeKt.isYesNoType(((LessonCardItem) obj).getLessonType());
    }
}
