// A small working replacement of MPAndroidChart for this app: a list of entries with the colours
// and value styling they are drawn with.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected List<T> mValues;
    private final String mLabel;
    private List<Integer> mColors = new ArrayList<>();
    private int mValueTextColor = Color.BLACK;
    private boolean mDrawValues = true;
    private boolean mDrawIcons = true;
    private boolean mHighlightEnabled = true;
    /**
     * Black here, where the library starts from another default highlight colour.
     */
    private int mHighLightColor = Color.BLACK;
    private float mXMin, mXMax, mYMin, mYMax;

    public DataSet(List<T> values, String label) {
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        setValues(values);
    }

    public String getLabel() { return mLabel; }

    public List<T> getValues() { return mValues; }

    /** Keeps the entries sorted by x, which drawing and lookup rely on. */
    public void setValues(List<T> values) {
        // Copies and sorts by x; the library keeps the given list as it is and expects it to be
        // sorted already.
        mValues = values == null ? new ArrayList<T>() : new ArrayList<>(values);
        Collections.sort(mValues, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                return Float.compare(a.getX(), b.getX());
            }
        });
        calcMinMax();
    }

    public int getEntryCount() { return mValues.size(); }

    public T getEntryForIndex(int index) { return mValues.get(index); }

    /** The entry whose x is closest to x, or null when the set is empty. */
    public T getEntryForXValue(float x) {
        T best = null;
        for (T e : mValues) {
            // A linear scan for the closest x, where the library binary-searches the sorted
            // entries.
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) best = e;
        }
        return best;
    }

    public void calcMinMax() {
        mXMin = Float.MAX_VALUE; mXMax = -Float.MAX_VALUE; mYMin = Float.MAX_VALUE; mYMax = -Float.MAX_VALUE;
        for (T e : mValues) {
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, entryMinY(e));
            mYMax = Math.max(mYMax, e.getY());
        }
    }

    protected float entryMinY(T e) { return e.getY(); }

    public float getXMin() { return mXMin; }

    public float getXMax() { return mXMax; }

    public float getYMin() { return mYMin; }

    public float getYMax() { return mYMax; }

    public List<Integer> getColors() { return mColors; }

    public void setColors(List<Integer> colors) { mColors = new ArrayList<>(colors); }

    /** The colour for the nth bar segment or entry; colours repeat when there are fewer. */
    public int getColor(int index) { return mColors.get(index % mColors.size()); }

    public int getColor() { return mColors.get(0); }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    public int getValueTextColor() { return mValueTextColor; }

    public void setValueTextColor(int color) { mValueTextColor = color; }

    public boolean isDrawValuesEnabled() { return mDrawValues; }

    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }

    public boolean isDrawIconsEnabled() { return mDrawIcons; }

    public void setDrawIcons(boolean enabled) { mDrawIcons = enabled; }

    public boolean isHighlightEnabled() { return mHighlightEnabled; }

    public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }

    public int getHighLightColor() { return mHighLightColor; }

    public void setHighLightColor(int color) { mHighLightColor = color; }
}
