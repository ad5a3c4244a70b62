package unnamed;

import android.content.Context;

import com.torroro.words.domain.model.LessonType;

/** A constructor card: the translation, the word typed on the keyboard. */
public class ConstructorCardDelegate extends BrainStormingCardDelegate {
    public ConstructorCardDelegate(Context context, CardAdapterParams params) {
        super(context, params, null);
    }

    @Override
    protected boolean takes(WordListItem.LessonCardItem card) {
        return isType(card, LessonType.CONSTRUCTOR, LessonType.CONSTRUCTOR_AUDIO);
    }

    @Override
    protected String question(WordListItem.LessonCardItem card) {
        return translation(card.lessonWord);
    }
}
