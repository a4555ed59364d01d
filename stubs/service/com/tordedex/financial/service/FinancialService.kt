/*
 * Stand-in for the device's financial service (a device, not rebuilt here): the engine binder that
 * FinancialEngine binds to. It hands out one plain in-memory stand-in per area and keeps the
 * client callback it is given. install() makes it known to the Robolectric host the way Android
 * finds it: the packages com.tordedex.financial.service (with a version the SDK accepts) and
 * com.pos.service (the terminal's POI service, which the card reader checks for), and the
 * component that answers bindService with this binder.
 */
package com.tordedex.financial.service

import android.app.Application
import android.content.ComponentName
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ServiceInfo
import com.tordedex.financial.aidl.cardreader.ICardReaderBinder
import com.tordedex.financial.aidl.ecr.IEcrBinder
import com.tordedex.financial.aidl.emv.IEmvBinder
import com.tordedex.financial.aidl.engine.IClientCallback
import com.tordedex.financial.aidl.engine.IFinancialEngineBinder
import com.tordedex.financial.aidl.general.IGeneralBinder
import com.tordedex.financial.aidl.pinpad.IPinpadBinder
import com.tordedex.financial.aidl.printer.IPrinterBinder
import com.tordedex.financial.aidl.scanner.IScannerBinder
import com.tordedex.financial.aidl.security.ISecurityBinder
import org.robolectric.Shadows.shadowOf

class FinancialService : IFinancialEngineBinder.Stub() {
    var clientCallback: IClientCallback? = null
        private set

    override fun registerCallback(callback: IClientCallback?) {
        clientCallback = callback
    }

    private val general = GeneralStandIn()
    override fun getGeneralBinder(): IGeneralBinder? = general
    private val scanner = ScannerStandIn()
    override fun getScannerBinder(): IScannerBinder? = scanner
    private val printer = PrinterStandIn()
    override fun getPrinterBinder(): IPrinterBinder? = printer
    private val ecr = EcrStandIn()
    override fun getEcrBinder(): IEcrBinder? = ecr
    private val pinpad by lazy { PinpadStandIn(securityStandIn) }
    override fun getPinpadBinder(): IPinpadBinder? = pinpad
    private val cardReader = CardReaderStandIn()
    override fun getCardReaderBinder(): ICardReaderBinder? = cardReader
    val securityStandIn = SecurityStandIn()
    override fun getSecurityBinder(): ISecurityBinder? = securityStandIn
    private val emv = EmvStandIn()
    override fun getEmvBinder(): IEmvBinder? = emv

    companion object {
        const val PACKAGE = "com.tordedex.financial.service"
        const val VERSION = "1.7.0"

        /** Installs the service on the host of [app]; the service instance is returned. */
        fun install(app: Application): FinancialService {
            val service = FinancialService()
            val packages = shadowOf(app.packageManager)
            packages.installPackage(packageInfo(PACKAGE, VERSION, "$PACKAGE.service.FinancialService"))
            packages.installPackage(packageInfo("com.pos.service", "1.0", "com.pos.service.PosService"))
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(PACKAGE, "$PACKAGE.service.FinancialService"), service
            )
            return service
        }

        private fun packageInfo(name: String, version: String, serviceClass: String) = PackageInfo().apply {
            packageName = name
            versionName = version
            applicationInfo = ApplicationInfo().apply { packageName = name }
            services = arrayOf(ServiceInfo().apply {
                packageName = name
                this.name = serviceClass
                applicationInfo = this@apply.applicationInfo
            })
        }
    }
}
