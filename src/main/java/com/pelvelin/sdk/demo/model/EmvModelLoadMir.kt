/*
 * Delegates to EmvConfigUtil.loadMir and returns its result code unchanged to the caller.
 */
package com.pelvelin.sdk.demo.model

import com.pelvelin.sdk.demo.util.EmvConfigUtil

fun EmvModel.emvModelLoadMir(): Int {
    return EmvConfigUtil.loadMir()
}
