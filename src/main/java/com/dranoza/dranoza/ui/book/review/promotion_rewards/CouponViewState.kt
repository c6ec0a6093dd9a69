/*
 * Builds the promotion screen's coupon view state from a Coupon, turning a null name and session
 * id into empty strings.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

import com.dranoza.dranoza.model.Coupon

fun Coupon.toState(active: Boolean = false): PromoScreenItem.CouponViewState {
    // Conditions with attribute "bookDates" are dropped after mapping, and active picks ACTIVE
    // over DEFAULT status.
    return PromoScreenItem.CouponViewState(
        id = this.id,
        name = this.name.orEmpty(),
        promoSessionId = this.promoSessionId.orEmpty(),
        couponCode = this.couponCode,
        description = this.description,
        expirationDateTimeText = this.expirationDateTimeText,
        conditions = this.conditions.map { condition ->
            ConditionState(condition.attribute, condition.message)
        }.filter { it.attribute != "bookDates" },
        status = if (active) CouponStatus.ACTIVE else CouponStatus.DEFAULT,
        blackOutDateText = this.blackOutDateText
    )
}
