/*
 * Result of an availability check, including the case with no data.
 */
package com.dranoza.dranoza.model

enum class VehicleAvailabilityState {
    IS_AVAILABLE,
    IS_NOT_AVAILABLE,
    UNKNOWN_AVAILABILITY
}
