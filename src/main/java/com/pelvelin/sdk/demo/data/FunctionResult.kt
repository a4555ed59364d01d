/*
 * Pairs an optional function item with a nullable code and dialog message.
 */
package com.pelvelin.sdk.demo.data

data class FunctionResult(
    val item: Function.FunctionItem?,
    val code: Int?,
    val dialogMessage: String?
)
