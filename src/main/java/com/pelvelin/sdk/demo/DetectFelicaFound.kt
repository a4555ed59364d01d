/*
 * Shows the FeliCa-found message with the same Bundle given to detection.
 */
package com.pelvelin.sdk.demo

import android.os.Bundle

internal fun CardReaderActivity.detectFelicaFound(data: Bundle?) {
    updateResultView(getString(R.string.find_felica_card), data)
}
