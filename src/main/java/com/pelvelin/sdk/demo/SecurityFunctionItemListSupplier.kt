/*
 * Supplies the flat list of group headers and function items built from SecurityFunctionItemEnum.
 */
package com.pelvelin.sdk.demo

import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.enums.SecurityFunctionItemEnum

internal object SecurityFunctionItemListSupplier : Function0<List<Function>> {

    // Groups the security items in enum order and puts a header before each group
    override fun invoke(): List<Function> {
        // groupBy keeps keys in first-seen order, so groups follow their first enum constant and
        // scattered members gather under one header; a null group gets Header(-1).
        return SecurityFunctionItemEnum.values()
            .map { Function.FunctionItem(it) }
            .groupBy { it.functionEnum.group }
            .flatMap { (group, items) -> listOf<Function>(Function.Header(group ?: -1)) + items }
    }
}
