package unnamed;

public class ValueUtils {

    /**
     * If {@code nullableValue} is null return {@code defaultValue}
     * else return {@code nullableValue}
     */
    public static <T> T firstNonNull(T nullableValue, T defaultValue) {
        // If both values are null, the result is null.
        if (nullableValue == null) {
            return defaultValue;
        }
        return nullableValue;
    }
}
