/*
 * Callable object that returns the result code of EmvConfigUtil.loadPure(), which may be null.
 */
package com.pelvelin.sdk.demo.test

import com.pelvelin.sdk.demo.util.EmvConfigUtil

object LoadPureParam : () -> Int? {

    override fun invoke(): Int? {
        return EmvConfigUtil.loadPure()

    }
}
