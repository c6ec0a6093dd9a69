/*
 * Carries the banner text and text color; the background color comes from the build type.
 */
package com.dranoza.dranoza.ui.banner

import androidx.annotation.ColorRes

data class DranozaBannerConfig(
    @ColorRes val textColorRes: Int,
    val bannerText: String
) {
    @ColorRes
    val bannerColorRes: Int = BuildTypesBannerStyler.acquireBannerColorRes()
}
