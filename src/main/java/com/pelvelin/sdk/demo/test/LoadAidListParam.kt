/*
 * Callable object that returns the result code of EmvConfigUtil.loadAidList(), which may be null.
 */
package com.pelvelin.sdk.demo.test

import com.pelvelin.sdk.demo.util.EmvConfigUtil

object LoadAidListParam : () -> Int? {

    override fun invoke(): Int? {
        return EmvConfigUtil.loadAidList()

    }
}
