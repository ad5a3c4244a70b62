// A small working replacement of FlycoTabLayout for this app: told when a tab is tapped, a new one
// (onTabSelected) or the current one again (onTabReselected).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelected(int position);

    void onTabReselected(int position);
}
