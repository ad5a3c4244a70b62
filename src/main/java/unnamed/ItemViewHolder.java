/*
 * Wraps a list item view for a base holder typed to ItemModel, rejecting a null view or null model
 * through Kotlin's parameter checks.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder extends BaseViewHolder<ItemModel> {
    public ItemViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void bind(ItemModel itemModel) {
        Intrinsics.checkNotNullParameter(itemModel, "value");
    }
}
