/*
 * Holds one pre-booking's details in an immutable value: the vehicle, time window, notes, optional
 * products, and amount with its currency.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.model.Vehicle
import java.time.LocalDateTime

data class PreBookingRequest(
    val vehicle: Vehicle,
    val startTime: LocalDateTime,
    val endTime: LocalDateTime,
    val bookingNotes: String,
    val products: List<String>?,
    val amount: Float,
    val currency: String,
)
