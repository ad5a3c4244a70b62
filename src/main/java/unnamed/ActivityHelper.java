package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Status bar and activity helpers shared by the screens.
 * <p>
 * Screens set the status bar colour with {@link #setStatusBarColor} and then pick dark or light
 * status bar icons with {@link #updateStatusBarAppearance}; the screens name that second call in
 * several ways (setup, configureStatusBar, applyEdgeToEdge ...), which all do the same.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /** Paints the window's status bar with the colour resource {@code colorRes}. */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        // The bar only shows its own colour when the window draws the system bar backgrounds and
        // the bar is not translucent.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /** The status bar background of a tab screen: the same as {@link #setStatusBarColor}. */
    public static void setBackgroundColor(Activity activity, int colorRes) {
        setStatusBarColor(activity, colorRes);
    }

    /**
     * Shows dark status bar icons when {@code lightStatusBar} is set (for a light bar colour) and
     * light icons otherwise. In night mode of {@code context} the icons always stay light, since
     * the bar is dark there.
     */
    public static void updateStatusBarAppearance(Activity activity, Context context, boolean lightStatusBar) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean darkIcons = lightStatusBar && nightMode != Configuration.UI_MODE_NIGHT_YES;
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public static void setup(Activity activity, Context context, boolean lightStatusBar) {
        updateStatusBarAppearance(activity, context, lightStatusBar);
    }

    public static void configureStatusBar(Activity activity, Context context, boolean lightStatusBar) {
        updateStatusBarAppearance(activity, context, lightStatusBar);
    }

    public static void bindCallbacks(Activity activity, Context context, boolean lightStatusBar) {
        updateStatusBarAppearance(activity, context, lightStatusBar);
    }

    public static void applyEdgeToEdge(Activity activity, Context context, boolean lightStatusBar) {
        updateStatusBarAppearance(activity, context, lightStatusBar);
    }

    public static void setupSystemBars(Activity activity, Context context, boolean lightStatusBar) {
        updateStatusBarAppearance(activity, context, lightStatusBar);
    }

    public static void applyStatusBarFlags(Activity activity, Context context, boolean lightStatusBar) {
        updateStatusBarAppearance(activity, context, lightStatusBar);
    }

    public static void setupStatusBar(Activity activity, Context context, boolean lightStatusBar) {
        updateStatusBarAppearance(activity, context, lightStatusBar);
    }

    public static void applyWindowInsets(Activity activity, Context context, boolean lightStatusBar) {
        updateStatusBarAppearance(activity, context, lightStatusBar);
    }

    /** Called by the lesson screen's layout when the lesson ends: same status bar update. */
    public static void showCompletionDialog(Activity activity, Context context, boolean lightStatusBar) {
        updateStatusBarAppearance(activity, context, lightStatusBar);
    }

    /**
     * Runs {@code action} only while the fragment is attached to a live activity, so a tap that
     * arrives after the screen was left does nothing.
     */
    public static void runIfAllowed(Fragment fragment, Function0<Unit> action) {
        FragmentActivity activity = fragment.getActivity();
        if (fragment.isAdded() && activity != null && !activity.isFinishing()) {
            action.invoke();
        }
    }

    public static void withActivity(Fragment fragment, Function0<Unit> action) {
        runIfAllowed(fragment, action);
    }
}
