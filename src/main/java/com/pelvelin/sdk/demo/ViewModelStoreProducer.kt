/*
 * Returns the given activity's ViewModelStore, reading it from the activity on every call.
 */
package com.pelvelin.sdk.demo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {

    override fun invoke() = activity.viewModelStore
}
