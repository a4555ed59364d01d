/*
 * Suspend wrapper that returns the result code of EmvConfigUtil.loadExceptionFile.
 */
package com.pelvelin.sdk.demo.model

import com.pelvelin.sdk.demo.util.EmvConfigUtil

internal suspend fun loadExceptionFileCode(): Int = EmvConfigUtil.loadExceptionFile()
