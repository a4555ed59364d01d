/*
 * The test card the service stand-ins present to the terminal, read from a small JSON file:
 * stubs/service/card.json, or the file the system property stand-in.card names. It holds what a
 * reader learns from the card: the interfaces it answers to (types, named as the card reader
 * screen names them), the bank data (PAN, expiry YYMM, cardholder name, service code, tracks 1-3,
 * the EMV applications), the chip answers (ATR, contactless UID, ATS and ISO 14443 type, APDU
 * responses keyed by command, each ending with its status word), the Mifare Classic blocks that
 * differ from a blank card, and the FeliCa IDm, PMm and system code.
 */
package com.tordedex.financial.service

import com.tordedex.financial.util.emv.tlv.HexUtil
import org.json.JSONObject
import java.io.File

class TestCard(json: JSONObject) {
    class Application(val aid: String, val label: String, val priority: Int)

    val types: List<String> = json.getJSONArray("types").let { a -> List(a.length()) { a.getString(it) } }
    val pan: String = json.getString("pan")
    val expiry: String = json.getString("expiry")
    val cardholderName: String = json.getString("cardholderName")
    val serviceCode: String = json.getString("serviceCode")
    val track1: String = json.optString("track1")
    val track2: String = json.optString("track2")
    val track3: String = json.optString("track3")
    val applications: List<Application> = json.getJSONArray("applications").let { a ->
        List(a.length()) { a.getJSONObject(it).run { Application(getString("aid"), getString("label"), getInt("priority")) } }
    }
    val atr: ByteArray = hex(json, "atr")
    val uid: ByteArray = hex(json, "uid")
    val ats: ByteArray = hex(json, "ats")
    val iso14443: String = json.optString("iso14443", "A")
    val apdu: Map<String, ByteArray> = json.getJSONObject("apdu").let { o ->
        o.keys().asSequence().associate { it.uppercase() to HexUtil.parseHex(o.getString(it)) }
    }
    /** Mifare block number to its 16 bytes; blocks not listed are those of a blank card. */
    val mifareBlocks: Map<Int, ByteArray> = json.getJSONObject("mifare").getJSONObject("blocks").let { o ->
        o.keys().asSequence().associate { it.toInt() to HexUtil.parseHex(o.getString(it)) }
    }
    val felicaIdm: ByteArray = hex(json.getJSONObject("felica"), "idm")
    val felicaPmm: ByteArray = hex(json.getJSONObject("felica"), "pmm")
    val felicaSystemCode: ByteArray = hex(json.getJSONObject("felica"), "systemCode")

    companion object {
        const val PROPERTY = "stand-in.card"
        const val DEFAULT_PATH = "stubs/service/card.json"

        fun load(): TestCard = TestCard(JSONObject(File(System.getProperty(PROPERTY, DEFAULT_PATH)).readText()))

        private fun hex(json: JSONObject, key: String) = HexUtil.parseHex(json.getString(key))
    }
}
