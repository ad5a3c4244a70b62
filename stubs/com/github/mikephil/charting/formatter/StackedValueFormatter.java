// A small working replacement of MPAndroidChart for this app: labels for stacked bars, either on
// every segment or, when drawWholeStack is false, only the stack's total on its top segment.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.BarEntry;

import java.text.DecimalFormat;

public class StackedValueFormatter extends ValueFormatter {
    private final boolean mDrawWholeStack;
    private final String mSuffix;
    private final DecimalFormat mFormat;

    public StackedValueFormatter(boolean drawWholeStack, String suffix, int decimals) {
        mDrawWholeStack = drawWholeStack;
        mSuffix = suffix;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < decimals; i++) {
            if (i == 0) b.append('.');
            b.append('0');
        }
        mFormat = new DecimalFormat("###,###,###,##0" + b);
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + mSuffix;
    }

    @Override
    public String getBarStackedLabel(float value, BarEntry entry) {
        if (!mDrawWholeStack && entry != null && entry.getYVals() != null) {
            float[] vals = entry.getYVals();
            // Only the top segment carries a label, and it shows the whole stack.
            return value == vals[vals.length - 1] ? getFormattedValue(entry.getY()) : "";
        }
        return getFormattedValue(value);
    }
}
