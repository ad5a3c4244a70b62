package unnamed;

import com.torroro.words.R;

/**
 * The ids LceLayout looks up when a screen leaves its loading, error, empty or content view to
 * the defaults (view_lce_states and the screens' own layouts).
 */
public final class Ids {
    public static final int contentView = R.id.contentView;
    public static final int loadingView = R.id.loadingView;
    public static final int errorView = R.id.errorView;
    public static final int emptyView = R.id.emptyView;

    private Ids() {
    }
}
