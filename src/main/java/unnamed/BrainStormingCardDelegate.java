package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.domain.model.LessonType;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the brainstorming screen's five card delegates: each takes the cards of its lesson types
 * and draws them with the card (layout and holder) that LearnActivity's training of that type
 * uses. A card with a decision listener reports its right variant picked first as "known", else
 * "unknown"; the keyboard's letters and answer, and the spoken word, reach the card as the
 * trainings' payloads.
 */
public abstract class BrainStormingCardDelegate implements AdapterDelegate {
    protected final Context context;
    protected final CardParams params;
    protected final WordDecisionListener decision;

    protected BrainStormingCardDelegate(Context context, CardAdapterParams params, WordDecisionListener decision) {
        this.context = context;
        this.params = (CardParams) params;
        this.decision = decision;
    }

    protected abstract boolean takes(WordListItem.LessonCardItem card);

    /** The training's card layout. */
    protected abstract int layout();

    /** The training's holder on that layout. */
    protected abstract WordViewHolder3 holder(View view);

    /** The decision listener as the trainings' cards report to it. */
    protected ItemDecisionListener answers() {
        return new ItemDecisionListener() {
            @Override
            public void onItemAccepted(WordListItem.LessonCardItem card) {
                decision.onWordKnown(new CardItem.Word(card));
            }

            @Override
            public void onItemRejected(WordListItem.LessonCardItem card) {
                decision.onWordUnknown(new CardItem.Word(card));
            }
        };
    }

    @Override
    public boolean isForItem(Object item, int position) {
        return item instanceof WordListItem.LessonCardItem && takes((WordListItem.LessonCardItem) item);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return holder(LayoutInflater.from(parent.getContext()).inflate(layout(), parent, false));
    }

    @Override
    public void bind(Object item, int position, RecyclerView.ViewHolder holder) {
        ((WordViewHolder3) holder).bind((WordListItem) item);
    }

    @Override
    public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        List<Object> events = new ArrayList<>();
        for (Object payload : payloads) {
            if (payload instanceof LetterPayload) {
                events.add(new TypeLetterPayload(((LetterPayload) payload).getLetter()));
            } else if (payload instanceof AnswerPayload) {
                events.add(new LetterInputFinishedPayload(!((AnswerPayload) payload).isCorrect()));
            } else if (payload == SpeakPayload.INSTANCE) {
                events.add(VolumeEvent.INSTANCE);
            }
        }
        if (events.isEmpty()) {
            bind(item, position, holder);
        } else {
            ((WordViewHolder3) holder).onBindPayloads((WordListItem) item, events);
        }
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
