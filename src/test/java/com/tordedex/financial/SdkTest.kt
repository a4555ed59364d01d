/*
 * Checks three library paths without a device. BerTlvParser and BerTlvBuilder must read a BER-TLV
 * template with short and long-form lengths and rebuild it byte for byte. PosEmvAidTlvGenerate
 * must encode AID parameters into a DF01 wrapper and decode them back unchanged. An AIDL Proxy
 * over a forwarding Binder must marshal calls through Parcels into a mocked Stub, copying out
 * arrays and out Bundles back to the caller.
 */
package com.tordedex.financial

import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import com.tordedex.financial.aidl.cardreader.ICardReaderBinder
import com.tordedex.financial.aidl.security.ISecurityBinder
import com.tordedex.financial.util.emv.tlv.BerTag
import com.tordedex.financial.util.emv.tlv.BerTlvBuilder
import com.tordedex.financial.util.emv.tlv.BerTlvParser
import com.tordedex.financial.util.emv.tlv.HexUtil
import com.tordedex.financial.util.emv.tlv.PosEmvAidTlvGenerate
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentMatchers.any
import org.mockito.ArgumentMatchers.anyInt
import org.mockito.Mockito.CALLS_REAL_METHODS
import org.mockito.Mockito.doAnswer
import org.mockito.Mockito.mock
import org.mockito.Mockito.withSettings
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SdkTest {
    @Test
    fun parsesAndBuildsEmvTlv() {
        val value4b = "AB".repeat(200)
        // The lengths add up as follows. 9F02 with length 06 is 9 bytes, 5F2A with length 02 is 5,
        // and 9F4B with long-form length 81C8 (200) is 4+200. That makes 218, which is DA, written
        // long-form as 81DA.
        val hex = "77" + "81DA" + "9F0206000000001234" + "5F2A020978" + "9F4B81C8" + value4b
        val tlvs = BerTlvParser().parse(HexUtil.parseHex(hex))
        val template = tlvs.find(BerTag("77"))
        assertTrue(template.isConstructed)
        assertEquals("000000001234", tlvs.find(BerTag("9F02")).hexValue)
        assertEquals("0978", tlvs.find(BerTag("5F2A")).hexValue)
        assertEquals(200, tlvs.find(BerTag("9F4B")).bytesValue.size)

        // Rebuilding the parsed template must give the same hex, so the builder picks the same
        // long-form length encodings.
        val built = BerTlvBuilder().addBerTlv(template).buildArray()
        assertEquals(hex, HexUtil.toHexString(built))
    }

    @Test
    fun aidParametersRoundTrip() {
        val aid = PosEmvAidTlvGenerate().apply {
            setTACDenial(HexUtil.parseHex("0010000000"))
            setdDOL(HexUtil.parseHex("9F3704"))
            floorLimit = 5000
            contactlessCVMLimit = 100000
        }
        // encode() wraps the parameters in a DF01 tag; only its value goes to decode().
        val wrapped = BerTlvParser().parse(aid.encode()).find(BerTag("DF01"))
        val back = PosEmvAidTlvGenerate().apply { decode(wrapped.bytesValue) }
        assertArrayEquals(HexUtil.parseHex("0010000000"), back.tacDenial)
        assertArrayEquals(HexUtil.parseHex("9F3704"), back.getdDOL())
        assertEquals(5000, back.floorLimit)
        assertEquals(100000, back.contactlessCVMLimit)
    }

    /** A Proxy over a remote binder: every call is marshalled through Parcels into the Stub. */
    private fun remote(stub: Binder) = object : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) =
            stub.transact(code, data, reply, flags)
    }

    @Test
    fun outArraysAndBundlesComeBackThroughTheProxy() {
        // The real constructor and real methods keep the Stub's own onTransact, which unmarshals
        // each call and dispatches it to the mocked method.
        val security = mock(ISecurityBinder.Stub::class.java, withSettings().useConstructor().defaultAnswer(CALLS_REAL_METHODS))
        // The answer fills the out array with 0x5A and returns 7; both must reach the caller
        // through the reply Parcel.
        doAnswer { (it.arguments[1] as ByteArray).fill(0x5A); 7 }.`when`(security).getRandom(anyInt(), any())
        val random = ByteArray(6)
        assertEquals(7, ISecurityBinder.Stub.asInterface(remote(security)).getRandom(6, random))
        assertArrayEquals(ByteArray(6) { 0x5A }, random)

        val reader = mock(ICardReaderBinder.Stub::class.java, withSettings().useConstructor().defaultAnswer(CALLS_REAL_METHODS))
        // The out Bundle gets a serial-number entry on the Stub side, which must appear in the
        // caller's Bundle after the call.
        doAnswer { (it.arguments[2] as Bundle).putString("cardSerialNum", "04A1B2C3"); 0 }
            .`when`(reader).detectMifareCard(anyInt(), anyInt(), any())
        val out = Bundle()
        assertEquals(0, ICardReaderBinder.Stub.asInterface(remote(reader)).detectMifareCard(1, 2, out))
        assertEquals("04A1B2C3", out.getString("cardSerialNum"))
    }
}
