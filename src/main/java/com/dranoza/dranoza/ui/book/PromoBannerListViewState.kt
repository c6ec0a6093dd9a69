/*
 * Default state for a promo banner list item: empty coupon, expiration and title, the first banner
 * drawable and a teal background.
 */
package com.dranoza.dranoza.ui.book

import androidx.compose.ui.graphics.Color

import com.dranoza.android.uicomponents.theme.bgAccentTeal
import com.dranoza.dranoza.R

data class PromoBannerListViewState(
    val couponId: String = "",
    val resourceId: Int = R.drawable.ic_promo_banner_one,
    val bgColor: Color = bgAccentTeal,
    val expirationDate: String = "",
    val title: String? = "",
)
