/*
 * Suspend wrapper that returns the result code of EmvConfigUtil.loadService.
 */
package com.pelvelin.sdk.demo.model

import com.pelvelin.sdk.demo.util.EmvConfigUtil

internal suspend fun loadRupayServiceCode(): Int = EmvConfigUtil.loadService()
