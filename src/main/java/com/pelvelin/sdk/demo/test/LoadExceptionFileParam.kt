/*
 * Callable object that returns the result code of EmvConfigUtil.loadExceptionFile(), which may be
 * null.
 */
package com.pelvelin.sdk.demo.test

import com.pelvelin.sdk.demo.util.EmvConfigUtil

object LoadExceptionFileParam : () -> Int? {

    override fun invoke(): Int? {
        return EmvConfigUtil.loadExceptionFile()

    }
}
