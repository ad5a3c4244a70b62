package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The onboarding pager. A forward swipe can be blocked (the language slide holds the user until a
 * language is picked); backward swipes always work. OverScrollViewPager wraps it and feeds its
 * over-scroll into {@link #onPageScrolled}.
 */
public class SlideViewPager extends ViewPager {
    /** A drag of more than this many pixels towards the next page counts as a forward swipe. */
    private static final float FORWARD_SLOP = 16f;

    private boolean swipingRightAllowed = true;
    private boolean overScrollEnabled = true;
    private float startX;
    private int startItem;

    public SlideViewPager(Context context) {
        this(context, null);
    }

    public SlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public SlidesAdapter getAdapter() {
        return (SlidesAdapter) super.getAdapter();
    }

    public void setSwipingRightAllowed(boolean allowed) {
        this.swipingRightAllowed = allowed;
    }

    public boolean isSwipingRightAllowed() {
        return swipingRightAllowed;
    }

    /** Over-scrolling past the last slide finishes the onboarding (OverScrollViewPager). */
    public boolean isOverScrollEnabled() {
        return overScrollEnabled && swipingRightAllowed;
    }

    public void setOverScrollEnabled(boolean enabled) {
        this.overScrollEnabled = enabled;
    }

    /** Moves to the next slide unless forward moves are blocked or this is the last slide. */
    public void goToNext() {
        SlidesAdapter adapter = getAdapter();
        if (adapter == null || !swipingRightAllowed) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next < adapter.getCount()) {
            setCurrentItem(next, true);
        }
    }

    /**
     * Redraws the slides after a choice made on one of them and lets the user move on from the
     * current slide if it no longer holds him back.
     */
    public void refreshPages() {
        SlidesAdapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        if (getCurrentItem() < adapter.getCount()) {
            setSwipingRightAllowed(adapter.getSlide(getCurrentItem()).isLanguageSelected());
        }
    }

    /** Public, so that the over-scroll wrapper can report its own scroll to the listeners. */
    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = event.getX();
            startItem = getCurrentItem();
        }
        if (!swipingRightAllowed && event.getAction() == MotionEvent.ACTION_MOVE
                && startX - event.getX() > FORWARD_SLOP) {
            // A blocked forward swipe is taken from the children, then dropped in onTouchEvent.
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startItem = getCurrentItem();
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (!swipingRightAllowed && startX - event.getX() > FORWARD_SLOP) {
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!swipingRightAllowed && startX - event.getX() > FORWARD_SLOP) {
                    // Ends any drag the pager began and puts back the page the drag started on.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    setCurrentItem(startItem, true);
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }
}
