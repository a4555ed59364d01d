package com.tordedex.financial.ecr

import android.content.Context
import android.util.Log
import com.tordedex.financial.aidl.ecr.IConnectionListener
import com.tordedex.financial.aidl.ecr.IEcrBinder
import com.tordedex.financial.aidl.ecr.IEcrConnector
import com.tordedex.financial.constant.ConstantEcr
import com.tordedex.financial.constant.ConstantScanner
import com.tordedex.financial.util.VerifyUtil

/**
 * ECR Manager implementation that provides IPC communication with remote ECR services.
 * This class follows Android AIDL pattern for Binder communication.
 */
class EcrManager(
        private val context: Context,
        private val iBinder: IEcrBinder
) : IEcrManager {

    private val TAG = "[EcrManager]"

    /**
     * Holds the caller's listener. The single binder-side stub created in
     * registerConnectionListener forwards each remote event to whatever listener is stored here at
     * that moment, and unregisterConnectionListener clears it.
     */
    private var connectionListener: ConnectionListener? = null

    /**
     * Returns a local wrapper around a remote connector, or null if any step fails: the permission
     * check, the binder link, the connection-string format, a null remote result, or a thrown
     * exception.
     */
    override fun openOrConnect(connection: String?): EcrConnector? {
        // A non-zero status from verifyStatus means the check failed, so the method returns before
        // any binder call. Every public method of this class starts with this same gate.
        if (VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_ECR", false)
                        != 0
        ) return null
        return try {
            // This return leaves the whole method, not only the try expression, so null comes back
            // without the validator or the binder being reached.
            if (!VerifyUtil.isBinderConnected()) {
                Log.w(TAG, "[openOrConnect] binder is not connected")
                return null
            }
            // Rejects null, empty or colon-free strings locally. For example "abc" never reaches
            // the remote service, while "a:1" passes.
            if (!ConnectionValidator.validateConnectionString(connection)) {
                return null
            }
            val connectorProxy: IEcrConnector? = iBinder.openOrConnect(connection)
            if (connectorProxy == null) {
                Log.e(TAG, "[openOrConnect] failed to create remote connector for: $connection")
                return null
            }
            // Wrapping means later read, write and getConnectInfo failures are caught and logged
            // instead of propagating to the caller.
            EcrConnectorProxy(connectorProxy)
        } catch (ex: Throwable) {
            Log.e(TAG, "[openOrConnect] Exception: $ex")
            null
        }
    }

    /**
     * Results are -1 when the permission check fails, -90000 when the binder is not connected, and
     * -90006 when the remote call throws. Otherwise the remote close result is returned unchanged,
     * and 0 is logged as success.
     */
    override fun close(port: String?): Int {
        if (VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_ECR", false)
                        != 0
        ) return -1
        return try {
            if (!VerifyUtil.isBinderConnected()) {
                Log.w(TAG, "[openOrConnect] binder is not connected")
                return -90000
            }
            // Unlike openOrConnect, a null or empty port is only logged and still passed to the
            // remote close, so the remote side decides how to treat it.
            if (port.isNullOrEmpty()) {
                Log.w(TAG, "[openOrConnect] port is null or empty")
                // Still proceed with close
            }
            val result = iBinder.close(port)
            if (result == 0) {
                Log.d(TAG, "[openOrConnect] successfully closed connection for port: $port")
            } else {
                Log.w(
                        TAG,
                        "[openOrConnect] remote close returned non-zero result: $result for port: $port"
                )
            }
            result
        } catch (ex: Throwable) {
            Log.e(TAG, "[openOrConnect] error, ex=$ex")
            -90006
        }
    }

    override fun getLocal(): ArrayList<String>? {
        if (VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_ECR", false)
                        != 0
        ) return null
        return try {
            // The remote list is copied into a new ArrayList. A null remote list yields null, not
            // an empty list.
            iBinder.local?.let { ArrayList(it) }
        } catch (ex: Throwable) {
            Log.e(TAG, "[getLocal] error, ex=${ex}")
            null
        }
    }

    override fun showHostByQR(type: ConstantEcr.ConnectType?): String? {
        if (VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_ECR", false)
                        != 0
        ) return null
        return try {
            // A null type is sent as -1 instead of a type value.
            iBinder.showHostByQR(type?.value ?: -1)
        } catch (ex: Throwable) {
            Log.e(TAG, "[showHostByQR] error, ex=${ex}")
            null
        }
    }

    override fun hideHost() {
        if (VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_ECR", false)
                        != 0
        ) return
        try {
            iBinder.hideHost()
        } catch (ex: Throwable) {
            Log.e(TAG, "[hideHost] error, ex=${ex}")
        }
    }

    override fun showClientByQR(timeout: Int, cameraType: ConstantScanner.ScannerCameraType): String? {
        if (VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_ECR", false)
                        != 0
        ) return null
        return try {
            // cameraType is non-null, so its value is always sent. timeout is passed through
            // unchanged.
            iBinder.showClientByQR(timeout, cameraType.value)
        } catch (ex: Throwable) {
            Log.e(TAG, "[showClientByQR] error, ex=${ex}")
            null
        }
    }

    /**
     * Only one listener is held at a time. Calling this again replaces the stored listener and
     * registers another stub with the binder.
     */
    override fun registerConnectionListener(listener: ConnectionListener?) {
        if (VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_ECR", false)
                        != 0
        ) return
        try {
            // The listener is stored before the remote registration, so an event that arrives
            // right after registering is forwarded to it.
            connectionListener = listener

            iBinder.registerConnectionListener(
                    object : IConnectionListener.Stub() {
                        // The field is read when each event arrives. After
                        // unregisterConnectionListener or a replacement, events go to the new
                        // listener or are dropped when the field is null.
                        override fun onState(state: Int, msg: String?, connInfo: String?) {
                            Log.d(TAG, "[registerConnectionListener] state=$state,msg=$msg")
                            connectionListener?.onState(state, msg, connInfo)
                        }

                        override fun onConnected(conn: String) {
                            Log.d(TAG, "[registerConnectionListener] connectionInfo=$conn")
                            connectionListener?.onConnected(conn)
                        }
                    }
            )
        } catch (ex: Throwable) {
            Log.e(TAG, "[registerConnectionListener] error, ex=${ex}")
        }
    }

    override fun unregisterConnectionListener() {
        if (VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_ECR", false)
                        != 0
        ) return
        try {
            // The listener is cleared first, so even if the remote unregister throws, no further
            // events reach the old listener.
            connectionListener = null
            iBinder.unregisterConnectionListener()
        } catch (ex: Throwable) {
            Log.e(TAG, "[unregisterConnectionListener] error, ex=${ex}")
        }
    }

    override fun isOpenOrConnect(connection: String?): Boolean {
        if (VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_ECR", false)
                        != 0
        ) return false
        return try {
            // Null, empty or whitespace-only strings return false without a remote call. No colon
            // check is made here, unlike openOrConnect.
            if (connection.isNullOrBlank()) {
                return false
            }
            iBinder.isOpenOrConnect(connection)
        } catch (ex: Throwable) {
            Log.e(TAG, "[isOpenOrConnect] error, ex=${ex}")
            false
        }
    }

    override fun showHostByNFC(type: ConstantEcr.ConnectType?): String? {
        if (VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_ECR", false)
                        != 0
        ) return null
        return try {
            // As in showHostByQR, a null type is sent as -1.
            iBinder.showHostByNFC(type?.value ?: -1)
        } catch (ex: Throwable) {
            Log.e(TAG, "[showHostByNFC] error, ex=${ex}")
            null
        }
    }

    override fun showClientByNFC(timeout: Int): String? {
        if (VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_ECR", false)
                        != 0
        ) return null
        return try {
            iBinder.showClientByNFC(timeout)
        } catch (ex: Throwable) {
            Log.e(TAG, "[showClientByNFC] error, ex=${ex}")
            null
        }
    }

    override fun getPrinterMaster(): EcrConnector? {
        if (VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_ECR", false)
                        != 0
        ) return null
        return try {
            // The printer master connector is wrapped in the same proxy as openOrConnect results,
            // so its I/O errors are also caught. A null remote connector yields null.
            iBinder.printerMaster?.let { EcrConnectorProxy(it) }
        } catch (ex: Throwable) {
            Log.e(TAG, "[getPrinterMaster] error, ex=${ex}")
            null
        }
    }

    /**
     * Failures are only logged, so the caller gets no sign of whether the remote call took effect.
     */
    override fun enableVirtualCom(enable: Boolean) {
        if (VerifyUtil.verifyStatus(context, "android.permission.SUPER_PERMISSIONS_ECR", false)
                        != 0
        ) return
        try {
            iBinder.enableVirtualCom(enable)
        } catch (ex: Throwable) {
            Log.e(TAG, "[enableVirtualCom] error, ex=${ex}")
        }
    }

    /** Remote connector proxy that implements EcrConnector interface. */
    inner class EcrConnectorProxy(private val remoteConnector: IEcrConnector) : EcrConnector {

        /**
         * Shadows the outer TAG, so log lines from connector I/O carry this class's own tag.
         */
        private val TAG = "[EcrConnectorProxy]"

        /**
         * Returns null both when the remote read returns null and when it throws, so callers see
         * the same value in both cases.
         */
        override fun read(): ByteArray? {
            return try {
                remoteConnector.read()
            } catch (ex: Throwable) {
                Log.e(TAG, "[read] error, ex=${ex}")
                null
            }
        }

        /**
         * Errors are only logged. The caller receives neither a result nor an exception.
         */
        override fun write(commands: ByteArray?) {
            try {
                remoteConnector.write(commands)
            } catch (ex: Throwable) {
                Log.e(TAG, "[write] error, ex=${ex}")
            }
        }

        /**
         * Falls back to an empty string on error, which keeps the return type non-null.
         */
        override fun getConnectInfo(): String {
            return try {
                remoteConnector.connectInfo
            } catch (ex: Throwable) {
                Log.e(TAG, "[getConnectInfo] error, ex=${ex}")
                ""
            }
        }
    }

    /** Validates connection string format. */
    object ConnectionValidator {
        private const val TAG = "[ConnectionValidator]"

        /**
         * Checks only for non-empty text holding at least one ':'. For example "a:1" and ":" pass,
         * while "" and "a1" fail.
         */
        fun validateConnectionString(connection: String?): Boolean {
            if (connection.isNullOrEmpty()) {
                Log.w(TAG, "[validateConnectionString] Connection string is null or empty")
                return false
            }

            // Basic format validation
            if (!connection.contains(":")) {
                Log.w(
                        TAG,
                        "[validateConnectionString] Connection string doesn't contain comma separator"
                )
                return false
            }
            return true
        }
    }
}
