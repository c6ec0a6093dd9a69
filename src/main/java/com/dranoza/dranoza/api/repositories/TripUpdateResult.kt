/*
 * The outcome of a reservation update. Success pairs the updated trip with the trip as it was
 * before the change. The Failure subtypes map specific server error codes, with GenericFailure
 * covering everything else.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.Trip

sealed class TripUpdateResult {
    object NetworkFailure : TripUpdateResult()
    data class Success(val trip: Trip, val originalTrip: Trip) : TripUpdateResult()
    /**
     * detail holds the same text as each subclass's reason, so any failure can be shown without
     * matching its subtype.
     */
    sealed class Failure(val detail: String) : TripUpdateResult() {
        data class AnotherTripScheduledError(val reason: String) : Failure(reason)
        data class CardExpireFailure(val reason: String) : Failure(reason)
        data class ExtendFailure(val reason: String) : Failure(reason)
        data class GenericFailure(val reason: String) : Failure(reason)
        data class InvalidMemo(val reason: String) : Failure(reason)
        data class MemberShipPauseFailure(val reason: String) : Failure(reason)
        /**
         * status and code keep the HTTP status and the server error code. The repository builds
         * this subtype only for status 403 with code "preauth_failure".
         */
        data class PreAuthenticationFailure(val reason: String, val status: Int, val code: String?) : Failure(reason)
    }
}
