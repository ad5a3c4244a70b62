/*
 * Extends the app bar's coordinator behaviour so nested scrolls and flings are reported to a
 * SnapController first. Both constructors build that controller with the inner callback, which
 * gives it the expanded and collapsed offsets and the way to move the bar. Pre-scroll and stop
 * events are forwarded before the default handling. A fling reaches the default handling only when
 * the controller does not consume it.
 */
package com.torroro.words.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import unnamed.SnapController;

/**
 * AppBarLayout behavior which hands scroll and fling events to a {@link SnapController}
 * that snaps the app bar to the expanded or collapsed state.
 */
public class SnapAppBarBehavior extends AppBarLayout.Behavior {
    /**
     * The sum of the children's minimum heights, computed on first use and then kept even if the
     * children change later.
     */
    public Integer totalMinHeight;
    public SnapController snapper;

    public final class SnapCallbackNoCollapse implements SnapController.SnapCallback {
        public int getExpandedOffset(AppBarLayout appBarLayout) {
            return 0;
        }

        // collapsed offset keeps the summed minimum heights of the children visible
        public int getCollapsedOffset(AppBarLayout appBarLayout) {
            if (totalMinHeight == null) {
                int minHeight = 0;
                for (int i = 0; i < appBarLayout.getChildCount(); i++) {
                    minHeight += appBarLayout.getChildAt(i).getMinimumHeight();
                }
                totalMinHeight = minHeight;
            }
            // The offset is negative. For example, children with minimum heights 56 and 0 in a bar
            // measured at 200 give 56 - 200 = -144.
            return totalMinHeight.intValue() - appBarLayout.getMeasuredHeight();
        }

        public void snapTo(AppBarLayout appBarLayout, boolean isExpanded) {
            // The true argument animates the bar to the chosen state.
            appBarLayout.setExpanded(isExpanded, true);
        }

        public AppBarLayout.Behavior getBehavior() {
            return SnapAppBarBehavior.this;
        }
    }

    public SnapAppBarBehavior() {
        snapper = new SnapController(new SnapCallbackNoCollapse());
    }

    public SnapAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        snapper = new SnapController(new SnapCallbackNoCollapse());
    }

    @Override
    public void onNestedPreScroll( CoordinatorLayout coordinatorLayout,  AppBarLayout appBarLayout,  View target, int dx, int dy,  int[] consumed, int type) {
        snapper.onPreScroll(dy);
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type);
    }

    @Override
    public void onStopNestedScroll( CoordinatorLayout coordinatorLayout,  AppBarLayout child,  View target, int type) {
        snapper.onStopScroll(child, type);
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout,  AppBarLayout child,  View target, float velocityX, float velocityY) {
        // The || short-circuits, so when the controller returns true the default fling handling is
        // skipped.
        return  snapper.onPreFling(child, velocityY) || super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }
}
