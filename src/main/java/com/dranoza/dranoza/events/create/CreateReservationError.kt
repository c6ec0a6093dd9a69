/*
 * Ways that creating a reservation can fail. The general, paid-hold and invalid-memo cases carry a
 * text, while the other three hold no data, so a when over this sealed type can cover every case.
 */
package com.dranoza.dranoza.events.create

sealed class CreateReservationError {
    data class CreateReservationGeneralFailure(val error: String) : CreateReservationError()
    object CreateReservationInvalidAuthorizationError : CreateReservationError()
    object CreateReservationPreAuthorizationFailure : CreateReservationError()
    object CreateReservationCardExpiredFailure : CreateReservationError()
    data class CreateReservationPaidHoldRequiredError(val detail: String) : CreateReservationError()
    data class CreateReservationInvalidMemoError(val detail: String) : CreateReservationError()
}
