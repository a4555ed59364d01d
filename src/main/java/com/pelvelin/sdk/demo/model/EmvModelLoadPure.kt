/*
 * Delegates to EmvConfigUtil.loadPure and returns its result code unchanged to the caller.
 */
package com.pelvelin.sdk.demo.model

import com.pelvelin.sdk.demo.util.EmvConfigUtil

fun EmvModel.emvModelLoadPure(): Int {
    return EmvConfigUtil.loadPure()
}
