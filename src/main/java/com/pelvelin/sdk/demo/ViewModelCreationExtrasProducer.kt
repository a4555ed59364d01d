/*
 * Produces CreationExtras for building a view model, preferring a supplied producer over the
 * activity's defaults.
 */
package com.pelvelin.sdk.demo

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // A null producer falls back to the activity's default extras; a non-null producer's
        // result is always used.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
