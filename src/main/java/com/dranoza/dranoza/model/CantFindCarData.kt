/*
 * Immutable state for a car that can't be found: previous-trip timing and status, delay statuses
 * for both bookings, location and change flags, and optional credit, refund or waiting details.
 */
package com.dranoza.dranoza.model

import java.time.LocalDateTime

/**
 * Every field has a default, so CantFindCarData() builds an empty state and copy() can change one
 * field at a time.
 */
data class CantFindCarData(
    val previousTripEndTime: LocalDateTime? = null,
    val delayStatusPreviousBooking: DelayStatusAction? = null,
    val delayStatusCurrentBooking: DelayStatusAction? = null,
    val previousTripEnded: Boolean = false,
    val atHomeLocation: Boolean = false,
    val changeCar: Boolean = false,
    val drivingCredit: DrivingCreditOrRefundData? = null,
    val refund: DrivingCreditOrRefundData? = null,
    val waitForCar: WaitForCarData? = null
)
