/*
 * Small byte helpers for EMV data. bytesToHexString gives two upper-case hex digits per byte,
 * without separators, and "" for null.
 */
package com.tordedex.financial.util.emv;

import com.tordedex.financial.util.emv.tlv.HexUtil;

public final class PosUtils {

    private PosUtils() {
    }

    public static String bytesToHexString(byte[] bytes) {
        return HexUtil.toHexString(bytes);
    }
}
