/*
 * Callable object that returns the result code of EmvConfigUtil.loadVisa(), which may be null.
 */
package com.pelvelin.sdk.demo.test

import com.pelvelin.sdk.demo.util.EmvConfigUtil

object LoadVisaParam : () -> Int? {

    override fun invoke(): Int? {
        return EmvConfigUtil.loadVisa()

    }
}
