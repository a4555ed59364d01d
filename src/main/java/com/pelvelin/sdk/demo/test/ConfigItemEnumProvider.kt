/*
 * Builds a sectioned list in which each ConfigEnum entry becomes an item, and each group of items
 * is preceded by one header.
 */
package com.pelvelin.sdk.demo.test

import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.enums.ConfigEnum

object ConfigItemEnumProvider:()->List<Function>{
    override fun invoke(): List<Function> {
        // Entries whose group is null share one header numbered -1, in first-seen group order.
        return ConfigEnum.values().map { Function.FunctionItem(it) }
            .groupBy { it.functionEnum.group }.flatMap { (key, values) ->
                listOf(Function.Header((key ?: -1))) + values
            }
    }

}
