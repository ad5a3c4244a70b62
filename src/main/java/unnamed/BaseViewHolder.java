package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.android.extensions.LayoutContainer;

/**
 * View holder that binds one value of type T to its item view.
 * <p>
 * Holders override {@link #bind}; older ones override bindItem or bindLesson, which bind reaches.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements LayoutContainer {

    public BaseViewHolder(View view) {
        super(view);
    }

    public View getItemView() {
        return itemView;
    }

    @Override
    public View getContainerView() {
        return itemView;
    }

    public View getView() {
        return itemView;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public void bind(T value) {
        bindItem(value);
    }

    public void bindItem(T value) {
        bindLesson(value);
    }

    public void bindLesson(T value) {
    }
}
