package unnamed;

import com.torroro.words.R;

/**
 * The attribute arrays of the app's own widgets (res/values/attrs_profile.xml), in the order the
 * widgets read them by index.
 */
public final class WidgetStyleables {
    /** 0 bullet colour, 1 text colour. */
    public static final int[] BulletListView = R.styleable.BulletListView;
    /** 0 logo tint, 1 logo padding, 2 logo, 3 title colour, 4 title. */
    public static final int[] ProfileItemWidget = R.styleable.ProfileItemWidget;

    private WidgetStyleables() {
    }
}
