/*
 * Turns numeric reader and card-type codes into display labels and formats millisecond timings.
 */
package com.pelvelin.sdk.demo.util

object TimingUtil {

    fun getDeviceTypeName(deviceType: Int): String {
        return when (deviceType) {
            1 -> "Contact"
            2 -> "Contactless"
            4 -> "Magstripe"
            else -> "Unknown"
        }
    }

    /**
     * Codes are matched exactly, so a combination such as 0x0003 returns Unknown. Here 1 means
     * Magstripe, unlike in getDeviceTypeName.
     */
    fun getCheckCardTypeName(cardType: Int): String {
        return when (cardType) {
            0x0001 -> "Magstripe"
            0x0002 -> "Contact"
            0x0004 -> "Contactless"
            0x0008 -> "Mifare Ultralight"
            0x0020 -> "Felica"
            0x0080 -> "Mifare Classic"
            0x0100 -> "Mifare Plus"
            0x0200 -> "Mifare Desfire"
            else -> "Unknown"
        }
    }

    fun formatTimeMs(timeMs: Long): String = "$timeMs ms"
}
