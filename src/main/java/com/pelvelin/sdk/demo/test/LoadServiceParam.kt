/*
 * Callable object that returns the result code of EmvConfigUtil.loadService(), which may be null.
 */
package com.pelvelin.sdk.demo.test

import com.pelvelin.sdk.demo.util.EmvConfigUtil

object LoadServiceParam : () -> Int? {

    override fun invoke(): Int? {
        return EmvConfigUtil.loadService()

    }
}
