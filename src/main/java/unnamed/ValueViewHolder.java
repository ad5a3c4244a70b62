package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ValueViewHolder extends BaseViewHolder<ErrorItem> {
    /**
     * The listener is only null-checked and is never stored.
     */
    public ValueViewHolder(View view, ViewHolderBinder<ErrorItem> viewHolderBinder) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(viewHolderBinder, "listener");
    }

    @Override
    public void bind(ErrorItem errorItem) {
        // Only checks that the value is non-null. Nothing is bound to the view.
        Intrinsics.checkNotNullParameter(errorItem, "value");
    }
}
