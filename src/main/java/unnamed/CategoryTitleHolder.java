package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base view holder that exposes its frame container.
 */
public abstract class CategoryTitleHolder extends RecyclerView.ViewHolder {

    /**
     * Subclasses return the FrameLayout that hosts their row content.
     */
    public abstract FrameLayout getContainer();

    protected CategoryTitleHolder(View itemView) {
        super(itemView);
    }
}
