package com.torroro.cardsstack;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lays the adapter's items out as a stack of cards: the card at the top position lies in front,
 * up to visibleCount cards under it, each smaller (scaleInterval) and shifted (translationInterval dp)
 * towards stackFrom. The top card follows the finger (see CardStackView) and leaves the stack when
 * dragged past swipeThreshold, or on swipe() / smoothScrollToPosition(top + 1).
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final Context context;
    private final CardStackListener listener;

    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float swipeThreshold = 0.3f;
    private float translationInterval = 8.0f;
    private float scaleInterval = 0.95f;
    private float maxDegree = 20.0f;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeMode swipeableMethod = SwipeMode.AutomaticAndManual;
    private SwipeSettings swipeSettings = new SwipeSettings.Builder().build();

    private int topPosition = 0;
    private float dragX = 0f;
    private float dragY = 0f;
    private ValueAnimator running;
    /** The top position last reported with its view by onCardSwiped(View, int) / onCardAppeared. */
    private int appearedPosition = -1;

    /**
     * Set by the screen once it has taken the new top position from onCardSwiped(View, int), and
     * cleared when it records the next answer.
     */
    public boolean topPositionHandled;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public CardStackListener getCardStackListener() {
        return listener;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
        requestLayout();
    }

    public void setVisibleCount(int visibleCount) {
        if (visibleCount < 1) {
            throw new IllegalArgumentException("VisibleCount must be greater than 0.");
        }
        this.visibleCount = visibleCount;
        requestLayout();
    }

    public void setSwipeThreshold(float swipeThreshold) {
        if (swipeThreshold < 0.0f || 1.0f < swipeThreshold) {
            throw new IllegalArgumentException("SwipeThreshold must be 0.0f to 1.0f.");
        }
        this.swipeThreshold = swipeThreshold;
    }

    public void setTranslationInterval(float translationInterval) {
        if (translationInterval < 0.0f) {
            throw new IllegalArgumentException("TranslationInterval must be greater than or equal 0.0f");
        }
        this.translationInterval = translationInterval;
        requestLayout();
    }

    public void setScaleInterval(float scaleInterval) {
        if (scaleInterval < 0.0f) {
            throw new IllegalArgumentException("ScaleInterval must be greater than or equal 0.0f.");
        }
        this.scaleInterval = scaleInterval;
        requestLayout();
    }

    public void setMaxDegree(float maxDegree) {
        if (maxDegree < -360.0f || 360.0f < maxDegree) {
            throw new IllegalArgumentException("MaxDegree must be -360.0f to 360.0f");
        }
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeMode swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    public SwipeMode getSwipeableMethod() {
        return swipeableMethod;
    }

    public void setSwipeAnimationSetting(SwipeSettings swipeSettings) {
        this.swipeSettings = swipeSettings;
    }

    public SwipeSettings getSwipeAnimationSetting() {
        return swipeSettings;
    }

    public int getTopPosition() {
        return topPosition;
    }

    /** The top card's view, or null when nothing is laid out (no items, or the stack is used up). */
    public View getTopView() {
        int count = getChildCount();
        return count == 0 ? null : getChildAt(count - 1);
    }

    public boolean isAnimating() {
        return running != null;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (topPosition > itemCount) {
            topPosition = itemCount;
        }
        int parentLeft = getPaddingLeft();
        int parentTop = getPaddingTop();
        int parentRight = getWidth() - getPaddingRight();
        int parentBottom = getHeight() - getPaddingBottom();
        float density = context.getResources().getDisplayMetrics().density;
        long last = Math.min((long) topPosition + visibleCount, itemCount) - 1;
        // Drawn from the bottom card up, so the top card is the last child and lies in front.
        for (long p = last; p >= topPosition; p--) {
            int position = (int) p;
            int depth = position - topPosition;
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            layoutDecoratedWithMargins(child, parentLeft, parentTop, parentRight, parentBottom);
            float scale = (float) Math.pow(scaleInterval, depth);
            child.setScaleX(scale);
            child.setScaleY(scale);
            float shift = depth * translationInterval * density;
            child.setTranslationX(0f);
            child.setTranslationY(stackFrom == StackFrom.Top ? -shift : stackFrom == StackFrom.Bottom ? shift : 0f);
            child.setRotation(0f);
        }
        applyDrag();
        // The first card laid out (or the one after the stack ran out and got more cards) has appeared.
        if (getTopView() != null && appearedPosition != topPosition) {
            notifyAppeared();
        }
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || (getItemCount() > 0 && position >= getItemCount())) {
            return;
        }
        cancelRunning();
        topPosition = position;
        dragX = 0f;
        dragY = 0f;
        requestLayout();
        notifyAppeared();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position == topPosition + 1 && swipeableMethod.canSwipeAutomatically() && getTopView() != null) {
            if (running == null) {
                swipe(swipeSettings.getDirection(), false);
            }
        } else {
            scrollToPosition(position);
        }
    }

    /** Sends the top card off towards the swipe animation setting's direction, as code asked. */
    void swipeAutomatically() {
        if (swipeableMethod.canSwipeAutomatically() && getTopView() != null && running == null) {
            swipe(swipeSettings.getDirection(), false);
        }
    }

    boolean canDrag() {
        return running == null && getTopView() != null && swipeableMethod.canSwipeManually()
                && (canScrollHorizontal || canScrollVertical);
    }

    /** The finger moved the top card to (dx, dy) from its place. */
    void drag(float dx, float dy) {
        dragX = canScrollHorizontal ? dx : 0f;
        dragY = canScrollVertical ? dy : 0f;
        applyDrag();
        Direction direction = dragDirection();
        if (direction != null) {
            listener.onCardDragged(direction);
            listener.onCardDragging(direction, Math.round(Math.min(1f, dragRatio()) * 100f));
        }
    }

    /** The finger let the card go: it leaves when dragged past the threshold in an allowed direction. */
    void release() {
        Direction direction = dragDirection();
        if (direction != null && directions.contains(direction) && dragRatio() >= 1f) {
            swipe(direction, true);
        } else {
            animateBack();
        }
    }

    private float dragRatio() {
        float thresholdX = Math.max(1f, getWidth() * swipeThreshold);
        float thresholdY = Math.max(1f, getHeight() * swipeThreshold);
        return Math.max(Math.abs(dragX) / thresholdX, Math.abs(dragY) / thresholdY);
    }

    private Direction dragDirection() {
        if (dragX == 0f && dragY == 0f) {
            return null;
        }
        if (Math.abs(dragX) >= Math.abs(dragY)) {
            return dragX < 0 ? Direction.Left : Direction.Right;
        }
        return dragY < 0 ? Direction.Top : Direction.Bottom;
    }

    private void applyDrag() {
        View top = getTopView();
        if (top == null) {
            return;
        }
        top.setTranslationX(dragX);
        top.setTranslationY(dragY);
        float width = Math.max(1, getWidth());
        top.setRotation(dragX / width * maxDegree);
    }

    private void animateBack() {
        final float startX = dragX;
        final float startY = dragY;
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(150);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            dragX = startX * f;
            dragY = startY * f;
            applyDrag();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running = null;
                dragX = 0f;
                dragY = 0f;
                applyDrag();
            }
        });
        running = animator;
        animator.start();
    }

    private void swipe(final Direction direction, final boolean manual) {
        final float startX = dragX;
        final float startY = dragY;
        float endX = 0f;
        float endY = 0f;
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        switch (direction) {
            case Left:
                endX = -width * 2f;
                break;
            case Right:
                endX = width * 2f;
                break;
            case Top:
                endY = -height * 2f;
                break;
            case Bottom:
                endY = height * 2f;
                break;
        }
        final float targetX = endX;
        final float targetY = endY;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(swipeSettings.getDuration());
        animator.setInterpolator(swipeSettings.getInterpolator());
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            dragX = startX + (targetX - startX) * f;
            dragY = startY + (targetY - startY) * f;
            applyDrag();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (running != animation) {
                    return;
                }
                running = null;
                finishSwipe(direction, manual);
            }
        });
        running = animator;
        animator.start();
    }

    private void finishSwipe(Direction direction, boolean manual) {
        int swiped = topPosition;
        topPosition++;
        dragX = 0f;
        dragY = 0f;
        if (manual) {
            listener.onCardSwipedDirection(direction, swiped);
        }
        listener.onCardSwiped(direction);
        requestLayout();
        notifyAppeared();
    }

    private void notifyAppeared() {
        View top = findViewByPosition(topPosition);
        if (top != null) {
            appearedPosition = topPosition;
        }
        listener.onCardSwiped(top, topPosition);
        listener.onCardAppeared(top, topPosition);
    }

    private void cancelRunning() {
        ValueAnimator animator = running;
        running = null;
        if (animator != null) {
            animator.cancel();
        }
    }
}
