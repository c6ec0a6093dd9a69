/*
 * Reasons BLE can or cannot be used, each with a status label.
 */
package com.dranoza.dranoza.ble.helpers

enum class BleUsability(val status: String){
    NOT_SUPPORTED_FOR_TRIP("No BLE Car"),
    TURNED_OFF("BLE Off"),
    READY(""),
    LOCATION_SERVICES_REQUIRED("BLE Off"),
}
