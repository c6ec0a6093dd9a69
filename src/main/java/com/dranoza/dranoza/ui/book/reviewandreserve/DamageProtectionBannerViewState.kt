/*
 * Banner display state for damage protection, with three presets: hidden; visible and tappable to
 * sell the upgrade; and visible but disabled, with a success icon, after purchase.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import com.dranoza.dranoza.R

data class DamageProtectionBannerViewState(
    val visible: Boolean,
    val enabled: Boolean,
    val bannerIcon: Int
) {
    companion object {
        val HideBanner = DamageProtectionBannerViewState(
            visible = false, enabled = false,
            bannerIcon = R.drawable.disclosure_right
        )
        val SellUpgrade = DamageProtectionBannerViewState(
            visible = true, enabled = true,
            bannerIcon = R.drawable.disclosure_right
        )
        val PurchaseSuccess = DamageProtectionBannerViewState(
            visible = true, enabled = false,
            bannerIcon = R.drawable.ic_success
        )

    }
}
