/*
 * Adapter delegate for word translation lesson cards. isForViewType claims items of either word
 * translation lesson type whose word is not new. onCreateViewHolder inflates
 * item_card_word_translate into a WordCardHolder that shares the params and the listener, and both
 * bind methods forward to that holder. When a view is attached, the configured bottom padding is
 * applied.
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

public final class WordTranslateDelegate implements AdapterDelegate {
    public final LayoutInflater inflater;
    public final CardAdapterParams wordTranslateParams;
    public final ItemDecisionListener wordInfoClickListener;

    public WordTranslateDelegate(Context context, CardAdapterParams params, ItemDecisionListener cardWordInfoClickListener) {
        super();
        this.wordTranslateParams = params;
        this.wordInfoClickListener = cardWordInfoClickListener;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.inflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = this.inflater;
        int layoutId = R.layout.item_card_word_translate;
        // attachToRoot is false because RecyclerView adds the view itself; parent still supplies
        // the layout params.
        View view = layoutInflater.inflate(layoutId, parent, false);
        CardAdapterParams params = this.wordTranslateParams;
        ItemDecisionListener listener = this.wordInfoClickListener;
        return new WordCardHolder(view, params, listener);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        if (item instanceof WordListItem.LessonCardItem) {
            WordListItem.LessonCardItem lessonCardItem = (WordListItem.LessonCardItem) item;
            // A TRANSLATE_WORD card whose word.isNew() is false matches. The same card with a new
            // word returns false, and so does any item that is not a LessonCardItem.
            return this.isWordTranslateLesson(lessonCardItem.getLessonType()) && !lessonCardItem.getWord().isNew();
        } else {
            return false;
        }
    }

    public final boolean isWordTranslateLesson(LessonType lessonType)  {
        return lessonType == LessonType.WORD_TRANSLATE || lessonType == LessonType.TRANSLATE_WORD;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        AdapterDelegate.DefaultImpls.onViewAttachedToWindow(this, viewHolder);
        int bottomPadding = this.wordTranslateParams.getBottomPadding();
        int size = bottomPadding;
        // A value of zero leaves the padding as it is. A nonzero value replaces only the bottom
        // padding and keeps the other three sides.
        if (bottomPadding != 0) {
            View itemView = viewHolder.itemView;
            itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), size);
        }
    }

    /**
     * The casts rely on the holder coming from onCreateViewHolder and on the adapter routing here
     * only items that passed isForViewType.
     */
    @Override
    public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder) {
        ((WordCardHolder) holder).bind((WordListItem) item);
    }

    @Override
    public void onBindViewHolderWithPayloads(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        ((WordCardHolder) holder).bindWithPayloads((WordListItem) item, payloads);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        AdapterDelegate.DefaultImpls.onViewDetachedFromWindow(this, viewHolder);
    }
}
