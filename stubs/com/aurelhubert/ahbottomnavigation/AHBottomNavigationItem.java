// A small working replacement of AHBottomNavigation (aurelhubert 2.2.0) for this app: one tab of
// the bottom bar, a title and an icon.
package com.aurelhubert.ahbottomnavigation;

import android.graphics.drawable.Drawable;

public class AHBottomNavigationItem {
    private final String mTitle;
    private final int mDrawableRes;
    private final Drawable mDrawable;

    public AHBottomNavigationItem(String title, int drawableRes) {
        mTitle = title;
        mDrawableRes = drawableRes;
        mDrawable = null;
    }

    public AHBottomNavigationItem(String title, Drawable drawable) {
        mTitle = title;
        mDrawableRes = 0;
        mDrawable = drawable;
    }

    public String getTitle() { return mTitle; }

    public int getDrawableRes() { return mDrawableRes; }

    /** The drawable given to the constructor; null when the item was made from a resource id. */
    public Drawable getDrawable() { return mDrawable; }
}
