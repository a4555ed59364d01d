/*
 * Shared singleton callback of arity one, usable wherever a (FunctionItem) -> Unit listener is
 * expected.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function.FunctionItem
import kotlin.jvm.internal.Lambda

/**
 * FunctionItem的观察回调，收到条目时不做任何处理
 */
internal object FunctionItemObserver : Lambda<Unit>(1), Function1<FunctionItem, Unit> {
    override fun invoke(item: FunctionItem) {
    }
}
