/*
 * The result of BerTlvParser.parse: the top-level objects in input order. find and findAll also
 * look inside constructed objects (depth first, parent before its children), so a tag inside a
 * 70 or 77 template is found as well as one at the top level.
 */
package com.tordedex.financial.util.emv.tlv;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BerTlvs {

    private final List<BerTlv> list;

    BerTlvs(List<BerTlv> list) {
        this.list = Collections.unmodifiableList(list);
    }

    /**
     * Top-level objects only, in input order; the list cannot be modified.
     */
    public List<BerTlv> getList() {
        return list;
    }

    /**
     * The first object with this tag, or null when there is none.
     */
    public BerTlv find(BerTag tag) {
        for (BerTlv tlv : list) {
            BerTlv found = tlv.find(tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Every object with this tag, in the order find would meet them; empty when there is none.
     */
    public List<BerTlv> findAll(BerTag tag) {
        List<BerTlv> out = new ArrayList<>();
        for (BerTlv tlv : list) {
            tlv.findAll(tag, out);
        }
        return out;
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
