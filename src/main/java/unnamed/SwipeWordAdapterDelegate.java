package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.domain.model.LessonType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.WordListItem.LessonCardItem;

/**
 * Renders the pronunciation lesson's words (PRONUNCIATION; its new words come as WORD_FULL_NEW) as
 * LearnWordViewHolder cards using the item_card_word_pronunciation layout. A card the user said
 * right is done and swiped on: onWordSwiped runs then. The screen's speech payloads (listening
 * started, what was heard) reach the card through the payload bind.
 */
public final class SwipeWordAdapterDelegate implements RecyclerAdapterDelegate<Object> {
    public final LayoutInflater inflater;
    public final CardParams params;
    public final Function0<Unit> onWordSwiped;

    public SwipeWordAdapterDelegate(Context context, CardParams cardParams, Function0<Unit> onWordSwiped) {
        this.params = cardParams;
        this.onWordSwiped = onWordSwiped;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public boolean isForViewType(Object obj, int i) {
        return (obj instanceof LessonCardItem) && ((LessonCardItem) obj).getLessonType() == LessonType.PRONUNCIATION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View inflate = this.inflater.inflate(R.layout.item_card_word_pronunciation, viewGroup, false);
        return new LearnWordViewHolder(inflate, this.params, this.onWordSwiped);
    }

    @Override
    public void onBindViewHolder(Object obj, int i, RecyclerView.ViewHolder holder) {
        ((LearnWordViewHolder) holder).bind((WordListItem) obj);
    }

    /** Payloads are passed on; with none the card is bound in full. */
    @Override
    public void onBindViewHolderWithPayloads(Object obj, int i, RecyclerView.ViewHolder holder, List<? extends Object> list) {
        ((LearnWordViewHolder) holder).bindWithPayloads((WordListItem) obj, list);
    }
}
