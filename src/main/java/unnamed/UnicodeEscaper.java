/*
 * Escapes a string by code point. codePointAt reads whole code points and rejects broken surrogate
 * pairs. d walks the string from the index that nextEscapeIndex gives, asks c for the replacement
 * of each code point, and copies the text in between plus those replacements into one char buffer.
 * growBuffer enlarges that buffer while keeping what was already written.
 */
package unnamed;

public abstract class UnicodeEscaper extends BaseEscaper {
    public abstract char[] c(int i);

    /**
     * Returns the code point starting at index. A high surrogate that is the last char before end
     * comes back negated, so a negative result means the pair is cut off.
     */
    public static int codePointAt(CharSequence str, int index, int end) {
        if (index >= end) {
            throw new IndexOutOfBoundsException("Index exceeds specified range");
        }
        int nextIndex = index + 1;
        char charAt = str.charAt(index);
        // Chars outside the surrogate range 55296–57343 are whole code points by themselves.
        if (charAt < 55296 || charAt > 57343) {
            return charAt;
        }
        if (charAt <= 56319) {
            if (nextIndex == end) {
                return -charAt;
            }
            char c = str.charAt(nextIndex);
            if (Character.isLowSurrogate(c)) {
                return Character.toCodePoint(charAt, c);
            }
            throw new IllegalArgumentException("Expected low surrogate but got char '" + c + "' with value "
                    + (int) c + " at index " + nextIndex);
        }
        // A low surrogate with no high surrogate before it is rejected.
        throw new IllegalArgumentException("Unexpected low surrogate character '" + charAt + "' with value "
                + (int) charAt + " at index " + (nextIndex - 1));
    }

    /**
     * Makes a new array of length i2 and copies the first i chars into it; chars past i are not
     * copied.
     */
    public static char[] growBuffer(char[] cArr, int i, int i2) {
        char[] temp = new char[i2];
        if (i > 0) {
            System.arraycopy(cArr, 0, temp, 0, i);
        }
        return temp;
    }

    // Escapes s from index on, copying unescaped runs and escaped code points into a growing buffer.
    public final String d(String s, int index) {
        int end = s.length();
        // Starting buffer from EscaperBuffers; it is replaced by a larger array when needed.
        char[] dest = EscaperBuffers.obtain();
        // Everything from unescapedStart up to the current index is unchanged text that has not
        // yet been copied to dest.
        int unescapedStart = 0;
        int destIndex = 0;
        int nextIndex;
        for (; index < end; index = nextEscapeIndex(s, nextIndex, end)) {
            int codePoint = codePointAt(s, index, end);
            if (codePoint < 0) {
                throw new IllegalArgumentException("Trailing high surrogate at end of input");
            }
            // A null result keeps the code point as it is; otherwise the returned chars take its
            // place.
            char[] escaped = c(codePoint);
            // Supplementary code points use two chars, so the scan moves past both halves of the
            // pair.
            nextIndex = (Character.isSupplementaryCodePoint(codePoint) ? 2 : 1) + index;
            if (escaped != null) {
                int charsSkipped = index - unescapedStart;
                int skippedEnd = destIndex + charsSkipped;
                int sizeNeeded = escaped.length + skippedEnd;
                if (dest.length < sizeNeeded) {
                    // Grows to the needed size plus the rest of the input plus 32, so later
                    // replacements seldom force another copy.
                    dest = growBuffer(dest, destIndex, sizeNeeded + end - index + 32);
                }
                if (charsSkipped > 0) {
                    // For "a<b", if c returns a 4-char array for '<', then "a" is copied here, the
                    // 4 chars follow, destIndex becomes 5 and unescapedStart becomes 2.
                    s.getChars(unescapedStart, index, dest, destIndex);
                    destIndex = skippedEnd;
                }
                if (escaped.length > 0) {
                    System.arraycopy(escaped, 0, dest, destIndex, escaped.length);
                    destIndex += escaped.length;
                }
                unescapedStart = nextIndex;
            }
        }
        // Copies the unchanged tail after the last replacement; in the "a<b" example that is "b".
        int charsSkipped = end - unescapedStart;
        if (charsSkipped > 0) {
            int endIndex = charsSkipped + destIndex;
            if (dest.length < endIndex) {
                dest = growBuffer(dest, destIndex, endIndex);
            }
            s.getChars(unescapedStart, end, dest, destIndex);
            destIndex = endIndex;
        }
        return new String(dest, 0, destIndex);
    }

    /**
     * Index of the next char at or after start that may need escaping; the loop in d stops once it
     * returns end or beyond.
     */
    public abstract int nextEscapeIndex(CharSequence csq, int start, int end);
}
