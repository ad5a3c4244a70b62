package unnamed;

import android.content.Context;

import com.torroro.words.domain.model.LessonType;

/** An audio card: the word is spoken and written back. */
public class AudioCardDelegate extends BrainStormingCardDelegate {
    public AudioCardDelegate(Context context, CardAdapterParams params) {
        super(context, params, null);
    }

    @Override
    protected boolean takes(WordListItem.LessonCardItem card) {
        return isType(card, LessonType.AUDIO_TRANSLATE, LessonType.PRONUNCIATION);
    }

    @Override
    protected String question(WordListItem.LessonCardItem card) {
        if (params.getSpeakListener() != null) {
            params.getSpeakListener().invoke(card.lessonWord.getName(), card.lessonWord.getId(), true, card.getLessonType());
        }
        return "\uD83D\uDD0A";
    }
}
