package com.torroro.onboarding.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Page dots for the onboarding pager. The selected dot is drawn as ink that stretches towards the
 * next dot while the pager scrolls (the joining fraction) and settles on the selected page.
 */
public class InkPageIndicator extends View implements ViewPager.OnPageChangeListener {
    private static final int UNSELECTED_COLOUR = 0x80FFFFFF;
    private static final int SELECTED_COLOUR = 0xFFFFFFFF;

    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF inkRect = new RectF();
    private final float dotDiameter;
    private final float gap;

    private ViewPager viewPager;
    private PagerAdapter adapter;
    private int pageCount;
    private int currentPage;
    /** How far the ink has moved from the current dot towards the next one, 0..1. */
    private float joiningFraction;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setPageCount(adapter != null ? adapter.getCount() : 0);
        }
    };

    public InkPageIndicator(Context context) {
        this(context, null);
    }

    public InkPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InkPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        dotDiameter = 8 * density;
        gap = 12 * density;
        unselectedPaint.setColor(UNSELECTED_COLOUR);
        selectedPaint.setColor(SELECTED_COLOUR);
    }

    public void setViewPager(ViewPager pager) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        adapter = pager.getAdapter();
        pager.addOnPageChangeListener(this);
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        setPageCount(adapter != null ? adapter.getCount() : 0);
        currentPage = pager.getCurrentItem();
        invalidate();
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Drops the ink's stretch, so it sits on the current dot alone. */
    public void clearJoiningFractions() {
        joiningFraction = 0f;
        invalidate();
    }

    private void setPageCount(int count) {
        if (count != pageCount) {
            pageCount = count;
            requestLayout();
        }
        if (currentPage >= count) {
            currentPage = Math.max(0, count - 1);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(pageCount * dotDiameter + Math.max(0, pageCount - 1) * gap)
                + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) Math.ceil(dotDiameter) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount == 0) {
            return;
        }
        float total = pageCount * dotDiameter + (pageCount - 1) * gap;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f;
        float radius = dotDiameter / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pageCount; i++) {
            canvas.drawCircle(left + i * (dotDiameter + gap) + radius, cy, radius, unselectedPaint);
        }
        float start = left + currentPage * (dotDiameter + gap);
        float stretch = currentPage + 1 < pageCount ? joiningFraction * (dotDiameter + gap) : 0f;
        // The ink's trailing edge follows once it has stretched half way.
        float trail = joiningFraction > 0.5f ? (joiningFraction - 0.5f) * 2f * (dotDiameter + gap) : 0f;
        inkRect.set(start + Math.min(trail, stretch), cy - radius, start + dotDiameter + stretch, cy + radius);
        canvas.drawRoundRect(inkRect, radius, radius, selectedPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position < pageCount) {
            currentPage = position;
            joiningFraction = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        joiningFraction = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && viewPager != null) {
            currentPage = viewPager.getCurrentItem();
            clearJoiningFractions();
        }
    }
}
