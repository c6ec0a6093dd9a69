/*
 * Outcome of a reservation call: the updated Trip on success, or a reason string that separates
 * connectivity errors from other failures.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.Trip

sealed class ReservationResult {
    data class Success(val trip: Trip) : ReservationResult()
    data class NetworkError(val reason: String) : ReservationResult()
    data class Failure(val reason: String) : ReservationResult()
}
