/*
 * Callable object that returns the result code of EmvConfigUtil.loadTerminal(), which may be null.
 */
package com.pelvelin.sdk.demo.test

import com.pelvelin.sdk.demo.util.EmvConfigUtil

object LoadTerminalParam : () -> Int? {

    override fun invoke(): Int? {
        return EmvConfigUtil.loadTerminal()

    }
}
