package com.dranoza.dranoza.ble.protocol

/**
 * A response from the BLE car lock with data and RSSI values attached.
 *
 * @property rssi Signal strength value at the time of the report.
 */
class BleStateResponseWithRSSI(
        override val status: BleActionStatus,
        override val stateData: ByteArray? = null,
        val rssi: Int?
) : BleStateResponse(status, stateData)
