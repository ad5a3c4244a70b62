/*
 * Ends a fling-driven nested scroll as soon as the app bar reaches full expansion or full
 * collapse. Both nested-scroll callbacks first let the base behavior move the bar, then pass a
 * vertical delta to stopNestedScrollAtEdge, which checks the bar's current offset against its
 * edges. Pre-scroll passes the full dy, while onNestedScroll passes only the part the scrolling
 * child left unconsumed.
 */
package com.torroro.words.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.core.view.ViewCompat;

/**
 * Custom {@link AppBarLayout.Behavior} that stops a non-touch nested scroll
 * once the app bar has reached its top or bottom edge.
 */
public final class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior() {
    }

    public FixAppBarLayoutBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // The base call runs first so that the offset read afterwards already includes this
        // event's movement.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        stopNestedScrollAtEdge(dy, child, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        stopNestedScrollAtEdge(dyUnconsumed, child, target, type);
    }

    public final void stopNestedScrollAtEdge(final int dy, final AppBarLayout child, final View target, final int type) {
        // Only non-touch (fling) scrolls are stopped
        if (type != 1) return;
        final int top = getTopAndBottomOffset();
        // An offset of 0 means fully expanded and minus the total scroll range means fully
        // collapsed. For example, with a range of 200, an offset of -200 and dy 15 stops the
        // fling, as does offset 0 with dy -15.
        if ((dy < 0 && top == 0) || (dy > 0 && top == -child.getTotalScrollRange())) {
            // Only the non-touch nested scroll on the target is stopped, so a finger drag is never
            // cut off here.
            ViewCompat.stopNestedScroll(target, 1);
        }
    }

}
