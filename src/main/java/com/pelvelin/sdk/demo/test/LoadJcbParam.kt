/*
 * Callable object that returns the result code of EmvConfigUtil.loadJCB(), which may be null.
 */
package com.pelvelin.sdk.demo.test

import com.pelvelin.sdk.demo.util.EmvConfigUtil

object LoadJcbParam : () -> Int? {

    override fun invoke(): Int? {
        return EmvConfigUtil.loadJCB()

    }
}
