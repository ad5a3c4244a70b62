/*
 * Small helpers for views and resources. They convert between dp and pixels, read colours,
 * dimensions and the status bar height, set margins while keeping the values not given, show or
 * hide groups of views, and run a task once after a layout pass.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    /**
     * Uses the system display density, not the context's, and the cast truncates: 10 dp at density
     * 2.75 gives 27.5, which becomes 27.
     */
    public static final int dpToPx(float f) {
        Resources system = Resources.getSystem();
        Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
        return (int) (f * system.getDisplayMetrics().density);
    }

    public static final int getColorFromRes(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "$this$getColorFromRes");
        return ContextCompat.getColor(context, i);
    }

    /**
     * Returns the raw float value in pixels; getDimensionFromRes below returns a whole pixel size
     * instead.
     */
    public static final float getDimension(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "$this$getDimension");
        Resources resources = context.getResources();
        return resources.getDimension(i);
    }

    public static final int getDimensionFromRes(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "$this$getDimensionFromRes");
        Resources resources = context.getResources();
        return resources.getDimensionPixelSize(i);
    }

    public static final int getStatusBarHeight(Context context) {
        Intrinsics.checkNotNullParameter(context, "$this$getStatusBarHeight");
        int result = 0;
        // Below API level 21, or when the platform has no status_bar_height dimension, the result
        // stays 0.
        if (Build.VERSION.SDK_INT >= 21) {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    public static final float pxToDp(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // Float division, so 30 px at density 1.5 gives 20.0, with no rounding.
        return ((float) i) / resources.getDisplayMetrics().density;
    }

    /**
     * Each set bit in i turns the matching margin into null, so that margin keeps its current
     * value. Bit 1 is left, 2 top, 4 right and 8 bottom; for example i = 5 keeps left and right.
     */
    public static /* synthetic */ void setMargins$default(View view, Integer num, Integer num2, Integer num3, Integer num4, int i, Object obj) {
        int i2 = i;
        if ((i2 & 1) != 0) {
            num = null;
        }
        if ((i2 & 2) != 0) {
            num2 = null;
        }
        if ((i2 & 4) != 0) {
            num3 = null;
        }
        if ((i2 & 8) != 0) {
            num4 = null;
        }
        setMargins(view, num, num2, num3, num4);
    }

    public static final void setMargins(View view, Integer num, Integer num2, Integer num3, Integer num4) {
        Intrinsics.checkNotNullParameter(view, "$this$setMargins");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Layout params without margin support become null, and the method then does nothing.
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = null;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
        if (params != null) {
            ViewGroup.MarginLayoutParams $this$apply = params;
            int i;
            // A null argument keeps the current margin on that side, so setMargins(view, 8, null,
            // null, null) changes only the left margin.
            if (num != null) {
                i = num.intValue();
            } else {
                i = $this$apply.leftMargin;
            }
            $this$apply.setMargins(i, num2 != null ? num2.intValue() : $this$apply.topMargin, num3 != null ? num3.intValue() : $this$apply.rightMargin, num4 != null ? num4.intValue() : $this$apply.bottomMargin);
            // Setting the params again makes the view request a new layout, so the new margins
            // take effect.
            view.setLayoutParams(params);
        }
    }

    public static final void setViewsVisible(boolean z, View... viewArr) {
        Intrinsics.checkNotNullParameter(viewArr, "arrayOfViews");
        for (View view : viewArr) {
            // 0 is View.VISIBLE and 8 is View.GONE, so hidden views also give up their space in
            // the layout.
            view.setVisibility(z ? 0 : 8);
        }
    }

    /**
     * Runs runnable once, on a later global layout pass. When z is true, passes in which the
     * view's measured height is still zero or less are skipped.
     */
    public static final void addOnGlobalLayoutListener(View view, Runnable runnable, boolean z) {
        Intrinsics.checkNotNullParameter(view, "$this$addOnGlobalLayoutListener");
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // When requested, wait until the view has been measured with a positive height
                if (z && view.getMeasuredHeight() <= 0) {
                    return;
                }
                // API level 16 and lower only have the older removal method name.
                if (Build.VERSION.SDK_INT <= 16) {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    // The listener removes itself before running, so runnable runs at most once
                    // even when more layout passes follow.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                runnable.run();
            }
        });
    }
}
