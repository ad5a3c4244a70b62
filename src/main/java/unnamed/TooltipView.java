/*
 * Builds its two white text views in code inside a vertical, padded layout, and defaults to a dark
 * grey rounded background. Title, description and colour can be changed at any time. The target
 * view is only stored here and read back by TooltipGroup.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tutorial tooltip: a title and a description on a rounded box of the given colour, pointed at a
 * target view (TooltipGroup shows it under that view).
 */
public class TooltipView extends LinearLayout {
    private final TextView titleView;
    private final TextView descriptionView;
    /**
     * Null until setTarget is called. TooltipGroup skips a tooltip while this is null.
     */
    private View target;

    public TooltipView(Activity activity) {
        super(activity);
        setOrientation(VERTICAL);
        // 12dp converted to pixels for the screen density, e.g. 24px at density 2, and used on all
        // four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        titleView = new TextView(activity);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        descriptionView = new TextView(activity);
        descriptionView.setTextColor(Color.WHITE);
        addView(titleView);
        addView(descriptionView);
        // Dark grey by default. setColor builds a fresh drawable each time, so an earlier colour
        // is replaced, not tinted.
        setColor(Color.DKGRAY);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setDescription(String description) {
        descriptionView.setText(description);
    }

    public void setColor(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // An 8dp corner radius, converted to pixels like the padding.
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        setBackground(background);
    }

    public void setTarget(View target) {
        this.target = target;
    }

    public View getTarget() {
        return target;
    }
}
