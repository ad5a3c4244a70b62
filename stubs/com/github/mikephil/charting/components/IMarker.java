// A small working replacement of MPAndroidChart for this app: what the chart needs of a marker
// that it draws at the highlighted entry.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface IMarker {
    /** Called before drawing with the entry that is highlighted. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker for the point at (posX, posY) in the chart's pixels. */
    void draw(Canvas canvas, float posX, float posY);
}
