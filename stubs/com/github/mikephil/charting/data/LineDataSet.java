// A small working replacement of MPAndroidChart for this app: the entries of one line and how the
// line, its circles and its highlight lines are drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IFillFormatter;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    /**
     * The library's stepped and horizontal bezier modes do not exist in this stub.
     */
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private Mode mMode = Mode.LINEAR;
    /**
     * Starts at 1 dp; the library's default line width is 2.5 dp.
     */
    private float mLineWidth = 1f;
    /**
     * Starts at 4 dp; the library's default circle radius is 8 dp.
     */
    private float mCircleRadius = 4f;
    private float mCubicIntensity = 0.2f;
    private int mCircleColor = Color.rgb(140, 234, 255);
    private boolean mDrawCircles = true;
    private boolean mDrawHorizontalHighlight = true;
    private boolean mDrawVerticalHighlight = true;
    private IFillFormatter mFillFormatter;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public Mode getMode() { return mMode; }

    public void setMode(Mode mode) { mMode = mode; }

    /** In dp. */
    public float getLineWidth() { return mLineWidth; }

    public void setLineWidth(float widthDp) { mLineWidth = widthDp; }

    /** In dp. */
    public float getCircleRadius() { return mCircleRadius; }

    public void setCircleRadius(float radiusDp) { mCircleRadius = radiusDp; }

    public float getCubicIntensity() { return mCubicIntensity; }

    /** Kept between 0.05 and 1. */
    public void setCubicIntensity(float intensity) {
        mCubicIntensity = Math.max(0.05f, Math.min(1f, intensity));
    }

    public int getCircleColor() { return mCircleColor; }

    public void setCircleColor(int color) { mCircleColor = color; }

    public boolean isDrawCirclesEnabled() { return mDrawCircles; }

    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }

    public boolean isHorizontalHighlightIndicatorEnabled() { return mDrawHorizontalHighlight; }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) { mDrawHorizontalHighlight = enabled; }

    public boolean isVerticalHighlightIndicatorEnabled() { return mDrawVerticalHighlight; }

    public void setDrawVerticalHighlightIndicator(boolean enabled) { mDrawVerticalHighlight = enabled; }

    public IFillFormatter getFillFormatter() { return mFillFormatter; }

    public void setFillFormatter(IFillFormatter formatter) { mFillFormatter = formatter; }
}
