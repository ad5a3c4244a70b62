/*
 * Shows LessonType choices as rows in a bottom sheet list. onCreateViewHolder inflates one row
 * layout per holder, onBindViewHolder fills it through BottomSheetItemHolder.bind and attaches a
 * click handler, and getItemId reads each item's own ID. bind fills the row's title, subtitle,
 * icon, tints, enabled dimming and hint, and expects the layout to contain title, subtitle, icon
 * and hint views.
 */
package unnamed;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torroro.words.R;
import com.torroro.words.domain.model.LessonType;

import java.util.Objects;

public final class BottomSheetChooseTrainAdapter extends SelectableItemAdapter<LessonType> {

    /**
     * Kept alongside the copy given to the superclass so that the click lambda in onBindViewHolder
     * can call it.
     */
    public final ViewHolderBinder<BottomSheetItem<LessonType>> clickListener;

    public BottomSheetChooseTrainAdapter(ViewHolderBinder<BottomSheetItem<LessonType>> onItemClickListener) {
        super(onItemClickListener);
        clickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<? super LessonType> holder, int position) {
        // The casts assume every item is a BottomSheetItem and every holder came from
        // onCreateViewHolder below.
        BottomSheetItem bottomSheetItem = (BottomSheetItem) getItem(position);
        ((BottomSheetItemHolder) holder).bind(bottomSheetItem);
        holder.itemView.setOnClickListener(view -> {
            // Reports the row's current adapter position at the time it is clicked.
            clickListener.bind(holder.getAdapterPosition(), bottomSheetItem, view);
        });
    }

    @Override
    public BottomSheetItemHolder<LessonType> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only for layout parameters.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bottom_sheet_choose_train_item, viewGroup, false);
        return new BottomSheetItemHolder<LessonType>(itemView);
    }

    @Override
    public long getItemId(int position) {
        // Returns the item's own ID rather than its position, so IDs stay stable when rows move.
        return ((BottomSheetItem) getItem(position)).getId();
    }

    public static final class BottomSheetItemHolder<I> extends BaseViewHolder<I> {
        public BottomSheetItemHolder(View itemView) {
            super(itemView);
        }

        public final void bind(BottomSheetItem<? extends I> bottomSheetItem) {
            String title = bottomSheetItem.getTitle();
            // A null title leaves the TextView's previous text in place, which on a reused holder
            // is the text of an earlier item.
            if (title != null) {
                TextView textView = (TextView) this.itemView.findViewById(R.id.title);
                textView.setText(title);
            }
            String subtitle = bottomSheetItem.getSubtitle();
            // The subtitle is shown when present and hidden otherwise.
            if (subtitle != null) {
                TextView textView2 = (TextView) this.itemView.findViewById(R.id.subtitle);
                textView2.setText(subtitle);
                TextView textView3 = (TextView) this.itemView.findViewById(R.id.subtitle);
                // 0 and 8 are View.VISIBLE and View.GONE.
                textView3.setVisibility(0);
            } else {
                this.itemView.findViewById(R.id.subtitle).setVisibility(8);
            }
            ImageView imageView = (ImageView) this.itemView.findViewById(R.id.icon);
            Context context = this.itemView.getContext();
            imageView.setImageDrawable(ContextCompat.getDrawable(context, bottomSheetItem.getIcon()));
            Drawable drawable = ((ImageView) this.itemView.findViewById(R.id.icon)).getDrawable();
            Context context2 = this.itemView.getContext();
            Integer iconTint = bottomSheetItem.getIconTint();
            // A missing icon tint throws NullPointerException here rather than inside the tint
            // call.
            Objects.requireNonNull(iconTint);
            // mutate gives this view its own drawable state, so tinting does not change other
            // views that share the same resource drawable.
            DrawableCompat.setTint(drawable.mutate(), ViewExtensionsKt.getColorFromRes(context2, iconTint));
            ImageView imageView2 = (ImageView) this.itemView.findViewById(R.id.icon);
            View view = this.itemView;
            Context context3 = view.getContext();
            tintBackground(imageView2, ViewExtensionsKt.getColorFromRes(context3, bottomSheetItem.getBackgroundTint()));
            // Disabled rows are dimmed to half alpha; enabled rows have full alpha restored here.
            if (!bottomSheetItem.isEnabled()) {
                TextView textView4 = (TextView) this.itemView.findViewById(R.id.title);
                textView4.setAlpha(0.5f);
                ImageView imageView3 = (ImageView) this.itemView.findViewById(R.id.icon);
                imageView3.setAlpha(0.5f);
                TextView textView5 = (TextView) this.itemView.findViewById(R.id.subtitle);
                textView5.setAlpha(0.5f);
                TextView textView6 = (TextView) this.itemView.findViewById(R.id.hint);
                textView6.setAlpha(0.5f);
            } else {
                // Resetting alpha is needed because a reused holder that last showed a disabled
                // item would otherwise stay dimmed.
                this.itemView.findViewById(R.id.title).setAlpha(1f);
                this.itemView.findViewById(R.id.icon).setAlpha(1f);
                this.itemView.findViewById(R.id.subtitle).setAlpha(1f);
                this.itemView.findViewById(R.id.hint).setAlpha(1f);
            }
            TextView textView7 = (TextView) this.itemView.findViewById(R.id.hint);
            // The hint view is VISIBLE only when the item has a hint and GONE otherwise; the text
            // itself is applied below through UiText.
            textView7.setVisibility(bottomSheetItem.getHint() != null ? 0 : 8);
            UiText hint = bottomSheetItem.getHint();
            if (hint != null) {
                TextView textView8 = (TextView) this.itemView.findViewById(R.id.hint);
                hint.applyTo(textView8);
            }
        }

        /**
         * Unwraps any compat wrapper around the view's background, mutates it so the tint stays
         * local to this view, tints it and sets it back; a view without a background is left
         * unchanged.
         */
        public final void tintBackground(View view, int color) {
            Drawable unwrap = DrawableCompat.unwrap(view.getBackground());
            if (unwrap != null) {
                DrawableCompat.setTint(unwrap.mutate(), color);
                view.setBackground(unwrap);
            }
        }
    }

}
