/*
 * Immutable reservation summary holding vehicle, location, start and end both as display text and
 * LocalDateTime, and current versus old price.
 */
package com.dranoza.dranoza.ui.book.review

import com.dranoza.dranoza.model.Vehicle
import java.time.LocalDateTime

data class ReservationDetailsState(
    val makeAndModel: String = "",
    val imageUrl: String = "",
    val location: String = "",
    val startDateTime: String = "",
    val endDateTime: String = "",
    val start: LocalDateTime? = null,
    val end: LocalDateTime? = null,
    val vehicle: Vehicle? = null,
    val currentPrice: String = "",
    val hasPriceDifference: Boolean = false,
    val oldPrice: String = ""
) {
    companion object {
        /**
         * Shared instance with every default.
         */
        val EMPTY_STATE = ReservationDetailsState()
    }
}
