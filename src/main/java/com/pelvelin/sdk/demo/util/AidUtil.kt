/*
 * Builds the demo's EMV application (AID) entries: createAidList gives the default table of the
 * card schemes the terminal accepts, each AID once for the contact and once for the contactless
 * interface, and buildAidParam makes one contact entry from an AID and its application version,
 * as the single-AID input uses it. Every entry carries all the fields EmvHelper.validatableAid
 * checks, so none is refused for a null field.
 */
package com.pelvelin.sdk.demo.util

import com.tordedex.financial.aidl.emv.EmvAid

object AidUtil {

    /** Default dynamic data authentication DOL: the unpredictable number (9F37, 4 bytes). */
    private const val DEFAULT_DDOL = "9F3704"

    /** Default transaction certificate DOL: amount, currency, date, type, TVR, unpredictable number. */
    private const val DEFAULT_TDOL = "9F02065F2A029A039C0195059F3704"

    /**
     * One row per application: AID, application version (9F09), TAC denial, TAC online and TAC
     * default, all in hex.
     */
    private val DEFAULT_AIDS = listOf(
        // Visa credit/debit, Electron, Plus
        arrayOf("A0000000031010", "008C", "0010000000", "DC4004F800", "DC4000A800"),
        arrayOf("A0000000032010", "008C", "0010000000", "DC4004F800", "DC4000A800"),
        arrayOf("A0000000038010", "008C", "0010000000", "DC4004F800", "DC4000A800"),
        // MasterCard, Maestro
        arrayOf("A0000000041010", "0002", "0000000000", "FC50BCF800", "FC50BCA000"),
        arrayOf("A0000000043060", "0002", "0000800000", "FC50BCF800", "FC50BCA000"),
        // UnionPay debit, credit, quasi-credit
        arrayOf("A000000333010101", "0030", "0010000000", "D84004F800", "D84000A800"),
        arrayOf("A000000333010102", "0030", "0010000000", "D84004F800", "D84000A800"),
        arrayOf("A000000333010103", "0030", "0010000000", "D84004F800", "D84000A800"),
        // Discover, Discover D-PAS
        arrayOf("A0000001523010", "0001", "0010000000", "FCE09CF800", "DC00002000"),
        arrayOf("A0000003241010", "0001", "0010000000", "FCE09CF800", "DC00002000"),
        // American Express
        arrayOf("A00000002501", "0001", "0000000000", "C800000000", "DC50FC9800"),
        // JCB
        arrayOf("A0000000651010", "0200", "0010000000", "FC60ACF800", "FC6024A800"),
        // Mir
        arrayOf("A0000006581010", "0100", "0010000000", "DC4004F800", "DC4000A800"),
        // RuPay
        arrayOf("A0000005241010", "0002", "0010000000", "DC4004F800", "DC4000A800"),
    )

    /**
     * A new list on every call: each row of the table above twice, first for the contact
     * interface (TypeIndicator true), then for the contactless one.
     */
    fun createAidList(): List<EmvAid> {
        val aidList = mutableListOf<EmvAid>()
        for (contact in listOf(true, false)) {
            for ((aid, version, denial, online, default) in DEFAULT_AIDS) {
                aidList.add(buildAidParam(aid, version).apply {
                    TACDenial = ByteUtils.hexStringToBytes(denial)
                    TACOnline = ByteUtils.hexStringToBytes(online)
                    TACDefault = ByteUtils.hexStringToBytes(default)
                    TypeIndicator = contact
                })
            }
        }
        return aidList
    }

    /**
     * A contact entry for the AID and application version given in hex (for example
     * "A0000000031010" and "008C"), with the default DOLs and the Visa terminal action codes.
     */
    fun buildAidParam(aid: String, version: String): EmvAid {
        return EmvAid().apply {
            AID = ByteUtils.hexStringToBytes(aid)
            Version = ByteUtils.hexStringToBytes(version)
            dDOL = ByteUtils.hexStringToBytes(DEFAULT_DDOL)
            tDOL = ByteUtils.hexStringToBytes(DEFAULT_TDOL)
            TACDenial = ByteUtils.hexStringToBytes("0010000000")
            TACOnline = ByteUtils.hexStringToBytes("DC4004F800")
            TACDefault = ByteUtils.hexStringToBytes("DC4000A800")
            TypeIndicator = true
        }
    }
}
