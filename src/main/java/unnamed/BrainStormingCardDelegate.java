package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.domain.model.LessonType;
import com.torroro.words.domain.model.word.Translate;
import com.torroro.words.domain.model.word.Word;

import java.util.List;

/**
 * Base of the brainstorming screen's five card delegates: each takes the cards of its lesson types
 * and shows the card's question (the word, or its translation for a translation card). A card
 * with a decision listener reports a tap as "known" and a long tap as "unknown"; the answer
 * payloads from the keyboard colour the card.
 */
public abstract class BrainStormingCardDelegate implements AdapterDelegate {
    protected final Context context;
    protected final CardAdapterParams params;
    protected final WordDecisionListener decision;

    protected BrainStormingCardDelegate(Context context, CardAdapterParams params, WordDecisionListener decision) {
        this.context = context;
        this.params = params;
        this.decision = decision;
    }

    protected abstract boolean takes(WordListItem.LessonCardItem card);

    /** The text the card asks about. */
    protected String question(WordListItem.LessonCardItem card) {
        return card.lessonWord.getName();
    }

    protected static String translation(Word word) {
        List<Translate> translates = word.getTranslate();
        return translates.isEmpty() ? word.getName() : translates.get(0).getTranslate();
    }

    @Override
    public boolean isForItem(Object item, int position) {
        return item instanceof WordListItem.LessonCardItem && takes((WordListItem.LessonCardItem) item);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        text.setGravity(Gravity.CENTER);
        text.setTextSize(28);
        text.setPadding(0, 0, 0, params.getKeyboardHeight());
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void bind(Object item, int position, RecyclerView.ViewHolder holder) {
        final WordListItem.LessonCardItem card = (WordListItem.LessonCardItem) item;
        TextView text = (TextView) holder.itemView;
        text.setText(question(card));
        text.setBackgroundColor(0);
        if (decision != null) {
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    decision.onWordKnown(new CardItem.Word(card));
                }
            });
            text.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    decision.onWordUnknown(new CardItem.Word(card));
                    return true;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        for (Object payload : payloads) {
            if (payload instanceof AnswerPayload) {
                holder.itemView.setBackgroundColor(((AnswerPayload) payload).isCorrect() ? 0x3300C853 : 0x33D50000);
                return;
            }
            if (payload instanceof LetterPayload || payload == SpeakPayload.INSTANCE) {
                return;
            }
        }
        bind(item, position, holder);
    }

    static boolean isType(WordListItem.LessonCardItem card, LessonType... types) {
        for (LessonType type : types) {
            if (card.getLessonType() == type) {
                return true;
            }
        }
        return false;
    }
}
