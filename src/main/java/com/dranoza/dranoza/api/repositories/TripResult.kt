/*
 * A sealed outcome for a single trip call: a network error, success with an optional trip, or a
 * failure reason.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.Trip

sealed interface TripResult {
    object NetworkError : TripResult
    data class Success(val trip: Trip?) : TripResult
    data class Failure(val reason: String) : TripResult
}
