// A small working replacement of MPAndroidChart for this app: the chart's description, which the
// app only switches off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String mText = "";

    public String getText() { return mText; }

    public void setText(String text) { mText = text == null ? "" : text; }
}
