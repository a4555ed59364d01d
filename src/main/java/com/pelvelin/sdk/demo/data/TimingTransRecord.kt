/*
 * A Serializable record of one timed transaction, with its result, card type, card-type
 * confirmation time and card-read time.
 */
package com.pelvelin.sdk.demo.data

import java.io.Serializable
import java.util.Calendar

data class TimingTransRecord(
    val transDate: Calendar,
    val transResult: Int,
    val cardType: Int,
    val confirmCardTypeTime: Long,
    val cardReadSuccessTime: Long
) : Serializable
