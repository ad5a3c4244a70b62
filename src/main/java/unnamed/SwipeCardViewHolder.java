/*
 * Gives swipe feedback on a card's two buttons. While swiping is on, each direction update maps to
 * a SwipeState, and only when that state changes are the buttons rescaled: left enlarges
 * dontKnowBtn to 1.06, right enlarges nextBtn, anything else returns both to 1.0. setSwiping(true)
 * must be called first, or updates are ignored. Views come lazily from a per-holder id cache.
 */
package unnamed;

import com.torroro.cardsstack.Direction;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

import kotlinx.android.extensions.LayoutContainer;

public final class SwipeCardViewHolder implements LayoutContainer {

    public final View containerView;
    /**
     * Last state applied; it starts as NONE, so a first update with no direction changes nothing.
     */
    public SwipeState swipeState;

    public final AccelerateDecelerateInterpolator interpolator;
    public boolean isSwiping;
    public HashMap viewCache;

    // Looks up views by id and caches them for later calls
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View containerView = this.getContainerView();
            if (containerView == null) {
                return null;
            }

            view = containerView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public View getContainerView() {
        return this.containerView;
    }

    public final void animateScale(View view, float scale) {
        // Each scale change runs for 100 ms with the shared accelerate-decelerate interpolator,
        // replacing any scale animation already running on that view.
        ViewPropertyAnimator animator = view.animate().scaleY(scale).scaleX(scale).setInterpolator(this.interpolator);
        animator.setDuration(100L);
    }

    public final SwipeState swipeStateFor(Direction direction) {
        SwipeState state;
        // A null direction and any direction besides Left and Right map to NONE.
        if (direction == null) {
            state = SwipeState.NONE;
        } else {
            switch (direction) {
                case Left:
                    state = SwipeState.LEFT_SWIPING;
                    break;
                case Right:
                    state = SwipeState.RIGHT_SWIPING;
                    break;
                default:
                    state = SwipeState.NONE;
            }
        }

        return state;
    }

    public final void setSwiping(boolean swiping) {
        this.isSwiping = swiping;
    }

    // Enlarges the button matching the current swipe direction
    public final void updateSwipeState(Direction direction) {
        if (this.isSwiping) {
            SwipeState state = this.swipeStateFor(direction);
            // Skipping an unchanged state avoids restarting the animations on every move event in
            // the same direction.
            if (state != this.swipeState) {
                this.swipeState = state;
                AppCompatTextView button;
                switch (state) {
                    // NONE resets nextBtn here, then resets dontKnowBtn after the switch.
                    default:
                        button = (AppCompatTextView) this.findCachedView(ViewIds.nextBtn);
                        this.animateScale(button, 1.0F);
                        break;
                    case LEFT_SWIPING:
                        button = (AppCompatTextView) this.findCachedView(ViewIds.nextBtn);
                        this.animateScale(button, 1.0F);
                        button = (AppCompatTextView) this.findCachedView(ViewIds.dontKnowBtn);
                        this.animateScale(button, 1.06F);
                        // Returning skips the dontKnowBtn reset below, which would undo the
                        // enlargement just applied.
                        return;
                    case RIGHT_SWIPING:
                        button = (AppCompatTextView) this.findCachedView(ViewIds.nextBtn);
                        this.animateScale(button, 1.06F);
                        break;
                }

                // Reached only from NONE and RIGHT_SWIPING, which both need dontKnowBtn back at
                // normal size.
                button = (AppCompatTextView) this.findCachedView(ViewIds.dontKnowBtn);
                this.animateScale(button, 1.0F);
            }
        }

    }

    public SwipeCardViewHolder(View containerView) {
        this.containerView = containerView;
        this.swipeState = SwipeState.NONE;
        this.interpolator = new AccelerateDecelerateInterpolator();
    }

}
