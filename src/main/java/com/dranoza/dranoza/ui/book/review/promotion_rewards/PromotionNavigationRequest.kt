/*
 * Bundles a cost estimate request with an optional coupon, which defaults to null, into one
 * Serializable value.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

import com.dranoza.dranoza.events.reservationestimate.CostEstimateRequest
import com.dranoza.dranoza.model.Coupon
import java.io.Serializable

data class PromotionNavigationRequest(
    val costEstimateRequest: CostEstimateRequest,
    val coupon: Coupon? = null
) : Serializable
