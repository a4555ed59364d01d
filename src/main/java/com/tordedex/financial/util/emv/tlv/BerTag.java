/*
 * One BER-TLV tag, kept as its encoded bytes. The first byte carries the class and the constructed
 * bit (0x20); when its low five bits are all set, further bytes follow, each with bit 0x80 set
 * except the last (so 9F02, DF8129 and 5F2A are multi-byte tags). Two tags are equal when their
 * bytes are equal, so a tag made from "9F02" matches one read from data.
 */
package com.tordedex.financial.util.emv.tlv;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public final class BerTag {

    private final byte[] bytes;

    /**
     * @param hex the tag's bytes in hex, for example "5A", "9F02" or "df01"
     * @throws IllegalArgumentException if hex is not exactly one well-formed tag
     */
    public BerTag(String hex) {
        this(HexUtil.parseHex(hex));
    }

    /**
     * Copies length bytes from offset; used by the parser, which has already found the tag's end.
     */
    BerTag(byte[] src, int offset, int length) {
        this(Arrays.copyOfRange(src, offset, offset + length));
    }

    private BerTag(byte[] bytes) {
        if (bytes.length == 0 || tagLength(bytes, 0, bytes.length) != bytes.length) {
            throw new IllegalArgumentException("Not a single BER tag: " + HexUtil.toHexString(bytes));
        }
        this.bytes = bytes;
    }

    /**
     * Number of bytes of the tag that starts at offset, reading no further than end.
     *
     * @throws IllegalArgumentException if the data ends inside the tag or the tag is longer than
     *                                  four bytes
     */
    static int tagLength(byte[] data, int offset, int end) {
        if (offset >= end) {
            throw new IllegalArgumentException("Empty tag at offset " + offset);
        }
        int pos = offset;
        if ((data[pos] & 0x1F) == 0x1F) {
            do {
                pos++;
                if (pos >= end) {
                    throw new IllegalArgumentException("Tag truncated at offset " + offset);
                }
                if (pos - offset >= 4) {
                    throw new IllegalArgumentException("Tag longer than 4 bytes at offset " + offset);
                }
            } while ((data[pos] & 0x80) != 0);
        }
        return pos - offset + 1;
    }

    /**
     * A copy of the encoded tag bytes.
     */
    public byte[] getBytes() {
        return bytes.clone();
    }

    /**
     * Upper-case hex of the tag bytes, for example "9F02".
     */
    public String getBerTagHex() {
        return HexUtil.toHexString(bytes);
    }

    /**
     * True when bit 0x20 of the first byte is set, meaning the value holds further TLVs.
     */
    boolean isConstructed() {
        return (bytes[0] & 0x20) != 0;
    }

    void writeTo(ByteArrayOutputStream out) {
        out.write(bytes, 0, bytes.length);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BerTag)) {
            return false;
        }
        return Arrays.equals(bytes, ((BerTag) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return getBerTagHex();
    }
}
