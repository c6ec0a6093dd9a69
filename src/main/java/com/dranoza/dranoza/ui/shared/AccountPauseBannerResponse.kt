/*
 * Wraps the pause banner state that is handed back when resume is tapped.
 */
package com.dranoza.dranoza.ui.shared

import com.dranoza.dranoza.ui.account.AccountPauseStatusBannerViewState

data class AccountPauseBannerResponse(
    val viewState: AccountPauseStatusBannerViewState
)
