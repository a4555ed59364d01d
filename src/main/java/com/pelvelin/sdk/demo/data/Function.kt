/*
 * A sealed hierarchy lets one list mix Int-keyed group headers with GroupedFunction entries.
 */
package com.pelvelin.sdk.demo.data

import com.pelvelin.sdk.demo.enums.GroupedFunction

sealed class Function {
    data class Header(val groupName: Int) : Function()

    data class FunctionItem(val functionEnum: GroupedFunction) : Function()
}
