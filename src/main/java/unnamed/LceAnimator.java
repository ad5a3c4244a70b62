package unnamed;

import android.view.View;

/**
 * Switches a loading/content/error/empty screen to one of its states: the state's view fades in
 * and the others are hidden. Views a screen does not have are null.
 */
public class LceAnimator {

    public static final long FADE_DURATION_MS = 200L;

    public LceAnimator() {
    }

    public void showLoading(View contentView, View errorView, View loadingView, View emptyView) {
        show(loadingView, contentView, errorView, emptyView);
    }

    public void showContent(View contentView, View errorView, View loadingView, View emptyView) {
        show(contentView, errorView, loadingView, emptyView);
    }

    public void showEmpty(View contentView, View errorView, View loadingView, View emptyView) {
        show(emptyView, contentView, errorView, loadingView);
    }

    public void showError(View contentView, View errorView, View loadingView, View emptyView) {
        show(errorView, contentView, loadingView, emptyView);
    }

    private void show(View shown, View... hidden) {
        for (View view : hidden) {
            if (view != null && view != shown) {
                view.animate().cancel();
                view.setVisibility(View.GONE);
            }
        }
        if (shown == null || shown.getVisibility() == View.VISIBLE) {
            return;
        }
        shown.setAlpha(0f);
        shown.setVisibility(View.VISIBLE);
        shown.animate().alpha(1f).setDuration(FADE_DURATION_MS).start();
    }
}
