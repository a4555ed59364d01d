/*
 * Callable object that returns the result code of EmvConfigUtil.loadAmex(), which may be null.
 */
package com.pelvelin.sdk.demo.test

import com.pelvelin.sdk.demo.util.EmvConfigUtil

object LoadAmexParam : () -> Int? {

    override fun invoke(): Int? {
        return EmvConfigUtil.loadAmex()

    }
}
