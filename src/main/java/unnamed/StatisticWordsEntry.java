/*
 * Immutable statistics row: an optional UiText name, three float counts and a Float-to-Long map.
 * It compares, hashes and prints by all five fields, and a mask-based constructor fills in
 * defaults. The no-argument constructor yields a null name, zero counts and an empty map.
 */
package unnamed;
import kotlin.collections.MapsKt;

import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StatisticWordsEntry {
    public final UiText name;
    public final float countOfRepeats;
    public final float countOfNewWords;
    public final float countOfLearnedWords;
    public final Map<Float, Long> normalizedMap;

    public StatisticWordsEntry(UiText name, float countOfRepeats, float countOfNewWords, float countOfLearnedWords, Map<Float, Long> normalizedMap) {
        // The map is the only argument checked for null; the name may be null.
        Intrinsics.checkNotNullParameter(normalizedMap, "normilizedMap");
        this.name = name;
        this.countOfRepeats = countOfRepeats;
        this.countOfNewWords = countOfNewWords;
        this.countOfLearnedWords = countOfLearnedWords;
        this.normalizedMap = normalizedMap;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public StatisticWordsEntry(UiText name, float countOfRepeats, float countOfNewWords, float countOfLearnedWords, Map normalizedMap, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, mask 6 (bits 2 and 4) zeroes countOfRepeats and countOfNewWords and keeps
        // the rest. The bit-8 test is written the other way round but still picks the default when
        // the bit is set.
        this((defaultsMask & 1) != 0 ? null : name,
                (defaultsMask & 2) != 0 ? 0.0F : countOfRepeats,
                (defaultsMask & 4) != 0 ? 0.0F : countOfNewWords,
                (defaultsMask & 8) == 0 ? countOfLearnedWords : 0.0F,
                (defaultsMask & 16) != 0 ? MapsKt.emptyMap() : normalizedMap);
    }

    public final UiText getName() {
        return name;
    }

    public final float getCountOfRepeats() {
        return countOfRepeats;
    }

    public final float getCountOfNewWords() {
        return countOfNewWords;
    }

    public final Map<Float, Long> getNormalizedMap() {
        return normalizedMap;
    }

    @Override
    public String toString() {
        return "StatisticWordsEntry(name=" + name + ", countOfRepeats=" + countOfRepeats + ", countOfNewWords=" + countOfNewWords + ", countOfLearnedWords=" + countOfLearnedWords + ", normilizedMap=" + normalizedMap + ")";
    }

    /**
     * Combines the fields in order with multiplier 31, using floatToIntBits for the counts. With
     * all defaults every term is 0, because a null name, 0.0f and an empty map each hash to 0, so
     * the hash is 0.
     */
    @Override
    public int hashCode() {
        UiText entryName = name;
        int result = ((((entryName != null ? entryName.hashCode() : 0) * 31 + Float.floatToIntBits(countOfRepeats)) * 31 + Float.floatToIntBits(countOfNewWords)) * 31 + Float.floatToIntBits(countOfLearnedWords)) * 31;
        Map<Float, Long> map = normalizedMap;
        return result + (map != null ? map.hashCode() : 0);
    }

    /**
     * Floats are compared with Float.compare, so NaN equals NaN but 0.0f and -0.0f differ,
     * matching the floatToIntBits hashing.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StatisticWordsEntry) {
                StatisticWordsEntry entry = (StatisticWordsEntry) other;
                if (Intrinsics.areEqual(name, entry.name) && Float.compare(countOfRepeats, entry.countOfRepeats) == 0 && Float.compare(countOfNewWords, entry.countOfNewWords) == 0 && Float.compare(countOfLearnedWords, entry.countOfLearnedWords) == 0 && Intrinsics.areEqual(normalizedMap, entry.normalizedMap))
                    return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Mask 31 sets all five bits, so every argument passed here is replaced by its default.
     */
    public StatisticWordsEntry() {
        this(null, 0, 0, 0, null, 31, null);
    }
}
