/*
 * Base RecyclerView holder that keeps its row view so it can serve as the LayoutContainer for that
 * row.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.android.extensions.LayoutContainer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ContainerViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
    /**
     * Same view that is passed to the superclass as itemView; getContainerView returns it.
     */
    public final View containerView;

    @Override
    public View getContainerView() {
        return this.containerView;
    }

    public ContainerViewHolder(View containerView2) {
        // The super call comes first because Java requires it, so the null check on the argument
        // runs only after RecyclerView.ViewHolder has received the view.
        super(containerView2);
        Intrinsics.checkNotNullParameter(containerView2, "containerView");
        this.containerView = containerView2;
        // Fails at construction when itemView or its context is null, instead of failing later in
        // a bind.
        Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
        Intrinsics.checkNotNullExpressionValue(this.itemView.getContext(), "itemView.context");
    }
}
