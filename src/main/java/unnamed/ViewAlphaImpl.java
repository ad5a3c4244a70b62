/*
 * Sets and reads a view's alpha, preferring transition alpha and falling back to plain alpha;
 * clearAnimations and reset do nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewAlphaImpl extends ViewPropertyImpl {
    // Cleared once the platform turns out not to provide transition alpha.
    public static boolean transitionAlphaSupported = true;

    @Override
    public void clearAnimations(View view) {
    }

    @Override
    public void reset(View view) {
    }

    @SuppressLint({"NewApi"})
    @Override
    public void setAlpha(View view, float alpha) {
        // A missing method is caught once. After that the static flag sends every later call, from
        // any instance, straight to setAlpha.
        if (transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }

    @SuppressLint({"NewApi"})
    @Override
    public float getAlpha(View view) {
        // Same fallback as setAlpha and the same shared flag, so a failure in either method
        // switches both.
        if (transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }
}
