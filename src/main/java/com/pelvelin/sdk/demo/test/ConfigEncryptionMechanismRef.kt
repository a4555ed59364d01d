/*
 * Wraps TimingConfigActivity.configEncryptionMechanism as an (Int) -> Unit and forwards the index
 * unchanged.
 */
package com.pelvelin.sdk.demo.test

class ConfigEncryptionMechanismRef(private val receiver: TimingConfigActivity) :
    (Int) -> Unit {
    override fun invoke(index: Int) {
        receiver.configEncryptionMechanism(index)
    }
}
