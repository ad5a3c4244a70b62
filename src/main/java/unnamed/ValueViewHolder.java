package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ValueViewHolder extends BaseViewHolder<ErrorItem> {
    /**
     * A tap on the row hands the bound item to the listener (the dashboard then loads again).
     */
    public ValueViewHolder(View view, ViewHolderBinder<ErrorItem> viewHolderBinder) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewHolderBinder, "listener");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                if (value != null && getAdapterPosition() != -1) {
                    viewHolderBinder.bind(getAdapterPosition(), value, clicked);
                }
            }
        });
    }

    public ErrorItem value;

    @Override
    public void bind(ErrorItem errorItem) {
        // The text is the layout's; the item is kept for the row's tap.
        Intrinsics.checkNotNullParameter(errorItem, "value");
        this.value = errorItem;
    }
}
