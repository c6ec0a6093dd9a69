/*
 * Models each outcome of a reservation attempt as a closed set of subtypes, so a when expression
 * over them can be exhaustive. Success carries the Trip, and the failure subtypes report status,
 * code and reason through the base properties they override.
 */
package com.dranoza.dranoza.api.repositories.reservation

import com.dranoza.dranoza.model.Trip

/**
 * The base properties default to null, so any subtype that does not override one, Success
 * included, reads null for it.
 */
sealed class ReservationResult(
    open val status: Int? = null,
    open val code: String? = null,
    open val reason: String? = null
) {

    data class Success(val trip: Trip) : ReservationResult()

    data class Failure(override val status: Int?, override val code: String?, override val reason: String) : ReservationResult()

    /**
     * Only status and code are overridden, so reason reads null.
     */
    data class SiftBlockedFailure(override val status: Int?, override val code: String?) : ReservationResult()

    data class NoPaymentMethodFailure(
        override val status: Int?,
        override val code: String?,
        override val reason: String
    ) : ReservationResult()

    data class NetworkFailure(
        override val status: Int?,
        override val code: String?,
        override val reason: String
    ) : ReservationResult()

    data class MemberShipPauseFailure(
        override val status: Int?,
        override val code: String?,
        override val reason: String
    ) : ReservationResult()

    data class PaidHoldRequiredError(
        override val status: Int?,
        override val code: String?,
        override val reason: String
    ) : ReservationResult()


    data class CardExpiredFailure(override val status: Int?, override val code: String?, override val reason: String) : ReservationResult()

    /**
     * Here status is a non-null Int, narrowing the base Int? type.
     */
    data class PreAuthorizationFailure(
        override val status: Int,
        override val code: String?,
        override val reason: String
    ) : ReservationResult()

    /**
     * Status and code stay null, and hours is extra data outside the base class.
     */
    data class ReservationDurationExceedFailure(override val reason: String?, val hours: Int?) : ReservationResult()

    data class InvalidMemoError(override val status: Int?, override val code: String?, override val reason: String) : ReservationResult()

}
