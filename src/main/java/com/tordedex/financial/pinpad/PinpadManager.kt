/*
 * Forwards PIN entry, blind-mode and pinpad-type requests to a bound IPinpadBinder service, and
 * first checks each one with VerifyUtil.verifyStatus against a permission string. A PIN-entry
 * start wraps the caller's PinpadInputCallback in an IPinpadInputCallback stub. Every end event
 * (confirm, error, rotation, local failure) goes through the OneShotCallback made for that start,
 * and key presses are posted to the main thread. The custom-view start checks its params, then
 * checks the pinpad type against the supplied views and caches the views in PinpadHelper for
 * non-physical types; the service later queries that cache through calculation. cancelInputPin
 * clears the cache.
 */
package com.tordedex.financial.pinpad

import android.os.Bundle
import android.util.Log
import android.view.View
import com.tordedex.financial.aidl.pinpad.IPinpadBinder
import com.tordedex.financial.aidl.pinpad.IPinpadInputCallback
import com.tordedex.financial.constant.ConstantPinpad
import com.tordedex.financial.engine.FinancialEngine
import com.tordedex.financial.util.VerifyUtil
import com.tordedex.financial.util.mainThread

class PinpadManager(private val mService: IPinpadBinder) : IPinpadManager {
    companion object {
        private const val TAG = "PinpadManager"
        /**
         * These values are passed as the second argument of mService.startInputPin: 0 by the
         * default start and 1 by the custom-view start.
         */
        private const val PIN_VIEW_TYPE_DEF = 0
        private const val PIN_VIEW_TYPE_CUSTOMER = 1
    }

    override fun startInputPin(
        params: Bundle,
        keyViews: Map<String, View>?,
        callback: PinpadInputCallback
    ) {
        val statusCode = VerifyUtil.verifyStatus(
            FinancialEngine.context,
            "android.permission.SUPER_PERMISSIONS_PINPAD",
            true
        )
        // A failed permission check reports directly on the calling thread, without going through
        // OneShotCallback.
        if (statusCode != 0) {
            callback.onPinError(statusCode, 0)
            return
        }
        val temp = OneShotCallback()
        runCatching {
            // 3. 校验输入 Params
            val pinpadType = getPinpadType()
            if (!PinpadHelper.getInstance().isParamsValid(params)) {
                temp.notify(true) {
                    callback.onPinError(-10002, 0)
                }
                // runCatching is inline, so this return leaves startInputPin itself, and onFailure
                // does not run.
                return
            }
            // 5. 校验当前模式与 Views 的合法性
            val viewsValid: Boolean = keyViews.isNullOrEmpty()
            val errorCode:Int = PinpadHelper.getInstance().validPinpadType(viewsValid, pinpadType)
            if (errorCode != 0) {
                temp.notify(true) { callback.onPinError(errorCode, 0) }
                return
            }
            // 6. 当前的模式为非物理模式，则需要将按钮的View缓存到PinpadHelper
            if (pinpadType != ConstantPinpad.PinpadType.PHYSICAL.value) {
                // If keyViews is null here, the !! throws, runCatching catches it, and the caller
                // gets -60012.
                PinpadHelper.getInstance().cacheViews(keyViews!!)
            }
            // 7. 调用服务端输入 Pin
            val stubCallback = object : IPinpadInputCallback.Stub() {
                override fun onInput(len: Int, key: Int) {
                    // Key presses are only posted to the main thread and skip temp, so any number
                    // of them can arrive before an end event.
                    mainThread { callback.onInput(len, key) }
                }

                override fun onConfirm(verifyResult: Int, pinBlock: ByteArray?, ksn: String?) {
                    temp.notify(true) { callback.onPinSuccess(verifyResult, pinBlock, ksn) }
                }

                // The service calls this synchronously over binder and gets back the positions
                // that PinpadHelper computes from the cached views.
                override fun calculation(isKeyboardFix: Boolean, keys: ByteArray): ByteArray {
                    return PinpadHelper.getInstance().calculationLocation(isKeyboardFix, keys)
                }

                override fun onError(verifyResult: Int, pinTryCntOut: Int) {
                    temp.notify(true) { callback.onPinError(verifyResult, pinTryCntOut) }
                }

                override fun onScreenRotation() {
                    Log.d(TAG, "[Client-CUSTOMER]onScreenRotation")
                    temp.notify(true) { callback.onScreenRotation() }
                }
            }
            mService.startInputPin(params, PIN_VIEW_TYPE_CUSTOMER, stubCallback)
        }.onFailure {
            Log.e(TAG, "startInputPin[Custom] Exception: ${it.message}")
            temp.notify(true) { callback.onPinError(-60012, 0) }
            // This cancel runs outside runCatching, so an exception from the service here reaches
            // the caller of startInputPin.
            mService.cancelInputPin()
        }
    }

