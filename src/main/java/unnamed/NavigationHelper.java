package unnamed;

import android.view.View;

import com.torroro.cardsstack.Direction;

/**
 * The lesson screen's answer buttons as a card is swiped: the button of the side the card goes to
 * is marked (selected), and while swiping is off the buttons take no taps.
 */
public class NavigationHelper {
    private final View containerView;
    private boolean swiping = true;

    public NavigationHelper(View containerView) {
        this.containerView = containerView;
    }

    /** Left marks "don't know", Right marks Next; null clears both. */
    public void updateSwipeState(Direction direction) {
        mark(ViewIds.dontKnowBtn, direction == Direction.Left);
        mark(ViewIds.nextBtn, direction == Direction.Right);
    }

    public void setSwiping(boolean swiping) {
        this.swiping = swiping;
        if (!swiping) {
            updateSwipeState(null);
        }
    }

    public boolean isSwiping() {
        return swiping;
    }

    private void mark(int id, boolean selected) {
        View view = containerView.findViewById(id);
        if (view != null) {
            view.setSelected(selected);
        }
    }
}
