package unnamed;

import android.content.Context;

import com.torroro.words.domain.model.LessonType;

/** A choice card: the word with its answer variants. */
public class ChoiceCardDelegate extends BrainStormingCardDelegate {
    public ChoiceCardDelegate(Context context, CardAdapterParams params, WordDecisionListener decision) {
        super(context, params, decision);
    }

    @Override
    protected boolean takes(WordListItem.LessonCardItem card) {
        return !card.getVariants().isEmpty();
    }
}
