// A small working replacement of MPAndroidChart for this app: the bars of one set; stacked bars
// take the set's colours in stack order.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    /** A stack with negative parts reaches below its sum. */
    @Override
    protected float entryMinY(BarEntry e) {
        float[] vals = e.getYVals();
        if (vals == null) return Math.min(0f, e.getY());
        float neg = 0f;
        for (float v : vals) if (v < 0) neg += v;
        return neg;
    }
}
