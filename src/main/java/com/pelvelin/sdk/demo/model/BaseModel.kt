/*
 * Base of the screens' view models: the two result channels, a toast (code only) and a dialog
 * (code plus message), that SecurityModel and its helper functions post to.
 */
package com.pelvelin.sdk.demo.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelvelin.sdk.demo.data.FunctionResult

abstract class BaseModel : ViewModel() {

    // Event for functions that need a simple Toast result
    internal val _toastResult = MutableLiveData<FunctionResult>()
    /**
     * Results arrive through postValue. If two operations finish before the main thread
     * dispatches, observers see only the later FunctionResult.
     */
    val toastResult: LiveData<FunctionResult> = _toastResult

    // Event for functions that need a detailed AlertDialog
    internal val _dialogResult = MutableLiveData<FunctionResult>()
    val dialogResult: LiveData<FunctionResult> = _dialogResult
}
