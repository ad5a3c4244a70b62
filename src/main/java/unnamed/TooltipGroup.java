/*
 * Tooltips are collected by addShowCase, then start() walks them from the first. Each one opens in
 * a focusable popup below its target, and that popup's dismissal triggers the next one. Tooltips
 * whose target is missing or not attached to a window are skipped.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/** Tooltips shown one after another, in the order added; a tap on one closes it and shows the next. */
public class TooltipGroup {
    private final List<TooltipView> tooltips = new ArrayList<>();
    /**
     * Starts at -1 so that the first showNext moves to 0.
     */
    private int index = -1;

    public void addShowCase(TooltipView tooltipView) {
        tooltips.add(tooltipView);
    }

    public void start() {
        index = -1;
        showNext();
    }

    private void showNext() {
        index++;
        if (index >= tooltips.size()) {
            return;
        }
        TooltipView tooltip = tooltips.get(index);
        View target = tooltip.getTarget();
        // A view with no window token cannot anchor a popup, so the tooltip is skipped by
        // recursing to the next one.
        if (target == null || target.getWindowToken() == null) {
            showNext();
            return;
        }
        PopupWindow popup = new PopupWindow(tooltip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        // Any dismissal, whether a tap on the tooltip, a touch outside or back, advances the
        // sequence.
        popup.setOnDismissListener(this::showNext);
        tooltip.setOnClickListener(v -> popup.dismiss());
        popup.showAsDropDown(target);
    }
}
