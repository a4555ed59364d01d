/*
 * Delegates to EmvConfigUtil.loadTerminal and returns its result code unchanged to the caller.
 */
package com.pelvelin.sdk.demo.model

import com.pelvelin.sdk.demo.util.EmvConfigUtil

fun EmvModel.emvModelLoadTerminal(): Int {
    return EmvConfigUtil.loadTerminal()
}
