/*
 * Suspend wrapper that returns the result code of EmvConfigUtil.loadRevocationIPK.
 */
package com.pelvelin.sdk.demo.model

import com.pelvelin.sdk.demo.util.EmvConfigUtil

internal suspend fun loadRevocationIpkCode(): Int = EmvConfigUtil.loadRevocationIPK()
