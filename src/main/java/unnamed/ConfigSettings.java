/*
 * Immutable settings object filled from a mutable builder. Callers create a ConfigSettingsBuilder,
 * adjust its public fields or call setMinimumFetchInterval, and then call build(). build() copies
 * the three values into final fields through the builder's static extract methods. A new builder
 * starts with developer mode off, a fetch timeout of 60 and the minimum fetch interval taken from
 * ConfigFetcher's default.
 */
package unnamed;

public class ConfigSettings {
    public final boolean developerModeEnabled;
    public final long fetchTimeout;
    public final long minimumFetchInterval;

    public static class ConfigSettingsBuilder {
        public boolean developerModeEnabled = false;
        public long fetchTimeout = 60L;
        public long minimumFetchInterval = ConfigFetcher.DEFAULT_MINIMUM_FETCH_INTERVAL;

        /**
         * Creates a builder instance that uses the default settings values.
         */
        public ConfigSettingsBuilder() {}

        public static long extractFetchTimeout(ConfigSettingsBuilder builder) {
            return builder.fetchTimeout;
        }

        public static long extractMinimumFetchInterval(ConfigSettingsBuilder builder) {
            return builder.minimumFetchInterval;
        }

        public static boolean extractDeveloperMode(ConfigSettingsBuilder builder) {
            return builder.developerModeEnabled;
        }

        /**
         * Sets the minimum interval for fetch operations.
         *
         * @param fetchInterval The interval, must not be negative.
         */
        public ConfigSettingsBuilder setMinimumFetchInterval(long fetchInterval) {
            // Zero is accepted and only negative intervals are rejected. When the exception is
            // thrown, the builder field keeps its previous value.
            if (fetchInterval < 0L) {
                throw new IllegalArgumentException(
                        "Minimum interval between fetches has to be a non-negative number. "
                                + fetchInterval + " is an invalid argument");
            }
            this.minimumFetchInterval = fetchInterval;
            // Returning the builder lets setter calls be chained before build().
            return this;
        }

        /**
         * Returns a new {@link ConfigSettings} instance with values from this builder.
         */
        public ConfigSettings build() {
            return new ConfigSettings(this);
        }
    }

    /**
     * The primitive values are copied when the object is constructed, so later writes to the
     * builder's public fields do not change an instance that was already built.
     */
    public ConfigSettings(ConfigSettingsBuilder builder) {
        developerModeEnabled = ConfigSettingsBuilder.extractDeveloperMode(builder);
        fetchTimeout = ConfigSettingsBuilder.extractFetchTimeout(builder);
        minimumFetchInterval = ConfigSettingsBuilder.extractMinimumFetchInterval(builder);
    }

    public long getFetchTimeout() {
        return fetchTimeout;
    }

    public long getMinimumFetchInterval() {
        return minimumFetchInterval;
    }

    @Deprecated
    public boolean isDeveloperModeEnabled() {
        return developerModeEnabled;
    }
}
