/*
 * Holds the inputs for a cost estimate: the booking window, the account, pool and vehicle, and
 * optional pricing details, serializable as one object.
 */
package com.dranoza.dranoza.events.reservationestimate

import java.io.Serializable
import java.time.ZonedDateTime

/**
 * reservationId has no default and must be passed, though it may be null.
 */
data class CostEstimateRequest(
    val startTime: ZonedDateTime,
    val endTime: ZonedDateTime,
    val accountId: String,
    val poolId: String,
    val reservationId: String?,
    val products: String? = null,
    val vehicleId: String,
    val couponCode: String? = null,
    val vehicleCountryCode: String? = null,
    val promoSessionId: String? = null,
    val cancelPromoSessionId: String? = null,
    val groupDiscounts: Boolean = false,
    val isImpactedByLateness: Boolean? = null
) : Serializable
