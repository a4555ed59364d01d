/*
 * Three DUKPT AES key sizes, each with a display label held in type.
 */
package com.pelvelin.sdk.demo.enums

enum class DukptAesKeyBit(val type: String) {
    BIT_128("128 bit"),
    BIT_192("192 bit"),
    BIT_256("256 bit"),
}
