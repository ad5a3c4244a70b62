// A small working replacement of MPAndroidChart for this app: a bar, plain or stacked from several
// values drawn one on top of the other; its y is the sum of the stack.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        this.yVals = vals;
    }

    public BarEntry(float x, float[] vals, Object data) {
        super(x, sum(vals), data);
        this.yVals = vals;
    }

    /** The stack's values bottom to top, or null for a plain bar. */
    public float[] getYVals() { return yVals; }

    public boolean isStacked() { return yVals != null; }

    private static float sum(float[] vals) {
        float s = 0f;
        if (vals != null) for (float v : vals) s += v;
        return s;
    }
}
