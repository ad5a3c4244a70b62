// A small working replacement of FlycoTabLayout for this app: what a tab shows, its title and its
// icons when selected and not (the app's FilterBar.TabEntity implements it).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTitle();

    int getSelectedIcon();

    int getUnselectedIcon();
}
