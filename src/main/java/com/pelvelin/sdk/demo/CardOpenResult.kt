/*
 * Treats only a zero result as success; a null result, from a missing reader manager, is shown as
 * a failure.
 */
package com.pelvelin.sdk.demo

internal fun CardReaderActivity.cardOpenResult(result: Int?) {
    if (result == null || result != 0) {
        updateResultView(getString(R.string.card_power_on_fail), info = null, resultCode = result)
    } else {
        updateTitle(getString(R.string.card_power_on_success))
    }
}
