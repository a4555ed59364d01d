/*
 * Writes BER-TLV objects one after another into a growing buffer. Each add method appends one
 * object: the tag bytes, the length in the shortest BER form (one byte below 0x80, otherwise 81..84
 * and the length bytes), then the value. buildArray returns everything added so far, and build
 * its size in bytes. A builder is not thread-safe.
 */
package com.tordedex.financial.util.emv.tlv;

import java.io.ByteArrayOutputStream;

public final class BerTlvBuilder {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public BerTlvBuilder() {
    }

    /**
     * Appends a copy of tlv, parsed or built; a constructed object is written with its encoded
     * children as the value.
     */
    public BerTlvBuilder addBerTlv(BerTlv tlv) {
        byte[] value = tlv.rawValue();
        write(tlv.getTag(), value, value.length);
        return this;
    }

    /**
     * Appends a primitive object; null is written as an empty value.
     */
    public BerTlvBuilder addBytes(BerTag tag, byte[] value) {
        if (value == null) {
            value = new byte[0];
        }
        write(tag, value, value.length);
        return this;
    }

    /**
     * Appends value as packed BCD (EMV numeric format): its decimal digits, two per byte, with a
     * leading 0 when the count is odd. So 100 is written as 01 00 and 0 as 00. The value's hex
     * text is then its decimal text with leading zeros, which is what
     * PosEmvAidTlvGenerate.decode reads back with Integer.parseInt.
     *
     * @throws IllegalArgumentException if value is negative, which BCD cannot represent
     */
    public BerTlvBuilder addInt(BerTag tag, int value) {
        if (value < 0) {
            throw new IllegalArgumentException(
                    "Negative value " + value + " for tag " + tag + " cannot be written as BCD");
        }
        String digits = Integer.toString(value);
        if (digits.length() % 2 != 0) {
            digits = "0" + digits;
        }
        byte[] bcd = HexUtil.parseHex(digits);
        write(tag, bcd, bcd.length);
        return this;
    }

    /**
     * Number of bytes written so far; 0 when nothing was added.
     */
    public int build() {
        return out.size();
    }

    /**
     * A new array holding every object added so far.
     */
    public byte[] buildArray() {
        return out.toByteArray();
    }

    private void write(BerTag tag, byte[] value, int length) {
        tag.writeTo(out);
        writeLength(length);
        out.write(value, 0, length);
    }

    private void writeLength(int length) {
        if (length < 0x80) {
            out.write(length);
        } else if (length <= 0xFF) {
            out.write(0x81);
            out.write(length);
        } else if (length <= 0xFFFF) {
            out.write(0x82);
            out.write(length >>> 8);
            out.write(length);
        } else if (length <= 0xFFFFFF) {
            out.write(0x83);
            out.write(length >>> 16);
            out.write(length >>> 8);
            out.write(length);
        } else {
            out.write(0x84);
            out.write(length >>> 24);
            out.write(length >>> 16);
            out.write(length >>> 8);
            out.write(length);
        }
    }
}
