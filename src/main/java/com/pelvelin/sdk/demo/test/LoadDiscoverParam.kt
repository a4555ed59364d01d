/*
 * Callable object that returns the result code of EmvConfigUtil.loadDiscover(), which may be null.
 */
package com.pelvelin.sdk.demo.test

import com.pelvelin.sdk.demo.util.EmvConfigUtil

object LoadDiscoverParam : () -> Int? {

    override fun invoke(): Int? {
        return EmvConfigUtil.loadDiscover()

    }
}
