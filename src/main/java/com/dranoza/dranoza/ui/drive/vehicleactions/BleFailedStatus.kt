/*
 * Names BLE failure outcomes, each paired with a fixed readable text in status.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

enum class BleFailedStatus(val status: String) {
    BLE_FAILED("BLE Failed"),
    BLE_CONNECTION_FAILED("BLE Connection Failed"),
    BLE_NOT_ATTEMPTED("BLE Not Attempted"),
    BLE_REPORTED_PREV_RIDE_IN_PROGRESS("BLE Reported Ride In Progress"),
    BLE_CAR_NOT_FOUND("BLE Scanning Could Not Find Car")
}
