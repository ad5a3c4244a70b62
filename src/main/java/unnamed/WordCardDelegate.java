package unnamed;

import android.content.Context;
import android.view.View;

import com.torroro.words.R;
import com.torroro.words.domain.model.LessonType;

/**
 * A word card: the word, with its translation for a new word (the trainings' flash card); it is
 * known or taken to learn by the screen's "I know it" / "Learn it".
 */
public class WordCardDelegate extends BrainStormingCardDelegate {
    public WordCardDelegate(Context context, CardAdapterParams params, WordDecisionListener decision) {
        super(context, params, decision);
    }

    @Override
    protected boolean takes(WordListItem.LessonCardItem card) {
        return card.getVariants().isEmpty() && !isType(card, LessonType.TRANSLATE_WORD, LessonType.AUDIO_TRANSLATE,
                LessonType.PRONUNCIATION, LessonType.CONSTRUCTOR, LessonType.CONSTRUCTOR_AUDIO);
    }

    @Override
    protected int layout() {
        return R.layout.item_card_word;
    }

    @Override
    protected WordViewHolder3 holder(View view) {
        return new FlashCardViewHolder(view, params, () -> false);
    }
}
