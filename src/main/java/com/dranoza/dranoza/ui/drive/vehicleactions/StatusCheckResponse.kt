/*
 * Enum of the four outcomes a status check can report.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

enum class StatusCheckResponse {
    CAN_CONTINUE, DOORS_CHECK_REQUIRED, IGNITION_ON, CANNOT_CONTINUE
}
