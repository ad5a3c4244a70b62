/*
 * Immutable cache key pairing a non-null string with a timestamp. Two keys are equal only when
 * both parts match, and the hash combines the same two parts, so equal keys hash alike.
 */
package unnamed;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;

public final class CacheKey {
    public final String key;
    public final long timestamp;

    @VisibleForTesting
    public CacheKey(String key, long timestamp) {
        // Preconditions.checkNotNull throws on a null key, so equals can call key.equals without a
        // null check.
        this.key = Preconditions.checkNotNull(key);
        this.timestamp = timestamp;
    }

    public static long getTimestamp(CacheKey cacheKey) {
        return cacheKey.timestamp;
    }

    public final String getKey() {
        return this.key;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) object;
        return this.timestamp == cacheKey.timestamp && this.key.equals(cacheKey.key);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.key, Long.valueOf(this.timestamp));
    }
}
