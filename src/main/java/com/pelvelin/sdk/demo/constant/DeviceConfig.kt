/*
 * The demo's current PIN settings, chosen in the encryption-mechanism dialogs (MainActivity,
 * PinpadActivity, the timing configuration) and read when a PIN is asked for: the mechanism
 * (1 MK/SK, 2 DUKPT), the key algorithm, the PIN key index, the PIN-block format, whether the
 * keypad is in order and whether an empty PIN may pass (pinByPass, also read as isPinByPass).
 */
package com.pelvelin.sdk.demo.constant

object DeviceConfig {
    @JvmField var encryptionMechanism = 1
    @JvmField var encryptionAlgorithm = 0
    @JvmField var pinKeyIndex = 12
    @JvmField var pinFormatMode = 0
    @JvmField var isPinpadKeyOrderly = true
    @JvmField var pinByPass = false

    var isPinByPass: Boolean
        get() = pinByPass
        set(value) {
            pinByPass = value
        }

    @JvmStatic fun getEncryptionMechanism() = encryptionMechanism
    @JvmStatic fun getEncryptionAlgorithm() = encryptionAlgorithm
    @JvmStatic fun getPinKeyIndex() = pinKeyIndex
    @JvmStatic fun getPinFormatMode() = pinFormatMode
    @JvmStatic fun isPinpadKeyOrderly() = isPinpadKeyOrderly
    @JvmStatic fun getPinByPass() = pinByPass
}
