/*
 * These are the two outcomes returned by ReservationCheckStatusHelper.checkStartTime.
 */
package com.dranoza.dranoza.helpers

enum class ReservationStartTimeStatus {
    START_TIME_IN_PAST_ERROR, RESERVATION_ALLOWED
}
