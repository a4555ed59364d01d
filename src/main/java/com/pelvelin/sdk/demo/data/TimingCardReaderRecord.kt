/*
 * A Serializable record of one timed card read: its date, result, card type and read time.
 */
package com.pelvelin.sdk.demo.data

import java.io.Serializable
import java.util.Calendar

data class TimingCardReaderRecord(
    val checkDate: Calendar,
    val checkResult: Int,
    val cardType: Int,
    val cardReadSuccessTime: Long
) : Serializable
