/*
 * Holds a named option made of a non-empty string key, an optional value, and an updater that
 * writes the key's bytes plus a value into a MessageDigest. Equality and hashing look only at the
 * key, so two options with the same key but different values compare equal. The key's bytes are
 * encoded in Key.CHARSET on first use and then cached for every later digest update.
 */
package unnamed;

import java.security.MessageDigest;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

public final class Option<T>
{
    public static final Updater<Object> EMPTY_UPDATER;
    /**
     * Cached encoding of key. Because it is volatile, a filled-in array is seen across threads,
     * though two threads can both encode it on their first use.
     */
    public volatile byte[] keyBytes;
    public final String key;
    public final T value;
    public final Updater<T> updater;
    
    public static <T> Option<T> create(final String key, final T value, final Updater<T> updater) {
        return new Option<T>(key, value, updater);
    }
    
    public static <T> Updater<T> emptyUpdater() {
        return (Updater<T>)Option.EMPTY_UPDATER;
    }
    
    public static <T> Option<T> of(final String key) {
        return new Option<T>(key, null, emptyUpdater());
    }
    
    public static <T> Option<T> of(final String key, final T value) {
        return new Option<T>(key, value, emptyUpdater());
    }
    
    public Option(final String key, final T value, final Updater<T> updater) {
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.value = value;
        // A null value is allowed, which of(key) relies on, but the updater must be non-null.
        Preconditions.checkNotNull(updater);
        this.updater = updater;
    }
    
    public T getValue() {
        return this.value;
    }
    
    public final byte[] getKeyBytes() {
        // The key is final, so encoding it once gives the same bytes on every later call.
        if (this.keyBytes == null) {
            this.keyBytes = this.key.getBytes(Key.CHARSET);
        }
        return this.keyBytes;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o instanceof Option) {
            return this.key.equals(((Option<T>)o).key);
        }
        return false;
    }
    
    /**
     * Hands the updater the cached key bytes, not the key string, so the same array reaches it
     * after the first call.
     */
    public void update(final T t, final MessageDigest messageDigest) {
        this.updater.update(this.getKeyBytes(), t, messageDigest);
    }
    
    @Override
    public int hashCode() {
        return this.key.hashCode();
    }
    
    @Override
    public String toString() {
        return "Option{key='" + this.key + '\'' + '}';
    }
    
    static {
        // Ignores every argument, so update on an option built by either of method leaves the
        // digest untouched.
        EMPTY_UPDATER = new Updater<Object>() {
            @Override
            public void update(final byte[] keyBytes, final Object value, final MessageDigest messageDigest) {
            }
        };
    }
    
    public interface Updater<T>
    {
        void update(final byte[] keyBytes, final T value, final MessageDigest messageDigest);
    }
}
