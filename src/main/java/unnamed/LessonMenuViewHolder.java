/*
 * Turns a fixed lesson-menu row into click targets. The constructor looks up nine cards through
 * findCachedView and gives each one a click handler. Eight cards report a choice through
 * selectedLessonsListener, passing either a LessonType or null. The settings card calls
 * brainStormingSettingsClickListener instead. Views that are found are kept in viewCache by id, so
 * each card is searched for only once per holder. bindItem reads nothing from the item, so the row
 * looks the same whatever LessonMenuItem is bound.
 */
package unnamed;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.torroro.words.domain.model.LessonType;

import java.util.HashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Both listeners are fixed at construction and called directly from click handlers; the holder
 * keeps no record of which lesson was chosen.
 */
public final class LessonMenuViewHolder extends BaseViewHolder<LessonMenuItem> {

    public final Function0<Unit> brainStormingSettingsClickListener;
    public final Function1<LessonType, Unit> selectedLessonsListener;

    /**
     * Maps a view id, boxed as an Integer key, to the View found for it. It is created on the
     * first lookup, not in the constructor.
     */
    public HashMap viewCache;

    public LessonMenuViewHolder(final View view, final Function0<Unit> brainStormingSettingsClickListener, final Function1<? super LessonType, Unit> selectedLessonsListener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(brainStormingSettingsClickListener, "brainStormingSettingsClickListener");
        Intrinsics.checkNotNullParameter(selectedLessonsListener, "selectedLessonsListener");
        this.brainStormingSettingsClickListener = brainStormingSettingsClickListener;
        // The cast only narrows the wildcard. A function that accepts any supertype of LessonType
        // can be called with a LessonType, so invoking it stays type-correct.
        this.selectedLessonsListener = (Function1<LessonType, Unit>) selectedLessonsListener;
        ((CardView) this.findCachedView(ViewIds.brainstormingContainer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                LessonMenuViewHolder.this.selectedLessonsListener.invoke(LessonType.BRAINSTORMING);
            }
        });
        ((CardView) this.findCachedView(ViewIds.playBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // The play button sends the same BRAINSTORMING choice as the brainstorming card,
                // so the listener cannot tell the two apart.
                LessonMenuViewHolder.this.selectedLessonsListener.invoke(LessonType.BRAINSTORMING);
            }
        });
        ((CardView) this.findCachedView(ViewIds.allLessons)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // This card sends null rather than a LessonType, so the listener must accept null.
                LessonMenuViewHolder.this.selectedLessonsListener.invoke(null);
            }
        });
        ((CardView) this.findCachedView(ViewIds.wordTranslation)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                LessonMenuViewHolder.this.selectedLessonsListener.invoke(LessonType.WORD_TRANSLATE);
            }
        });
        ((CardView) this.findCachedView(ViewIds.audioLesson)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                LessonMenuViewHolder.this.selectedLessonsListener.invoke(LessonType.AUDIO_TRANSLATE);
            }
        });
        ((CardView) this.findCachedView(ViewIds.flashCards)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                LessonMenuViewHolder.this.selectedLessonsListener.invoke(LessonType.FLASHCARDS);
            }
        });
        ((CardView) this.findCachedView(ViewIds.constructor)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                LessonMenuViewHolder.this.selectedLessonsListener.invoke(LessonType.CONSTRUCTOR);
            }
        });
        ((CardView) this.findCachedView(ViewIds.translateWord)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                LessonMenuViewHolder.this.selectedLessonsListener.invoke(LessonType.TRANSLATE_WORD);
            }
        });
        ((CardView) this.findCachedView(ViewIds.settings)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // Only this card goes to the settings listener, and it receives no lesson type.
                LessonMenuViewHolder.this.brainStormingSettingsClickListener.invoke();
            }
        });
    }

    /**
     * Returns the cached view for id n, or searches getContainerView for it and stores the result.
     * Example: the first call for brainstormingContainer runs findViewById and caches the card,
     * and a later call returns the same object from the map.
     */
    public View findCachedView(final int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view;
        if ((view = (View) this.viewCache.get(n)) == null) {
            final View containerView = this.getContainerView();
            // With no container view there is nothing to search, so null is returned and nothing
            // is cached; a later call tries again.
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(n);
            // A null result from findViewById is stored as well, but get then yields null, so the
            // next call searches again.
            this.viewCache.put(n, view);
        }
        return view;
    }

    @Override
    public void bindItem(final LessonMenuItem item) {
        // Only the null check runs; all setup for this row happens once in the constructor.
        Intrinsics.checkNotNullParameter(item, "value");
    }
}
