package com.torroro.words.screen.search;

import android.view.View;

import unnamed.ViewHolderBinder;

/**
 * The search screen's row listener: told the position, the item and the row's view of a tap. It is
 * a ViewHolderBinder, so the list delegates that take one call it.
 */
public interface ItemClickListener<T> extends ViewHolderBinder<T> {

    void onItemClick(int position, T item, View view);

    @Override
    default void bind(int position, T data, View childView) {
        onItemClick(position, data, childView);
    }
}
