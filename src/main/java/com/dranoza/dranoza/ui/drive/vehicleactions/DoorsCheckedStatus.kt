/*
 * Lists door-check prompt outcomes, each with a fixed tracking text.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

enum class DoorsCheckedStatus(val trackingValue: String) {
    NOT_PROMPTED("Not Prompted"),
    CONFIRMED("Confirmed"),
    CANCELLED("Cancelled")
}
