/*
 * Pairs a cost estimate request with an optional coupon; Java serialization also requires both
 * property types to be serializable.
 */
package com.dranoza.dranoza.ui.book.review.promotion

import com.dranoza.dranoza.events.reservationestimate.CostEstimateRequest
import com.dranoza.dranoza.model.Coupon
import java.io.Serializable

data class PromotionNavigationRequest(
    val costEstimateRequest: CostEstimateRequest,
    val coupon: Coupon? = null
) : Serializable
