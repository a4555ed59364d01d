/*
 * Shows the contactless-found message with the same Bundle given to detection.
 */
package com.pelvelin.sdk.demo

import android.os.Bundle

internal fun CardReaderActivity.detectContactlessFound(data: Bundle?) {
    updateResultView(getString(R.string.find_contactless_card), data)
}
