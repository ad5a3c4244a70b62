/*
 * Fills a training row from a BrainstormingItem: bindRow draws the fields, a tap on the row passes
 * the item's lesson type to onLessonClick, and the settings view calls onSettingsClick.
 */
package unnamed;

import android.view.View;

import com.torroro.words.R;
import com.torroro.words.domain.model.LessonType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The brainstorming row (BrainstormingTrainAdapter): a training row whose settings button opens
 * the brainstorming settings.
 */
public final class BrainstormingTrainViewHolder extends TrainItemViewHolder {
    public final Function0<Unit> onSettingsClick;

    public BrainstormingTrainViewHolder(View itemView, Function1<LessonType, Unit> onLessonClick,
                                        Function0<Unit> onSettingsClick) {
        super(itemView, onLessonClick);
        this.onSettingsClick = onSettingsClick;
    }

    /**
     * Both listeners are set again on every bind, and each captures the item, so a recycled holder
     * reports the item it was last bound to.
     */
    public void bind(BrainstormingItem item) {
        bindRow(item.getText(), item.getIcon(), item.getIconTint(), item.getBackgroundTint(), item.getSubtitle(),
                item.getCountOfFreeAttempts(), item.getCountOfCompleted());
        itemView.setOnClickListener(v -> onLessonClick.invoke(item.getType()));
        itemView.findViewById(R.id.settings).setOnClickListener(v -> onSettingsClick.invoke());
    }
}
