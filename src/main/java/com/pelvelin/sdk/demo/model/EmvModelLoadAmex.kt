/*
 * Delegates to EmvConfigUtil.loadAmex and returns its result code unchanged to the caller.
 */
package com.pelvelin.sdk.demo.model

import com.pelvelin.sdk.demo.util.EmvConfigUtil

fun EmvModel.emvModelLoadAmex(): Int {
    return EmvConfigUtil.loadAmex()
}
