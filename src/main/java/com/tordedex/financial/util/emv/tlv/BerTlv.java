/*
 * One BER-TLV data object: a tag and its value bytes. An object read by BerTlvParser whose tag is
 * constructed and whose value is itself a valid TLV list also carries that list as its children
 * (getValues). Every object keeps its value bytes, so a constructed one is written back by
 * BerTlvBuilder exactly as it was read. Objects are immutable.
 */
package com.tordedex.financial.util.emv.tlv;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public final class BerTlv {

    private final BerTag tag;
    private final byte[] value;
    /**
     * Parsed children of a constructed object, or null for a primitive one.
     */
    private final List<BerTlv> children;

    /**
     * A primitive object, for example new BerTlv(new BerTag("95"), new byte[5]). The value is
     * copied; null stands for an empty value.
     */
    public BerTlv(BerTag tag, byte[] value) {
        this(tag, value == null ? new byte[0] : value.clone(), null);
    }

    BerTlv(BerTag tag, byte[] value, List<BerTlv> children) {
        if (tag == null) {
            throw new NullPointerException("tag");
        }
        this.tag = tag;
        this.value = value;
        this.children = children == null ? null : Collections.unmodifiableList(children);
    }

    public BerTag getTag() {
        return tag;
    }

    /**
     * True when the object was read with a constructed tag and its value parsed as a TLV list.
     * A constructed tag whose value is not a valid TLV list is kept as a primitive object.
     */
    public boolean isConstructed() {
        return children != null;
    }

    /**
     * Direct children of a constructed object, in order; an empty list for a primitive one.
     */
    public List<BerTlv> getValues() {
        return children == null ? Collections.<BerTlv>emptyList() : children;
    }

    /**
     * A copy of the value bytes; for a constructed object, the encoded children.
     */
    public byte[] getBytesValue() {
        return value.clone();
    }

    /**
     * Upper-case hex of the value bytes, "" for an empty value.
     */
    public String getHexValue() {
        return HexUtil.toHexString(value);
    }

    /**
     * The value bytes decoded as UTF-8 (which covers the ASCII of EMV "an"/"ans" fields).
     */
    public String getTextValue() {
        return new String(value, StandardCharsets.UTF_8);
    }

    byte[] rawValue() {
        return value;
    }

    BerTlv find(BerTag wanted) {
        if (tag.equals(wanted)) {
            return this;
        }
        if (children != null) {
            for (BerTlv child : children) {
                BerTlv found = child.find(wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    void findAll(BerTag wanted, List<BerTlv> out) {
        if (tag.equals(wanted)) {
            out.add(this);
        }
        if (children != null) {
            for (BerTlv child : children) {
                child.findAll(wanted, out);
            }
        }
    }

    @Override
    public String toString() {
        if (children != null) {
            return tag + " " + children;
        }
        return tag + "=" + getHexValue();
    }
}
