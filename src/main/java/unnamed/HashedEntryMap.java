/*
 * Immutable hash map built once from an array of entries. fromEntries validates each entry, chains
 * it into a bucket table and reports repeated keys, then wraps the entry array, the table and the
 * index mask. Lookups hash the key into the table and walk that bucket's chain. Size, the key set
 * and the values read the entry array by position, so iteration follows the input order.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.j2objc.annotations.Weak;

import java.util.Map;

public final class HashedEntryMap<K, V> extends MapBase<K, V> {
    /**
     * Entries in input order; the array's length is the map size, and the key and value views
     * index into it.
     */
    public final transient Map.Entry<K, V>[] entries;
    public final transient HashEntry<K, V>[] buckets;
    /**
     * Equal to tableSize - 1; it is ANDed with the smeared hash to pick a bucket.
     */
    public final transient int mask;

    @Override
    public SetBase<Map.Entry<K, V>> createEntrySet() {
        return new MapEntrySet.EntryList<>(this, this.entries);
    }

    @Override
    public SetBase<K> createKeySet() {
        return new KeySet<K, V>(this);
    }

    @Override
    public CollectionBase<V> createValues() {
        return new ValuesList<K, V>(this);
    }

    @Override
    public V get(Object key) {
        return lookup(key, this.buckets, this.mask);
    }

    @Override
    public int size() {
        return this.entries.length;
    }

    public HashedEntryMap(Map.Entry<K, V>[] entries, HashEntry<K, V>[] buckets, int mask) {
        this.entries = entries;
        this.buckets = buckets;
        this.mask = mask;
    }

    public static Map.Entry[] getEntries(HashedEntryMap map) {
        return map.entries;
    }

    /**
     * Walks the chain that was in the bucket before the new entry and reports a duplicate through
     * MapBase.verifyNoDuplicate whenever a chained key equals the new key.
     */
    public static void checkNoCollision(Object key, Map.Entry<?, ?> entry, HashEntry<?, ?> oldEntryInSameBucket) {
        for (HashEntry<?, ?> bucketEntry = oldEntryInSameBucket; bucketEntry != null; bucketEntry = bucketEntry.getNextInKeyBucket()) {
            MapBase.verifyNoDuplicate(!key.equals(bucketEntry.getKey()), "key", entry, bucketEntry);
        }
    }

    public static <K, V> HashedEntryMap<K, V> fromEntries(int n, Map.Entry<K, V>[] entries) {
        // Allows n from 0 to entries.length and uses only the first n entries. When n is shorter,
        // a fresh array receives the built entries instead of the caller's array.
        Preconditions.checkPositionIndex(n, entries.length);
        Map.Entry<K, V>[] filtered = n == entries.length ? entries : HashEntry.newArray(n);

        int tableSize = Hashing.closedTableSize(n, 1.2);
        HashEntry<K, V>[] table = (HashEntry<K, V>[])HashEntry.newArray(tableSize);
        int mask = tableSize - 1;

        for (int i = 0; i < n; ++i) {
            Map.Entry<K, V> entry = entries[i];
            K key = entry.getKey();
            V value = entry.getValue();
            EntryValidator.validate(key, value);
            // The bucket index is the smeared hash masked to the table: with tableSize 8 and mask
            // 7, a smeared hash of 29 lands in bucket 29 & 7 = 5.
            int index = Hashing.smear(key.hashCode()) & mask;

            HashEntry<K, V> oldEntryInSameBucket = table[index];
            HashEntry<K, V> newEntry;
            // The first entry in an empty bucket may reuse the caller's HashEntry if it reports
            // itself reusable. Any later entry in that bucket becomes a NonTerminal that links to
            // the previous head.
            if (oldEntryInSameBucket == null) {
                boolean reusable;
                if (entry instanceof HashEntry) {
                    HashEntry hashEntry = (HashEntry)entry;
                    reusable = hashEntry.isReusable();
                } else {
                    reusable = false;
                }

                if (reusable) {
                    newEntry = (HashEntry<K, V>)(entry);
                } else {
                    newEntry = new HashEntry<K, V>(key, value);
                }
            } else {
                newEntry = new HashEntry.NonTerminal<K, V>(key, value, oldEntryInSameBucket);
            }

            table[index] = newEntry;
            filtered[i] = (newEntry);
            // The check runs against the older chain only, so the new entry is never compared with
            // itself.
            checkNoCollision(key, newEntry, oldEntryInSameBucket);
        }

        return new HashedEntryMap<>(filtered, table, mask);
    }

    public static <V> V lookup(Object key, HashEntry<?, V>[] buckets, int mask) {
        // No stored key can be null, since each key's hashCode is called while building, so a null
        // key simply misses.
        if (key == null) {
            return null;
        }

        for (HashEntry<?, V> entry = buckets[mask & Hashing.smear(key.hashCode())]; entry != null; entry = entry.getNextInKeyBucket()) {
            if (key.equals(entry.getKey())) {
                return entry.getValue();
            }
        }

        return null;
    }

    public static final class KeySet<K, V> extends SetBase.ElementSet<K> {
        @Weak
        public final HashedEntryMap<K, V> map;

        @Override
        public boolean contains(Object value) {
            return this.map.containsKey(value);
        }

        @Override
        public K get(int i) {
            return (K)HashedEntryMap.getEntries(map)[i].getKey();
        }

        @Override
        public int size() {
            return this.map.size();
        }

        public KeySet(HashedEntryMap<K, V> map) {
            this.map = map;
        }
    }

    public static final class ValuesList<K, V> extends ListBase<V> {
        @Weak
        public final HashedEntryMap<K, V> map;

        @Override
        public V get(int index) {
            return (V)HashedEntryMap.getEntries(map)[index].getValue();
        }

        @Override
        public int size() {
            return this.map.size();
        }

        public ValuesList(HashedEntryMap<K, V> map) {
            this.map = map;
        }
    }

}
