/*
 * The EMV parameter calls of the demo's EMV screen, one per action of EmvModel: each passes its
 * arguments to the EMV manager and returns the manager's result unchanged, or -10001 when
 * FinancialEngine has no EMV manager. The set actions that take no data load the defaults of
 * EmvConfigUtil. EmvModel runs them on Dispatchers.IO.
 */
package com.pelvelin.sdk.demo.util

import android.os.Bundle
import com.tordedex.financial.aidl.emv.EmvAid
import com.tordedex.financial.aidl.emv.EmvCapk
import com.tordedex.financial.engine.FinancialEngine

object EmvUtil {

    /**
     * Returns the result code of EmvConfigUtil.loadTerminal.
     */
    fun setTerminal(): Int = EmvConfigUtil.loadTerminal()

    /**
     * Hands the AID list to the EMV manager and returns its code, or -10001 without one.
     * 加载AID列表
     */
    fun loadAidList(aidList: List<EmvAid>): Int {
        return FinancialEngine.getEmvManager()?.setAidList(aidList) ?: -10001
    }

    /**
     * Builds an EmvAid from a string and hands it to the engine's EMV manager, returning the
     * resulting code.
     */
    fun setSingleAid(aidString: String): Int {
        // Every AID built here gets the same fixed "008C" argument.
        val aidParam: EmvAid = AidUtil.buildAidParam(aidString, "008C")
        // -10001 when the EMV manager is unavailable
        return FinancialEngine.getEmvManager()?.setAid(aidParam) ?: -10001
    }

    /**
     * Returns the EMV manager's deleteAid result code, or -10001 when no manager exists.
     */
    fun deleteAid(): Int {
        return FinancialEngine.getEmvManager()?.deleteAid() ?: -10001
    }

    /**
     * Hands the CAPK list to the EMV manager and returns its code, or -10001 without one.
     * 载入CAPK公钥列表
     */
    fun loadCapkList(capkList: List<EmvCapk>): Int {
        return FinancialEngine.getEmvManager()?.setCapkList(capkList) ?: -10001
    }

    /**
     * Returns the EMV manager's deleteCapk result code, or -10001 when no manager exists.
     */
    fun deleteCapk(): Int {
        return FinancialEngine.getEmvManager()?.deleteCapk() ?: -10001
    }

    /**
     * Returns the result code of EmvConfigUtil.loadExceptionFile.
     */
    fun setExceptionFile(): Int = EmvConfigUtil.loadExceptionFile()

    /**
     * Returns the EMV manager's deleteExceptionFile result code, or -10001 when no manager exists.
     */
    fun deleteExceptionFile(): Int {
        return FinancialEngine.getEmvManager()?.deleteExceptionFile() ?: -10001
    }

    /**
     * Returns the result code of EmvConfigUtil.loadRevocationIPK.
     */
    fun setRevocationIpk(): Int = EmvConfigUtil.loadRevocationIPK()

    /**
     * Returns the EMV manager's deleteRevocationIPK result code, or -10001 when no manager exists.
     */
    fun deleteRevocationIpk(): Int {
        return FinancialEngine.getEmvManager()?.deleteRevocationIPK() ?: -10001
    }

    // 1 loads the Visa DRL, 2 the Amex DRL; any other type yields -10011.
    fun setDrl(drlType: Int): Int {
        return when (drlType) {
            1 -> EmvConfigUtil.loadVisaDRL()
            2 -> EmvConfigUtil.loadAmexDRL()
            else -> -10011
        }
    }

    /**
     * Passes drlType 1 or 2 to deleteDRL and returns its code, or -10001 without a manager; any
     * other type returns -10011 without calling it.
     */
    fun deleteDrl(drlType: Int): Int {
        return when (drlType) {
            1 -> FinancialEngine.getEmvManager()?.deleteDRL(drlType) ?: -10001
            2 -> FinancialEngine.getEmvManager()?.deleteDRL(drlType) ?: -10001
            else -> -10011
        }
    }

    /**
     * Forwards a DRL query to the EMV manager for types 1 and 2 only and returns its result code.
     * Any other type returns -10011 without using the manager.
     */
    fun getDrl(type: Int, inPutParams: Bundle): Int {
        return when (type) {
            1 -> {
                FinancialEngine.getEmvManager()?.getDRL(type, inPutParams)
                    ?: -10001
            }
            2 -> {

                FinancialEngine.getEmvManager()?.getDRL(type, inPutParams)
                    ?: -10001
            }
            else -> {
                // unsupported DRL type
                -10011
            }
        }
    }

    /**
     * Returns the result code of EmvConfigUtil.loadService.
     */
    fun setRupayService(): Int = EmvConfigUtil.loadService()

    /**
     * Returns the EMV manager's deleteService result code, or -10001 when no manager exists.
     */
    fun deleteRupayService(): Int {
        return FinancialEngine.getEmvManager()?.deleteService() ?: -10001
    }

    /**
     * Passes the bundle to the EMV manager's getService call and returns its integer result.
     */
    fun getRupayService(inputIn: Bundle): Int {

        return FinancialEngine.getEmvManager()?.getService(inputIn)
            ?: -10001

    }

    /**
     * Passes the bundle to setAppleTerminal and returns its code, or -10001 when emvManager is
     * null.
     */
    fun setAppleTerminal(bundle: Bundle): Int {
        return FinancialEngine.getEmvManager()?.setAppleTerminal(bundle) ?: -10001
    }

    /**
     * Passes the bundle to the EMV manager's getAppleTerminal call and returns its integer result
     * code.
     */
    fun getAppleTerminal(inPutParams: Bundle): Int {
        // -10001 is returned when no EMV manager is available
        return FinancialEngine.getEmvManager()?.getAppleTerminal(inPutParams)
            ?: -10001

    }

    /**
     * Passes the bundle to setAppleMerchant and returns its code, or -10001 when emvManager is
     * null.
     * 设置Apple商户参数
     */
    fun setAppleMerchant(bundle: Bundle): Int {
        return FinancialEngine.getEmvManager()?.setAppleMerchant(bundle) ?: -10001
    }

    /**
     * Returns the EMV manager's deleteAppleMerchant result code, or -10001 when no manager exists.
     */
    fun deleteAppleMerchant(): Int {
        return FinancialEngine.getEmvManager()?.deleteAppleMerchant() ?: -10001
    }

    /**
     * Passes the caller's bundle to getAppleMerchant and returns its code, or -10001 when no EMV
     * manager exists.
     */
    fun getAppleMerchant(bundle: Bundle): Int {
        return FinancialEngine.getEmvManager()?.getAppleMerchant(bundle) ?: -10001
    }

    /**
     * Returns the EMV manager's version string for the given type, or null without a manager.
     */
    fun getEmvVersion(type: Int): String? {
        val emv =
                FinancialEngine.getEmvManager()
        return if (emv != null) {
            emv.getVersion(type)
        } else {
            null
        }
    }

    /**
     * Fetches kernel bytes from the EMV manager for the given parameter strings, or null without a
     * manager.
     */
    fun getKernelData(params: Array<String>): ByteArray? {
        val emv =
                FinancialEngine.getEmvManager()
        return if (emv != null) {
            emv.getKernel(params)
        } else {
            null
        }
    }
}
