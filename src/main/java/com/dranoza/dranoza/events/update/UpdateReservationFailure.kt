/*
 * Sealed failure type with generic and invalid-memo cases, each holding a reason, so `when`
 * branches can be exhaustive.
 */
package com.dranoza.dranoza.events.update

sealed class UpdateReservationFailure(val reason: String) {
    class GenericUpdateReservationFailure(reason: String) : UpdateReservationFailure(reason)

    class InvalidMemoUpdateReservationFailure(reason: String) : UpdateReservationFailure(reason)
}
