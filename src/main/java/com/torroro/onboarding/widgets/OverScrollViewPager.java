/*
 * Hosts one full-size SlideViewPager and lets the user drag leftward past its last page by
 * scrolling this layout itself. Touch handling feeds the finger's offset from downX into
 * overScrollBy, and on release ScrollAnimator steps that offset to one full width or back to zero
 * through the same method. overScrollBy updates the shared scrollProgress, passes it to the
 * pager's onPageScrolled for the last page, and calls the listener when progress reaches exactly
 * 1, so setScrollListener must run before a drag can complete.
 */
package com.torroro.onboarding.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;

import unnamed.OnOverScrollListener;
import unnamed.SlidesAdapter;
import unnamed.SlideViewPager;
import androidx.core.view.ViewCompat;
import unnamed.ViewIds;

public class OverScrollViewPager extends RelativeLayout {

  public SlideViewPager overScrollView = null;
  public OnOverScrollListener scrollListener;
  public boolean isDragging = false;
  public float downX = 0.0f;
  public float scrollProgress = 0.0f;
  public int touchSlop;

  public OverScrollViewPager(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public OverScrollViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    overScrollView = createOverScrollView();
    this.addView(overScrollView, new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    // Minimum horizontal travel, in pixels for this display, before a move counts as a drag in
    // onInterceptTouchEvent.
    touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
  }

  public static void applyScroll(OverScrollViewPager overScrollViewPager, float value) {
    overScrollViewPager.overScrollBy(value);
  }

  public final float getScrollProgress() {
    // Equals getScrollX() / getWidth(): with width 1000 and scrollX 600 the result is 0.6, and it
    // reaches 1.0 only when scrolled exactly one full width.
    return getScrollX() * 100.0f / getWidth() / 100.0f;
  }

  public final boolean canOverScroll() {
    SlideViewPager overLastPosition = getOverScrollView();
    SlidesAdapter overAdapter = overLastPosition.getAdapter();
    boolean has = overAdapter != null && overAdapter.getCount() > 0;
    return has && overLastPosition.isOverScrollEnabled();
  }

  public final boolean isAtLastPage() {
    SlideViewPager overLastPosition = getOverScrollView();
    SlidesAdapter overAdapter = overLastPosition.getAdapter();
    boolean has = overAdapter != null && overAdapter.getCount() > 0;
    return has && overLastPosition.isOverScrollEnabled()
        && overLastPosition.getCurrentItem() == overAdapter.getCount() - 1;
  }

  public final boolean isDraggingBackward(float move) {
    // Zero counts as backward, so the final animateBack frame, with value 0, still resets the
    // scroll.
    return move <= 0.0f;
  }

  public final SlideViewPager createOverScrollView() {
    SlideViewPager view = new SlideViewPager(getContext(), null);
    view.setId(ViewIds.swipeable_view_pager);
    return view;
  }

  public final boolean isFullyScrolled() {
    return scrollProgress == 1.0f;
  }

  public final void animateToEnd(float currentPosition) {
    // Runs from the release offset (negative) to minus the width, so the last frame scrolls
    // exactly one width and triggers the listener; e.g. width 1000, released at -600, animates
    // -600 to -1000.
    post(new ScrollAnimator(
        (int) currentPosition,
        -getWidth(),
        300L,
        new AccelerateInterpolator()));
  }

  public SlideViewPager getOverScrollView() {
    return overScrollView;
  }

  public final void overScrollBy(float move) {
    if (!isDraggingBackward(move)) {
      return;
    }
    // Negating the leftward offset gives a positive scrollX: move -300 sets scrollX to 300,
    // shifting the pager 300 px left.
    scrollTo((int) -move, 0);
    scrollProgress = getScrollProgress();
    this.overScrollView
        .onPageScrolled(overScrollView.getAdapter().getLastItemPosition(), scrollProgress, 0);
    if (isFullyScrolled()) {
      scrollListener.onOverScroll();
    }
  }

  public void setScrollListener(final OnOverScrollListener scrollListener) {
    this.scrollListener = scrollListener;
  }

  public final void animateBack(float currentPosition) {
    post(new ScrollAnimator((int) currentPosition,
        0,
        300L,
        new AccelerateInterpolator()));
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    final int action = event.getAction();
    if (action == MotionEvent.ACTION_DOWN) {
      downX = event.getX();
      isDragging = false;
    } else if (action == MotionEvent.ACTION_MOVE) {
      if (!isDragging) {
        final float x = event.getX();
        final float xDiff = x - downX;
        // Only a leftward move longer than the slop, started while the last page is showing, is
        // taken from the child pager; other gestures stay with it until the next ACTION_DOWN
        // resets the flag.
        isDragging = Math.abs(xDiff) > touchSlop && isAtLastPage() && xDiff < 0.0f;
      }
    }
    return isDragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    final int action = event.getAction();
    final float move = event.getX() - downX;
    if (action == MotionEvent.ACTION_MOVE) {
      overScrollBy(move);
    } else if (action == MotionEvent.ACTION_UP) {
      // More than half a width scrolled completes the over-scroll; otherwise the scroll animates
      // back to 0.
      if (scrollProgress > 0.5f && canOverScroll()) {
        animateToEnd(move);
      } else {
        animateBack(move);
      }
      isDragging = false;
    }
    return true;
  }

  public final class ScrollAnimator implements Runnable {

    public final int fromPosition;
    public final int toPosition;
    public final long duration;
    public final Interpolator interpolator;
    public long startTime = -1;
    public int lastPosition = -1;

    public ScrollAnimator(int fromPosition,
                   int toPosition,
                   long duration,
                   Interpolator interpolator) {
      this.fromPosition = fromPosition;
      this.toPosition = toPosition;
      this.interpolator = interpolator;
      this.duration = duration;
    }

    @Override
    public void run() {
      // The first run only records the start time; lastPosition stays -1, so the animator reposts
      // itself and positions are applied from the next frame on.
      long localStartTime = startTime;
      final long now = System.currentTimeMillis();
      if (localStartTime == -1) {
        startTime = now;
      } else {
        // Linear fraction of the elapsed time, clamped to the 0..1000 range
        long totalTimeRange = duration;
        long elapsedTimeFromAnimationStart = now - localStartTime;
        long linearFraction = elapsedTimeFromAnimationStart * 1000 / totalTimeRange;
        linearFraction = Math.max(Math.min(1000, linearFraction), 0L);
        // Example for 300 ms from -600 to -1000: at 150 ms the fraction is 500,
        // AccelerateInterpolator gives 0.25, the offset is round(400 * 0.25) = 100, so
        // lastPosition is -700.
        float interpolatedDelta = interpolator.getInterpolation(linearFraction / 1000f);
        int offset = Math.round((fromPosition - toPosition) * interpolatedDelta);
        lastPosition = fromPosition - offset;
        applyScroll(OverScrollViewPager.this, lastPosition);
      }

      // Continue animation in case it didn't finish
      if (toPosition != lastPosition) {
        ViewCompat.postOnAnimation(OverScrollViewPager.this, this);
      }
    }
  }
}
