/*
 * Each enum has two converter names that run the same code, so either name can be registered.
 * Complexity is found by scanning its constants for a matching value. ProgressStatus is read by
 * indexing its constants by ordinal, with a fallback for bad numbers.
 */
package unnamed;

import com.torroro.words.domain.model.Complexity;
import com.torroro.words.domain.model.word.ProgressStatus;

/**
 * Room type converters for the enums: Complexity is stored as its value (NULL for none),
 * ProgressStatus as its ordinal.
 */
public final class ComplexityConverter {
    private ComplexityConverter() {
    }

    /**
     * A null column and a number that matches no constant both give null, so a stored value that
     * has no constant reads back as no complexity.
     */
    public static Complexity toComplexity(Integer value) {
        if (value == null) {
            return null;
        }
        for (Complexity complexity : Complexity.values()) {
            if (complexity.getValue() == value) {
                return complexity;
            }
        }
        return null;
    }

    public static Complexity complexityFromInt(Integer value) {
        return toComplexity(value);
    }

    public static Integer fromComplexity(Complexity complexity) {
        return complexity == null ? null : complexity.getValue();
    }

    public static ProgressStatus statusFromInt(int value) {
        ProgressStatus[] values = ProgressStatus.values();
        // An ordinal outside the constants, such as -1 or values.length, reads as NOW instead of
        // throwing.
        return value >= 0 && value < values.length ? values[value] : ProgressStatus.NOW;
    }

    public static ProgressStatus toStatus(int value) {
        return statusFromInt(value);
    }

    public static int statusToInt(ProgressStatus status) {
        // A null status is written as 0, which statusFromInt reads back as the first constant, not
        // as null.
        return status == null ? 0 : status.ordinal();
    }

    public static int fromStatus(ProgressStatus status) {
        return statusToInt(status);
    }
}
