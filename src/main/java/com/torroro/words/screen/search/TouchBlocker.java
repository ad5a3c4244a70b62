/*
 * Touch listener that consumes every touch while focused is false and lets touches through while
 * it is true.
 */
package com.torroro.words.screen.search;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlocker implements View.OnTouchListener {
    public final boolean focused;

    public TouchBlocker(boolean focused) {
        this.focused = focused;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return !this.focused;
    }
}
