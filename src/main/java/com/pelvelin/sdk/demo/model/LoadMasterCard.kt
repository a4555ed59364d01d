/*
 * Exposes EmvConfigUtil.loadMasterCard as a singleton () -> Int returning its result code.
 */
package com.pelvelin.sdk.demo.model

import com.pelvelin.sdk.demo.util.EmvConfigUtil

internal object LoadMasterCard : () -> Int {
    override fun invoke(): Int = EmvConfigUtil.loadMasterCard()
}
