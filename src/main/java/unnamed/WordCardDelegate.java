package unnamed;

import android.content.Context;

import com.torroro.words.domain.model.LessonType;

/** A word card: the word, known or not. */
public class WordCardDelegate extends BrainStormingCardDelegate {
    public WordCardDelegate(Context context, CardAdapterParams params, WordDecisionListener decision) {
        super(context, params, decision);
    }

    @Override
    protected boolean takes(WordListItem.LessonCardItem card) {
        return card.getVariants().isEmpty() && !isType(card, LessonType.TRANSLATE_WORD, LessonType.AUDIO_TRANSLATE,
                LessonType.PRONUNCIATION, LessonType.CONSTRUCTOR, LessonType.CONSTRUCTOR_AUDIO);
    }
}
