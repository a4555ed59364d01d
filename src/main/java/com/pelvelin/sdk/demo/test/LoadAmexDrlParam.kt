/*
 * Callable object that returns the result code of EmvConfigUtil.loadAmexDRL(), which may be null.
 */
package com.pelvelin.sdk.demo.test

import com.pelvelin.sdk.demo.util.EmvConfigUtil

object LoadAmexDrlParam : () -> Int? {

    override fun invoke(): Int? {
        return EmvConfigUtil.loadAmexDRL()

    }
}
