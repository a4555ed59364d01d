/*
 * Converts between byte arrays and hex text. toHexString writes two upper-case digits per byte
 * with no separators; parseHex reads upper- or lower-case digits, ignores whitespace, and rejects
 * anything else.
 */
package com.tordedex.financial.util.emv.tlv;

public final class HexUtil {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private HexUtil() {
    }

    /**
     * A null array gives "", so a missing value prints as nothing rather than failing.
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        return toHexString(bytes, 0, bytes.length);
    }

    static String toHexString(byte[] bytes, int offset, int length) {
        char[] out = new char[length * 2];
        for (int i = 0; i < length; i++) {
            int b = bytes[offset + i] & 0xFF;
            out[i * 2] = DIGITS[b >>> 4];
            out[i * 2 + 1] = DIGITS[b & 0x0F];
        }
        return new String(out);
    }

    /**
     * For example "9f02 06" gives 9F 02 06 and "" gives an empty array.
     *
     * @throws IllegalArgumentException if hex is null, has an odd number of digits, or contains a
     *                                  character that is neither a hex digit nor whitespace
     */
    public static byte[] parseHex(String hex) {
        if (hex == null) {
            throw new IllegalArgumentException("hex string is null");
        }
        StringBuilder digits = new StringBuilder(hex.length());
        for (int i = 0; i < hex.length(); i++) {
            char c = hex.charAt(i);
            if (Character.isWhitespace(c)) {
                continue;
            }
            if (Character.digit(c, 16) < 0) {
                throw new IllegalArgumentException("Not a hex digit '" + c + "' at index " + i);
            }
            digits.append(c);
        }
        if (digits.length() % 2 != 0) {
            throw new IllegalArgumentException("Odd number of hex digits: " + digits.length());
        }
        byte[] out = new byte[digits.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(digits.charAt(i * 2), 16);
            int lo = Character.digit(digits.charAt(i * 2 + 1), 16);
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
