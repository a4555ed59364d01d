/*
 * Turns the bytes of an NDEF message (as an HCE read returns them) into readable lines, one per
 * record: its type, then its text, URI or payload.
 */
package com.pelvelin.sdk.demo.util

import android.nfc.FormatException
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import com.tordedex.financial.util.emv.tlv.HexUtil

object NdefUtil {

    /**
     * For example a text record gives "Record 1: T, Hello". Bytes that are no NDEF message are
     * shown as hex after a note.
     */
    fun parseNdefMessage(bytes: ByteArray): String {
        val message = try {
            NdefMessage(bytes)
        } catch (e: FormatException) {
            return "Not an NDEF message (${e.message}): ${HexUtil.toHexString(bytes)}"
        }
        return message.records.mapIndexed { i, record ->
            "Record ${i + 1}: ${String(record.type, Charsets.US_ASCII)}, ${payloadText(record)}"
        }.joinToString("\n")
    }

    /**
     * A text record's payload is a status byte (bit 7: UTF-16, bits 0-5: language length), the
     * language code and the text.
     */
    private fun payloadText(record: NdefRecord): String {
        val payload = record.payload
        if (record.tnf == NdefRecord.TNF_WELL_KNOWN && record.type.contentEquals(NdefRecord.RTD_TEXT)) {
            val status = payload[0].toInt()
            val languageLength = status and 0x3F
            val charset = if (status and 0x80 != 0) Charsets.UTF_16 else Charsets.UTF_8
            return String(payload, 1 + languageLength, payload.size - 1 - languageLength, charset)
        }
        if (record.tnf == NdefRecord.TNF_WELL_KNOWN && record.type.contentEquals(NdefRecord.RTD_URI)) {
            return record.toUri().toString()
        }
        return String(payload, Charsets.UTF_8)
    }
}
