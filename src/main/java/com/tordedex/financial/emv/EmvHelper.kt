/*
 * Checks EMV application (AID) and public-key (CAPK) records for null fields. It tests one field
 * at a time in a fixed order and returns a negative code for the first null, so a caller can
 * reject a record without an exception.
 */
package com.tordedex.financial.emv

import com.tordedex.financial.aidl.emv.EmvAid
import com.tordedex.financial.aidl.emv.EmvCapk

/**
 * EMV 类型验证工具
 */
object EmvHelper {

    /**
     * 验证 AID 各字段是否为 null（防御性）。
     * @return 0 表示 AID 所有字段有效；非 0 表示第一个 null 字段的编号。
     */
    fun validatableAid(emvAid: EmvAid): Int = when {
        // Codes run from -80101 to -80107 in field order. An AID missing both Version and tDOL
        // yields -80102, because Version is checked first.
        emvAid.AID == null -> -80101
        emvAid.Version == null -> -80102
        emvAid.dDOL == null -> -80103
        emvAid.tDOL == null -> -80104
        emvAid.TACDenial == null -> -80105
        emvAid.TACOnline == null -> -80106
        emvAid.TACDefault == null -> -80107
        else -> 0
    }

    /**
     * 验证 CAPK 各字段是否为 null（防御性）。
     * @return 0 表示 CAPK 所有字段有效；非 0 表示第一个 null 字段的编号。
     */
    fun validatableCapk(capk: EmvCapk): Int {
        val rid = capk.RID ?: return -80201
        // CapkIndex, AlgorithmInd and HashInd are read as non-null Byte, so they get no check
        // here. Only -80201, -80203, -80204 and -80205 can come back.
        val capkIndex: Byte = capk.CapkIndex
        val module = capk.Module ?: return -80203
        val exponent = capk.Exponent ?: return -80204
        val checksum = capk.Checksum ?: return -80205
        val algorithmInd: Byte = capk.AlgorithmInd
        val hashInd: Byte = capk.HashInd
        return 0
    }
}
