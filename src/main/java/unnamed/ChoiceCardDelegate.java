package unnamed;

import android.content.Context;
import android.view.View;

import com.torroro.words.R;

/** A choice card: the word (or its translation) with its answer variants (the word-translate card). */
public class ChoiceCardDelegate extends BrainStormingCardDelegate {
    public ChoiceCardDelegate(Context context, CardAdapterParams params, WordDecisionListener decision) {
        super(context, params, decision);
    }

    @Override
    protected boolean takes(WordListItem.LessonCardItem card) {
        return !card.getVariants().isEmpty();
    }

    @Override
    protected int layout() {
        return R.layout.item_card_word_translate;
    }

    @Override
    protected WordViewHolder3 holder(View view) {
        return new WordCardHolder(view, params, answers());
    }
}
