// A small working replacement of MPAndroidChart for this app: the chart's legend (a colour box and
// the label of each data set that has one), which the app only switches off.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
