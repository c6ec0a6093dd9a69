/*
 * Holds visibility flags and message text for the account screen's expired default card banner.
 */
package com.dranoza.dranoza.ui.account

data class AccountDefaultCardExpiredBannerViewState (
    val accountDefaultCardExpiredBannerIsVisible: Boolean = false,
    val walletButtonVisible: Boolean = false,
    val statusMessage: String = ""
)
