/*
 * Bundles the texts, image URL, visibility flags, style resource and protection-option prices that
 * one screen displays into a single data-class snapshot, compared by value through the generated
 * equals.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import android.view.View
import com.dranoza.dranoza.R

/**
 * Only the two nested view states lack defaults, so every instance must supply both. With the
 * defaults, the card-number view is View.VISIBLE and the account info is View.GONE.
 * showMemoBoxInErrorState and showLoadingIndicator are var and can change on an existing instance,
 * while every other field changes only through copy.
 */
data class ReviewAndPayViewState(
    val vehicleMakeModel: String = "",
    val vehicleImageUrl: String = "",
    val location: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val memoTitle: String = "",
    val memoDescription: String = "",
    var showMemoBoxInErrorState: Boolean = false,
    var showLoadingIndicator: Boolean = false,
    val bankAccountName: String = "",
    val accountHolderName: String = "",
    val estimateViewState: EstimateViewState,
    val cardNumberViewVisibility: Int = View.VISIBLE,
    val accountInfoVisibility: Int = View.GONE,
    val cardNumberText: String = "",
    val cardNumberStyle: Int = R.style.AndroidBody1BlackHighEmphasisLeft,
    val cancellationPolicyText: CharSequence = "",
    val showCancellationPolicy: Boolean = false,
    val damageProtectionBannerViewState: DamageProtectionBannerViewState,
    val locationHotspotViewCount: Int = 0,
    val insurancePurchaseFlowIsVisible: Boolean = false,
    val aliOptionIsVisible: Boolean = false,
    val aliProtectionEnabled: Boolean = false,
    val aliProtectionPrice: String = "",
    val damageProtectionIsVisible: Boolean = false,
    val damageProtectionEnabled: Boolean = false,
    val damageProtectionPrice: String = "",
    val damageProtectionPurchaseFooterIsVisible: Boolean = false,
    val damageProtectionClickable: Boolean = false,
    val protectionOptionLegalText: String = "",
    val protectionOptionLegalTextIsVisible: Boolean = false,
    val disclaimerText: String = "",
)
