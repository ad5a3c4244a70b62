// A small working replacement of MPAndroidChart for this app: a bar chart drawn on the Canvas from
// its entries, plain or stacked, with value texts inside or above the bars and the touched bar
// shaded.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Draws each entry as a rectangle from zero to its value scaled by mPhaseY. A stacked entry gets
 * one rectangle per segment: positive segments pile up from zero and negative ones pile down, so
 * {3, -1, 2} gives 0..3, 0..-1 and 3..5. The touch handling maps a tap back to a bar and a
 * segment.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawValueAboveBar = true;
    private final RectF mBar = new RectF();

    public BarChart(Context context) {
        this(context, null, 0);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }

    public boolean isDrawValueAboveBarEnabled() { return mDrawValueAboveBar; }

    @Override
    protected float xPadding() {
        return mData == null ? 0f : mData.getBarWidth() / 2f;
    }

    @Override
    protected float yBaseline() { return 0f; }

    private void barRect(BarEntry e, float from, float to) {
        float half = mData.getBarWidth() / 2f;
        mBar.set(pixelX(e.getX() - half), pixelY(Math.max(from, to) * mPhaseY),
                pixelX(e.getX() + half), pixelY(Math.min(from, to) * mPhaseY));
    }

    @Override
    protected void drawData(Canvas canvas) {
        ValueFormatter formatter = mData.getValueFormatter();
        for (BarDataSet set : mData.getDataSets()) {
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextSize(dp(mData.getValueTextSize()));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float textHeight = mTextPaint.getTextSize();
            for (BarEntry e : set.getValues()) {
                float[] vals = e.getYVals();
                mPaint.setStyle(Paint.Style.FILL);
                if (vals == null) {
                    barRect(e, 0f, e.getY());
                    mPaint.setColor(set.getColor(set.getValues().indexOf(e)));
                    canvas.drawRect(mBar, mPaint);
                    if (set.isDrawValuesEnabled()) {
                        String text = formatter.getFormattedValue(e.getY());
                        float y = mDrawValueAboveBar ? mBar.top - dp(3f) : mBar.top + textHeight + dp(2f);
                        canvas.drawText(text, mBar.centerX(), y, mTextPaint);
                    }
                    continue;
                }
                float pos = 0f, neg = 0f;
                for (int j = 0; j < vals.length; j++) {
                    float v = vals[j];
                    float from = v >= 0 ? pos : neg;
                    float to = from + v;
                    if (v >= 0) pos = to; else neg = to;
                    barRect(e, from, to);
                    mPaint.setColor(set.getColor(j));
                    canvas.drawRect(mBar, mPaint);
                    if (set.isDrawValuesEnabled()) {
                        String text = formatter.getBarStackedLabel(v, e);
                        if (text == null || text.isEmpty()) continue;
                        // Inside: centred in its segment; above: over the top of the segment.
                        float y = mDrawValueAboveBar ? mBar.top - dp(3f) : mBar.centerY() + textHeight / 3f;
                        canvas.drawText(text, mBar.centerX(), y, mTextPaint);
                    }
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas) {
        if (mHighlight == null) return;
        BarDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        Entry entry = mData.getEntryForHighlight(mHighlight);
        if (set == null || !(entry instanceof BarEntry) || !set.isHighlightEnabled()) return;
        BarEntry e = (BarEntry) entry;
        barRect(e, Math.min(0f, entryMin(e)), e.getY());
        mPaint.setStyle(Paint.Style.FILL);
        int c = set.getHighLightColor();
        mPaint.setColor(Color.argb(120, Color.red(c), Color.green(c), Color.blue(c)));
        canvas.drawRect(mBar, mPaint);
    }

    private static float entryMin(BarEntry e) {
        float neg = 0f;
        if (e.getYVals() != null) for (float v : e.getYVals()) if (v < 0) neg += v;
        return neg;
    }

    /** The bar under the touch (and its segment), or null when the touch is beside every bar. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        float value = valueX(x);
        float half = mData.getBarWidth() / 2f;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            BarDataSet set = mData.getDataSetByIndex(i);
            BarEntry e = set.getEntryForXValue(value);
            if (e == null || Math.abs(e.getX() - value) > half) continue;
            int stack = -1;
            float[] vals = e.getYVals();
            if (vals != null) {
                // Only non-negative segments are matched here, so a touch on a negative part of a
                // stack gives stack index -1; MPAndroidChart also finds negative segments.
                float touched = mYValueAt(y);
                float acc = 0f;
                for (int j = 0; j < vals.length; j++) {
                    if (vals[j] < 0) continue;
                    if (touched >= acc && touched <= acc + vals[j]) stack = j;
                    acc += vals[j];
                }
            }
            return new Highlight(e.getX(), e.getY(), i, stack);
        }
        return null;
    }

    private float mYValueAt(float py) {
        float zero = pixelY(0f);
        float one = pixelY(1f);
        return (zero - py) / (zero - one);
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight highlight) {
        return new float[]{pixelX(e.getX()), pixelY(e.getY() * mPhaseY)};
    }
}
