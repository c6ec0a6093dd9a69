package com.dranoza.dranoza.ble.protocol

/**
 * Outcome of a BLE exchange with the car lock.
 */
interface BleStatus {
    fun wasSuccessful(): Boolean
}
