// A small working replacement of AHBottomNavigation (aurelhubert 2.2.0) for this app: one tab of
// the bottom bar, a title and an icon.
package com.aurelhubert.ahbottomnavigation;

public class AHBottomNavigationItem {
    private final String mTitle;
    private final int mDrawableRes;

    public AHBottomNavigationItem(String title, int drawableRes) {
        mTitle = title;
        mDrawableRes = drawableRes;
    }

    public String getTitle() { return mTitle; }

    public int getDrawableRes() { return mDrawableRes; }
}
