// A small working replacement of MPAndroidChart for this app: where the area under a line ends.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

public interface IFillFormatter {
    float getFillLinePosition(LineDataSet dataSet, LineChart chart);
}
