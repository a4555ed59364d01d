/*
 * Returns the given activity's default ViewModelProvider.Factory, reading it from the activity on
 * every call.
 */
package com.pelvelin.sdk.demo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryProducer(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
