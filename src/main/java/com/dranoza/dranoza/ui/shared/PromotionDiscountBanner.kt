/*
 * A CardView inflates its promotion banner layout into itself, and initView fills the title,
 * description, icon and background from a PromotionDiscountBannerViewState. Only DISCOUNT_APPLIED
 * and DISCOUNT_REMOVED banners whose tpmValue is non-null become clickable. A click passes the
 * caller's listener a TotalPriceModifierBottomSheetData built from the state, the disclaimer text
 * and this view's tracking name. initView can be called again to re-bind the same banner.
 */
package com.dranoza.dranoza.ui.shared

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.dranoza.dranoza.databinding.ViewPromotionDiscountBannerBinding
import com.dranoza.dranoza.helpers.layoutInflater
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.tracking.getLocalyticsTrackingName
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionDiscountBannerType
import com.dranoza.dranoza.ui.book.review.update.PromotionDiscountBannerViewState

class PromotionDiscountBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated with this card as parent during construction, so its child views
     * exist before initView is called.
     */
    val binding = ViewPromotionDiscountBannerBinding.inflate(layoutInflater, this)

    fun initView(
        promotionDiscountViewState: PromotionDiscountBannerViewState,
        disclaimerText: String,
        listener: (modifier: TotalPriceModifierBottomSheetData) -> Unit
    ) {
        binding.apply {
            bannerView.show()
            title.text = promotionDiscountViewState.titleText
            description.text = promotionDiscountViewState.description
            infoIcon.setImageResource(promotionDiscountViewState.statusIcon)
            // backgroundColor is a color resource id, so it is resolved through context.getColor;
            // statusIcon is likewise a drawable resource id.
            bannerView.setBackgroundColor(context.getColor(promotionDiscountViewState.backgroundColor))

            if (promotionDiscountViewState.type == PromotionDiscountBannerType.DISCOUNT_APPLIED || promotionDiscountViewState.type == PromotionDiscountBannerType.DISCOUNT_REMOVED) {
                // A null tpmValue clears any earlier listener and makes the banner non-clickable.
                promotionDiscountViewState.tpmValue?.let { value ->
                    bannerView.isClickable = true

                    // The lambda captures this call's state and disclaimer text, and a later
                    // initView call replaces it.
                    bannerView.setOnClickListener {
                        listener(
                            TotalPriceModifierBottomSheetData(
                                sourceScreen = getLocalyticsTrackingName(),
                                type = promotionDiscountViewState.totalPriceModifierStatus,
                                totalPriceModifier = value,
                                disclaimerMessage = disclaimerText
                            )
                        )
                    }
                } ?: run {
                    bannerView.setOnClickListener(null)
                    bannerView.isClickable = false
                }
            } else {
                // Banner types other than these two are made non-clickable.
                bannerView.isClickable = false
            }
        }
    }
}
