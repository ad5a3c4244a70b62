package unnamed;

import android.content.Context;

import com.torroro.words.domain.model.LessonType;

/** A translation card: the translation asked for the word. */
public class TranslationCardDelegate extends BrainStormingCardDelegate {
    public TranslationCardDelegate(Context context, CardAdapterParams params) {
        super(context, params, null);
    }

    @Override
    protected boolean takes(WordListItem.LessonCardItem card) {
        return isType(card, LessonType.TRANSLATE_WORD);
    }

    @Override
    protected String question(WordListItem.LessonCardItem card) {
        return translation(card.lessonWord);
    }
}
