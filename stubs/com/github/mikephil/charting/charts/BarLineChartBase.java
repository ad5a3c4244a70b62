// A small working replacement of MPAndroidChart for this app: the common part of the bar and line
// charts: the x and y axes with grid and labels, the visible x window (limited, moved, dragged)
// and the mapping between values and pixels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps values to pixels inside mContent through the visible x window and the y range from
 * calcMinMax. drawChart makes room for the axis labels and draws the axes, then lets the subclass
 * draw its data and highlight, clipped to the content width. A one-finger horizontal drag pans the
 * window.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final XAxis mXAxis = new XAxis();
    protected final RectF mContent = new RectF();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mHighlightPerDrag = true;
    private boolean mDrawGridBackground = false;
    /** The whole x range of the data and the window of it that is shown. */
    protected float mFullXMin, mFullXMax, mViewXMin, mViewXMax;
    private float mMaxVisibleRange = Float.NaN;
    private float mYMin, mYMax;
    private float[] mYLabels = new float[0];
    private float mTouchStartX, mLastTouchX;
    private boolean mDragging;

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public XAxis getXAxis() { return mXAxis; }

    /**
     * The scale flags are only stored: onTouchEvent has no pinch zoom, which MPAndroidChart
     * performs when scaling is enabled.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() { return mScaleXEnabled; }

    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }

    public boolean isScaleYEnabled() { return mScaleYEnabled; }

    public boolean isDragEnabled() { return mDragEnabled; }

    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    public boolean isHighlightPerDragEnabled() { return mHighlightPerDrag; }

    public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDrag = enabled; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    /** Room the entries take on the x axis beyond their x values (half a bar on each side). */
    protected float xPadding() { return 0f; }

    @Override
    protected void calcMinMax() {
        float padding = xPadding();
        float oldWidth = mViewXMax - mViewXMin;
        boolean first = mFullXMax <= mFullXMin;
        mFullXMin = mData.getXMin() - padding;
        mFullXMax = mData.getXMax() + padding;
        if (mFullXMax - mFullXMin < 1e-6f) {
            mFullXMin -= 0.5f;
            mFullXMax += 0.5f;
        }
        if (first || oldWidth <= 0f) {
            mViewXMin = mFullXMin;
            mViewXMax = mFullXMax;
        } else {
            mViewXMax = mViewXMin + oldWidth;
        }
        applyVisibleRange();
        float dataMin = Math.min(mData.getYMin(), yBaseline());
        float dataMax = mData.getYMax();
        float space = (dataMax - dataMin) * 0.1f;
        mAxisLeft.calculate(dataMin - (mAxisLeft.isAxisMinCustom() ? 0f : (dataMin < yBaseline() ? space : 0f)), dataMax + space);
        // The right axis copies the left axis range, and drawYAxis gives it the left axis label
        // positions; MPAndroidChart computes each axis from the data sets that depend on it.
        mAxisRight.calculate(mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        computeYLabels();
    }

    /** The value bars grow from; lines have none and use +infinity. */
    protected float yBaseline() { return Float.POSITIVE_INFINITY; }

    private void computeYLabels() {
        float min = mAxisLeft.getAxisMinimum();
        float max = mAxisLeft.getAxisMaximum();
        int count = mAxisLeft.getLabelCount();
        if (mAxisLeft.isForceLabelsEnabled()) {
            mYLabels = new float[count];
            float step = (max - min) / (count - 1);
            for (int i = 0; i < count; i++) mYLabels[i] = min + step * i;
        } else {
            float step = niceStep((max - min) / (count - 1));
            if (mAxisLeft.isGranularityEnabled()) step = Math.max(step, mAxisLeft.getGranularity());
            float first = (float) Math.ceil(min / step) * step;
            // Without a custom maximum the axis top is raised to the next label, so the top grid
            // line carries a label; MPAndroidChart keeps its computed maximum and draws no label
            // above it.
            if (!mAxisLeft.isAxisMaxCustom()) max = (float) Math.ceil(max / step) * step;
            List<Float> labels = new ArrayList<>();
            for (float v = first; v <= max + step * 1e-3f; v += step) labels.add(v);
            mYLabels = new float[labels.size()];
            for (int i = 0; i < mYLabels.length; i++) mYLabels[i] = labels.get(i);
        }
        mYMin = min;
        mYMax = Math.max(max, min + 1e-3f);
    }

    /** 1, 2 or 5 times a power of ten, the first not below raw. */
    private static float niceStep(float raw) {
        if (raw <= 0f || Float.isNaN(raw) || Float.isInfinite(raw)) return 1f;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double r = raw / magnitude;
        // Steps here are only 1, 2 or 5 times a power of ten; MPAndroidChart also keeps leading
        // digits such as 3 or 4.
        double nice = r <= 1 ? 1 : r <= 2 ? 2 : r <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }

    /** Fewer x units than range are shown at once; the window keeps its left side. */
    public void setVisibleXRangeMaximum(float range) {
        mMaxVisibleRange = range;
        applyVisibleRange();
        invalidate();
    }

    private void applyVisibleRange() {
        if (!Float.isNaN(mMaxVisibleRange) && mViewXMax - mViewXMin > mMaxVisibleRange) {
            mViewXMax = mViewXMin + mMaxVisibleRange;
        }
        clampView();
    }

    private void clampView() {
        float width = Math.min(mViewXMax - mViewXMin, mFullXMax - mFullXMin);
        if (mViewXMin < mFullXMin) mViewXMin = mFullXMin;
        if (mViewXMin + width > mFullXMax) mViewXMin = mFullXMax - width;
        mViewXMax = mViewXMin + width;
    }

    /** Shows the whole x range again and drops the limit on it. */
    public void fitScreen() {
        mMaxVisibleRange = Float.NaN;
        mViewXMin = mFullXMin;
        mViewXMax = mFullXMax;
        invalidate();
    }

    /** Moves the window so that its left side is at x, as far as the data reaches. */
    public void moveViewToX(float x) {
        float width = mViewXMax - mViewXMin;
        mViewXMin = x;
        mViewXMax = x + width;
        clampView();
        invalidate();
    }

    public float getLowestVisibleX() { return mViewXMin; }

    public float getHighestVisibleX() { return mViewXMax; }

    protected float pixelX(float x) {
        return mContent.left + (x - mViewXMin) / (mViewXMax - mViewXMin) * mContent.width();
    }

    protected float valueX(float px) {
        return mViewXMin + (px - mContent.left) / mContent.width() * (mViewXMax - mViewXMin);
    }

    protected float pixelY(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    private void layoutContent() {
        float left = mExtraLeft;
        float top = mExtraTop;
        float right = getWidth() - mExtraRight;
        float bottom = getHeight() - mExtraBottom;
        if (mAxisLeft.isEnabled()) {
            axisText(mAxisLeft);
            float widest = 0f;
            for (float v : mYLabels) widest = Math.max(widest, mTextPaint.measureText(label(mAxisLeft, v)));
            left += widest + dp(5f);
            // The top label is centred on the top grid line; keep its upper half inside the view.
            top += mTextPaint.getTextSize() / 2f;
        }
        if (mAxisRight.isEnabled()) {
            axisText(mAxisRight);
            float widest = 0f;
            for (float v : mYLabels) widest = Math.max(widest, mTextPaint.measureText(label(mAxisRight, v)));
            right -= widest + dp(5f);
        }
        if (mXAxis.isEnabled()) {
            axisText(mXAxis);
            float height = mTextPaint.getFontSpacing() + dp(4f);
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom -= height; else top += height;
        }
        mContent.set(left, top, Math.max(left + 1f, right), Math.max(top + 1f, bottom));
    }

    private void axisText(AxisBase axis) {
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextSize(dp(axis.getTextSize()));
    }

    private static String label(AxisBase axis, float value) {
        return axis.getValueFormatter().getFormattedValue(value);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        layoutContent();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas);
        int saved = canvas.save();
        // Values drawn above the top bar or point may reach a little past the content.
        canvas.clipRect(mContent.left, 0, mContent.right, getHeight());
        drawData(canvas);
        drawHighlight(canvas);
        canvas.restoreToCount(saved);
    }

    protected abstract void drawData(Canvas canvas);

    protected abstract void drawHighlight(Canvas canvas);

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f) / 2f);
        axisText(axis);
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = left ? mContent.left - dp(5f) : mContent.right + dp(5f);
        for (float v : mYLabels) {
            float y = pixelY(v);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            canvas.drawText(label(axis, v), textX, y + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getGridColor());
            float x = left ? mContent.left : mContent.right;
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) return;
        axisText(mXAxis);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f) / 2f);
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float textY = bottom ? mContent.bottom + dp(4f) + mTextPaint.getTextSize() : mContent.top - dp(4f);
        for (float v : xLabelPositions()) {
            float x = pixelX(v);
            if (x < mContent.left - 1f || x > mContent.right + 1f) continue;
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            canvas.drawText(label(mXAxis, v), x, textY, mTextPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            float y = bottom ? mContent.bottom : mContent.top;
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
    }

    /** Label positions: evenly from end to end when forced, else steps that leave room for the text. */
    private List<Float> xLabelPositions() {
        List<Float> out = new ArrayList<>();
        float min = mViewXMin + xPadding();
        float max = mViewXMax - xPadding();
        if (max < min) max = min;
        int count = mXAxis.getLabelCount();
        if (mXAxis.isForceLabelsEnabled()) {
            float step = (max - min) / (count - 1);
            for (int i = 0; i < count; i++) out.add(min + step * i);
            return out;
        }
        float widest = mTextPaint.measureText("0000");
        for (float v = (float) Math.floor(min); v <= max; v += 1f) {
            widest = Math.max(widest, mTextPaint.measureText(label(mXAxis, v)));
        }
        int fit = Math.max(1, (int) (mContent.width() / (widest + dp(6f))));
        float step = niceStep(Math.max((max - min) / Math.min(fit, count), 1e-3f));
        if (mXAxis.isGranularityEnabled()) {
            float g = mXAxis.getGranularity();
            step = Math.max(g, (float) Math.ceil(Math.max((max - min) / fit, 1e-3f) / g) * g);
        }
        for (float v = (float) Math.ceil(min / step) * step; v <= max + step * 1e-3f; v += step) out.add(v);
        return out;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mLastTouchX = event.getX();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                boolean canPan = mDragEnabled && (mViewXMax - mViewXMin) < (mFullXMax - mFullXMin) - 1e-4f;
                // Dragging moves only the x window; there is no vertical pan as in MPAndroidChart.
                if (!mDragging && Math.abs(event.getX() - mTouchStartX) > slop && canPan) {
                    mDragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    float dx = event.getX() - mLastTouchX;
                    float shift = dx / mContent.width() * (mViewXMax - mViewXMin);
                    mViewXMin -= shift;
                    mViewXMax -= shift;
                    clampView();
                    invalidate();
                } else if (mHighlightPerDrag && !mDragEnabled) {
                    highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()));
                }
                mLastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging && mHighlightPerTap) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    boolean same = h != null && mHighlight != null && h.getX() == mHighlight.getX()
                            && h.getDataSetIndex() == mHighlight.getDataSetIndex();
                    highlightValue(same ? null : h);
                    performClick();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
