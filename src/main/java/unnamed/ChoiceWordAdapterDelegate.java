/*
 * Recycler adapter delegate for lesson cards of a choice lesson type whose word is new: it
 * inflates the choice-info card layout and binds each such item through a FlashCardViewHolder. The
 * constructor keeps the LayoutInflater built from the context, and each new holder gets the card
 * parameters plus the translate-mode supplier. Attach, detach and payload binding are left to the
 * interface's default implementations.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.domain.model.LessonTypeKt;

import java.util.List;

public final class ChoiceWordAdapterDelegate implements RecyclerAdapterDelegate<Object> {

    public final CardParams params;
    /**
     * Supplier of the flash-card translate flag; holders receive it as a function, not as a value
     * read at construction time.
     */
    public final Function0<Boolean> flashCardTranslateMode;
    public final LayoutInflater layoutInflater;

    public ChoiceWordAdapterDelegate(Context context, CardParams params, Function0<Boolean> flashCardTranslateMode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(flashCardTranslateMode, "flashCardTranslateMode");
        this.params = params;
        this.flashCardTranslateMode = flashCardTranslateMode;
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "LayoutInflater.from(context)");
        layoutInflater = from;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = layoutInflater.inflate(R.layout.item_card_choise_info_word, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        // The method reference hands the holder the supplier itself, so a later call can return a
        // different value than the one at holder creation.
        return new FlashCardViewHolder(inflate, params, flashCardTranslateMode::invoke);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item instanceof WordListItem.LessonCardItem) {
            WordListItem.LessonCardItem wordItem = (WordListItem.LessonCardItem) item;
            // Both conditions must hold. A choice-type card whose word is not new returns false
            // here and is left to another delegate, as is any item that is not a LessonCardItem.
            return LessonTypeKt.isChoiceType(wordItem.getLessonType()) && wordItem.getWord().isNew();
        }
        return false;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        RecyclerAdapterDelegate.DefaultImpls.onViewAttachedToWindow(this, viewHolder);
    }

    /**
     * Both casts rely on the holder coming from createViewHolder and the item being one this
     * delegate accepted; any other pairing throws ClassCastException.
     */
    @Override
    public void bindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((FlashCardViewHolder) holder).bind((WordListItem) item);
    }

    /**
     * Payload-aware binding is not handled here but passed to the interface's default
     * implementation together with this delegate.
     */
    @Override
    public void bindViewHolder(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(holder, "holder");
        RecyclerAdapterDelegate.DefaultImpls.bindViewHolder(this, item, position, holder, payloads);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        RecyclerAdapterDelegate.DefaultImpls.onViewDetachedFromWindow(this, viewHolder);
    }
}
