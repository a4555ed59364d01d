/*
 * Delegates to EmvConfigUtil.loadVisaDRL and returns its result code unchanged to the caller.
 */
package com.pelvelin.sdk.demo.model

import com.pelvelin.sdk.demo.util.EmvConfigUtil

fun EmvModel.setDefaultEmvParam15(): Int {
    return EmvConfigUtil.loadVisaDRL()
}
