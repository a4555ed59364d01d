/*
 * Byte helpers of the demo: hex text to bytes, as the CAPK and AID tables write their values.
 */
package com.pelvelin.sdk.demo.util

object ByteUtils {

    /**
     * Two hex digits per byte, upper or lower case: "A000000003" gives A0 00 00 00 03. Like the
     * typed AID it may come from, the text is not checked: an odd last digit is dropped and a
     * character that is not a hex digit counts as F, so nothing here throws.
     */
    fun hexStringToBytes(hex: String): ByteArray {
        return ByteArray(hex.length / 2) { i ->
            val high = Character.digit(hex[i * 2], 16) and 0x0F
            val low = Character.digit(hex[i * 2 + 1], 16) and 0x0F
            ((high shl 4) or low).toByte()
        }
    }
}
