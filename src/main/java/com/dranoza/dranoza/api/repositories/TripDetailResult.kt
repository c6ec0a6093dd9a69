/*
 * Defines the result of a trip detail lookup: a success carrying a possibly null trip, a failure
 * with a reason, or a network failure.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.Trip

sealed class TripDetailResult(
    val trip: Trip? = null
) {
    data class Failure(val reason: String) : TripDetailResult()
    object NetworkFailure : TripDetailResult()
    class Success(trip: Trip?) : TripDetailResult(trip)
}
