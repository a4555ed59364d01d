/*
 * Connects the app to a separate financial service process and hands out per-feature managers
 * built on that service's binder. init checks the installed service version and then binds. On
 * connection, the ServiceConnection wraps the binder, watches it for death, registers a callback
 * through which the service can request a rebind, and builds the managers. It reports 0 or an
 * error code through the stored InitListener. Singleton state (context, binder, bound flag, linked
 * binder) is cleared by unBindService, while onServiceDisconnected clears it inline without
 * unbinding.
 */
package com.tordedex.financial.engine

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log

import com.tordedex.financial.aidl.engine.IClientCallback
import com.tordedex.financial.aidl.engine.IFinancialEngineBinder
import com.tordedex.financial.cardreader.CardReaderManager
import com.tordedex.financial.cardreader.ICardReaderManager
import com.tordedex.financial.ecr.EcrManager
import com.tordedex.financial.ecr.IEcrManager
import com.tordedex.financial.emv.EmvManager
import com.tordedex.financial.emv.IEmvManager
import com.tordedex.financial.general.GeneralManager
import com.tordedex.financial.general.IGeneralManager
import com.tordedex.financial.pinpad.IPinpadManager
import com.tordedex.financial.pinpad.PinpadManager
import com.tordedex.financial.printer.IPrinterManager
import com.tordedex.financial.printer.PrinterManager
import com.tordedex.financial.scanner.IScannerManager
import com.tordedex.financial.scanner.ScannerManager
import com.tordedex.financial.security.ISecurityManager
import com.tordedex.financial.util.mainThread
import com.tordedex.financial.util.VerifyUtil
import com.tordedex.financial.util.VersionUtil

object FinancialEngine : IFinancialEngine {
    const val TAG = "FinancialSdk"

    /**
     * This holds the application context rather than an Activity, because init stores
     * applicationContext. onServiceConnected returns early if this is null, so it must be set
     * before bindService.
     */
    @SuppressLint("StaticFieldLeak")
    var context: Context? = null
    /**
     * Every later connection or disconnect result goes here. After a service-requested rebind this
     * is null, because that rebind calls init with a null listener.
     */
    var initCallBack: InitListener? = null
    private var poiInstallCallback: IClientCallback.Stub? = null

    var iSDKBinder: IFinancialEngineBinder? = null
    /**
     * This is read and written from the binder death thread and the main thread. It guards
     * unbindService so a connection that was never bound is not unbound.
     */
    @Volatile
    private var serviceBound = false
    /**
     * This is the binder currently registered with engineBinderDeathRecipient, kept so the
     * registration can be undone before linking a new binder.
     */
    private var engineBinderLinked: IBinder? = null

    @Volatile
    var isPoiServiceExist = false

    /**
     * On binder death this tears down the binding and reports -10001 to the current listener.
     * onServiceDisconnected may also report -10001 for the same loss.
     */
    private val engineBinderDeathRecipient = IBinder.DeathRecipient {
        mainThread {
            Log.w(TAG, "SDKClient binder died.")
            unBindService()
            initCallBack?.onResult(-10001, "FinancialSdk disconnect.")
        }
    }

    /**
     * Errors from unlinkToDeath are ignored. Clearing the field afterwards makes repeated calls do
     * nothing.
     */
    private fun unlinkEngineBinderDeath() {
        val binder = engineBinderLinked ?: return
        try {
            binder.unlinkToDeath(engineBinderDeathRecipient, 0)
        } catch (e: Exception) {
        }
        engineBinderLinked = null
    }

