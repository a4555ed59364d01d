/*
 * Wraps an EMV service binder so that every call first passes a permission status check and is
 * only then forwarded, with any thrown exception turned into a fixed negative code for that
 * feature group. Int-returning methods pass a non-zero check status straight back. Otherwise they
 * return the binder's own result, or the group's code if the call throws. The list getters work
 * differently: a failed check is reported through FinancialEngine.initCallBack and null is
 * returned. AID and CAPK setters run EmvHelper validation before anything reaches the binder, and
 * startTransaction registers a listener stub that relays service events to the caller through
 * mainThread.
 */
package com.tordedex.financial.emv

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.tordedex.financial.aidl.emv.EmvAid
import com.tordedex.financial.aidl.emv.EmvCapk
import com.tordedex.financial.aidl.emv.EmvExceptionFile
import com.tordedex.financial.aidl.emv.EmvRevocationIPK
import com.tordedex.financial.aidl.emv.IEmvBinder
import com.tordedex.financial.aidl.emv.IEmvListenerBinder
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.VerifyUtil
import com.tordedex.financial.util.mainThread

/**
 * context is used only for the permission check. iBinder receives every forwarded call, so one
 * instance serves all configuration and transaction methods for as long as that binder stays
 * valid.
 */
class EmvManager(
    private val context: Context,
    private val iBinder: IEmvBinder
) : IEmvManager {

    companion object{
        /**
         * Single tag for every exception log in this class. Each message names the method, except
         * setAidList, which logs under the setAid text.
         */
        private const val TAG = "EmvManager"
    }

    /**
     * The result comes from one of three sources. A non-zero check status such as -10010 is
     * returned unchanged. On status 0 the binder's return value is returned as is. If the binder
     * call throws, -80300 is returned, the code getTerminal also uses.
     */
    override fun setTerminal(type: Int, bundle: Bundle): Int {
        // Zero from verifyStatus means the call may proceed. Any other value is treated as the
        // answer and the binder is never touched.
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            // runCatching catches every Throwable, including the RemoteException a binder call
            // raises when the remote process dies. A dead service therefore shows up as -80300,
            // not as a crash in the caller.
            mRet = runCatching {
                iBinder.setTerminal(type, bundle)
            }.getOrElse { e ->
                Log.e(TAG, "setTerminal Exception: $e")
                -80300
            }
        }
        return mRet
    }

    /**
     * The bundle may be null and is handed to the binder unchanged. The success value and the
     * -80300 failure code follow the same rules as setTerminal.
     */
    override fun getTerminal(type: Int, bundle: Bundle?): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.getTerminal(type, bundle)
            }.getOrElse { e ->
                Log.e(TAG, "getTerminal Exception: $e")
                -80300
            }
        }
        return mRet
    }

    /**
     * Validation comes before the remote call. A non-zero result from validatableAid, for example
     * -3, is returned as is and iBinder.setAid is not called. An exception thrown by validation or
     * by the binder both become -80100.
     */
    override fun setAid(emvAid: EmvAid): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                 EmvHelper.validatableAid(emvAid).let { validate ->
                     if (validate == 0) iBinder.setAid(emvAid) else validate
                 }
            }.getOrElse { e ->
                Log.e(TAG, "setAid Exception: $e")
                -80100
            }
        }
        return mRet
    }

    /**
     * Every entry must validate before the list is sent in one binder call. With three AIDs where
     * the second validates to a non-zero value, that value is returned and none of the three are
     * stored. An empty list skips the loop and goes straight to iBinder.setAidList.
     */
    override fun setAidList(aidList: List<EmvAid>): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                for (emvAid in aidList) {
                    val validate = EmvHelper.validatableAid(emvAid)
                    if (validate != 0){
                        // This label exits only the runCatching lambda, so the validation code
                        // becomes the successful result assigned to mRet and the binder call below
                        // is skipped.
                        return@runCatching validate
                    }
                }
                iBinder.setAidList(aidList)
            }.getOrElse { e ->
                Log.e(TAG, "setAid Exception: $e")
                -80100
            }
        }
        return mRet
    }

    /**
     * Shares -80100 with the AID setters, so a caller cannot tell from the code alone which AID
     * operation failed remotely.
     */
    override fun deleteAid(): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.deleteAid()
            }.getOrElse { e ->
                Log.e(TAG, "deleteAid Exception: $e")
                -80100
            }
        }
        return mRet
    }

    /**
     * Returns null in two cases: a failed check, or a binder exception. Only the failed check also
     * notifies initCallBack, so a null with no callback report points to a remote failure. If
     * initCallBack is null, a failed check returns null silently.
     */
    override fun getAid(): List<EmvAid>? {
        val state = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (state != 0) {
            // Report the verification failure through the init callback
            val callBack = FinancialEngine.initCallBack
            // Only -10001, -10010 and -10011 get a message. Any other non-zero status is reported
            // with an empty string.
            callBack?.onResult(
                state, when (state) {
                    -10001 -> "Financial service disconnect."
                    -10010 -> "Feature no permission."
                    -10011 -> "Feature unsupported."
                    else -> ""
                }
            )
            return null
        }
        // iBinder.aid is Kotlin property syntax for the AIDL getter. onFailure only logs, and
        // getOrNull then turns the failure into null.
        return runCatching {
            iBinder.aid
        }.onFailure { e ->
            Log.e(TAG, "getAid Exception: $e")
        }.getOrNull()
    }

    /**
     * Same flow as setAid, using validatableCapk and the CAPK group code -80200 for exceptions
     * from either validation or the binder.
     */
    override fun setCapk(emvCapk: EmvCapk): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                EmvHelper.validatableCapk(emvCapk).let { validate ->
                    if (validate == 0) iBinder.setCapk(emvCapk) else validate
                }
            }.getOrElse { e ->
                Log.e(TAG, "setCapk Exception: $e")
                -80200
            }
        }
        return mRet
    }

    /**
     * Same all-or-nothing rule as setAidList: the first CAPK that fails validation stops the loop,
     * its code is returned, and no part of the list reaches the binder.
     */
    override fun setCapkList(capkList: List<EmvCapk>): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                for (emvCapk in capkList) {
                    val validate = EmvHelper.validatableCapk(emvCapk)
                    if (validate != 0){
                        return@runCatching validate
                    }
                }
                iBinder.setCapkList(capkList)
            }.getOrElse { e ->
                Log.e(TAG, "setCapkList Exception: $e")
                -80200
            }
        }
        return mRet
    }

    /**
     * Uses -80200 like the CAPK setters when the remote call throws.
     */
    override fun deleteCapk(): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.deleteCapk()
            }.getOrElse { e ->
                Log.e(TAG, "deleteCapk Exception: $e")
                -80200
            }
        }
        return mRet
    }

    /**
     * Same contract as getAid: a failed check is reported through initCallBack and returns null,
     * and a binder exception is only logged before null is returned.
     */
    override fun getCapk(): List<EmvCapk>? {
        val state = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (state != 0) {
            val callBack = FinancialEngine.initCallBack
            callBack?.onResult(
                state, when (state) {
                    -10001 -> "Financial service disconnect."
                    -10010 -> "Feature no permission."
                    -10011 -> "Feature unsupported."
                    else -> ""
                }
            )
            return null
        }
        return runCatching {
            iBinder.capk
        }.onFailure { e ->
            Log.e(TAG, "getCapk Exception: $e")
        }.getOrNull()
    }

    /**
     * No local validation here, so the exception file goes straight to the binder once the check
     * passes. -80303 is shared with deleteExceptionFile.
     */
    override fun setExceptionFile(exceptionFile: EmvExceptionFile): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.setExceptionFile(exceptionFile);
            }.getOrElse { e ->
                Log.e(TAG, "setExceptionFile Exception: $e")
                -80303
            }
        }
        return mRet
    }

    /**
     * A non-zero check status is returned unchanged. A thrown exception becomes -80303.
     */
    override fun deleteExceptionFile(): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.deleteExceptionFile();
            }.getOrElse { e ->
                Log.e(TAG, "deleteExceptionFile Exception: $e")
                -80303
            }
        }
        return mRet
    }

    /**
     * Follows the getAid pattern: callback plus null on a failed check, logged null on a binder
     * exception.
     */
    override fun getExceptionFile(): List<EmvExceptionFile>? {
        val state = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (state != 0) {
            val callBack = FinancialEngine.initCallBack
            callBack?.onResult(
                state, when (state) {
                    -10001 -> "Financial service disconnect."
                    -10010 -> "Feature no permission."
                    -10011 -> "Feature unsupported."
                    else -> ""
                }
            )
            return null
        }
        return runCatching {
            iBinder.exceptionFile
        }.onFailure { e ->
            Log.e(TAG, "getExceptionFile Exception: $e")
        }.getOrNull()
    }

    /**
     * Forwarded without local validation. -80306 is the failure code for both revocation setters
     * and deleters.
     */
    override fun setRevocationIPK(revocationIPK: EmvRevocationIPK): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.setRevocationIPK(revocationIPK)
            }.getOrElse { e ->
                Log.e(TAG, "setRevocationIPK Exception: $e")
                -80306
            }
        }
        return mRet
    }

    /**
     * Uses the same -80306 code as setRevocationIPK when the remote call throws.
     */
    override fun deleteRevocationIPK(): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.deleteRevocationIPK()
            }.getOrElse { e ->
                Log.e(TAG, "deleteRevocationIPK Exception: $e")
                -80306
            }
        }
        return mRet
    }

    /**
     * Same null-returning contract as the other list getters, with the check failure reported
     * through initCallBack.
     */
    override fun getRevocationIPK(): List<EmvRevocationIPK>? {
        val state = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (state != 0) {
            val callBack = FinancialEngine.initCallBack
            callBack?.onResult(
                state, when (state) {
                    -10001 -> "Financial service disconnect."
                    -10010 -> "Feature no permission."
                    -10011 -> "Feature unsupported."
                    else -> ""
                }
            )
            return null
        }
        return runCatching {
            iBinder.revocationIPK
        }.onFailure { e ->
            Log.e(TAG, "getRevocationIPK Exception: $e")
        }.getOrNull()
    }

    /**
     * kernelType and bundle are passed unchanged. -80309 covers setDRL, deleteDRL and getDRL
     * alike, so the code identifies the group, not the operation.
     */
    override fun setDRL(kernelType: Int, bundle: Bundle): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.setDRL(kernelType,bundle);
            }.getOrElse { e ->
                Log.e(TAG, "setDRL Exception: $e")
                -80309
            }
        }
        return mRet
    }

    /**
     * type is forwarded as is. The binder's value, the check status or -80309 is returned.
     */
    override fun deleteDRL(type: Int): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.deleteDRL(type);
            }.getOrElse { e ->
                Log.e(TAG, "deleteDRL Exception: $e")
                -80309
            }
        }
        return mRet
    }

    /**
     * The bundle may be null and is handed over unchanged. The returned Int follows the same
     * three-way rule as the other setters.
     */
    override fun getDRL(type: Int, bundle: Bundle?): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.getDRL(type,bundle);
            }.getOrElse { e ->
                Log.e(TAG, "getDRL Exception: $e")
                -80309
            }
        }
        return mRet
    }

    /**
     * -80312 is the shared failure code for setService, deleteService and getService.
     */
    override fun setService(bundle: Bundle?): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.setService(bundle);
            }.getOrElse { e ->
                Log.e(TAG, "setService Exception: $e")
                -80312
            }
        }
        return mRet
    }

    /**
     * Returns the check status, the binder result, or -80312 if the remote call throws.
     */
    override fun deleteService(): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.deleteService();
            }.getOrElse { e ->
                Log.e(TAG, "deleteService Exception: $e")
                -80312
            }
        }
        return mRet
    }

    /**
     * Nullable bundle forwarded unchanged, with -80312 on exception.
     */
    override fun getService(bundle: Bundle?): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.getService(bundle);
            }.getOrElse { e ->
                Log.e(TAG, "getService Exception: $e")
                -80312
            }
        }
        return mRet
    }

    /**
     * -80400 is shared by the five terminal and merchant methods from here to deleteAppleMerchant.
     */
    override fun setAppleTerminal(bundle: Bundle?): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.setAppleTerminal(bundle);
            }.getOrElse { e ->
                Log.e(TAG, "setAppleTerminal Exception: $e")
                -80400
            }
        }
        return mRet
    }

    /**
     * Nullable bundle forwarded unchanged. Failure maps to the shared -80400.
     */
    override fun getAppleTerminal(bundle: Bundle?): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.getAppleTerminal(bundle);
            }.getOrElse { e ->
                Log.e(TAG, "getAppleTerminal Exception: $e")
                -80400
            }
        }
        return mRet
    }

    /**
     * Same pattern: check status, then binder result, or -80400 on exception.
     */
    override fun setAppleMerchant(bundle: Bundle?): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.setAppleMerchant(bundle);
            }.getOrElse { e ->
                Log.e(TAG, "setAppleMerchant Exception: $e")
                -80400
            }
        }
        return mRet
    }

    /**
     * Returns the binder's Int, or -80400 if the call throws.
     */
    override fun getAppleMerchant(bundle: Bundle?): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.getAppleMerchant(bundle);
            }.getOrElse { e ->
                Log.e(TAG, "getAppleMerchant Exception: $e")
                -80400
            }
        }
        return mRet
    }

    /**
     * Takes no arguments. Failure maps to -80400 like the rest of its group.
     */
    override fun deleteAppleMerchant(): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.deleteAppleMerchant();
            }.getOrElse { e ->
                Log.e(TAG, "deleteAppleMerchant Exception: $e")
                -80400
            }
        }
        return mRet
    }

    /**
     * Errors come back as text, not as a separate code. A check status of -10001 yields "Error:
     * -10001", and a binder exception yields "Error: -80316". Callers must test for the "Error: "
     * prefix to tell a failure from a version string.
     */
    override fun getVersion(type: Int): String {
        val mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet != 0) {
            return "Error: $mRet"
        }
        return runCatching {
            iBinder.getVersion(type);
        }.getOrElse { e ->
            Log.e(TAG, "getVersion Exception: $e")
            "Error: -80316"
        }
    }

    /**
     * A new listener stub is created for each call and handed to the service. The Int returned is
     * the binder's result, the check status, or -81001 if starting throws. A null callback still
     * starts the transaction, but every event is then dropped.
     */
    override fun startTransaction(bundle: Bundle?, callback: IEmvListener?): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                // Forward every service event to the caller's listener on the main thread
                iBinder.startTransaction(bundle, object : IEmvListenerBinder.Stub() {
                    // Each override only relays its arguments. The callback is read inside the
                    // mainThread block, so a null callback discards the event after it has been
                    // handed off.
                    override fun onEmvProcess(type: Int, info: Bundle?) {
                        mainThread {
                            callback?.onEmvProcess(type,info)
                        }
                    }

                    // appList and isFirstSelect reach the caller unchanged. The caller's choice is
                    // sent back separately through setSelectApplicationResponse.
                    override fun onSelectApplication(appList: List<String>?, isFirstSelect: Boolean) {
                        mainThread {
                            callback?.onSelectApplication(appList,isFirstSelect)
                        }
                    }

                    // mode and info are relayed unchanged. setCardInfoResponse is the separate
                    // call that carries the caller's answer back to the binder.
                    override fun onConfirmCardInfo(mode: Int, info: Bundle?) {
                        mainThread {
                            callback?.onConfirmCardInfo(mode,info)
                        }
                    }

                    override fun onKernelType(type: Int) {
                        mainThread {
                            callback?.onKernelType(type)
                        }
                    }

                    override fun onSecondTapCard() {
                        mainThread {
                            callback?.onSecondTapCard()
                        }
                    }

                    // The info bundle is relayed as is. setPinResponse is the method that returns
                    // a bundle to the service.
                    override fun onRequestInputPin(info: Bundle?) {
                        mainThread {
                            callback?.onRequestInputPin(info)
                        }
                    }

                    // Relayed unchanged. setOnlineResponse is the separate path for sending the
                    // online result back to the binder.
                    override fun onRequestOnlineProcess(info: Bundle?) {
                        mainThread {
                            callback?.onRequestOnlineProcess(info)
                        }
                    }

                    // retCode and info are passed to the caller untouched. Nothing in this wrapper
                    // clears or releases the stub after this event.
                    override fun onTransactionResult(retCode: Int, info: Bundle?) {
                        mainThread {
                            callback?.onTransactionResult(retCode,info)
                        }
                    }
                })
            }.getOrElse { e ->
                Log.e(TAG, "startTransaction Exception: $e")
                -81001
            }
        }
        return mRet
    }

    /**
     * Passes a non-zero check status back unchanged, otherwise the binder's result, or -81002 if
     * the call throws.
     */
    override fun stopTransaction(): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.stopTransaction()
            }.getOrElse { e ->
                Log.e(TAG, "stopTransaction Exception: $e")
                -81002
            }
        }
        return mRet
    }

    /**
     * The TLV bytes may be null and are forwarded without any parsing or length check. -80317
     * covers exceptions.
     */
    override fun setKernel(tlv: ByteArray?): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.setKernel(tlv);
            }.getOrElse { e ->
                Log.e(TAG, "setKernel Exception: $e")
                -80317
            }
        }
        return mRet
    }

    /**
     * Unlike the list getters, a failed check here returns null without notifying initCallBack. A
     * binder exception is logged and also yields null, so null alone does not reveal which step
     * failed.
     */
    override fun getKernel(tags: Array<String>?): ByteArray? {
        val state = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (state != 0) {
            return null
        }
        return runCatching {
            iBinder.getKernel( tags)
        }.onFailure {  e ->
            Log.e(TAG, "getKernel Exception: $e")
        }.getOrNull()
    }

    /**
     * position is forwarded without a range check, so bounds are left to the service. -81003 on
     * exception.
     */
    override fun setSelectApplicationResponse(position: Int): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.setSelectApplicationResponse(position)
            }.getOrElse { e ->
                Log.e(TAG, "setSelectApplicationResponse Exception: $e")
                -81003
            }
        }
        return mRet
    }

    /**
     * Each transaction response method has its own failure code, -81004 for this one, unlike the
     * configuration methods that share one code per group.
     */
    override fun setCardInfoResponse(bundle: Bundle?): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.setCardInfoResponse(bundle);
            }.getOrElse { e ->
                Log.e(TAG, "setCardInfoResponse Exception: $e")
                -81004
            }
        }
        return mRet
    }

    /**
     * Nullable bundle forwarded unchanged, with -81005 if the remote call throws.
     */
    override fun setPinResponse(bundle: Bundle?): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.setPinResponse(bundle)
            }.getOrElse { e ->
                Log.e(TAG, "setPinResponse Exception: $e")
                -81005
            }
        }
        return mRet
    }

    /**
     * Same guarded forwarding as the other response methods, using -81006 on exception.
     */
    override fun setOnlineResponse(bundle: Bundle?): Int {
        var mRet = VerifyUtil.verifyStatus(
            context,
            "android.permission.SUPER_PERMISSIONS_EMV",
            true
        )
        if (mRet == 0) {
            mRet = runCatching {
                iBinder.setOnlineResponse(bundle)
            }.getOrElse { e ->
                Log.e(TAG, "setOnlineResponse Exception: $e")
                -81006
            }
        }
        return mRet
    }
}
