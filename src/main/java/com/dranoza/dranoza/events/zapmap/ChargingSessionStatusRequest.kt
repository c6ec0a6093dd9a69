/*
 * Immutable value of a vehicle id and country code; only the community id may be null.
 */
package com.dranoza.dranoza.events.zapmap

data class ChargingSessionStatusRequest(
   val vehicleId: String,
   val communityId: String?,
   val countryCode: String
)
