/*
 * Flattens a grouped enum into a display list: each group's header, then that group's items.
 */
package com.pelvelin.sdk.demo.util

import com.pelvelin.sdk.demo.data.Function
import com.pelvelin.sdk.demo.enums.GroupedFunction

object LoadDataUtil {

    /**
     * Nhóm hàm enum theo group
     * return list gồm header của mỗi group, theo sau là các item của group đó
     */
    inline fun <reified T> loadDataFromEnum(): List<Function>
            where T : Enum<T>, T : GroupedFunction {

        // groupBy keeps groups in the order they first appear, and a null group becomes header -1.
        return enumValues<T>()
            .map { Function.FunctionItem(it) }
            .groupBy { it.functionEnum.group }
            .flatMap { (group, items) ->
                listOf<Function>(Function.Header(group ?: -1)) + items
            }
    }
}
