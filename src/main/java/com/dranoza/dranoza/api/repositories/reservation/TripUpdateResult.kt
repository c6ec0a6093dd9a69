/*
 * Models the possible outcomes of a trip update. A success carries both the updated and the prior
 * trip, a network failure carries nothing, and the failures each carry a message.
 */
package com.dranoza.dranoza.api.repositories.reservation

import com.dranoza.dranoza.model.Trip

interface TripUpdateResult {
    /**
     * Holds the trip state both after and before the change.
     */
    data class Success(val trip: Trip, val originalTrip: Trip) : TripUpdateResult
    object NetworkFailure : TripUpdateResult
    /**
     * Each subtype passes its reason up as detail, so callers can read the message without
     * matching the exact subtype.
     */
    sealed class Failure(val detail: String) : TripUpdateResult {
        data class AnotherTripScheduledError(val reason: String) : Failure(reason)
        data class ExtendFailure(val reason: String) : Failure(reason)
        data class MemberShipPauseFailure(val reason: String) : Failure(reason)
        data class GenericFailure(val reason: String) : Failure(reason)
        /**
         * The hours value is nullable.
         */
        data class ReservationDurationExceedFailure(val reason: String, val hours: Int?) :
            Failure(reason)

        /**
         * Besides the message, this carries a numeric status and an optional code.
         */
        data class PreAuthenticationFailure(
            val reason: String,
            val status: Int,
            val code: String?
        ) : Failure(reason)

        data class CardExpireFailure(val reason: String) : Failure(reason)
        data class InvalidMemo(val reason: String) : Failure(reason)
    }
}
