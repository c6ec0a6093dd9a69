/*
 * Groups the search selection, estimate and time range passed into review-and-pay as one
 * Serializable value.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.model.Estimate
import com.dranoza.dranoza.ui.book.review.reviewandreserve.SearchSelectionDetails

import java.io.Serializable
import java.time.LocalDateTime

/**
 * The last two fields are optional and stay null when omitted.
 */
data class ReviewAndPayNavigationData(
    val searchSelectionDetails: SearchSelectionDetails,
    val estimate: Estimate,
    val startTime: LocalDateTime,
    val endTime: LocalDateTime,
    val bookingDetailsPreserver: BookingDetailsPreserver? = null,
    val isImpactedByLateness: Boolean? = null
) : Serializable
