/*
 * The holder finds its four views once, at creation. bind() hands the item's fields to bindRow and
 * sets the tap handler for that item. bindRow sets every view on every call, showing or hiding
 * subtitle and counter, so a recycled row keeps nothing from its previous item.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torroro.words.R;
import com.torroro.words.domain.model.LessonType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One training row (TrainItemAdapterDelegate): the icon on its tinted circle, the name, the
 * description and, where the item has one, the count; a tap passes the training's type on.
 */
public class TrainItemViewHolder extends RecyclerView.ViewHolder {
    public final Function1<LessonType, Unit> onLessonClick;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView counter;

    public TrainItemViewHolder(View itemView, Function1<LessonType, Unit> onLessonClick) {
        super(itemView);
        this.onLessonClick = onLessonClick;
        this.icon = itemView.findViewById(R.id.icon);
        this.title = itemView.findViewById(R.id.title);
        this.subtitle = itemView.findViewById(R.id.subtitle);
        this.counter = itemView.findViewById(R.id.counter);
    }

    public void bind(TrainItem item) {
        // bindRow is protected and final, so subclasses can fill the same views from other data
        // without changing how they are filled.
        bindRow(item.getText(), item.getIcon(), item.getIconTint(), item.getBackgroundTint(), item.getSubtitle(),
                item.getCountOfFreeAttempts(), item.getCountOfCompleted());
        // The listener is replaced on every bind and captures the current item, so a recycled row
        // reports its new training type.
        itemView.setOnClickListener(v -> onLessonClick.invoke(item.getLessonType()));
    }

    protected final void bindRow(UiText text, int iconRes, int iconTint, int backgroundTint, UiText subtitleText,
                                 UiText freeAttempts, Integer completed) {
        text.applyTo(title);
        icon.setImageResource(iconRes);
        // iconTint and backgroundTint are colour resource ids, resolved through the row's context.
        icon.setColorFilter(ContextCompat.getColor(itemView.getContext(), iconTint));
        icon.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(itemView.getContext(), backgroundTint)));
        // Both branches set visibility, since a recycled row may have hidden the subtitle before.
        if (subtitleText != null) {
            subtitleText.applyTo(subtitle);
            subtitle.setVisibility(View.VISIBLE);
        } else {
            subtitle.setVisibility(View.GONE);
        }
        // freeAttempts wins over completed. E.g. null freeAttempts with completed 3 shows "3", and
        // both null hides the counter.
        if (freeAttempts != null) {
            freeAttempts.applyTo(counter);
            counter.setVisibility(View.VISIBLE);
        } else if (completed != null) {
            counter.setText(String.valueOf(completed));
            counter.setVisibility(View.VISIBLE);
        } else {
            counter.setVisibility(View.GONE);
        }
    }
}
