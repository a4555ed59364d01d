/*
 * Callable object that returns the result code of EmvConfigUtil.loadUnionPay(), which may be null.
 */
package com.pelvelin.sdk.demo.test

import com.pelvelin.sdk.demo.util.EmvConfigUtil

object LoadUnionPayParam : () -> Int? {

    override fun invoke(): Int? {
        return EmvConfigUtil.loadUnionPay()

    }
}
