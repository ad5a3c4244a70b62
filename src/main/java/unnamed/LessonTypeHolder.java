/*
 * View holder for SearchMoreItem rows; the view and click listener go straight to
 * ClickableViewHolder.
 */
package unnamed;

import android.view.View;

public final class LessonTypeHolder extends ClickableViewHolder<SearchMoreItem> {

    public LessonTypeHolder(View view, ViewHolderBinder<SearchMoreItem> clickListener) {
        super(view, clickListener);
    }
}
