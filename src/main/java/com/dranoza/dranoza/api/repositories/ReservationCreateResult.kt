/*
 * Models the outcome of creating a reservation as a closed set of variants, so a `when` over it
 * can be exhaustive: one success case holding a Trip, and failure cases carrying a status, code
 * and reason.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.Trip

/**
 * The base fields default to null, so Success, which passes nothing, reports no status, code or
 * reason.
 */
sealed class ReservationCreateResult(
    open val status: Int? = null,
    open val code: String? = null,
    open val reason: String? = null
) {
    data class Success(val trip: Trip) : ReservationCreateResult()
    /**
     * Each failure variant narrows reason to a non-null String.
     */
    data class Failure(override val status: Int?, override val code: String?, override val reason: String) : ReservationCreateResult()
    data class PaidHoldRequiredError(override val status: Int?, override val code: String?, override val reason: String) : ReservationCreateResult()
    data class InvalidMemoError(override val status: Int?, override val code: String?, override val reason: String): ReservationCreateResult()
    /**
     * Only this variant also requires a non-null status.
     */
    data class PreAuthorizationFailure(override val status: Int, override val code: String?, override val reason: String): ReservationCreateResult()
    data class NoPaymentMethodFailure(override val status: Int?, override val code: String?, override val reason: String): ReservationCreateResult()
    data class CardExpiredFailure(override val status: Int?, override val code: String?, override val reason: String): ReservationCreateResult()
    data class NetworkFailure(override val status: Int?, override val code: String?, override val reason: String): ReservationCreateResult()
    data class MemberShipPauseFailure(override val status: Int?, override val code: String?, override val reason: String): ReservationCreateResult()
}
