/*
 * Success event pairing an Estimate with a UUID, compared by value.
 */
package com.dranoza.dranoza.events.reservationestimate

import com.dranoza.dranoza.model.Estimate

import java.util.UUID

data class CostEstimateSuccess(
    val estimate: Estimate,
    val uuid: UUID
)
