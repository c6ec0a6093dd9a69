/*
 * Holds the location and Bluetooth states, both starting as not requested.
 */
package com.dranoza.dranoza.ui.drive

data class ServicesState(
    val location: ServiceState = ServiceState.PERMISSION_NOT_REQUESTED,
    val bluetooth: ServiceState = ServiceState.PERMISSION_NOT_REQUESTED
) {
    /**
     * True only when both services are granted or not required; a DISABLED location makes it
     * false.
     */
    val allEnabled: Boolean =
        (location == ServiceState.NOT_REQUIRED || location == ServiceState.PERMISSION_GRANTED) &&
                (bluetooth == ServiceState.NOT_REQUIRED || bluetooth == ServiceState.PERMISSION_GRANTED)
}
