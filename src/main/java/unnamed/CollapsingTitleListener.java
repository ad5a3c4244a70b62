/*
 * Scales and shifts a title view to follow the app bar as it collapses, and reports when the title
 * should be shown or hidden. Each offset callback measures the title's vertical position on screen
 * relative to the toolbar. It compares that position with the one recorded when the bar was last
 * fully expanded. The resulting 0 to 1 progress drives the scale and horizontal shift in
 * applyScale. The titleHidden flag ensures the listener and the visibility change fire only when
 * the hidden state actually flips.
 */
package unnamed;
import androidx.core.math.MathUtils;

import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * An {@link AppBarLayout.e} that scales the dummy title down as the app bar collapses.
 */
public final class CollapsingTitleListener implements AppBarLayout.OnOffsetChangedListener {
    public static final int TOOLBAR_HEIGHT_PX = ViewExtensionsKt.dpToPx(56f);

    /**
     * Reused on every offset callback to receive the title's on-screen x and y, so no array is
     * allocated per frame.
     */
    public final int[] screenLocation;

    public final int statusBarHeight;
    public final float titleTextSize;
    public final Interpolator interpolator;
    public final TextView dummyTitle;
    public final Toolbar toolbar;
    public final TitleVisibilityListener listener;
    public boolean titleHidden;
    public float expandedOffset;

    public CollapsingTitleListener(TextView dummyTitle, Toolbar toolbar, TitleVisibilityListener listener) {
        this.dummyTitle = dummyTitle;
        this.toolbar = toolbar;
        this.listener = listener;
        screenLocation = new int[2];
        Context context = toolbar.getContext();
        statusBarHeight = ViewExtensionsKt.getStatusBarHeight(context);
        // Text size is converted from pixels to dp so it shares a unit with the 22 used as the
        // collapsed size in applyScale.
        titleTextSize = ViewExtensionsKt.pxToDp(this.toolbar.getContext(), (int)this.dummyTitle.getTextSize());
        interpolator = new DecelerateInterpolator(0.8f);

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float offsetFraction = computeOffsetFraction(appBarLayout, verticalOffset);

        dummyTitle.getLocationOnScreen(screenLocation);

        // Vertical centre of the scaled title measured against the toolbar height, minus the
        // status bar, so the value shrinks toward zero as the title slides under the toolbar.
        float centeredTitleOffsetY = screenLocation[1]
                + (dummyTitle.getMeasuredHeight() * dummyTitle.getScaleY() - toolbar.getMeasuredHeight()) / 2
                - statusBarHeight;

        // Only a fully expanded bar (fraction 0) sets the reference position that later offsets
        // are divided by.
        if (offsetFraction == 0f) {
            expandedOffset = centeredTitleOffsetY;
        }

        float progressToOffset = MathUtils.clamp(centeredTitleOffsetY / expandedOffset, 0f, 1f);

        applyScale(progressToOffset);

        boolean titleCompletelyHidden = progressToOffset == 0f;
        // The listener is told true when the title becomes hidden and false when it reappears.
        if (titleCompletelyHidden && !titleHidden) {
            titleHidden = true;
            listener.onTitleVisibilityChanged(true);
            dummyTitle.setVisibility(View.INVISIBLE);
        } else if (!titleCompletelyHidden && titleHidden) {
            titleHidden = false;
            listener.onTitleVisibilityChanged(false);
            dummyTitle.setVisibility(View.VISIBLE);
        }
    }

    public final float computeOffsetFraction(AppBarLayout appBarLayout, int verticalOffset) {
        return (float)Math.abs(verticalOffset) / (float)appBarLayout.getTotalScrollRange();
    }

    public final void applyScale(float offsetFraction) {
        final int minNavIconWidth = 22;

        float maxTranslationX = TOOLBAR_HEIGHT_PX;

        // Interpolates linearly from 22 at fraction 0 to the full text size at 1; with a 32 dp
        // title and fraction 0.5 this gives 27, a scale of 27/32 ≈ 0.84.
        float adjustedNavIconWidth = (titleTextSize - minNavIconWidth) * (offsetFraction) + minNavIconWidth;
        float scaleX = adjustedNavIconWidth / titleTextSize;

        dummyTitle.setScaleX(scaleX);
        dummyTitle.setScaleY(scaleX);

        if (toolbar.getNavigationIcon() != null) {
            // The shift grows as the title collapses: at fraction 1 it is zero, and at fraction 0
            // it is the full toolbar height in pixels.
            float translationX = interpolator.getInterpolation(1 - offsetFraction) * maxTranslationX;
            dummyTitle.setTranslationX(translationX);
        }
    }

    public interface TitleVisibilityListener {
        void onTitleVisibilityChanged(boolean titleVisible);
    }
}
