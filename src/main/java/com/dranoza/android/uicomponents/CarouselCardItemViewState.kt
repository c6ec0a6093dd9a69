/*
 * Holds the display data for one carousel card: coupon id, icon, background color, expiry text,
 * title and button label.
 */
package com.dranoza.android.uicomponents

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.dranoza.android.uicomponents.theme.BgAccentTeal
import com.zc.android.R

/**
 * Every field has a default, so callers can pass only the values that differ; title alone may be
 * null.
 */
data class CarouselCardItemViewState(
    val couponId: String = "",
    @DrawableRes val resourceId: Int = R.drawable.ic_charge,
    val bgColor: Color = BgAccentTeal,
    val expirationDate: String = "",
    val title: String? = "",
    @StringRes val bottomButtonText: Int = R.string.see_details_button,
)
