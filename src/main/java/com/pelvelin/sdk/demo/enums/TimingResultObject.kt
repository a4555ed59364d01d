/*
 * Holds three mutable Long timings, all defaulting to 0L for empty construction.
 */
package com.pelvelin.sdk.demo.enums

class TimingResultObject(
    var startTransTime: Long = 0L,
    var confirmCardTypeTime: Long = 0L,
    var cardReadSuccessTime: Long = 0L,
)
