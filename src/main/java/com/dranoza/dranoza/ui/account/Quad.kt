/*
 * Immutable generic holder for four values of independent types, compared, copied and destructured
 * by position from first to fourth.
 */
package com.dranoza.dranoza.ui.account

data class Quad<AccountStatusBannerViewState, AccountPauseStatusBannerViewState, BalanceOverdueBannerViewState, AccountDefaultCardExpiredBannerViewState>(
    val first: AccountStatusBannerViewState,
    val second: AccountPauseStatusBannerViewState,
    val third: BalanceOverdueBannerViewState,
    val fourth: AccountDefaultCardExpiredBannerViewState
)
