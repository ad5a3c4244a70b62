package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.android.extensions.LayoutContainer;

/**
 * View holder for a value of type T whose subclasses bind in their own way (no common bind
 * method): it gives them the container view and its context.
 */
public abstract class BaseViewHolder2<T> extends RecyclerView.ViewHolder implements LayoutContainer {

    public BaseViewHolder2(View view) {
        super(view);
    }

    @Override
    public View getContainerView() {
        return itemView;
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
