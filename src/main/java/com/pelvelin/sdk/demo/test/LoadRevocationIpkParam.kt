/*
 * Callable object that returns the result code of EmvConfigUtil.loadRevocationIPK(), which may be
 * null.
 */
package com.pelvelin.sdk.demo.test

import com.pelvelin.sdk.demo.util.EmvConfigUtil

object LoadRevocationIpkParam : () -> Int? {

    override fun invoke(): Int? {
        return EmvConfigUtil.loadRevocationIPK()

    }
}
