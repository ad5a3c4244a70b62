/*
 * Ties a view's elevation to the list's scroll position: the constructor registers a scroll
 * listener that calls refreshElevation on every scroll. That sets 4 dp, converted to pixels, while
 * content remains above the visible area, and 0 at the top.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.view.ViewCompat;

/**
 * Raises the elevation view once the list is scrolled away from its top.
 */
public final class ElevationScrollHandler {

    public final View elevationView;
    public final RecyclerView recyclerView;

    /**
     * No elevation is set here; until the first scroll callback the view keeps its current
     * elevation unless refreshElevation is called directly.
     */
    public ElevationScrollHandler(View elevationView, RecyclerView recyclerView) {
        this.elevationView = elevationView;
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                refreshElevation();
            }
        });
    }

    public final void refreshElevation() {
        float elevation = 0.0F;
        if (recyclerView.canScrollVertically(-1)) {
            elevation = ViewExtensionsKt.dpToPx(4.0F);
        }

        ViewCompat.setElevation(elevationView, elevation);
    }
}
