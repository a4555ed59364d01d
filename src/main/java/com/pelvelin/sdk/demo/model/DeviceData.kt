/*
 * Models one listed device with its name, transport kind, address, a mutable selection flag and an
 * optional EcrConnector.
 */
package com.pelvelin.sdk.demo.model

import com.tordedex.financial.ecr.EcrConnector

data class DeviceData(
    val name: String,
    val type: DeviceType,
    val address: String,
    var isSelected: Boolean = false,
    val connector: EcrConnector?
) {
    enum class DeviceType {
        BLUETOOTH,
        HOST,
        SERIAL
    }

    /**
     * No DeviceData field holds this status.
     */
    enum class ConnectionStatus {
        CONNECTED,
        DISCONNECTED,
        CONNECTING
    }
}
