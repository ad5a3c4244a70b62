package unnamed;

import android.content.Context;

import com.torroro.words.domain.model.LessonType;

/**
 * A translation card (spell by ear): the translation shown, the word heard as the card comes and
 * typed on the keyboard, on the constructor's card.
 */
public class TranslationCardDelegate extends ConstructorCardDelegate {
    public TranslationCardDelegate(Context context, CardAdapterParams params) {
        super(context, params);
    }

    @Override
    protected boolean takes(WordListItem.LessonCardItem card) {
        return isType(card, LessonType.CONSTRUCTOR_AUDIO);
    }
}
