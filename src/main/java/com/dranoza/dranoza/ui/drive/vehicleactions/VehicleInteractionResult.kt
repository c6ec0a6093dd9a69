/*
 * Interaction outcome with a tracking label; NOT_TRIED marks an option never attempted.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

enum class VehicleInteractionResult(val trackingValue: String) {
    SUCCESS("Success"),
    FAILURE("Failure"),
    NOT_TRIED("Not Tried")
}
