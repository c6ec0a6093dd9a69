/*
 * Serializable UI snapshot of one coupon whose defaults make every field non-null; the boolean
 * helpers below only compare couponStatus, with isOnProgress true for either pending state.
 */
package com.dranoza.dranoza.ui.book.review.promotion

import java.io.Serializable

data class CouponViewState(
    val id: String = "",
    val name: String = "",
    val promoSessionId: String = "",
    val couponCode: String = "",
    val description: String = "",
    val expirationDateTimeText: String = "",
    val conditions: List<ConditionState> = emptyList(),
    val couponStatus: CouponStatus = CouponStatus.DEFAULT,
    val blackOutDateText: String = ""
) : Serializable {
    /**
     * Each helper checks a single status except isOnProgress, so a REMOVED_FAIL or DEFAULT coupon
     * reports false from all four.
     */
    fun isActivateProgress(): Boolean = couponStatus == CouponStatus.IN_PROGRESS
    fun isDeactivateProgress(): Boolean = couponStatus == CouponStatus.OUT_PROGRESS
    fun isOnProgress(): Boolean = couponStatus == CouponStatus.IN_PROGRESS || couponStatus == CouponStatus.OUT_PROGRESS
    fun isActive(): Boolean = couponStatus == CouponStatus.ACTIVE
}
