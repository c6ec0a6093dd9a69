/*
 * Turns a cost estimate, a promotion status and a total price modifier status into the banner view
 * states shown on the booking review, and can report each banner to the tracker.
 * getPromotionAndDiscountBannerViewState picks one of three private builders by promotion status,
 * then passes the resulting list through trackBanners. getTPMBannerViewState reuses the builder
 * for the price modifier alone and does no tracking. Every builder reads its texts through
 * ResourceHelper. Removed states get the warning icon and warning background, and applied states
 * get the check icon and brand background. The class keeps no state between calls, so its methods
 * can be called in any order.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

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
    private val tracker: Tracker,
) {

    /**
     * Builds banners for an applied promotion and lets the price modifier status decide whether a
     * discount banner appears beside it. NEW and CURRENT give one combined banner, PREVIOUS gives
     * two and UNAVAILABLE gives one. None of these branches passes totalPriceModifierStatus to the
     * view state.
     */
    private fun getDiscountBannerWithPromoApplied(
        totalPriceModifierStatus: TotalPriceModifierStatus,
        costEstimate: Estimate,
    ): List<PromotionDiscountBannerViewState> {
        return when (totalPriceModifierStatus) {
            // A new or current discount merges with the promotion into a single
            // PROMOTION_DISCOUNT_APPLIED banner, so no modifier value is attached and tpmValue
            // stays null.
            TotalPriceModifierStatus.NEW, TotalPriceModifierStatus.CURRENT -> {
                val bannerDescription =
                    resourceHelper.getString(R.string.banner_promotion_and_discount_applied_description)
                val bannerLabel =
                    resourceHelper.getString(R.string.banner_promotion_and_discount_applied_label)
                listOf(
                    PromotionDiscountBannerViewState(
                        description = bannerDescription,
                        titleText = bannerLabel,
                        statusIcon = R.drawable.ic_check_black,
                        tpmValue = null,
                        backgroundColor = com.zc.android.R.color.color_bg_brand_weak,
                        type = PromotionDiscountBannerType.PROMOTION_DISCOUNT_APPLIED
                    )
                )
            }
            // A discount that no longer applies comes first as DISCOUNT_REMOVED, carrying
            // previousTPM. The promotion then follows as its own applied banner. The list order is
            // also the display and tracking order.
            TotalPriceModifierStatus.PREVIOUS -> {
                val discountBannerDescription =
                    resourceHelper.getString(R.string.banner_removed_description)
                val discountBannerLabel =
                    resourceHelper.getString(R.string.banner_discount_label_previous)
                val promotionBannerDescription =
                    resourceHelper.getString(R.string.banner_promotion_applied_description)
                val promotionBannerLabel =
                    resourceHelper.getString(R.string.banner_promotion_applied_label)
                listOf(
                    PromotionDiscountBannerViewState(
                        description = discountBannerDescription,
                        titleText = discountBannerLabel,
                        statusIcon = R.drawable.ic_warning,
                        tpmValue = costEstimate.previousTPM,
                        backgroundColor = com.zc.android.R.color.color_bg_warning_weak,
                        type = PromotionDiscountBannerType.DISCOUNT_REMOVED
                    ),
                    PromotionDiscountBannerViewState(
                        description = promotionBannerDescription,
                        titleText = promotionBannerLabel,
                        statusIcon = R.drawable.ic_check_black,
                        tpmValue = null,
                        backgroundColor = com.zc.android.R.color.color_bg_brand_weak,
                        type = PromotionDiscountBannerType.PROMOTION_APPLIED
                    )
                )
            }
            // With no price modifier at all, only the promotion banner remains. It is identical to
            // the second banner of the PREVIOUS branch.
            TotalPriceModifierStatus.UNAVAILABLE -> {
                val bannerDescription =
                    resourceHelper.getString(R.string.banner_promotion_applied_description)
                val bannerLabel =
                    resourceHelper.getString(R.string.banner_promotion_applied_label)
                listOf(
                    PromotionDiscountBannerViewState(
                        description = bannerDescription,
                        titleText = bannerLabel,
                        statusIcon = R.drawable.ic_check_black,
                        tpmValue = null,
                        backgroundColor = com.zc.android.R.color.color_bg_brand_weak,
                        type = PromotionDiscountBannerType.PROMOTION_APPLIED
                    )
                )
            }
        }
    }

    /**
     * Builds banners for a removed promotion, and the promotion removal banner always comes first.
     * NEW and CURRENT add a discount banner after it that carries currentTPM and the status.
     * PREVIOUS folds both into one PROMOTION_DISCOUNT_REMOVED banner, and UNAVAILABLE leaves only
     * the removal banner.
     */
    private fun getDiscountBannerWithPromotionRemoved(
        totalPriceModifierStatus: TotalPriceModifierStatus,
        costEstimate: Estimate,
    ): List<PromotionDiscountBannerViewState> {
        return when (totalPriceModifierStatus) {
            // NEW differs from CURRENT only in the discount texts, which use the _new string
            // variants.
            TotalPriceModifierStatus.NEW -> {
                val promoBannerDescription =
                    resourceHelper.getString(R.string.banner_removed_description)
                val promoBannerLabel =
                    resourceHelper.getString(R.string.banner_promotion_removed_label)
                val discountBannerDescription =
                    resourceHelper.getString(R.string.banner_discount_description_new)
                val discountBannerLabel =
                    resourceHelper.getString(R.string.banner_discount_label_new)
                // Example: a REMOVED promotion with NEW status yields two entries,
                // PROMOTION_REMOVED then DISCOUNT_APPLIED, so a tracked call sends two
                // BANNER_SHOWN events in that order.
                listOf(
                    PromotionDiscountBannerViewState(
                        description = promoBannerDescription,
                        titleText = promoBannerLabel,
                        statusIcon = R.drawable.ic_warning,
                        tpmValue = null,
                        backgroundColor = com.zc.android.R.color.color_bg_warning_weak,
                        type = PromotionDiscountBannerType.PROMOTION_REMOVED
                    ),
                    PromotionDiscountBannerViewState(
                        description = discountBannerDescription,
                        titleText = discountBannerLabel,
                        statusIcon = R.drawable.ic_check_black,
                        tpmValue = costEstimate.currentTPM,
                        backgroundColor = com.zc.android.R.color.color_bg_brand_weak,
                        type = PromotionDiscountBannerType.DISCOUNT_APPLIED,
                        totalPriceModifierStatus = totalPriceModifierStatus
                    )
                )
            }
            TotalPriceModifierStatus.CURRENT -> {
                val promoBannerDescription =
                    resourceHelper.getString(R.string.banner_removed_description)
                val promoBannerLabel =
                    resourceHelper.getString(R.string.banner_promotion_removed_label)
                val discountBannerDescription =
                    resourceHelper.getString(R.string.banner_discount_description)
                val discountBannerLabel =
                    resourceHelper.getString(R.string.banner_discount_label)
                listOf(
                    PromotionDiscountBannerViewState(
                        description = promoBannerDescription,
                        titleText = promoBannerLabel,
                        statusIcon = R.drawable.ic_warning,
                        tpmValue = null,
                        backgroundColor = com.zc.android.R.color.color_bg_warning_weak,
                        type = PromotionDiscountBannerType.PROMOTION_REMOVED
                    ),
                    PromotionDiscountBannerViewState(
                        description = discountBannerDescription,
                        titleText = discountBannerLabel,
                        statusIcon = R.drawable.ic_check_black,
                        tpmValue = costEstimate.currentTPM,
                        backgroundColor = com.zc.android.R.color.color_bg_brand_weak,
                        type = PromotionDiscountBannerType.DISCOUNT_APPLIED,
                        totalPriceModifierStatus = totalPriceModifierStatus
                    )
                )
            }
            // When both the promotion and the earlier discount are gone, a single warning banner
            // covers both and no modifier value is attached.
            TotalPriceModifierStatus.PREVIOUS -> {
                val promoBannerDescription =
                    resourceHelper.getString(R.string.banner_removed_description)
                val promoBannerLabel =
                    resourceHelper.getString(R.string.banner_promotion_and_discount_removed_label)
                listOf(
                    PromotionDiscountBannerViewState(
                        description = promoBannerDescription,
                        titleText = promoBannerLabel,
                        statusIcon = R.drawable.ic_warning,
                        tpmValue = null,
                        backgroundColor = com.zc.android.R.color.color_bg_warning_weak,
                        type = PromotionDiscountBannerType.PROMOTION_DISCOUNT_REMOVED
                    )
                )
            }
            // With no price modifier, only the removal banner is returned; it uses the same texts
            // as the first banner of the NEW and CURRENT branches.
            TotalPriceModifierStatus.UNAVAILABLE -> {
                val promoBannerDescription =
                    resourceHelper.getString(R.string.banner_removed_description)
                val promoBannerLabel =
                    resourceHelper.getString(R.string.banner_promotion_removed_label)
                listOf(
                    PromotionDiscountBannerViewState(
                        description = promoBannerDescription,
                        titleText = promoBannerLabel,
                        statusIcon = R.drawable.ic_warning,
                        tpmValue = null,
                        backgroundColor = com.zc.android.R.color.color_bg_warning_weak,
                        type = PromotionDiscountBannerType.PROMOTION_REMOVED
                    )
                )
            }
        }
    }

    /**
     * Builds the single banner for the price modifier alone; it is used when no promotion is
     * involved and by getTPMBannerViewState. UNAVAILABLE returns EMPTY_STATE instead of a banner,
     * and callers either filter it out or compare against it. The other statuses attach both a
     * modifier value and the status itself.
     */
    private fun getTotalPriceModifierViewState(
        totalPriceModifierStatus: TotalPriceModifierStatus,
        costEstimate: Estimate,
    ): PromotionDiscountBannerViewState {
        return when (totalPriceModifierStatus) {
            TotalPriceModifierStatus.NEW -> {
                val discountBannerDescription =
                    resourceHelper.getString(R.string.banner_discount_description_new)
                val discountBannerLabel =
                    resourceHelper.getString(R.string.banner_discount_label_new)
                PromotionDiscountBannerViewState(
                    description = discountBannerDescription,
                    titleText = discountBannerLabel,
                    statusIcon = R.drawable.ic_check_black,
                    tpmValue = costEstimate.currentTPM,
                    backgroundColor = com.zc.android.R.color.color_bg_brand_weak,
                    type = PromotionDiscountBannerType.DISCOUNT_APPLIED,
                    totalPriceModifierStatus = totalPriceModifierStatus
                )
            }
            TotalPriceModifierStatus.UNAVAILABLE -> PromotionDiscountBannerViewState.EMPTY_STATE
            // PREVIOUS shows the modifier that used to apply, hence previousTPM with warning
            // styling, while NEW and CURRENT show currentTPM.
            TotalPriceModifierStatus.PREVIOUS -> {
                val discountBannerDescription =
                    resourceHelper.getString(R.string.banner_removed_description)
                val discountBannerLabel =
                    resourceHelper.getString(R.string.banner_discount_label_previous)
                PromotionDiscountBannerViewState(
                    description = discountBannerDescription,
                    titleText = discountBannerLabel,
                    statusIcon = R.drawable.ic_warning,
                    tpmValue = costEstimate.previousTPM,
                    backgroundColor = com.zc.android.R.color.color_bg_warning_weak,
                    type = PromotionDiscountBannerType.DISCOUNT_REMOVED,
                    totalPriceModifierStatus = totalPriceModifierStatus
                )
            }
            TotalPriceModifierStatus.CURRENT -> {
                val discountBannerDescription =
                    resourceHelper.getString(R.string.banner_discount_description)
                val discountBannerLabel =
                    resourceHelper.getString(R.string.banner_discount_label)
                PromotionDiscountBannerViewState(
                    description = discountBannerDescription,
                    titleText = discountBannerLabel,
                    statusIcon = R.drawable.ic_check_black,
                    tpmValue = costEstimate.currentTPM,
                    backgroundColor = com.zc.android.R.color.color_bg_brand_weak,
                    type = PromotionDiscountBannerType.DISCOUNT_APPLIED,
                    totalPriceModifierStatus = totalPriceModifierStatus
                )
            }
        }
    }

    /**
     * Sends one BANNER_SHOWN event whose Banner attribute is the banner type's trackingName.
     * Nothing is sent when tracking is off, or for EMPTY_STATE, which is matched by equality, so
     * an empty placeholder is never reported as shown.
     */
    private fun trackBanner(
        promotionDiscountBannerViewState: PromotionDiscountBannerViewState,
        shouldTrackBanner: Boolean
    ) {
        if (shouldTrackBanner &&
            promotionDiscountBannerViewState != PromotionDiscountBannerViewState.EMPTY_STATE
        ) {
            tracker.track(
                Tracker.TrackableAction.BANNER_SHOWN,
                EventAttribute("Banner", promotionDiscountBannerViewState.type.trackingName)
            )
        }
    }

    /**
     * Tracks each banner in list order; an empty list sends nothing.
     */
    private fun trackBanners(
        promoBanners: List<PromotionDiscountBannerViewState>,
        shouldTrackBanner: Boolean
    ) {
        promoBanners.forEach {
            trackBanner(it, shouldTrackBanner)
        }
    }

    /**
     * Returns the banners to show, and records each one as shown only when shouldTrackBanner is
     * true, which is false by default. A null estimate returns an empty list and tracks nothing,
     * because every builder reads modifier values from the estimate.
     */
    fun getPromotionAndDiscountBannerViewState(
        costEstimate: Estimate?,
        promotionStatus: PromotionStatus,
        totalPriceModifierStatus: TotalPriceModifierStatus,
        shouldTrackBanner: Boolean = false
    ): List<PromotionDiscountBannerViewState> {
        // This when has no else branch, so any new PromotionStatus value needs its own branch
        // here.
        var promoBanners = if (costEstimate != null)
            when (promotionStatus) {
                // For UNAVAILABLE, the price modifier builder returns EMPTY_STATE, and the filter
                // turns that into an empty list. For example, NONE with UNAVAILABLE gives zero
                // banners.
                PromotionStatus.NONE -> listOf(
                    getTotalPriceModifierViewState(totalPriceModifierStatus, costEstimate)
                ).filter { it != PromotionDiscountBannerViewState.EMPTY_STATE }
                PromotionStatus.APPLIED -> getDiscountBannerWithPromoApplied(
                    totalPriceModifierStatus,
                    costEstimate
                )
                PromotionStatus.REMOVED -> getDiscountBannerWithPromotionRemoved(
                    totalPriceModifierStatus,
                    costEstimate
                )
            } else emptyList()

        // Tracking runs after the list is final, so exactly the returned banners are reported.
        trackBanners(promoBanners, shouldTrackBanner)
        return promoBanners
    }

    /**
     * Returns one banner for the modifier alone, without tracking. A null estimate and an
     * UNAVAILABLE status both give EMPTY_STATE rather than null.
     */
    fun getTPMBannerViewState(
        costEstimate: Estimate?,
        totalPriceModifierStatus: TotalPriceModifierStatus,
    ): PromotionDiscountBannerViewState =
        if (costEstimate != null) getTotalPriceModifierViewState(
            totalPriceModifierStatus,
            costEstimate
        )
        else PromotionDiscountBannerViewState.EMPTY_STATE
}
