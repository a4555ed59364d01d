/*
 * Byte helpers of the demo screens: hex text to and from bytes (the SDK's HexUtil does the work)
 * and an Int as four little-endian bytes, the form of a Mifare value-operation amount.
 */
package com.pelvelin.sdk.demo.util

import com.tordedex.financial.util.emv.tlv.HexUtil
import java.nio.ByteBuffer
import java.nio.ByteOrder

object ByteUtils {

    /** Two upper-case hex digits per byte, no separators. */
    fun bytesToHexString(bytes: ByteArray): String = HexUtil.toHexString(bytes)

    /** Reads upper- or lower-case hex digits; throws IllegalArgumentException on other text. */
    fun hexStringToBytes(hex: String): ByteArray = HexUtil.parseHex(hex)

    /** For example 50 gives 32 00 00 00. */
    fun intToBytesLe(value: Int): ByteArray =
        ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array()
}
