/*
 * Parses text in a given radix into Integer or Long, returning null instead of throwing for empty
 * text, a lone sign, a rejected character or overflow. Both parsers build the value as a negative
 * number and negate it at the end, so the most negative value, which has no positive counterpart,
 * still parses. The decimal entry points fix the radix at 10 and delegate.
 */
package unnamed;

public class StringNumberParsingKt extends StringsBase {
    public static final Integer parseIntOrNull(String $this$toIntOrNull) {
        Intrinsics.checkNotNullParameter($this$toIntOrNull, "$this$toIntOrNull");
        return parseIntOrNullWithRadix($this$toIntOrNull, 10);
    }

    public static final Integer parseIntOrNullWithRadix(String $this$toIntOrNull, int radix) {
        int index;
        int limit;
        boolean isNegative;
        int digit;
        Intrinsics.checkNotNullParameter($this$toIntOrNull, "$this$toIntOrNull");
        DigitUtils.checkRadix(radix);
        int length = $this$toIntOrNull.length();
        if (length == 0) {
            return null;
        }
        int result = 0;
        // Any first character below '0' is treated as a sign: a lone one gives null, '-' lets the
        // value reach Integer.MIN_VALUE, '+' caps it at -Integer.MAX_VALUE, and anything else
        // gives null.
        if (Intrinsics.compare((int) $this$toIntOrNull.charAt(0), 48) < 0) {
            if (length == 1) {
                return null;
            }
            index = 1;
            char charAt = $this$toIntOrNull.charAt(0);
            if (charAt == '-') {
                isNegative = true;
                limit = Integer.MIN_VALUE;
            } else if (charAt != '+') {
                return null;
            } else {
                isNegative = false;
                limit = -2147483647;
            }
        } else {
            index = 0;
            isNegative = false;
            limit = -2147483647;
        }
        // Bound for radix 36; recomputed as limit / radix once the result gets past it
        int multmin = -59652323;
        while (index < length) {
            char ch = $this$toIntOrNull.charAt(index);
            digit = DigitUtils.digitOf(ch, radix);
            if (digit < 0) {
                return null;
            }
            // After multmin has been recomputed, falling below it means the next multiplication
            // would pass the limit, so a second crossing is overflow.
            if (result < multmin) {
                if (multmin != -59652323) {
                    return null;
                }
                multmin = limit / radix;
                if (result < multmin) {
                    return null;
                }
            }
            int multiplied = result * radix;
            // Tests multiplied - digit >= limit without overflow, since limit + digit stays in
            // range. With radix 10, "2147483648" reaches -214748364, then -2147483640 is below
            // -2147483647 + 8, so null; "-2147483648" uses limit MIN_VALUE, passes, and returns
            // MIN_VALUE.
            if (multiplied >= limit + digit) {
                result = multiplied - digit;
                index++;
            } else {
                return null;
            }
        }
        // A positive result is never below -Integer.MAX_VALUE, so negating it cannot overflow.
        return !isNegative ? -result : result;
    }

    public static final Long parseLongOrNull(String $this$toLongOrNull) {
        Intrinsics.checkNotNullParameter($this$toLongOrNull, "$this$toLongOrNull");
        return parseLongOrNullWithRadix($this$toLongOrNull, 10);
    }

    public static final Long parseLongOrNullWithRadix(String $this$toLongOrNull, int radix) {
        long limit;
        int index;
        boolean isNegative;
        int digit;
        Intrinsics.checkNotNullParameter($this$toLongOrNull, "$this$toLongOrNull");
        DigitUtils.checkRadix(radix);
        int length = $this$toLongOrNull.length();
        if (length == 0) {
            return null;
        }
        long start = 0;
        // Same sign handling with Long limits: "-9223372036854775808" parses to Long.MIN_VALUE,
        // while the same digits without the sign give null at the last digit.
        if (Intrinsics.compare((int) $this$toLongOrNull.charAt(0), 48) < 0) {
            if (length == 1) {
                return null;
            }
            index = 1;
            char charAt = $this$toLongOrNull.charAt(0);
            if (charAt == '-') {
                limit = Long.MIN_VALUE;
                isNegative = true;
            } else if (charAt != '+') {
                return null;
            } else {
                isNegative = false;
                limit = -9223372036854775807L;
            }
        } else {
            index = 0;
            isNegative = false;
            limit = -9223372036854775807L;
        }
        // Bound for radix 36; recomputed as limit / radix once the result gets past it
        long multmin = -256204778801521550L;
        while (index < length) {
            char ch = $this$toLongOrNull.charAt(index);
            digit = DigitUtils.digitOf(ch, radix);
            if (digit < 0) {
                return null;
            }
            if (start < multmin) {
                if (multmin != -256204778801521550L) {
                    return null;
                }
                multmin = limit / ((long) radix);
                if (start < multmin) {
                    return null;
                }
            }
            long multiplied = start * ((long) radix);
            if (multiplied >= limit + ((long) digit)) {
                start = multiplied - ((long) digit);
                index++;
            } else {
                return null;
            }
        }
        return !isNegative ? -start : start;
    }
}