    override fun startInputPin(params: Bundle, callback: PinpadInputCallback) {
        val statusCode = VerifyUtil.verifyStatus(
            FinancialEngine.context,
            "android.permission.SUPER_PERMISSIONS_PINPAD",
            true
        )
        if (statusCode != 0) {
            callback.onPinError(statusCode, 0)
            return
        }
        val temp = OneShotCallback()
        runCatching {
            if(!PinpadHelper.getInstance().isParamsValid(params)){
                temp.notify(true) {
                    callback.onPinError(-10002, 0)
                }
                return
            }
            mService.startInputPin(params, PIN_VIEW_TYPE_DEF, object : IPinpadInputCallback.Stub() {
                override fun onInput(len: Int, key: Int) {
                    mainThread { callback.onInput(len, key) }
                }

                override fun onConfirm(verifyResult: Int, pinBlock: ByteArray?, ksn: String?) {
                    temp.notify(true) { callback.onPinSuccess(verifyResult, pinBlock, ksn) }
                }

                // The default layout supplies no custom views, so there is nothing to compute and
                // an empty array is returned.
                override fun calculation(isKeyboardFix: Boolean, keys: ByteArray): ByteArray {
                    //不参与运算
                    return byteArrayOf()
                }

                override fun onError(verifyResult: Int, pinTryCntOut: Int) {
                    temp.notify(true) { callback.onPinError(verifyResult, pinTryCntOut) }
                }

                override fun onScreenRotation() {
                    Log.d(TAG, "[Client-DEF]onScreenRotation")
                    temp.notify(true) { callback.onScreenRotation() }
                }
            })
        }.onFailure {
            Log.e(TAG, "startInputPin[Default] Exception: ${it.message}")
            // This path reports -60011, and the custom-view path reports -60012, so the caller can
            // tell which start failed.
            temp.notify(true) { callback.onPinError(-60011, 0) }
            mService.cancelInputPin()
        }
    }

    override fun cancelInputPin() {
        val statusCode = VerifyUtil.verifyStatus(
            FinancialEngine.context,
            "android.permission.SUPER_PERMISSIONS_PINPAD",
            true
        )
        if (statusCode != 0) {
            // cancelInputPin has no caller callback, so a denial is reported through
            // FinancialEngine.initCallBack. For example, -10010 is sent with "Feature no
            // permission.", and any unlisted code is sent with an empty message.
            val errorMessage = when (statusCode) {
                -10001 -> "Financial service disconnect."
                -10010 -> "Feature no permission."
                -10011 -> "Feature unsupported."
                else -> ""
            }
            FinancialEngine.initCallBack?.onResult(statusCode, errorMessage)
            return
        }
        runCatching {
            mService.cancelInputPin()
        }.onFailure {
            Log.e(TAG, "cancelInputPin Exception: ${it.message}")
        }
        // The cache is cleared even when the service call failed, but not when the permission
        // check returned early.
        PinpadHelper.getInstance().clearCache()
    }

    override fun switchBlindMode(): Int {
        val statusCode = VerifyUtil.verifyStatus(
            FinancialEngine.context,
            "android.permission.SUPER_PERMISSIONS_SECURITY",
            true
        )
        // A non-zero status is returned unchanged, a service exception becomes -60005, and
        // otherwise the service's own result is returned.
        var result = statusCode
        if (statusCode == 0) {
            runCatching {
                result = mService.switchBlindMode()
            }.onFailure {
                Log.e(TAG, "switchBlindMode Exception: $it")
                result = -60005
            }
        }
        return result
    }

    override fun isBlindModeEnable(): Boolean {
        val statusCode = VerifyUtil.verifyStatus(
            FinancialEngine.context,
            "android.permission.SUPER_PERMISSIONS_SECURITY",
            true
        )
        // A denied permission and a failed service call both give false, so the caller cannot tell
        // them apart from a disabled mode.
        var result = false
        if (statusCode == 0) {
            runCatching {
                result = mService.isBlindModeEnable()
            }.onFailure {
                Log.e(TAG, "isBlindModeEnable Exception: $it")
                result = false
            }
        }
        return result
    }

    override fun getPinpadType(): Int {
        val statusCode = VerifyUtil.verifyStatus(
            FinancialEngine.context,
            "android.permission.SUPER_PERMISSIONS_SECURITY",
            true
        )
        // This follows switchBlindMode, with -60007 as the failure code; startInputPin also calls
        // this method, so a custom-view start needs the SECURITY permission as well as the PINPAD
        // one.
        var result = statusCode
        if (statusCode == 0) {
            runCatching {
                result = mService.pinpadType
            }.onFailure {
                Log.e(TAG, "getPinpadType Exception: $it")
                result = -60007
            }
        }
        return result
    }
}
