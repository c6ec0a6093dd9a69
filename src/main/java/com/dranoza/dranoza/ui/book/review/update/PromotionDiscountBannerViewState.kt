/*
 * Holds the display data for a promotion discount banner as an immutable value. Every field has a
 * default, so callers set only the fields that differ.
 */
package com.dranoza.dranoza.ui.book.review.update

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.TotalPriceModifier
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionDiscountBannerType

data class PromotionDiscountBannerViewState(
    val description: String = "",
    val titleText: String = "",
    @DrawableRes val statusIcon: Int = R.drawable.ic_check_black,
    val tpmValue: TotalPriceModifier? = null,
    @ColorRes val backgroundColor: Int = com.zc.android.R.color.color_bg_brand_weak,
    val type: PromotionDiscountBannerType = PromotionDiscountBannerType.NOT_AVAILABLE,
    val totalPriceModifierStatus: TotalPriceModifierStatus = TotalPriceModifierStatus.UNAVAILABLE
) {
    companion object {
        /**
         * Built from every default: empty texts, check icon, no modifier, NOT_AVAILABLE type and
         * UNAVAILABLE status.
         */
        val EMPTY_STATE = PromotionDiscountBannerViewState()
    }
}
