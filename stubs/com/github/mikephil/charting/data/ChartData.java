// A small working replacement of MPAndroidChart for this app: the data sets a chart shows, with
// the value text settings applied to all of them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {
    protected final List<T> mDataSets;
    /**
     * The formatter and value text size live on the whole data here, not on each set as in the
     * library.
     */
    private ValueFormatter mValueFormatter = new ValueFormatter();
    /** In dp. */
    private float mValueTextSize = 10f;
    private float mXMin, mXMax, mYMin, mYMax;

    @SafeVarargs
    protected ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
        notifyDataChanged();
    }

    public int getDataSetCount() { return mDataSets.size(); }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public List<T> getDataSets() { return mDataSets; }

    /** Recomputes the bounds after the sets' values changed. */
    public void notifyDataChanged() {
        mXMin = Float.MAX_VALUE; mXMax = -Float.MAX_VALUE; mYMin = Float.MAX_VALUE; mYMax = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) continue;
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            mYMin = Math.min(mYMin, set.getYMin());
            mYMax = Math.max(mYMax, set.getYMax());
        }
        if (mXMin > mXMax) { mXMin = 0f; mXMax = 0f; mYMin = 0f; mYMax = 0f; }
    }

    public float getXMin() { return mXMin; }

    public float getXMax() { return mXMax; }

    public float getYMin() { return mYMin; }

    public float getYMax() { return mYMax; }

    public int getEntryCount() {
        int n = 0;
        for (T set : mDataSets) n += set.getEntryCount();
        return n;
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) set.setDrawValues(enabled);
    }

    public ValueFormatter getValueFormatter() { return mValueFormatter; }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter == null ? new ValueFormatter() : formatter;
    }

    public float getValueTextSize() { return mValueTextSize; }

    public void setValueTextSize(float sizeDp) { mValueTextSize = sizeDp; }

    /** The entry the highlight points at: the one in its set at its x. */
    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) return null;
        for (Entry e : set.getValues()) {
            // Matches x exactly; the library looks up the entry nearest to the highlight's x and y
            // in that set.
            if (e.getX() == highlight.getX()) return e;
        }
        return null;
    }
}
