/*
 * A ViewPager whose swiping can be switched off: while swipeEnabled is false both touch callbacks
 * return false without reaching the superclass.
 */
package com.torroro.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import unnamed.Log2;

public class SwipeOffViewPager extends ViewPager {
    public boolean swipeEnabled = true;

    public SwipeOffViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // An exception from the superclass is logged with the event and the touch is simply not
        // intercepted.
        try {
            return (swipeEnabled && super.onInterceptTouchEvent(event));
        } catch (Exception e) {
            Log2.logException(e, "Unable to handle motion event %s", event.toString());
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onTouchEvent(event);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }
}
