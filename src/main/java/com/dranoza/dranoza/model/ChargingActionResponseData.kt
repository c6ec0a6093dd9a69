/*
 * Pairs a location and charger identifier with the action status reported for them.
 */
package com.dranoza.dranoza.model

data class ChargingActionResponseData(
    val locId: String,
    val chargerId: String,
    val chargerActionStatusResponse: ChargerActionStatusResponse
)
