/*
 * Models the rows of the promotion area: a coupon and a reward-redemption entry, each of which can
 * carry an error message. A coupon's status only changes through copy, so every status change
 * produces a new immutable value. The in-progress flags tell a pending activation apart from a
 * pending deactivation.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

import java.io.Serializable

sealed interface PromoScreenItem {

    data class CouponViewState(
        val name: String = "",
        val promoSessionId: String = "",
        val couponCode: String = "",
        val description: String = "",
        val expirationDateTimeText: String = "",
        val expirationDateTimeBottomSheetText: String = "",
        val conditions: List<ConditionState> = emptyList(),
        val couponStatus: CouponStatus = CouponStatus.DEFAULT,
        val blackOutDateText: String = "",
        val errorMessage: String? = null,
        val isReward: Boolean = false
    ) : PromoScreenItem, Serializable {

        /**
         * Only null or an empty string counts as no error, so a blank message such as " " still
         * marks an error.
         */
        val isError = !errorMessage.isNullOrEmpty()

        /**
         * When outgoing is true, the coupon is marked OUT_PROGRESS (a pending deactivation); when
         * false, it is marked IN_PROGRESS (a pending activation). All other fields keep their
         * values.
         */
        fun setInProgress(outgoing: Boolean): CouponViewState = if (outgoing) {
            copy(couponStatus = CouponStatus.OUT_PROGRESS)
        } else {
            copy(couponStatus = CouponStatus.IN_PROGRESS)
        }

        val isOnProgress: Boolean
            get() = couponStatus == CouponStatus.IN_PROGRESS || couponStatus == CouponStatus.OUT_PROGRESS

        val isActive: Boolean
            get() = couponStatus == CouponStatus.ACTIVE

        val isDEFAULT: Boolean
            get() = couponStatus == CouponStatus.DEFAULT

        val isActivateProgress: Boolean
            get() = couponStatus == CouponStatus.IN_PROGRESS

        val isDeactivateProgress: Boolean
            get() = couponStatus == CouponStatus.OUT_PROGRESS

        /**
         * A null argument never matches, because couponCode itself is non-null.
         */
        fun isForCoupon(couponCode: String?) = this.couponCode == couponCode
    }

    data class RedeemRewardViewState(
        val rewardValue: String,
        val spendReward: String,
        val errorMessage: String?
    ) : PromoScreenItem {
        val isError = !errorMessage.isNullOrEmpty()
    }
}
