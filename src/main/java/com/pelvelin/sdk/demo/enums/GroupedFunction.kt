/*
 * Contract shared by the function enums: Int ids for group, name and summary, with group and
 * summary nullable.
 */
package com.pelvelin.sdk.demo.enums

interface GroupedFunction {
    val group: Int?          // optional group res id
    val functionName: Int    // required title
    val functionSummary: Int? // optional description
}
