/*
 * Combines vehicle availability with whether the current booking can be extended.
 */
package com.dranoza.dranoza.model

data class ExtendabilityViewState(
    val availabilityState: VehicleAvailabilityState,
    val isBookingExtendable: Boolean
)
