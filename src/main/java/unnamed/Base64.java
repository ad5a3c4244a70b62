package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * Static Base64 helpers: padded encoding with a given alphabet, and a lenient decoder that also
 * takes URL-safe characters.
 */
public final class Base64 {
    /**
     * Translates the specified byte array into Base64 string.
     *
     * @param alphabet the base64 alphabet
     * @param in the byte array (not null)
     * @return the translated Base64 string (not null)
     * @throws NullPointerException if <code>in</code> is null
     */
    public static String encodeWithAlphabet(byte[] in, byte[] alphabet) {
        int iLen = in.length;
        // Every 3 input bytes, or a last partial group, take 4 characters. For example, 5 bytes
        // give (5 + 2) / 3 * 4 = 8 characters.
        byte[] out = new byte[(iLen + 2) / 3 * 4]; // output length including padding
        int ip = 0;
        // End of the whole 3-byte groups. For example, 7 bytes give 6, and the one byte left over
        // is handled by the switch below.
        int iEnd = iLen - iLen % 3;
        int op = 0;
        while (ip < iEnd) {
            // Masking turns the signed byte into 0..255, so the right shifts below carry no sign
            // bits.
            int i0 = in[ip++] & 0xff;
            int i1 = in[ip++] & 0xff;
            int i2 = in[ip++] & 0xff;
            // Splits 24 bits into four 6-bit indexes (0..63), so the alphabet must have at least
            // 64 entries.
            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
            int o2 = ((i1 & 0x0f) << 2) | (i2 >>> 6);
            int o3 = i2 & 0x3f;
            out[op++] = alphabet[o0];
            out[op++] = alphabet[o1];
            out[op++] = alphabet[o2];
            out[op++] = alphabet[o3];
        }
        // One or two leftover bytes are padded with '=' so the length stays a multiple of 4.
        switch (iLen % 3) {
            case 1:
                int i0 = in[ip] & 0xff;
                int o0 = i0 >>> 2;
                int o1 = (i0 & 3) << 4;
                out[op++] = alphabet[o0];
                out[op++] = alphabet[o1];
                out[op++] = (byte)'=';
                out[op++] = (byte)'=';
                break;
            case 2:
                i0 = in[ip++] & 0xff;
                int i1 = in[ip] & 0xff;
                o0 = i0 >>> 2;
                o1 = ((i0 & 3) << 4) | (i1 >>> 4);
                int o2 = ((i1 & 0x0f) << 2);
                out[op++] = alphabet[o0];
                out[op++] = alphabet[o1];
                out[op++] = alphabet[o2];
                out[op++] = (byte)'=';
                break;
        }
        try {
            // US-ASCII is a charset every JVM must support, so the catch below cannot fire.
            return new String(out, "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e); // never happens
        }
    }


    /**
     * A byte array containing the standard Base64 alphabet in its ASCII encoding.
     */
    public static final byte[] ALPHABET = {
            (byte)'A', (byte)'B', (byte)'C', (byte)'D', (byte)'E', (byte)'F', (byte)'G', (byte)'H',
            (byte)'I', (byte)'J', (byte)'K', (byte)'L', (byte)'M', (byte)'N', (byte)'O', (byte)'P',
            (byte)'Q', (byte)'R', (byte)'S', (byte)'T', (byte)'U', (byte)'V', (byte)'W', (byte)'X',
            (byte)'Y', (byte)'Z', (byte)'a', (byte)'b', (byte)'c', (byte)'d', (byte)'e', (byte)'f',
            (byte)'g', (byte)'h', (byte)'i', (byte)'j', (byte)'k', (byte)'l', (byte)'m', (byte)'n',
            (byte)'o', (byte)'p', (byte)'q', (byte)'r', (byte)'s', (byte)'t', (byte)'u', (byte)'v',
            (byte)'w', (byte)'x', (byte)'y', (byte)'z', (byte)'0', (byte)'1', (byte)'2', (byte)'3',
            (byte)'4', (byte)'5', (byte)'6', (byte)'7', (byte)'8', (byte)'9', (byte)'+', (byte)'/'
    };

    /**
     * Translates the specified Base64 string into a byte array. The URL-safe characters
     * are accepted as well and whitespace is skipped.
     *
     * @param s the Base64 string (not null)
     * @return the byte array, or null if the string is not valid Base64
     */
    public static byte[] decode(String s) {
        // Trailing padding and whitespace are ignored
        int delta = 0;
        // Only the tail is trimmed, and the scan stops at the first other character. An '='
        // earlier in the string reaches the loop below and makes the result null.
        for (int i = s.length(); i > 0; i--) {
            char c = s.charAt(i - 1);
            if (c == '=' || c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                delta++;
            } else {
                break;
            }
        }
        int length = s.length() - delta;
        // Upper bound of 6 bits per character; for example, 8 characters allow 6 bytes. The long
        // math keeps lengths above Integer.MAX_VALUE / 6 from overflowing. Inner whitespace is
        // counted too, so the buffer may be larger than needed.
        byte[] buffer = new byte[(int) (length * 6L / 8L)];
        int mask = 0xFF;
        int pos = 0;
        int bits = 0;
        int len = 0;
        for (int i = 0; i < length; i++) {
            int c = (int) s.charAt(i);
            int cValue;
            if (c >= 0x41 && c <= 0x5A) {                       // A - Z
                cValue = c - 65;
            } else if (c >= 0x61 && c <= 0x7A) {                // a - z
                cValue = c - 97 + 26;
            } else if (c >= 0x30 && c <= 0x39) {                // 0 - 9
                cValue = c - 48 + 26 + 26;
            } else if ((c == 0x2B) || (c == 0x2D)) {            // + or - character
                cValue = 62;
            } else if ((c == 0x2F) || (c == 0x5F)) {            // / or _ character
                cValue = 63;
            } else if (c == 0x0A || c == 0x0D || c == 0x20 || c == 0x09) { // Line Feed, Carriage Return, Space, Tab
                continue;
            } else {
                return null;
            }
            // The value is 0..63, so the byte cast keeps it. Bits are never reset; older groups
            // move above bit 23 and are masked off.
            bits = (bits << 6) | (byte) cValue;
            len++;

            // Each 4 characters give 3 bytes, taken from the low 24 bits.
            if (((len % 4) == 0)) {
                buffer[pos++] = (byte) ((bits >> 16) & mask);
                buffer[pos++] = (byte) ((bits >> 8) & mask);
                buffer[pos++] = (byte) (bits & mask);
            }
        }

        int mod4 = len % 4;

        // A single leftover character cannot form a byte
        if (mod4 == 1) {
            return null;
        }

        if (mod4 == 2) {
            // Two characters hold 12 bits. Shifting by 12 puts them at bits 16..23, which give one
            // byte; the low 4 bits are dropped.
            buffer[pos++] = (byte) ((bits <<= 12) >> 16);
        }

        //  Three digits left. At least 16 bits
        else if (mod4 == 3) {
            // Three characters hold 18 bits. Shifting by 6 fills 24 bits, which give two bytes;
            // the low 2 bits are dropped.
            bits <<= 6;
            buffer[pos++] = (byte) ((bits >> 16) & mask);
            buffer[pos++] = (byte) ((bits >> 8) & mask);
        }

        // The buffer was filled exactly
        if (pos == buffer.length) {
            return buffer;
        }

        // Inner whitespace or a partial last group leaves the buffer larger than what was written,
        // so it is trimmed here.
        byte[] returnValue = new byte[pos];
        System.arraycopy(buffer, 0, returnValue, 0, pos);
        return returnValue;
    }

    /**
     * Translates the specified byte array into Base64 string.
     *
     * @param in the byte array (not null)
     * @return the translated Base64 string (not null)
     * @throws NullPointerException if <code>in</code> is null
     */
    public static String encode(byte[] in) {
        return encodeWithAlphabet(in, ALPHABET);
    }
}
