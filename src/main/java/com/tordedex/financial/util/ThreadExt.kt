/*
 * Runs blocks on the main thread through one lazily created Handler bound to the main looper.
 */
package com.tordedex.financial.util

import android.os.Handler
import android.os.Looper

val mainThreadHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

/**
 * 主线程执行
 */
fun mainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block.invoke()
    } else {
        mainThreadHandler.post(block)
    }
}

/**
 * 主线程执行
 */
fun mainThread(delayMillis: Long, block: () -> Unit): Boolean {
    // Always posts, even from the main thread, and returns postDelayed's result.
    return mainThreadHandler.postDelayed(block, delayMillis)
}
