package unnamed;

import android.view.View;

/**
 * Binds an item of type {@code T} to a view.
 *
 * @param <T> item type
 */
public interface ViewHolderBinder<T> {
 /**
  * Called with the item's position, its data and the view to fill.
  */
 void bind(int position, T data, View childView);
}
