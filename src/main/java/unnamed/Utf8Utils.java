package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Encodes strings as UTF-8 directly into a caller-supplied byte array and
 * checks byte ranges for well-formed UTF-8.
 */
public abstract class Utf8Utils {
    public static final int FLAGS_NONE;

    static {
        FLAGS_NONE = 0;
    }

    /**
     * Encodes the given String as UTF-8 into a byte array.
     *
     * @param in      The String to encode.
     * @param out     The array to hold the result.
     * @param offset  The starting position in {@code out}.
     * @param length  The number of bytes available in {@code out} from {@code offset}.
     * @return The position in {@code out} just after the last byte written.
     */
    public static int encodeUtf8(String in, byte[] out, int offset, int length) {
        int inLength = in.length();
        int outIndex = offset;
        int outLimit = offset + length;

        // Copy the leading ASCII characters directly.
        int inIndex = 0;
        while (inIndex < inLength && offset + inIndex < outLimit) {
            char c = in.charAt(inIndex);
            if (c >= 0x80) {
                break;
            }
            out[offset + inIndex] = (byte) c;
            inIndex++;
        }
        if (inIndex == inLength) {
            return offset + inLength;
        } else {
            outIndex += inIndex;
        }

        for (; inIndex < inLength; inIndex++) {
            char c = in.charAt(inIndex);
            if (c < 0x80 && outIndex < outLimit) {
                out[outIndex++] = (byte) c;
            } else if (c < 0x0800 && outIndex <= outLimit - 2) {
                out[outIndex++] = (byte) (c >>> 6 | 0xC0);
                out[outIndex++] = (byte) (c & 0x3f | 0x80);
            } else if ((c >= 0xD800 && c <= 0xDFFF) || outIndex > outLimit - 3) {
                if (outIndex > outLimit - 4) { // No room for a 4-byte sequence.
                    if (c >= 0xD800 && c <= 0xDFFF) {
                        // An unpaired surrogate is left to the JDK encoder.
                        inIndex++;
                        if (inIndex == in.length() || !Character.isSurrogatePair(c, in.charAt(inIndex))) {
                            byte[] toUtf8 = in.getBytes(StandardCharsets.UTF_8);
                            if (toUtf8.length > length) {
                                throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                            }
                            System.arraycopy(toUtf8, 0, out, offset, toUtf8.length);
                            return offset + toUtf8.length;
                        }
                    }
                    // Fail to encode
                    throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                }
                inIndex++;
                if (inIndex != in.length()) {
                    char c2 = in.charAt(inIndex);
                    if (Character.isSurrogatePair(c, c2)) {
                        // Combine the surrogate pair into one code point.
                        int codePoint = Character.toCodePoint(c, c2);
                        out[outIndex++] = (byte) (0xF0 | ((codePoint >>> 18)));
                        out[outIndex++] = (byte) (0x80 | 0x3F & (codePoint >>> 12));
                        out[outIndex++] = (byte) (0x80 | 0x3F & (codePoint >>> 6));
                        out[outIndex++] = (byte) (0x80 | 0x3F & codePoint);
                        continue;
                    }
                }
                // Unpaired surrogate: fall back to the JDK encoder.
                byte[] toUtf8 = in.getBytes(StandardCharsets.UTF_8);
                if (toUtf8.length > length) {
                    throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                }
                System.arraycopy(toUtf8, 0, out, offset, toUtf8.length);
                return offset + toUtf8.length;
            } else {    // 3 byte
                out[outIndex++] = (byte) (0xE0 | ((c >>> 12)));
                out[outIndex++] = (byte) (0x80 | 0x3F & (c >>> 6));
                out[outIndex++] = (byte) (0x80 | 0x3F & c);
                continue;
            }
        }
        return outIndex;
    }

    /**
     * Returns {@code true} if the bytes of {@code buffer} from {@code start} up to {@code end} are valid UTF-8.
     */
    public static boolean isValidUtf8(int start, int end, byte[] buffer) {
        // Skip the leading ASCII bytes.
        for (; start < end && buffer[start] >= 0; start++) {
            // Ignore.
        }

        // Deal with non-ASCII.
        while (start < end) {
            byte y;

            int bits = buffer[start++] & 0xff;
            if (bits < 0x80) {
                continue;
            }
            if (bits < 0xe0) {
                // [C2..DF] [80..BF] two byte
                if (start >= end || bits < 0xc2
                        || (y = buffer[start]) > -0x41) {
                    return false;
                }
                start += 1;
            } else if (bits < 0xf0) {
                // [E0]     [A0..BF] [80..BF]
                // [E1..EC] [80..BF] [80..BF]
                // [ED]     [80..9F] [80..BF]
                // [EE..EF] [80..BF] [80..BF]   three byte
                if (start >= end - 1
                        || (y = buffer[start]) > -0x41
                        || (bits == 0xe0 && y < -0x60)
                        || (bits == 0xed && y >= -0x60)
                        || buffer[start + 1] > -0x41) {
                    return false;
                }
                start += 2;
            } else {
                // [F0]     [90..BF] [80..BF] [80..BF]
                // [F1..F3] [80..BF] [80..BF] [80..BF]
                // [F4]     [80..8F] [80..BF] [80..BF]  four byte
                if (start >= end - 2
                        || buffer[start] > -0x41
                        || (buffer[start] + 0x70 + (bits << 28)) >> 30 != 0
                        || buffer[start + 1] > -0x41
                        || buffer[start + 2] > -0x41) {
                    return false;
                }
                start += 3;
            }
        }

        return true;
    }
}
