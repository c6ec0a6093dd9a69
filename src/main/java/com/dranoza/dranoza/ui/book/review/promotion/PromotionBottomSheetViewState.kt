/*
 * Serializable state pairing a coupon's UI state with a non-null vehicle country code.
 */
package com.dranoza.dranoza.ui.book.review.promotion

import java.io.Serializable

data class PromotionBottomSheetViewState(
    val couponState: CouponViewState,
    val vehicleCountryCode: String
) : Serializable
