/*
 * Callable object that returns the result code of EmvConfigUtil.loadMasterCard(), which may be
 * null.
 */
package com.pelvelin.sdk.demo.test

import com.pelvelin.sdk.demo.util.EmvConfigUtil

object LoadMasterCardParam : () -> Int? {

    override fun invoke(): Int? {
        return EmvConfigUtil.loadMasterCard()

    }
}
