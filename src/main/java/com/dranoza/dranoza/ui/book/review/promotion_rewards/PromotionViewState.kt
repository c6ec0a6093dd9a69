/*
 * Holds the promotion screen's display state as one immutable value: progress, success and error
 * flags, the promo item list, the selected coupon or reward, and the bottom sheet to show. Java
 * serialization of an instance needs every non-null property value to be serializable as well.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

import com.dranoza.dranoza.ui.rewards.RedeemBottomSheetViewState
import java.io.Serializable

/**
 * Every property has a default, so PromotionViewState() yields a starting state and later states
 * can come from copy with only the changed fields.
 */
data class PromotionViewState(
    val showButtonProgressIndicator: Boolean = false,
    val isSuccess: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String = "",
    val showEmptyView: Boolean = false,
    val selectedCouponState: PromoScreenItem.CouponViewState? = null,
    val selectedRewardsState: PromoScreenItem.RedeemRewardViewState? = null,
    val bottomSheetType: BottomSheetType? = null,
    val redeemBottomSheetViewState: RedeemBottomSheetViewState? = null,
    val promoScreenItems: List<PromoScreenItem> = listOf(),
    val isLoadingPromo: Boolean = false,
    val isUpdatingPromo: Boolean = false,
    val showDoneButton: Boolean = false,
    val scrollToAddedCouponPosition: Int = -1,
    val couponViewState: PromoScreenItem.CouponViewState? = null,
    val headerTitleText: String = "",
    val rewardEnabled: Boolean = false
) : Serializable
