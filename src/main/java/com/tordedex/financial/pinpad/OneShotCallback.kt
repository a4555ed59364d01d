/*
 * Delivers a result at most once: both methods share one flag, so the first call to flip it runs
 * its blocks, and every later call from either method does nothing.
 */
package com.tordedex.financial.pinpad

import com.tordedex.financial.util.mainThread
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OneShotCallback {

    private val finished = AtomicBoolean(false)

    fun notify(
        callbackOnUITread: Boolean = false,
        onUIBlock: (() -> Unit)? = null,
        onCallbackBlock: () -> Unit
    ) {
        // 若已通知過，直接忽略
        if (finished.compareAndSet(false, true)) {
            // The callback runs before the UI block is queued. With callbackOnUITread set, it is
            // passed to mainThread; otherwise it runs on the calling thread.
            if (callbackOnUITread) {
                mainThread { onCallbackBlock.invoke() }
            } else {
                onCallbackBlock.invoke()
            }
            if (onUIBlock != null) {
                mainThread { onUIBlock.invoke() }
            }
        }
    }

    fun suspendNotify(
        scope: CoroutineScope,
        onUIBlock: (suspend () -> Unit)? = null,
        onCallbackBlock: () -> Unit
    ) {
        if (finished.compareAndSet(false, true)) {
            // Runs synchronously on the caller's thread; only the UI block is launched, on
            // Dispatchers.Main inside scope.
            onCallbackBlock.invoke()
            onUIBlock?.let {
                scope.launch(Dispatchers.Main) {
                    it()
                }
            }
        }
    }
}
