/*
 * Immutable value pairing a location id and charger id with a country code.
 */
package com.dranoza.dranoza.events.zapmap

data class ChargingRequest(
  val locId: String,
  val chargerId: String,
  val countryCode: String
)
