/*
 * Holds one shared default per setting as static constants created when the class loads. Each
 * getter returns its constant unchanged, so every caller receives the same instance.
 */
package unnamed;

public final class FetchDefaults {
    /**
     * There are two rk1 values: getDefaultStatus returns this ALL value, while
     * getDefaultGlobalOffStatus returns GLOBAL_OFF.
     */
    public static final rk1 defaultStatusFilter = rk1.ALL;
    public static final rk1 globalOffStatus = rk1.GLOBAL_OFF;
    public static final sk1 defaultPriority = sk1.NORMAL;
    public static final gk1 defaultNetwork = gk1.NONE;
    public static final vk1 defaultEnqueueType = vk1.NONE;
    public static final tk1 defaultSortOrder = tk1.ASC;
    public static final fk1 defaultReplacePolicy = fk1.UPDATE_ACCORDINGLY;
    /**
     * The downloader, listener and logger are single objects built once here and shared by every
     * getDefault call, so any state they hold is shared too.
     */
    public static final nm1<?, ?> defaultDownloader = new qk1(null, null, 3, null);
    public static final sm1 defaultFetchListener = new kk1(null, 0L, 3, null);
    public static final zm1 defaultLogger = new qm1(false, "fetch2");

    public static final nm1<?, ?> getDefaultDownloader() {
        return defaultDownloader;
    }

    public static final fk1 getDefaultReplacePolicy() {
        return defaultReplacePolicy;
    }

    public static final sm1 getDefaultFetchListener() {
        return defaultFetchListener;
    }

    public static final rk1 getDefaultGlobalOffStatus() {
        return globalOffStatus;
    }

    public static final zm1 getDefaultLogger() {
        return defaultLogger;
    }

    public static final rk1 getDefaultStatus() {
        return defaultStatusFilter;
    }

    public static final gk1 getDefaultNetwork() {
        return defaultNetwork;
    }

    public static final vk1 getDefaultEnqueueType() {
        return defaultEnqueueType;
    }

    public static final sk1 getDefaultPriority() {
        return defaultPriority;
    }

    public static final tk1 getDefaultSortOrder() {
        return defaultSortOrder;
    }
}
