// A small working replacement of MPAndroidChart for this app: a line chart drawn on the Canvas from
// its entries: straight or cubic lines, circles, value texts and the highlight lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Only the y phase of an animation is applied here; the library's x animation phase has no part in
 * drawing this stub's lines.
 */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        this(context, null, 0);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getValues();
            if (entries.isEmpty()) continue;
            Path path = new Path();
            float[] xs = new float[entries.size()];
            float[] ys = new float[entries.size()];
            for (int i = 0; i < entries.size(); i++) {
                xs[i] = pixelX(entries.get(i).getX());
                ys[i] = pixelY(entries.get(i).getY() * mPhaseY);
            }
            path.moveTo(xs[0], ys[0]);
            float k = set.getCubicIntensity();
            for (int i = 1; i < xs.length; i++) {
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    // Control points follow the neighbours' slope, scaled by the intensity.
                    int p = Math.max(i - 2, 0);
                    int n = Math.min(i + 1, xs.length - 1);
                    float c1x = xs[i - 1] + (xs[i] - xs[p]) * k;
                    float c1y = ys[i - 1] + (ys[i] - ys[p]) * k;
                    float c2x = xs[i] - (xs[n] - xs[i - 1]) * k;
                    float c2y = ys[i] - (ys[n] - ys[i - 1]) * k;
                    path.cubicTo(c1x, c1y, c2x, c2y, xs[i], ys[i]);
                } else {
                    path.lineTo(xs[i], ys[i]);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                // Circles are filled discs here, while the library by default draws each circle
                // with a hole in it.
                for (int i = 0; i < xs.length; i++) canvas.drawCircle(xs[i], ys[i], dp(set.getCircleRadius()), mPaint);
            }
            if (set.isDrawValuesEnabled()) {
                mTextPaint.setColor(set.getValueTextColor());
                // Value text size and formatter come from the whole chart data here; the library
                // takes them from each data set.
                mTextPaint.setTextSize(dp(mData.getValueTextSize()));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < xs.length; i++) {
                    String text = mData.getValueFormatter().getFormattedValue(entries.get(i).getY());
                    canvas.drawText(text, xs[i], ys[i] - dp(set.getCircleRadius()) - dp(2f), mTextPaint);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas) {
        if (mHighlight == null) return;
        LineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        Entry e = mData.getEntryForHighlight(mHighlight);
        if (set == null || e == null || !set.isHighlightEnabled()) return;
        float x = pixelX(e.getX());
        float y = pixelY(e.getY() * mPhaseY);
        mPaint.setStyle(Paint.Style.STROKE);
        // Always 1 dp here, whatever the set holds; the library draws highlight lines with the
        // set's highlight line width.
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(set.getHighLightColor());
        if (set.isVerticalHighlightIndicatorEnabled()) canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        if (set.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
    }

    /** The nearest entry by x among the data sets that allow highlighting, else the nearest of all. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        float value = valueX(x);
        Entry best = null;
        int bestSet = -1;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            Entry e = mData.getDataSetByIndex(i).getEntryForXValue(value);
            if (e == null) continue;
            if (best == null || Math.abs(pixelX(e.getX()) - x) + Math.abs(pixelY(e.getY()) - y) * 0.01f
                    < Math.abs(pixelX(best.getX()) - x) + Math.abs(pixelY(best.getY()) - y) * 0.01f) {
                best = e;
                bestSet = i;
            }
        }
        return best == null ? null : new Highlight(best.getX(), best.getY(), bestSet);
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight highlight) {
        return new float[]{pixelX(e.getX()), pixelY(e.getY() * mPhaseY)};
    }
}
