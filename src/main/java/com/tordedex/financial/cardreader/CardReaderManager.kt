/*
 * Wraps a remote card reader service so app code can search for, power, and exchange data with
 * contactless, contact, magstripe, Mifare and FeliCa cards. Every public method first asks
 * VerifyUtil.verifyStatus about the card reader permission and returns any nonzero status
 * unchanged. Otherwise it forwards the call to the binder inside runCatching, and any thrown
 * exception becomes a fixed negative code for that operation. Detection events arrive on binder
 * threads and are re-posted to the main thread before they reach the caller's listener. Card finds
 * from checkCard, successful tag power-ons and every power-off also feed
 * HealthAnalysisStatisticsManager, whose failures are logged and never change the returned code.
 */
package com.tordedex.financial.cardreader

import android.content.Context
import android.nfc.NdefMessage
import android.os.Bundle
import android.util.Log
import com.tordedex.financial.aidl.cardreader.CustomByteArray
import com.tordedex.financial.aidl.cardreader.ICardDetectListenerBinder
import com.tordedex.financial.aidl.cardreader.ICardReaderBinder
import com.tordedex.financial.aidl.cardreader.ICardReaderListenerBinder
import com.tordedex.financial.collection.HealthAnalysisStatisticsManager
import com.tordedex.financial.util.VerifyUtil
import com.tordedex.financial.util.mainThread

/**
 * context serves both the permission check and the statistics singleton. iBinder is the only path
 * to the hardware, so a dead or failing service shows up only as the per-method fallback codes.
 */
