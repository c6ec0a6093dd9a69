/*
 * Holds a snapshot of booking choices as a Serializable value: protection and decline flags, the
 * product list, memo text and the selected coupon.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.model.Coupon
import java.io.Serializable
import java.util.ArrayList

/**
 * products is the only parameter without a default, so it must always be passed.
 */
data class BookingDetailsPreserver(
    val isALISelectedThroughLearnMore: Boolean = false,
    val isALIOptionSelected: Boolean = false,
    val isPerTripDamageProtectionOptionSelected: Boolean = false,
    val isProtectionSelectedThoroughLearnMore: Boolean = false,
    val hasBundleOption: Boolean = false,
    val isDeclineSelected: Boolean = false,

    val products: ArrayList<String>,
    val memoText: String = "",
    val selectedCoupon: Coupon? = null
) : Serializable
