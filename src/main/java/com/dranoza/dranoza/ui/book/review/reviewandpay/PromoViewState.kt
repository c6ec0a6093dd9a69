/*
 * Turns an optional coupon into the promo row's title, description and text color. The companion
 * factory classes the coupon as applied, removed or absent, and the resulting title decides which
 * row variant shows.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.zc.android.R
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.isNotNullOrBlank
import com.dranoza.dranoza.model.Coupon

data class PromoViewState(
    val title: String? = null,
    val description: String? = null,
    val textColor: Int = R.color.color_text_negative
) {
    /**
     * A null or blank title, as a missing coupon produces, shows the add-promo item instead of the
     * details item.
     */
    val showAddPromoItem = title.isNullOrBlank()
    val showDetailsPromoItem = title.isNotNullOrBlank()

    companion object {
        fun from(
            coupon: Coupon?,
            resourceHelper: ResourceHelper
        ): PromoViewState {
            // A null coupon is neither applied nor removed, so it gets a null title and the
            // negative color.
            val isApplied = coupon?.isValid == true
            val isRemoved = coupon != null && !coupon.isValid

            // String resources live in the app module, colors in the shared module
            val textTitle = when {
                // Checked before the plain applied case so that a valid reward coupon gets the
                // reward text.
                isApplied && coupon?.isReward == true -> resourceHelper.getString(com.dranoza.dranoza.R.string.reward_applied_text)
                isApplied -> resourceHelper.getString(com.dranoza.dranoza.R.string.promo_code_applied_text)
                isRemoved -> resourceHelper.getString(com.dranoza.dranoza.R.string.promo_code_removed_text)
                else -> null
            }

            return PromoViewState(
                title = textTitle,
                description = coupon?.name,
                textColor = when {
                    isApplied -> R.color.color_text_positive
                    else -> R.color.color_text_negative
                }
            )
        }
    }
}
