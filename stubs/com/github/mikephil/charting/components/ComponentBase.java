// A small working replacement of MPAndroidChart for this app: the part of a chart (axis, legend,
// description) that can be switched off and has a text colour and size.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    /** In dp, turned into pixels where the text is drawn. */
    protected float mTextSize = 10f;

    public boolean isEnabled() { return mEnabled; }

    public void setEnabled(boolean enabled) { mEnabled = enabled; }

    public int getTextColor() { return mTextColor; }

    public void setTextColor(int color) { mTextColor = color; }

    public float getTextSize() { return mTextSize; }

    public void setTextSize(float sizeDp) { mTextSize = sizeDp; }
}
