/*
 * Holds everything the account screen renders in one immutable value, including the nested banner,
 * billing and selector states. The view model rebuilds it through the converter or changes single
 * flags with copy.
 */
package com.dranoza.dranoza.ui.account

import com.dranoza.dranoza.ui.shared.BalanceOverdueBannerViewState

/**
 * Only loading, swipe refresh, the EV help center, privacy and legal, and wallet flags have
 * defaults; every other field must be supplied.
 */
data class AccountViewState(
    val userName: String,
    val loading: Boolean = false,
    val billingViewState: BillingDetailsViewState,
    val appVersion: String,
    val notificationsCellVisible: Boolean,
    val accountSelectorViewState: AccountSelectorViewState,
    val personalInfoCellVisible: Boolean,
    val showNoConnectionView: Boolean,
    val accountStatusBannerViewState: AccountStatusBannerViewState,
    val swipeRefreshIsVisible: Boolean = false,
    val accountPauseStatusBannerViewState: AccountPauseStatusBannerViewState,
    val evHelpCenterAvailable: Boolean = false,
    val showPrivacyAndLegalView: Boolean = false,
    val accountBalanceOverDueBannerViewState: BalanceOverdueBannerViewState,
    val showWalletView: Boolean = false,
    val accountDefaultCardExpiredBannerViewState: AccountDefaultCardExpiredBannerViewState
)