    override fun init(application: Context?, callback: InitListener?) {
        if (application == null) {
            Log.e(TAG, "application is null.")
            callback?.onResult(-1, "application is null.")
            return
        }

        val ctx = application.applicationContext
        val currentVersion = VersionUtil.getVersionNameByPackageName(ctx, "com.tordedex.financial.service") ?: ""
        // The client version 1.7.0 is compared with the installed service's version name. If the
        // service is absent, that name becomes an empty string and is passed as such.
        val compatible = VersionUtil.isVersionCompatible("1.7.0", currentVersion)
        Log.d(TAG, "versionCompatible: $compatible, tordedexClientVersion: 1.7.0, tordedexServiceVersion: $currentVersion")
        if (!compatible) {
            Log.e(TAG, "Version not compatible:  tordedexClientVersion: 1.7.0, tordedexServiceVersion: $currentVersion .")
            callback?.onResult(-10000, "FinancialSdk version not match.")
            return
        }

        // The same connection object is reused, so an old binding is released first. Otherwise a
        // second bindService on a bound connection would leave the old state in place.
        if (serviceBound) {
            Log.d(TAG, "init: already bound, unbind then rebind.")
            unBindService()
        }

        context = application.applicationContext
        initCallBack = callback

        val intent = Intent().apply {
            setPackage("com.tordedex.financial.service")
            action = "com.tordedex.financial.service.action.FinancialService"
            component = ComponentName("com.tordedex.financial.service", "com.tordedex.financial.service.service.FinancialService")
        }

        // If this returns false, serviceBound stays false and the listener gets -1. No connection
        // callback will follow.
        val ok = application.applicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        if (ok) {
            serviceBound = true
        } else {
            Log.e(TAG, "init error, bindService error.")
            callback?.onResult(-1, "FinancialSdk init error.")
        }
    }

    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val ctx = context ?: return
            // Steps run in this order: wrap the binder, link death (after unlinking any earlier
            // binder), register the rebind callback, then build the managers. Any throw reports
            // -10001 and unbinds. Success reports 0 even if a manager failed, because
            // initFunctionManager catches its own errors.
            runCatching {
                isPoiServiceExist = VerifyUtil.isPoiServiceExist(ctx)
                iSDKBinder = IFinancialEngineBinder.Stub.asInterface(service)
                serviceBound = true
                unlinkEngineBinderDeath()
                service.linkToDeath(engineBinderDeathRecipient, 0)
                engineBinderLinked = service

                // 监听服务端异常绑定, 主动rebind
                poiInstallCallback = object : IClientCallback.Stub() {
                    // Unbinds only if a binder is held. It then waits 2000 ms on the main looper
                    // and reruns init with the stored context and a null listener, so the original
                    // listener hears nothing about that rebind.
                    override fun reBindService() {
                        if (iSDKBinder != null) {
                            unBindService()
                        }
                        Handler(Looper.getMainLooper()).postDelayed({
                            Log.d(TAG, "reBindService.. context: ${context}")
                            context?.let { init(it, null) }
                        }, 2000)
                    }
                }
                iSDKBinder?.registerCallback(poiInstallCallback)
                initFunctionManager()
            }.onSuccess {
                initCallBack?.onResult(0, "")
            }.onFailure {
                initCallBack?.onResult(-10001, "FinancialSdk disconnect.")
                unBindService()
            }
        }

        // Clears the binder, callback and bound flag but does not call unbindService.
        override fun onServiceDisconnected(name: ComponentName) {
            Log.e(TAG, "[onServiceDisconnected] FinancialSdk disconnect.")
            unlinkEngineBinderDeath()
            serviceBound = false
            poiInstallCallback = null
            iSDKBinder = null
            initCallBack?.onResult(-10001, "FinancialSdk disconnect.")
        }
    }

    /**
     * Runs on every teardown path. The binder and callback are always cleared, but the cached
     * manager fields are left untouched.
     */
    internal fun unBindService() {
        unlinkEngineBinderDeath()
        if (serviceBound) {
            try {
                // Unbinding happens only while serviceBound is true. A throw is logged and the
                // flag is still cleared.
                context?.unbindService(connection)
            } catch (e: Exception) {
                Log.e(TAG, "FinancialSdk unBindService error: ${e.message}", e)
            }
            serviceBound = false
        }
        poiInstallCallback = null
        iSDKBinder = null
    }

    /**
     * Builds all eight managers from sub-binders of iSDKBinder. context and iSDKBinder must be
     * set, as they are inside onServiceConnected. If one getter throws, the managers assigned
     * before it stay and the rest keep their previous values.
     */
    private fun initFunctionManager() {
        if (VerifyUtil.isBinderConnected()) {
            try {
                generalManagerCache = GeneralManager(context!!, iSDKBinder!!.getGeneralBinder())
                scannerManagerCache = ScannerManager(context!!, iSDKBinder!!.getScannerBinder())
                printerManagerCache = PrinterManager(context!!, iSDKBinder!!.getPrinterBinder())
                ecrManagerCache = EcrManager(context!!, iSDKBinder!!.getEcrBinder())
                pinpadManagerCache = PinpadManager(iSDKBinder!!.getPinpadBinder())
                cardReaderManagerCache = CardReaderManager(context!!, iSDKBinder!!.getCardReaderBinder())
                securityManagerCache = com.tordedex.financial.security.SecurityManager(iSDKBinder!!.getSecurityBinder())
                emvManagerCache = EmvManager(context!!, iSDKBinder!!.getEmvBinder())
            } catch (e: Exception) {
                Log.e(TAG, "initFunctionManager Exception: $e")
            }
        }
    }

    /**
     * This getter and the ones below follow the same pattern. Each returns the cached manager, or
     * else builds a new one that is not stored, so every call with an empty cache creates another.
     * They return null when VerifyUtil.isBinderConnected is false.
     */
    override fun getScannerManager(): IScannerManager? {
        return if (VerifyUtil.isBinderConnected()) {
            scannerManagerCache ?: ScannerManager(context!!, iSDKBinder!!.getScannerBinder())
        } else null
    }

    override fun getCardReaderManager(): ICardReaderManager? {
        return if (VerifyUtil.isBinderConnected()) {
            cardReaderManagerCache ?: CardReaderManager(context!!, iSDKBinder!!.getCardReaderBinder())
        } else null
    }

    override fun getEmvManager(): IEmvManager? {
        return if (VerifyUtil.isBinderConnected()) {
            emvManagerCache ?: EmvManager(context!!, iSDKBinder!!.getEmvBinder())
        } else null
    }

    override fun getGeneralManager(): IGeneralManager? {
        return if (VerifyUtil.isBinderConnected()) {
            generalManagerCache ?: GeneralManager(context!!, iSDKBinder!!.getGeneralBinder())
        } else null
    }

    override fun getPinpadManager(): IPinpadManager? {
        return if (VerifyUtil.isBinderConnected()) {
            pinpadManagerCache ?: PinpadManager(iSDKBinder!!.getPinpadBinder())
        } else null
    }

    override fun getPrinterManager(): IPrinterManager? {
        return if (VerifyUtil.isBinderConnected()) {
            printerManagerCache ?: PrinterManager(context!!, iSDKBinder!!.getPrinterBinder())
        } else null
    }

    override fun getSecurityManager(): ISecurityManager? {
        return if (VerifyUtil.isBinderConnected()) {
            securityManagerCache ?: com.tordedex.financial.security.SecurityManager(iSDKBinder!!.getSecurityBinder())
        } else null
    }

    override fun getEcrManager(): IEcrManager? {
        return if (VerifyUtil.isBinderConnected()) {
            ecrManagerCache ?: EcrManager(context!!, iSDKBinder!!.getEcrBinder())
        } else null
    }

    /**
     * These caches are filled by initFunctionManager on each successful connection and read by the
     * getters above.
     */
    private var scannerManagerCache: IScannerManager? = null
    private var cardReaderManagerCache: ICardReaderManager? = null
    private var emvManagerCache: IEmvManager? = null
    private var generalManagerCache: IGeneralManager? = null
    private var pinpadManagerCache: IPinpadManager? = null
    private var printerManagerCache: IPrinterManager? = null
    private var securityManagerCache: ISecurityManager? = null
    private var ecrManagerCache: IEcrManager? = null
}
