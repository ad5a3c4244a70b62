package unnamed;

import android.content.Context;
import android.view.View;

import com.torroro.words.R;
import com.torroro.words.domain.model.LessonType;

/** An audio card: the word heard as the card comes, its translation picked among the variants. */
public class AudioCardDelegate extends BrainStormingCardDelegate {
    public AudioCardDelegate(Context context, CardAdapterParams params, WordDecisionListener decision) {
        super(context, params, decision);
    }

    @Override
    protected boolean takes(WordListItem.LessonCardItem card) {
        return isType(card, LessonType.AUDIO_TRANSLATE, LessonType.PRONUNCIATION);
    }

    @Override
    protected int layout() {
        return R.layout.item_card_word_audio;
    }

    @Override
    protected WordViewHolder3 holder(View view) {
        return new AudioCardViewHolder(view, params, answers());
    }
}
