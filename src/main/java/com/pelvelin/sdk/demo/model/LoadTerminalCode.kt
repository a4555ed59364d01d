/*
 * Suspend wrapper that returns the result code of EmvConfigUtil.loadTerminal.
 */
package com.pelvelin.sdk.demo.model

import com.pelvelin.sdk.demo.util.EmvConfigUtil

internal suspend fun loadTerminalCode(): Int = EmvConfigUtil.loadTerminal()
