/*
 * Byte helpers of the demo screens: hex text to and from bytes, as the card reader, the CAPK and
 * AID tables write their values, and an Int as four little-endian bytes, the form of a Mifare
 * value-operation amount.
 */
package com.pelvelin.sdk.demo.util

import com.tordedex.financial.util.emv.tlv.HexUtil
import java.nio.ByteBuffer
import java.nio.ByteOrder

object ByteUtils {

    /** Two upper-case hex digits per byte, no separators. */
    fun bytesToHexString(bytes: ByteArray): String = HexUtil.toHexString(bytes)

    /**
     * Two hex digits per byte, upper or lower case: "A000000003" gives A0 00 00 00 03. Like the
     * typed keys and AIDs it may come from, the text is not checked: an odd last digit is dropped
     * and a character that is not a hex digit counts as F, so nothing here throws.
     */
    fun hexStringToBytes(hex: String): ByteArray {
        return ByteArray(hex.length / 2) { i ->
            val high = Character.digit(hex[i * 2], 16) and 0x0F
            val low = Character.digit(hex[i * 2 + 1], 16) and 0x0F
            ((high shl 4) or low).toByte()
        }
    }

    /** For example 50 gives 32 00 00 00. */
    fun intToBytesLe(value: Int): ByteArray =
        ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array()
}
