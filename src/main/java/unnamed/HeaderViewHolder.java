/*
 * Runs the collapsing header of a screen that holds an AppBarLayout, a Toolbar, a large title and
 * a RecyclerView. The constructor finds these views through a lazy per-id cache, builds a
 * CollapsingTitleListener with this object as its visibility callback, expands the app bar and
 * registers this object for offset changes. Offset callbacks are forwarded to that helper, and the
 * helper's visibility callbacks switch which of the two titles is shown. An ElevationScrollHandler
 * is built for the app bar and list, and no reference to it is kept.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;
import com.torroro.words.R;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.android.extensions.LayoutContainer;

public final class HeaderViewHolder implements AppBarLayout.OnOffsetChangedListener, CollapsingTitleListener.TitleVisibilityListener, LayoutContainer {

    public CollapsingTitleListener toolbarHelper;
    public HashMap viewCache;

    public final View containerView;

    public HeaderViewHolder(View containerView) {
        super();
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        // Must be assigned before any findCachedView call, because every lookup goes through
        // getContainerView.
        this.containerView = containerView;
        TextView bigTitle = (TextView) findCachedView(R.id.big_title);
        Intrinsics.checkNotNullExpressionValue(bigTitle, "big_title");
        Toolbar toolbar = (Toolbar) findCachedView(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        // The helper has to exist before this object is registered as the offset listener below,
        // since each offset callback is forwarded straight to it.
        toolbarHelper = new CollapsingTitleListener(bigTitle, toolbar, this);
        ((AppBarLayout) findCachedView(R.id.appbar)).setExpanded(true);
        ((AppBarLayout) findCachedView(R.id.appbar)).addOnOffsetChangedListener(this);
        AppBarLayout appBar = (AppBarLayout) this.findCachedView(R.id.appbar);
        Intrinsics.checkNotNullExpressionValue(appBar, "appbar");
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        new ElevationScrollHandler(appBar, recyclerView);
    }

    @Override
    public View getContainerView() {
        return containerView;
    }

    @Override
    public void onTitleVisibilityChanged(boolean big) {
        TextView title = (TextView) findCachedView(R.id.toolbar_title);
        Intrinsics.checkNotNullExpressionValue(title, "toolbar_title");
        // The two titles are always set opposite to each other, so exactly one is visible.
        // INVISIBLE keeps each title's layout space, so the header does not shift when they swap.
        title.setVisibility(big ? View.VISIBLE : View.INVISIBLE);

        title = (TextView) findCachedView(R.id.big_title);
        Intrinsics.checkNotNullExpressionValue(title, "big_title");
        title.setVisibility(big ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        Intrinsics.checkNotNull(appBarLayout);
        toolbarHelper.onOffsetChanged(appBarLayout, offset);
    }

    /**
     * Looks a view up at most once per id while it is found. A null result from findViewById is
     * stored as null, so the next call for that id searches again. The int id is boxed to an
     * Integer key.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            View container = getContainerView();
            if (container == null) {
                return null;
            }

            view = container.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }
}
