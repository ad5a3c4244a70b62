// A small working replacement of MPAndroidChart for this app: a y axis (the chart has a left and a
// right one).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mDependency;

    public YAxis(AxisDependency dependency) { mDependency = dependency; }

    public AxisDependency getAxisDependency() { return mDependency; }
}
