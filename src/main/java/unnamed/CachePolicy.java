/*
 * Enumerates three cache-handling choices; no behaviour is attached to the constants.
 */
package unnamed;

public enum CachePolicy {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION,
}
