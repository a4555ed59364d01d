/*
 * Wraps TimingConfigActivity.writeTargetKeyByTR31 as a (FunctionItem, List<Int>) handler and
 * forwards both arguments unchanged to that activity.
 */
package com.pelvelin.sdk.demo.test

import com.pelvelin.sdk.demo.data.Function

class WriteTargetKeyByTr31Ref(private val receiver: TimingConfigActivity) :
    (Function.FunctionItem, List<Int>) -> Unit {
    override fun invoke(item: Function.FunctionItem, index: List<Int>) {
        receiver.writeTargetKeyByTR31(item, index)
    }
}
