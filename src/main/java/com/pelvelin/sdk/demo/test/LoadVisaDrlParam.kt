/*
 * Callable object that returns the result code of EmvConfigUtil.loadVisaDRL(), which may be null.
 */
package com.pelvelin.sdk.demo.test

import com.pelvelin.sdk.demo.util.EmvConfigUtil

object LoadVisaDrlParam : () -> Int? {

    override fun invoke(): Int? {
        return EmvConfigUtil.loadVisaDRL()

    }
}
