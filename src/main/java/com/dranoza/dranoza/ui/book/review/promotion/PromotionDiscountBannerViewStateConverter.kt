/*
 * Turns a cost estimate, a promotion status and a total-price-modifier status into the banner view
 * states shown on the booking review. Each banner carries text from resourceHelper, an icon, a
 * background color, an optional amount and a banner type. getPromotionAndDiscountBannerViewState
 * picks one of three private builders by promotion status, drops empty results and then, when
 * asked, reports each banner to the tracker. getTPMBannerViewState returns only the single
 * price-modifier banner. The class keeps no state between calls, so each call rebuilds its strings
 * and states.
 */
package com.dranoza.dranoza.ui.book.review.promotion

import com.dranoza.sharedui.R.color
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.model.Estimate
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.book.review.update.PromotionDiscountBannerViewState
import com.dranoza.dranoza.ui.book.review.update.TotalPriceModifierStatus

import javax.inject.Inject

class PromotionDiscountBannerViewStateConverter @Inject constructor(
    private val resourceHelper: ResourceHelper,
    private val tracker: Tracker
) {

    /**
     * The banner ordering depends on whether a promo is being added or removed;
     * here we generate a collection of promo or discount banner view states based on the totalPriceModifierStatus
     */
    private fun getDiscountBannerWithPromoApplied(
        totalPriceModifierStatus: TotalPriceModifierStatus,
        costEstimate: Estimate
    ): List<PromotionDiscountBannerViewState> {
        // This when lists every status and has no else branch, so a new status value will not
        // compile until it gets a case here. PREVIOUS yields two banners: first a warning for the
        // removed discount with its previous amount, then the promotion confirmation. NEW and
        // CURRENT both collapse into one combined promotion-and-discount banner with no amount.
        return when (totalPriceModifierStatus) {
            TotalPriceModifierStatus.PREVIOUS -> listOf(
                PromotionDiscountBannerViewState(
                    description = resourceHelper.getString(R.string.banner_removed_description),
                    label = resourceHelper.getString(R.string.banner_discount_label_previous),
                    iconResId = R.drawable.ic_warning,
                    amount = costEstimate.getPreviousTPM(),
                    backgroundResId = color.color_bg_warning_weak,
                    type = PromotionDiscountBannerType.DISCOUNT_REMOVED
                ),
                PromotionDiscountBannerViewState(
                    description = resourceHelper.getString(R.string.banner_promotion_applied_description),
                    label = resourceHelper.getString(R.string.banner_promotion_applied_label),
                    iconResId = R.drawable.ic_check_black,
                    amount = null,
                    backgroundResId = color.color_bg_brand_weak,
                    type = PromotionDiscountBannerType.PROMOTION_APPLIED
                )
            )
            TotalPriceModifierStatus.NEW, TotalPriceModifierStatus.CURRENT -> listOf(
                PromotionDiscountBannerViewState(
                    description = resourceHelper.getString(R.string.banner_promotion_and_discount_applied_description),
                    label = resourceHelper.getString(R.string.banner_promotion_and_discount_applied_label),
                    iconResId = R.drawable.ic_check_black,
                    amount = null,
                    backgroundResId = color.color_bg_brand_weak,
                    type = PromotionDiscountBannerType.PROMOTION_DISCOUNT_APPLIED
                )
            )
            // UNAVAILABLE shows only the promotion confirmation, with no discount banner.
            TotalPriceModifierStatus.UNAVAILABLE -> listOf(
                PromotionDiscountBannerViewState(
                    description = resourceHelper.getString(R.string.banner_promotion_applied_description),
                    label = resourceHelper.getString(R.string.banner_promotion_applied_label),
                    iconResId = R.drawable.ic_check_black,
                    amount = null,
                    backgroundResId = color.color_bg_brand_weak,
                    type = PromotionDiscountBannerType.PROMOTION_APPLIED
                )
            )
        }
    }

    /**
     * A removal warning is always the first or only item in the list built here. A discount banner
     * follows it only when a discount still applies.
     */
    private fun getDiscountBannerWithPromotionRemoved(
        totalPriceModifierStatus: TotalPriceModifierStatus,
        costEstimate: Estimate
    ): List<PromotionDiscountBannerViewState> {
        // Any status without its own case, such as UNAVAILABLE, falls to the else branch and shows
        // only the promotion-removed warning.
        return when (totalPriceModifierStatus) {
            // NEW and CURRENT differ only in the discount banner's strings. Both pass the current
            // amount and the status itself, so the discount banner records which of the two it is.
            TotalPriceModifierStatus.NEW -> listOf(
                PromotionDiscountBannerViewState(
                    description = resourceHelper.getString(R.string.banner_removed_description),
                    label = resourceHelper.getString(R.string.banner_promotion_removed_label),
                    iconResId = R.drawable.ic_warning,
                    amount = null,
                    backgroundResId = color.color_bg_warning_weak,
                    type = PromotionDiscountBannerType.PROMOTION_REMOVED
                ),
                PromotionDiscountBannerViewState(
                    description = resourceHelper.getString(R.string.banner_discount_description_new),
                    label = resourceHelper.getString(R.string.banner_discount_label_new),
                    iconResId = R.drawable.ic_check_black,
                    amount = costEstimate.getCurrentTPM(),
                    backgroundResId = color.color_bg_brand_weak,
                    type = PromotionDiscountBannerType.DISCOUNT_APPLIED,
                    totalPriceModifierStatus = totalPriceModifierStatus
                )
            )
            TotalPriceModifierStatus.CURRENT -> listOf(
                PromotionDiscountBannerViewState(
                    description = resourceHelper.getString(R.string.banner_removed_description),
                    label = resourceHelper.getString(R.string.banner_promotion_removed_label),
                    iconResId = R.drawable.ic_warning,
                    amount = null,
                    backgroundResId = color.color_bg_warning_weak,
                    type = PromotionDiscountBannerType.PROMOTION_REMOVED
                ),
                PromotionDiscountBannerViewState(
                    description = resourceHelper.getString(R.string.banner_discount_description),
                    label = resourceHelper.getString(R.string.banner_discount_label),
                    iconResId = R.drawable.ic_check_black,
                    amount = costEstimate.getCurrentTPM(),
                    backgroundResId = color.color_bg_brand_weak,
                    type = PromotionDiscountBannerType.DISCOUNT_APPLIED,
                    totalPriceModifierStatus = totalPriceModifierStatus
                )
            )
            // The discount went away along with the promotion, so one combined removal warning
            // with no amount replaces the two separate banners.
            TotalPriceModifierStatus.PREVIOUS -> listOf(
                PromotionDiscountBannerViewState(
                    description = resourceHelper.getString(R.string.banner_removed_description),
                    label = resourceHelper.getString(R.string.banner_promotion_and_discount_removed_label),
                    iconResId = R.drawable.ic_warning,
                    amount = null,
                    backgroundResId = color.color_bg_warning_weak,
                    type = PromotionDiscountBannerType.PROMOTION_DISCOUNT_REMOVED
                )
            )
            else -> listOf(
                PromotionDiscountBannerViewState(
                    description = resourceHelper.getString(R.string.banner_removed_description),
                    label = resourceHelper.getString(R.string.banner_promotion_removed_label),
                    iconResId = R.drawable.ic_warning,
                    amount = null,
                    backgroundResId = color.color_bg_warning_weak,
                    type = PromotionDiscountBannerType.PROMOTION_REMOVED
                )
            )
        }
    }

    /**
     * We need to determine the discount state that will display on the screen after its loaded initially with
     * a promotion possibly applied. We have several possible states between the previous discount the new discount, or the current discount
     */
    private fun getTotalPriceModifierViewState(
        totalPriceModifierStatus: TotalPriceModifierStatus,
        costEstimate: Estimate
    ): PromotionDiscountBannerViewState {
        // Builds the lone price-modifier banner used when no promotion is involved. NEW and
        // CURRENT show the current amount as applied. PREVIOUS shows the previous amount as
        // removed, in the warning style. Every other status returns EMPTY_STATE.
        return when (totalPriceModifierStatus) {
            TotalPriceModifierStatus.NEW -> PromotionDiscountBannerViewState(
                description = resourceHelper.getString(R.string.banner_discount_description_new),
                label = resourceHelper.getString(R.string.banner_discount_label_new),
                iconResId = R.drawable.ic_check_black,
                amount = costEstimate.getCurrentTPM(),
                backgroundResId = color.color_bg_brand_weak,
                type = PromotionDiscountBannerType.DISCOUNT_APPLIED,
                totalPriceModifierStatus = totalPriceModifierStatus
            )
            TotalPriceModifierStatus.PREVIOUS -> PromotionDiscountBannerViewState(
                description = resourceHelper.getString(R.string.banner_removed_description),
                label = resourceHelper.getString(R.string.banner_discount_label_previous),
                iconResId = R.drawable.ic_warning,
                amount = costEstimate.getPreviousTPM(),
                backgroundResId = color.color_bg_warning_weak,
                type = PromotionDiscountBannerType.DISCOUNT_REMOVED,
                totalPriceModifierStatus = totalPriceModifierStatus
            )
            TotalPriceModifierStatus.CURRENT -> PromotionDiscountBannerViewState(
                description = resourceHelper.getString(R.string.banner_discount_description),
                label = resourceHelper.getString(R.string.banner_discount_label),
                iconResId = R.drawable.ic_check_black,
                amount = costEstimate.getCurrentTPM(),
                backgroundResId = color.color_bg_brand_weak,
                type = PromotionDiscountBannerType.DISCOUNT_APPLIED,
                totalPriceModifierStatus = totalPriceModifierStatus
            )
            else -> {
                // EMPTY_STATE is the marker that the NONE filter and trackBanner compare against
                // with != to mean "no banner".
                PromotionDiscountBannerViewState.EMPTY_STATE
            }
        }
    }

    private fun trackBanner(
        promotionDiscountBannerViewState: PromotionDiscountBannerViewState,
        shouldTrackBanner: Boolean
    ) {
        // Sends one BANNER_SHOWN event, tagged with the banner type's trackingName. It fires only
        // when tracking was requested and the state is not EMPTY_STATE.
        if (shouldTrackBanner &&
            promotionDiscountBannerViewState != PromotionDiscountBannerViewState.EMPTY_STATE) {
            tracker.track(
                Tracker.TrackableAction.BANNER_SHOWN,
                EventAttribute("Banner", promotionDiscountBannerViewState.type.trackingName)
            )
        }
    }

    private fun trackBanners(
        promoBanners: List<PromotionDiscountBannerViewState>,
        shouldTrackBanner: Boolean
    ) {
        // Tracks banners in list order, so a two-banner result sends two events and an empty list
        // sends none.
        promoBanners.forEach { trackBanner(it, shouldTrackBanner) }
    }

    // A missing estimate yields no banners
    fun getPromotionAndDiscountBannerViewState(
        costEstimate: Estimate?,
        promotionStatus: PromotionStatus,
        totalPriceModifierStatus: TotalPriceModifierStatus,
        shouldTrackBanner: Boolean = false
    ): List<PromotionDiscountBannerViewState> {
        // The promotion status picks the builder. For example, NONE with UNAVAILABLE gives
        // [EMPTY_STATE], and the filter reduces that to an empty list. APPLIED and REMOVED never
        // produce EMPTY_STATE, so their lists are not filtered.
        val bannerViewStates: List<PromotionDiscountBannerViewState> = costEstimate?.let {
            when (promotionStatus) {
                PromotionStatus.APPLIED -> getDiscountBannerWithPromoApplied(totalPriceModifierStatus, costEstimate)
                PromotionStatus.REMOVED -> getDiscountBannerWithPromotionRemoved(totalPriceModifierStatus, costEstimate)
                PromotionStatus.NONE -> listOf(getTotalPriceModifierViewState(totalPriceModifierStatus, costEstimate))
                    .filter { it != PromotionDiscountBannerViewState.EMPTY_STATE }
            }
        } ?: emptyList()

        // Tracking runs on the final list, so filtered-out empty states are never reported. With
        // the default shouldTrackBanner of false, no event is sent.
        trackBanners(bannerViewStates, shouldTrackBanner)
        return bannerViewStates
    }

    /**
     * Unlike the list method, this never tracks. It returns EMPTY_STATE itself, not an empty list,
     * when the estimate is null or the status has no banner, so callers have to check for
     * EMPTY_STATE.
     */
    fun getTPMBannerViewState(
        costEstimate: Estimate?,
        totalPriceModifierStatus: TotalPriceModifierStatus
    ): PromotionDiscountBannerViewState {
        return costEstimate?.let {
            getTotalPriceModifierViewState(totalPriceModifierStatus, costEstimate)
        } ?: PromotionDiscountBannerViewState.EMPTY_STATE
    }
}
