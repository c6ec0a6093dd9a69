package com.dranoza.dranoza.ble.protocol

/**
 * The car lock's GATT exchange went outside the protocol (an error status or an unexpected
 * callback).
 */
class BleProtocolException(message: String) : RuntimeException(message)
