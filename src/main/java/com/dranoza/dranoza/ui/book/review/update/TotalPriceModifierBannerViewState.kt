/*
 * Immutable display state for a total price modifier banner.
 */
package com.dranoza.dranoza.ui.book.review.update

import com.dranoza.sharedui.R.color
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.TotalPriceModifier

/**
 * Only tpmValue is required. Other fields default to empty text, a sparkle icon, a weak warning
 * background and UNAVAILABLE status.
 */
data class TotalPriceModifierBannerViewState(
    val statusMessage: String = "",
    val titleText: String = "",
    val statusIcon: Int = R.drawable.ic_sparkle_24,
    val tpmValue: TotalPriceModifier,
    val backgroundColor: Int = color.color_bg_warning_weak,
    val type: TotalPriceModifierStatus = TotalPriceModifierStatus.UNAVAILABLE
)
