/*
 * Holds one serializable invoice with its items and nullable reservation and settlement times; the
 * flags below are recomputed on each read.
 */
package com.dranoza.dranoza.model

import java.io.Serializable
import java.time.LocalDateTime

const val TRIP_TEXT = "Trip"
data class InvoiceData(
    val id: Int,
    val paymentsTotal: Float,
    val invoiceTotal: Float,
    val currencyIso: String,
    val chargeType: String,
    val invoiceItems: List<InvoiceItem>,
    val driverName: String,
    val reservationStartTime: LocalDateTime?,
    val reservationEndTime: LocalDateTime?,
    val settlementDate: LocalDateTime?
): Serializable {

    val isEndTimePresent: Boolean get() = reservationEndTime != null
    val isStartTimePresent: Boolean get() = reservationStartTime != null
    /**
     * Exact, case-sensitive match, so any other spelling of the charge type gives false.
     */
    val isTrip: Boolean get() = chargeType == TRIP_TEXT
}