class CardReaderManager(private val context: Context, private val iBinder: ICardReaderBinder) :
    ICardReaderManager {
    companion object {
        private const val TAG = "CardReaderManager"
        /**
         * Upper bound in bytes on the serialized NDEF message that hceWrite passes on. A 512-byte
         * message is accepted; a 513-byte one is rejected with -75005 before the service is
         * called.
         */
        const val NFC_TAG_MESSAGE_MAX_SIZE = 512
    }

    /**
     * Starts an asynchronous card search and returns the service's immediate status. Card type and
     * timeout are passed through without checking. A null callback is allowed: events are still
     * received and statistics still recorded, and only the forwarding is skipped.
     */
    override fun checkCard(cardType: Int, timeout: Int, callback: ICheckCardListener?): Int {
        var result =
            VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_CARD_READER", true)
        if (result != 0) {
            return result
        }

        result = runCatching {
            // A new listener stub is built for each call, so each search keeps its own reference
            // to callback.
            iBinder.checkCard(cardType, timeout, object : ICardReaderListenerBinder.Stub() {
                override fun onError(code: Int, message: String?) {
                    // mainThread re-posts the call, so the caller's listener never runs on the
                    // binder thread that delivered the event.
                    mainThread { callback?.onError(code, message) }
                }

                override fun onTimeout() {
                    mainThread {
                        callback?.onTimeout()
                    }
                }

                override fun findContactlessCard(info: Bundle?) {
                    mainThread {
                        callback?.findContactlessCard(info)
                    }
                    // Recorded on the binder thread after the callback is posted, so the caller
                    // may be notified before the event is counted. A failing statistics call
                    // cannot suppress the notification.
                    recordCheckCardStatistics("picc_read")
                }

                override fun findContactCard(info: Bundle?) {
                    mainThread {
                        callback?.findContactCard(info)
                    }
                    recordCheckCardStatistics("ic_read")
                }

                override fun findMagstripeCard(info: Bundle?) {
                    mainThread {
                        callback?.findMagstripeCard(info)
                    }
                    recordCheckCardStatistics("msr_read")
                }

                override fun findMifareCard(info: Bundle?) {
                    mainThread {
                        callback?.findMifareCard(info)
                    }
                    recordCheckCardStatistics("mifare_read")
                }

                override fun findFelicaCard(info: Bundle?) {
                    mainThread {
                        callback?.findFelicaCard(info)
                    }
                    recordCheckCardStatistics("felica_read")
                }
            })
        }.getOrElse {
            // Any throwable from the remote call, including one raised while building the stub,
            // becomes -70003. detectCard, stopCheck and the FeliCa, contactless and Mifare detect
            // methods use the same code.
            Log.e(TAG, "checkCard Exception: $it")
            -70003
        }

        return result
    }

    /**
     * Follows the same flow as checkCard, but there is no timeout argument and no onTimeout event,
     * and finds here are never counted in the statistics.
     */
    override fun detectCard(cardType: Int, callback: IDetectCardListener?): Int {
        var result =
            VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_CARD_READER", true)
        if (result != 0) {
            return result
        }

        result = runCatching {
            iBinder.detectCard(cardType, object : ICardDetectListenerBinder.Stub() {
                override fun onError(code: Int, message: String?) {
                    mainThread { callback?.onError(code, message) }
                }

                override fun findContactlessCard(info: Bundle?) {
                    mainThread {
                        callback?.findContactlessCard(info)
                    }
                }

                override fun findContactCard(info: Bundle?) {
                    mainThread {
                        callback?.findContactCard(info)
                    }
                }

                override fun findMagstripeCard(info: Bundle?) {
                    mainThread {
                        callback?.findMagstripeCard(info)
                    }
                }

                override fun findMifareCard(info: Bundle?) {
                    mainThread {
                        callback?.findMifareCard(info)
                    }
                }

                override fun findFelicaCard(info: Bundle?) {
                    mainThread {
                        callback?.findFelicaCard(info)
                    }
                }
            })
        }.getOrElse {
            Log.e(TAG, "detectCard Exception: $it")
            -70003
        }

        return result
    }

    /**
     * A synchronous pass-through: the byte arrays and bundle go to the service unchanged, nulls
     * included, and its integer result is returned as is.
     */
    override fun detectFelicaCard(
        systemCode: ByteArray?,
        requestCode: ByteArray?,
        timeSlot: ByteArray?,
        bundle: Bundle?
    ): Int {
        var result =
            VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_CARD_READER", true)
        if (result != 0) {
            return result
        }

        result = runCatching {
            iBinder.detectFelicaCard(systemCode, requestCode, timeSlot, bundle)
        }.getOrElse {
            Log.e(TAG, "detectFelicaCard Exception: $it")
            -70003
        }

        return result
    }

    override fun detectContactlessCard(mode: String?, bundle: Bundle?): Int {
        var result =
            VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_CARD_READER", true)
        if (result != 0) {
            return result
        }

        result = runCatching {
            iBinder.detectContactlessCard(mode, bundle)
        }.getOrElse {
            Log.e(TAG, "detectContactlessCard Exception: $it")
            -70003
        }

        return result
    }

    override fun detectMifareCard(mifareType: Int, mode: Int, bundle: Bundle?): Int {
        var result =
            VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_CARD_READER", true)
        if (result != 0) {
            return result
        }

        result = runCatching {
            iBinder.detectMifareCard(mifareType, mode, bundle)
        }.getOrElse {
            Log.e(TAG, "detectMifareCard Exception: $it")
            -70003
        }

        return result
    }

    /**
     * Cancels a search through the service, and needs the same permission as starting one.
     */
    override fun stopCheck(): Int {
        var result =
            VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_CARD_READER", true)
        if (result != 0) {
            return result
        }

        result = runCatching {
            iBinder.stopCheck()
        }.getOrElse {
            Log.e(TAG, "stopCheck Exception: $it")
            -70003
        }

        return result
    }

    /**
     * Counts one event under the cardreader category; for example, a contactless find becomes
     * cardreader/picc_read. Exceptions are caught and logged, so statistics can never change a
     * reader result or break a callback.
     */
    private fun recordCheckCardStatistics(content: String) {
        try {
            val statisticsManager = HealthAnalysisStatisticsManager.getInstance(context)
            statisticsManager.recordEvent("cardreader", content, null)
        } catch (e: Exception) {
            Log.e(TAG, "recordCheckCardStatistics Exception: ${e.message}", e)
        }
    }

    /**
     * Opens the slot named by cardType through cardOpen. A nonzero open result is returned
     * unchanged, and a thrown exception becomes -70006.
     */
    override fun powerOn(cardType: Int): Int {
        var result =
            VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_CARD_READER", true)
        if (result != 0) {
            return result
        }

        result = runCatching {
            val openResult = iBinder.cardOpen(cardType)
            // 统计NFC标签发卡次数：NFC标签卡槽 (0x40)，成功 = 0
            if (openResult == 0 && (cardType and 0x40) != 0) {
                recordCheckCardStatistics("nfc_tag_open")
            }
            openResult
        }.getOrElse {
            Log.e(TAG, "powerOn Exception: $it")
            -70006
        }

        return result
    }

    /**
     * Closes the slot through cardOff and then flushes the accumulated statistics on both the
     * success path and the exception path, so the counts are persisted even when closing throws.
     */
    override fun powerOff(cardType: Int): Int {
        var result =
            VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_CARD_READER", true)
        if (result != 0) {
            return result
        }

        result = runCatching {
            val closeResult = iBinder.cardOff(cardType)
            // 每次powerOff时立即保存刷卡类型累计统计数据
            saveCardReaderStatisticsImmediately()
            // The close result is returned even if the flush fails, because the flush swallows its
            // own exceptions.
            closeResult
        }.getOrElse {
            Log.e(TAG, "powerOff Exception: $it")
            // 即使出现异常，也尝试保存统计数据
            saveCardReaderStatisticsImmediately()
            -70002
        }

        return result
    }

    /**
     * 立即保存刷卡类型累计统计数据
     * 在每次powerOff时调用
     */
    private fun saveCardReaderStatisticsImmediately() {
        try {
            val statisticsManager = HealthAnalysisStatisticsManager.getInstance(context)
            // Writes out the counters gathered through recordEvent. Any failure is logged and not
            // rethrown, which keeps powerOff's result intact.
            statisticsManager.saveStatisticsImmediately()
            Log.d(TAG, "Saved card reader statistics immediately")
        } catch (e: Exception) {
            Log.e(TAG, "saveCardReaderStatisticsImmediately Exception: ${e.message}", e)
        }
    }

    /**
     * Queries whether a card is present in the given slot. Exceptions map to -70005, which is
     * distinct from the open, close and detect fallbacks.
     */
    override fun getCardExistStatus(cardType: Int): Int {
        var result =
            VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_CARD_READER", true)
        if (result != 0) {
            return result
        }

        result = runCatching {
            iBinder.getCardExistStatus(cardType)
        }.getOrElse {
            Log.e(TAG, "getCardExistStatus Exception: $it")
            -70005
        }

        return result
    }

    /**
     * rspBuf and swBuf are holder objects passed straight to the service. The return value is only
     * the call's status, or -70004 if the call throws.
     */
    override fun transmitApdu(
        cardType: Int,
        sendBuff: ByteArray?,
        rspBuf: CustomByteArray?,
        swBuf: CustomByteArray?
    ): Int {
        var result =
            VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_CARD_READER", true)
        if (result != 0) {
            return result
        }

        result = runCatching {
            iBinder.transmitApdu(cardType, sendBuff, rspBuf, swBuf)
        }.getOrElse {
            Log.e(TAG, "transmitApdu Exception: $it")
            -70004
        }

        return result
    }

    /**
     * Serializes the NDEF message and hands the bytes, with the timeout, to the service.
     */
    override fun hceWrite(msg: NdefMessage, timeout: Int): Int {
        var result =
            VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_CARD_READER", true)
        if (result != 0) {
            return result
        }

        result = runCatching {
            val ndef = msg.toByteArray()

            Log.d(TAG, "NdefMessage length: ${ndef.size}, timeout: $timeout")

            // Because runCatching is inline, this return leaves hceWrite directly, so -75005 skips
            // both the service call and the getOrElse mapping. A 600-byte message returns -75005,
            // while a throw from toByteArray or from the service gives -75007.
            if (ndef.size > NFC_TAG_MESSAGE_MAX_SIZE)
                return -75005

            iBinder.hceWrite(ndef, timeout)
        }.getOrElse {
            Log.e(TAG, "hceWrite Exception: $it")
            -75007
        }

        return result
    }

    /**
     * Returns the bytes the service hands back. An empty array is returned both when the
     * permission check fails and when the call throws, so the status code itself is not passed
     * back.
     */
    override fun hceRead(timeout: Int): ByteArray {
        val status =
            VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_CARD_READER", true)
        if (status != 0) {
            return ByteArray(0)
        }

        return runCatching {
            iBinder.hceRead(timeout)
        }.getOrElse {
            Log.e(TAG, "hceRead Exception: $it")
            ByteArray(0)
        }
    }

    /**
     * Key and serial bytes are passed through unchanged. An exception becomes -77002, a code
     * shared by all the Mifare methods.
     */
    override fun mifareAuth(authType: Int, blockNo: Int, keyBuf: ByteArray?, serialNum: ByteArray?): Int {
        var result =
            VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_CARD_READER", true)
        if (result != 0) {
            return result
        }

        result = runCatching {
            iBinder.mifareAuth(authType, blockNo, keyBuf, serialNum)
        }.getOrElse {
            Log.e(TAG, "mifareAuth Exception: $it")
            -77002
        }

        return result
    }

    /**
     * operateType, the block numbers and operateData all reach the service without range checks,
     * and its status is returned.
     */
    override fun mifareBlockOperate(
        operateType: Int,
        index: Int,
        srcBlockNo: Int,
        dstBlockNo: Int,
        operateData: ByteArray?
    ): Int {
        var result =
            VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_CARD_READER", true)
        if (result != 0) {
            return result
        }

        result = runCatching {
            iBinder.mifareBlockOperate(operateType, index, srcBlockNo, dstBlockNo, operateData)
        }.getOrElse {
            Log.e(TAG, "mifareBlockOperate Exception: $it")
            -77002
        }

        return result
    }

    /**
     * swBuf is the only holder passed to the service. len and blockNo are not validated here, and
     * the return value is the service status.
     */
    override fun mifareBlockRead(
        index: Int,
        blockNo: Int,
        len: Int,
        swBuf: CustomByteArray?
    ): Int {
        var result =
            VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_CARD_READER", true)
        if (result != 0) {
            return result
        }

        result = runCatching {
            iBinder.mifareBlockRead(index, blockNo, len, swBuf)
        }.getOrElse {
            Log.e(TAG, "mifareBlockRead Exception: $it")
            -77002
        }

        return result
    }

    /**
     * Writes buffer to blockNo in a single pass-through call. As with the other Mifare calls, an
     * exception yields -77002.
     */
    override fun mifareBlockWrite(index: Int, blockNo: Int, buffer: ByteArray?): Int {
        var result =
            VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_CARD_READER", true)
        if (result != 0) {
            return result
        }

        result = runCatching {
            iBinder.mifareBlockWrite(index, blockNo, buffer)
        }.getOrElse {
            Log.e(TAG, "mifareBlockWrite Exception: $it")
            -77002
        }

        return result
    }

}
