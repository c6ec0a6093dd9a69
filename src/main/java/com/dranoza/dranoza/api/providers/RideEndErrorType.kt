/*
 * Enumerates eleven ways ending a ride can fail. Each constant carries a readable label in
 * trackingAttributeValue for tracking attributes, separate from the constant's own name.
 */
package com.dranoza.dranoza.api.providers

enum class RideEndErrorType(val trackingAttributeValue: String) {
    RIDE_END_KEY_NOT_IN_VEHICLE_ERROR("Key not in vehicle"),
    RIDE_END_HOMEZONE_ERROR("Incorrect Location"),
    RIDE_END_OPEN_DOOR_ERROR("Open Door"),
    RIDE_END_OPEN_DOOR_STATUS("Open Door Status"),
    RIDE_END_IGNITION_ON_ERROR("Ignition On"),
    RIDE_END_GENERIC_ERROR("Unknown Error"),
    RIDE_END_API_ERROR("Api Error"),
    RIDE_END_NOT_IN_PROGRESS("Inactive Reservation"),
    RIDE_ALREADY_ENDED("Already Ended"),
    RIDE_END_OUT_OF_ZONE("Out Of Zone"),
    RIDE_END_UNLOCKED("Unlocked")
}
