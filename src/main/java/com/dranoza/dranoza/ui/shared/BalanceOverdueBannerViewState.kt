/*
 * Input to BalanceOverdueBanner.initView; the defaults give a hidden pay button and empty text.
 */
package com.dranoza.dranoza.ui.shared

data class BalanceOverdueBannerViewState(
    val isVisible: Boolean,
    val reviewPayButtonVisible: Boolean = false,
    val bannerText: String = ""
)
