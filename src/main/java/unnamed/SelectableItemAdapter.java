/*
 * Abstract list adapter base for bottom sheet items whose constructor requires a non-null item
 * click listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class SelectableItemAdapter<I>
        extends ListAdapter<BottomSheetItem<? extends I>, BaseViewHolder<? super I>> {

    public SelectableItemAdapter(ViewHolderBinder<BottomSheetItem<I>> onItemClickListener) {
        super();
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
    }
}
