/*
 * Describes the account status banner: whether it shows, its text and background colours, its
 * icon, its message and which of the finish and update-license buttons appear. By default the
 * banner is hidden with an info icon, an empty message and no buttons.
 */
package com.dranoza.dranoza.ui.account

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.zc.android.R

data class AccountStatusBannerViewState(
    val accountStatusBannerIsVisible: Boolean = false,
    @ColorRes val statusTextColor: Int = R.color.color_bg_neutral,
    @DrawableRes val statusIcon: Int = com.dranoza.dranoza.R.drawable.ic_info_outline_white,
    @ColorRes val statusBackgroundColor: Int = R.color.color_bg_info,
    val finishButtonVisible: Boolean = false,
    val updateLicenseButtonVisible: Boolean = false,
    val statusMessage: String = ""
)
