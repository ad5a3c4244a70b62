/*
 * Makes a run of text clickable: a click runs the listener, then invalidates the view so it
 * redraws.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickableColorSpan extends ClickableSpan {

    public final Integer color;
    public final SpanClickListener action;

    public ClickableColorSpan(SpanClickListener action, Integer color) {
        super();

        this.action = action;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        action.onSpanClicked();
        widget.invalidate();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // With a null color the superclass look stays, link color and underline included; a set
        // color replaces the text color and turns the underline off.
        if (color != null) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }
}
