/*
 * Opens a web address in a Custom Tab from a chosen browser package, or in WebViewActivity when no
 * package supports Custom Tabs or the launch finds no activity. openUrl first checks the string
 * against the platform web URL pattern. getPreferredPackage then resolves the default handler for
 * a sample http view intent and keeps only the handlers that also expose the Custom Tabs service,
 * and choosePackage picks one of them. The pick is kept in the static cachedPackage, so later
 * calls skip the package queries until a failed launch clears it.
 */
package unnamed;
import android.util.Patterns;
import androidx.browser.customtabs.CustomTabsIntent;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.torroro.words.util.urlviewer.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomTabsHelper {

    /**
     * Null means either nothing has been chosen yet or no Custom Tabs package was found; in both
     * cases the next lookup repeats the queries.
     */
    public static String cachedPackage = null;

    public static void openUrl(Context context, String url) {
        // Null or non-matching strings are dropped silently and no browser is opened.
        if (!isUrl(url)) {
            return;
        }

        String preferredPackage = getPreferredPackage(context);
        // A null package means no handler supports Custom Tabs, so the in-app web view is used
        // instead.
        if (preferredPackage != null) {
            CustomTabsIntent customTabsIntent = createCustomTabsIntent(context);
            // Pinning the package sends the intent to the chosen browser rather than to whatever
            // the system would resolve.
            customTabsIntent.intent.setPackage(preferredPackage);
            launchCustomTab(context, customTabsIntent, Uri.parse(url));
        } else {
            WebViewActivity.launch(context, url);
        }
    }

    public static CustomTabsIntent createCustomTabsIntent(Context context) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // Only the page title is configured; every other toolbar option keeps the builder's
        // default.
        builder.setShowTitle(true);
        return builder.build();
    }

    public static boolean isUrl(String url) {
        // matches() requires the whole string to fit the pattern, so a link with surrounding text
        // is rejected.
        return url != null && Patterns.WEB_URL.matcher(url).matches();
    }

    public static void launchCustomTab(Context context, CustomTabsIntent customTabsIntent, Uri uri) {
        try {
            customTabsIntent.launchUrl(context, uri);
        } catch (ActivityNotFoundException e) {
            // Clearing the cache makes the next call choose a package afresh, because the cached
            // one could not open this link; this call falls back to the web view.
            cachedPackage = null;
            WebViewActivity.launch(context, uri.toString());
        }
    }

    public static String getPreferredPackage(Context context) {
        // A cached null looks the same as no cache, so devices without Custom Tabs support repeat
        // the queries on every call.
        if (cachedPackage != null) {
            return cachedPackage;
        }

        PackageManager pm = context.getPackageManager();
        // The sample http address only asks which apps handle web links and is never opened.
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        String defaultBrowserPackage = getDefaultBrowserPackage(activityIntent, pm);

        // Flag 0 lists handlers without filter details; hasSpecializedHandlers repeats the query
        // with GET_RESOLVED_FILTER when it needs them.
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(activityIntent, 0);
        List<String> packagesSupportingCustomTabs = filterCustomTabPackages(resolveInfoList, pm);

        return choosePackage(context, activityIntent, packagesSupportingCustomTabs, defaultBrowserPackage);
    }

    public static String choosePackage(Context context, Intent intent, List<String> packagesSupportingCustomTabs, String defaultBrowserPackage) {
        // Example: with candidates [a, b], default b and no specialized handlers, b is picked.
        // Without a usable default, Chrome stable, beta, dev and the older Chrome package are
        // tried in that order.
        if (packagesSupportingCustomTabs.isEmpty()) {
            cachedPackage = null;
        } else if (packagesSupportingCustomTabs.size() == 1) {
            cachedPackage = packagesSupportingCustomTabs.get(0);
        } else if (!TextUtils.isEmpty(defaultBrowserPackage) && !hasSpecializedHandlers(context, intent) && packagesSupportingCustomTabs.contains(defaultBrowserPackage)) {
            cachedPackage = defaultBrowserPackage;
        } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
            cachedPackage = "com.android.chrome";
        } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
            cachedPackage = "com.chrome.beta";
        } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
            cachedPackage = "com.chrome.dev";
        } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
            cachedPackage = "com.google.android.apps.chrome";
        }
        // When several candidates exist and no rule matches, cachedPackage keeps its earlier
        // value, which is null when reached through getPreferredPackage.
        return cachedPackage;
    }

    public static List<String> filterCustomTabPackages(List<ResolveInfo> resolveInfoList, PackageManager packageManager) {
        List<String> packagesSupportingCustomTabs = new ArrayList<>();
        // A handler counts only if the same package also exports a service for the Custom Tabs
        // connection action.
        for (ResolveInfo info : resolveInfoList) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction(ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName);
            }
        }
        return packagesSupportingCustomTabs;
    }

    public static String getDefaultBrowserPackage(Intent activityIntent, PackageManager pm) {
        ResolveInfo defaultResolveInfo = pm.resolveActivity(activityIntent, 0);
        if (defaultResolveInfo != null) {
            return defaultResolveInfo.activityInfo.packageName;
        }
        return null;
    }

    @SuppressLint("TimberArgCount")
    public static boolean hasSpecializedHandlers(Context context, Intent activityIntent) {
        try {
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> handlers = pm.queryIntentActivities(
                    activityIntent,
                    PackageManager.GET_RESOLVED_FILTER);
            // A null or empty handler list means no specialized handler exists.
            if (handlers == null || handlers.size() == 0) {
                return false;
            }
            for (ResolveInfo resolveInfo : handlers) {
                IntentFilter filter = resolveInfo.filter;
                if (filter == null) {
                    continue;
                }
                // A filter that names no host or no path is taken as a generic browser filter and
                // skipped; only filters with both count.
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                    continue;
                }
                if (resolveInfo.activityInfo == null) {
                    continue;
                }
                return true;
            }
        } catch (RuntimeException e) {
            // Any runtime failure from the package manager is logged and treated as no specialized
            // handlers.
            Log2.error("UrlViewer", "Runtime exception while getting specialized handlers");
        }
        return false;
    }

    /**
     * Service action that filterCustomTabPackages uses to test each browser package for Custom
     * Tabs support.
     */
    private static final String ACTION_CUSTOM_TABS_CONNECTION =
            "android.support.customtabs.action.CustomTabsService";
}
