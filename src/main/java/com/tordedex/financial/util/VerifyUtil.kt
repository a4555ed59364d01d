/*
 * Gates SDK feature calls on the state of the financial service and on caller permissions.
 * verifyStatus runs three checks through pipeline in a fixed order: the binder is alive, the POI
 * service exists when required, and the permission is granted when a system property demands it.
 * It returns the first failing code. withStatusCheck wraps a call so that block runs only on
 * success; otherwise onError receives the code, which can also be reported through
 * FinancialEngine's init callback. All checks read FinancialEngine's static context, binder and
 * callback.
 */
package com.tordedex.financial.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.SystemProperties
import android.util.Log
import com.tordedex.financial.engine.FinancialEngine

class VerifyUtil private constructor() {

    companion object {
        const val TAG = "VerifyUtil"
        const val VERIFY_SUCCESS = 0
        const val ACCESS_GENERAL = "android.permission.SUPER_PERMISSIONS_GENERAL"
        const val ACCESS_PINPAD = "android.permission.SUPER_PERMISSIONS_PINPAD"
        const val ACCESS_PRINTER = "android.permission.SUPER_PERMISSIONS_PRINTER"
        const val ACCESS_CARD_READER = "android.permission.SUPER_PERMISSIONS_CARD_READER"
        const val ACCESS_ECR = "android.permission.SUPER_PERMISSIONS_ECR"
        const val ACCESS_EMV = "android.permission.SUPER_PERMISSIONS_EMV"
        const val ACCESS_SECURITY = "android.permission.SUPER_PERMISSIONS_SECURITY"
        const val ACCESS_SCANNER = "android.permission.SUPER_PERMISSIONS_SCANNER"

        internal fun <T> withStatusCheck(
            context: Context?,
            permission: String,
            relyPoiService: Boolean = false,
            needCallback: Boolean = false,
            onError: (errorCode: Int) -> T,
            block: () -> T
        ): T {
            // Example: with a dead binder, verifyResult is -10001. With needCallback set, the
            // callback gets (-10001, "Financial service disconnect."), and onError(-10001)
            // supplies the return value.
            val verifyResult = verifyStatus(context, permission, relyPoiService)
            return if (verifyResult != VERIFY_SUCCESS) {
                if (needCallback) {
                    // Any code other than these three is reported with an empty message.
                    val errorMsg = when (verifyResult) {
                        -10001 -> "Financial service disconnect."
                        -10010 -> "Feature no permission."
                        -10011 -> "Feature unsupported."
                        else -> ""
                    }
                    // If no init callback is set, nothing is reported, but onError still runs.
                    FinancialEngine.initCallBack?.onResult(verifyResult, errorMsg)
                }
                onError.invoke(verifyResult)
            } else {
                block.invoke()
            }
        }

        internal fun verifyStatus(
            context: Context?,
            permission: String,
            relyPoiService: Boolean = false
        ): Int {
            // The binder check comes first, so a disconnected engine yields -10001 before the POI
            // and permission checks run.
            return pipeline({
                if (isBinderConnected()) {
                    VERIFY_SUCCESS
                } else {
                    Log.e(TAG, "VerifyStatus error: FinancialEngine disconnected.")
                    -10001
                }
            }, {
                if (relyPoiService && !FinancialEngine.isPoiServiceExist) {
                    Log.e(TAG, "VerifyStatus error: no find poi service.")
                    -10011
                } else VERIFY_SUCCESS
            }, {
                // Permissions are enforced only when the system property is true; otherwise every
                // permission passes.
                if (needVerifyPermission() && !isPermissionGranted(context, permission)) {
                    Log.e(TAG, "VerifyStatus error: no granted $permission.")
                    -10010
                } else VERIFY_SUCCESS
            })
        }

        // Runs each check once, in order, and returns the first failing result
        private fun pipeline(vararg checks: () -> Int): Int {
            for (check in checks) {
                val result = check.invoke()
                if (result != VERIFY_SUCCESS) {
                    return result
                }
            }
            return VERIFY_SUCCESS
        }

        /**
         * Returns false at the first missing piece. An exception while probing the binder also
         * counts as disconnected.
         */
        internal fun isBinderConnected(): Boolean {
            return try {
                if (FinancialEngine.context == null) {
                    Log.e(TAG, "FinancialEngine context is null.")
                    return false
                }
                if (FinancialEngine.iSDKBinder == null) {
                    Log.e(TAG, "FinancialEngine iSDKBinder is null.")
                    return false
                }
                // The safe-call chain yields null if asBinder returns null, and comparing with !=
                // true treats that as dead.
                if (FinancialEngine.iSDKBinder?.asBinder()?.isBinderAlive != true) {
                    Log.e(TAG, "FinancialEngine iSDKBinder isBinderAlive false.")
                    return false
                }
                true
            } catch (e: Exception) {
                Log.e(TAG, "isBinderConnected Exception: $e")
                false
            }
        }

        private fun isPermissionGranted(context: Context?, permission: String): Boolean =
            try {
                // A null context compares null with PERMISSION_GRANTED, giving false, so the
                // permission is treated as denied.
                context?.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
            } catch (e: Exception) {
                Log.e(TAG, "isPermissionGranted Exception: $e")
                false
            }
        
        internal fun isPoiServiceExist(context: Context?): Boolean {
            if (context == null) return false
            return try {
                // True only when com.pos.service is installed and declares at least one service. A
                // missing package throws NameNotFoundException, which is mapped to false.
                val isPoi = context.packageManager.getPackageInfo("com.pos.service", PackageManager.GET_SERVICES).services.isNullOrEmpty().not()
                Log.d(TAG, "isPoiServiceExist: $isPoi")
                isPoi
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e(TAG, "isPoiServiceExist Exception: $e")
                false
            }
        }

        private fun needVerifyPermission(): Boolean {
            return try {
                // Any error reading the property, including a Throwable from the hidden API, falls
                // back to false and disables permission checks.
                SystemProperties.getBoolean("persist.sys.apex.force_permission", false)
            } catch (e: Throwable) {
                Log.e(TAG, "needVerifyPermission exception: $e")
                false
            }
        }
    }
}
