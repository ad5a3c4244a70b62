package unnamed;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

/**
 * One tab of the main screen: its title and icon in the bottom navigation, the number the screen
 * selects it by (MainActivity.openCatalog, openStatistics, the current_tab_extra), and the
 * fragment class the pager shows for it.
 */
public final class TabItem<F extends Fragment> {
    public final String title;
    public final Drawable icon;
    public final int id;
    public final Class<? extends F> fragmentClass;

    public TabItem(String title, Drawable icon, int id, Class<? extends F> fragmentClass) {
        this.title = title;
        this.icon = icon;
        this.id = id;
        this.fragmentClass = fragmentClass;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public Class<? extends F> getFragmentClass() {
        return fragmentClass;
    }

    /** A new instance of the tab's fragment, made through its public no-argument constructor. */
    public F createFragment() {
        try {
            return fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + fragmentClass.getName(), e);
        }
    }
}
