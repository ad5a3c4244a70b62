/*
 * Static helpers for null-safe equality, three-way comparison and argument checks, plus one shared
 * predicate built on the null-safe equality.
 */
package unnamed;

public final class FunctionUtils {

    public final static BiPredicate<Object, Object> EQUALS = new EqualsPredicate();

    public static boolean equalsNullSafe(Object a, Object b)
    {
        // a == b makes two nulls equal; a null a against a non-null b gives false.
        return a == b || a != null && a.equals(b);
    }

    public static int compareInts(int a, int b)
    {
        // Comparing instead of subtracting avoids overflow, since Integer.MIN_VALUE - 1 would wrap
        // to a positive result.
        return a < b ? -1 : a > b ? 1 : 0;
    }

    public static int compareLongs(long a, long b)
    {
        return a < b ? -1 : a > b ? 1 : 0;
    }

    public static int requirePositive(int i, String msg)
    {
        // Zero fails too: requirePositive(0, "size") throws with "size > 0 required but it was 0".
        if (i <= 0) {
            throw new IllegalArgumentException(msg + " > 0 required but it was " + i);
        }
        return i;
    }

    public static long requirePositiveLong(long i, String msg)
    {
        if (i <= 0) {
            throw new IllegalArgumentException(msg + " > 0 required but it was " + i);
        }
        return i;
    }

    public static <T> T requireNonNull(T obj, String message)
    {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    @SuppressWarnings("unchecked")
    public static <T> BiPredicate<T, T> equalsPredicate()
    {
        // The unchecked cast hands out the single EQUALS instance for any T, since its test works
        // on plain Objects.
        return (BiPredicate<T, T>) EQUALS;
    }

    public static final class EqualsPredicate implements BiPredicate<Object, Object>
    {
        @Override
        public boolean test(Object first, Object second)
        {
            return equalsNullSafe(first, second);
        }
    }
}
