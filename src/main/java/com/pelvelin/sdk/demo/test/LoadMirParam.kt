/*
 * Callable object that returns the result code of EmvConfigUtil.loadMir(), which may be null.
 */
package com.pelvelin.sdk.demo.test

import com.pelvelin.sdk.demo.util.EmvConfigUtil

object LoadMirParam : () -> Int? {

    override fun invoke(): Int? {
        return EmvConfigUtil.loadMir()

    }
}
