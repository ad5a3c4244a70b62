// A small working replacement of MPAndroidChart for this app: turns values into the text of axis
// labels and bar values; the app overrides it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.BarEntry;

public class ValueFormatter {
    /** By default one decimal, as "%.1f" gives. */
    public String getFormattedValue(float value) {
        return String.format(java.util.Locale.getDefault(), "%.1f", value);
    }

    /** Label of one segment of a stacked bar. */
    public String getBarStackedLabel(float value, BarEntry stackedEntry) {
        return getFormattedValue(value);
    }
}
