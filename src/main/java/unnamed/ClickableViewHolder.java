package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder whose whole row is clickable: a tap on the item view reports the holder's position,
 * the bound value and the view to the listener. Subclasses fill the row in {@link #bindValue}.
 */
public abstract class ClickableViewHolder<T> extends BaseViewHolder<T> {

    private final ViewHolderBinder<T> clickListener;

    public ClickableViewHolder(View view, ViewHolderBinder<T> clickListener) {
        super(view);
        this.clickListener = clickListener;
    }

    @Override
    public void bind(final T value) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = getAdapterPosition();
                // A holder that left the adapter has no position and reports nothing.
                if (position != RecyclerView.NO_POSITION && clickListener != null) {
                    clickListener.bind(position, value, view);
                }
            }
        });
        bindValue(value);
    }

    public void bindValue(T value) {
    }
}
