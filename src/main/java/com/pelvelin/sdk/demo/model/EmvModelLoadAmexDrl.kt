/*
 * Delegates to EmvConfigUtil.loadAmexDRL and returns its result code unchanged to the caller.
 */
package com.pelvelin.sdk.demo.model

import com.pelvelin.sdk.demo.util.EmvConfigUtil

fun EmvModel.emvModelLoadAmexDrl(): Int {
    return EmvConfigUtil.loadAmexDRL()
}
