package unnamed;

import android.content.Context;
import android.view.View;

import com.torroro.words.R;
import com.torroro.words.domain.model.LessonType;

/** A constructor card: the translation, the word typed on the keyboard (the constructor training's card). */
public class ConstructorCardDelegate extends BrainStormingCardDelegate {
    public ConstructorCardDelegate(Context context, CardAdapterParams params) {
        super(context, params, null);
    }

    @Override
    protected boolean takes(WordListItem.LessonCardItem card) {
        return isType(card, LessonType.CONSTRUCTOR);
    }

    @Override
    protected int layout() {
        return R.layout.item_constructor_word;
    }

    @Override
    protected WordViewHolder3 holder(View view) {
        return new WordLessonViewHolder(view, params);
    }
}
