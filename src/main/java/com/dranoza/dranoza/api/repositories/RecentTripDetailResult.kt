/*
 * Outcome of a recent-trips lookup: a nullable trip list, or a failure reason.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.Trip

sealed class RecentTripDetailResult {
    data class Success(val trips: List<Trip>?) : RecentTripDetailResult()
    data class Failure(val reason: String): RecentTripDetailResult()
}
