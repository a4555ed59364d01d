/*
 * Reads BER-TLV bytes (as used by EMV) into BerTlvs. Tags may be one to four bytes, lengths use
 * the short form (below 0x80) or the long form 81..84 followed by one to four length bytes, and
 * 00 bytes between objects are skipped as padding. The value of a constructed tag (bit 0x20 of
 * its first byte, for example 70, 77, A5, BF0C) is parsed again as a nested list. If that nested
 * parse fails, the object is kept as a primitive with its raw value, since proprietary tags with
 * the constructed bit set do not always hold TLV data. A parser keeps no state and may be reused.
 */
package com.tordedex.financial.util.emv.tlv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BerTlvParser {

    /**
     * Deeper constructed values are kept as primitives, which bounds the recursion.
     */
    private static final int MAX_DEPTH = 32;

    public BerTlvParser() {
    }

    /**
     * Parses a whole buffer. null or an empty buffer gives an empty result.
     *
     * @throws IllegalArgumentException if the top-level data is not a well-formed TLV list: a tag
     *                                  or length runs past the end, a length is indefinite (80) or
     *                                  longer than four bytes, or a value is longer than the data
     *                                  left
     */
    public BerTlvs parse(byte[] data) {
        if (data == null) {
            return new BerTlvs(new ArrayList<BerTlv>());
        }
        return new BerTlvs(parseList(data, 0, data.length, 0));
    }

    private static List<BerTlv> parseList(byte[] data, int offset, int end, int depth) {
        List<BerTlv> out = new ArrayList<>();
        int pos = offset;
        while (pos < end) {
            if (data[pos] == 0x00) {
                pos++;
                continue;
            }
            int tagStart = pos;
            int tagLen = BerTag.tagLength(data, pos, end);
            BerTag tag = new BerTag(data, pos, tagLen);
            pos += tagLen;

            if (pos >= end) {
                throw new IllegalArgumentException(
                        "No length after tag " + tag + " at offset " + tagStart);
            }
            int first = data[pos] & 0xFF;
            pos++;
            long length;
            if (first < 0x80) {
                length = first;
            } else if (first == 0x80) {
                throw new IllegalArgumentException(
                        "Indefinite length for tag " + tag + " at offset " + tagStart);
            } else {
                int count = first & 0x7F;
                if (count > 4) {
                    throw new IllegalArgumentException(
                            "Length of " + count + " bytes for tag " + tag + " at offset " + tagStart);
                }
                if (pos + count > end) {
                    throw new IllegalArgumentException(
                            "Length truncated for tag " + tag + " at offset " + tagStart);
                }
                length = 0;
                for (int i = 0; i < count; i++) {
                    length = (length << 8) | (data[pos + i] & 0xFF);
                }
                pos += count;
            }
            if (length > end - pos) {
                throw new IllegalArgumentException("Value of tag " + tag + " at offset " + tagStart
                        + " needs " + length + " bytes, " + (end - pos) + " left");
            }
            int valueEnd = pos + (int) length;
            byte[] value = Arrays.copyOfRange(data, pos, valueEnd);

            List<BerTlv> children = null;
            if (tag.isConstructed() && depth < MAX_DEPTH) {
                try {
                    children = parseList(data, pos, valueEnd, depth + 1);
                } catch (IllegalArgumentException notTlv) {
                    children = null;
                }
            }
            out.add(new BerTlv(tag, value, children));
            pos = valueEnd;
        }
        return out;
    }
}
