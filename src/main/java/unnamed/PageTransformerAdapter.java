/*
 * Page-scroll callback that drives a ViewPager2 page transformer by hand, reading children
 * straight from the layout manager. On each scroll event every attached child receives its offset
 * from the current page; with no transformer set the event is ignored, and the selection and
 * scroll-state callbacks do nothing.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;

public final class PageTransformerAdapter extends ViewPager2.OnPageChangeCallback {
    public ViewPager2.PageTransformer pageTransformer;
    public final LinearLayoutManager layoutManager;

    public PageTransformerAdapter(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public ViewPager2.PageTransformer getPageTransformer() {
        return this.pageTransformer;
    }

    public void setPageTransformer(ViewPager2.PageTransformer transformer) {
        this.pageTransformer = transformer;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.pageTransformer == null) {
            return;
        }
        // Computed once per event and shared by all children, since the fractional scroll is the
        // same for each.
        float negativeOffset = -positionOffset;
        for (int i = 0; i < this.layoutManager.getChildCount(); i++) {
            View child = this.layoutManager.getChildAt(i);
            // A null child here means the layout manager's child count and contents disagree,
            // which is reported with the index and count instead of passing null to the
            // transformer.
            if (child == null) {
                throw new IllegalStateException(String.format(Locale.US, "LayoutManager returned a null child at pos %d/%d while transforming pages", Integer.valueOf(i), Integer.valueOf(this.layoutManager.getChildCount())));
            }
            // Adapter position minus the current page, less the scroll fraction; e.g. at position
            // 2 with offset 0.25, the child at position 3 gets 0.75 and the current page gets
            // -0.25.
            int relativePosition = this.layoutManager.getPosition(child) - position;
            float transformPosition = relativePosition + negativeOffset;
            this.pageTransformer.transformPage(child, transformPosition);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }
}
