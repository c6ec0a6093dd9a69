/*
 * Overall outcome of an interaction, each paired with a tracking label.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

enum class VehicleInteractionOverallResult(val trackingValue: String) {
    BLE_SUCCESS("BLE Success"),
    CELLULAR_SUCCESS("Cellular Success"),
    OVERALL_FAILURE("Failure")
}
