/*
 * Holds an immutable snapshot of the overdue balance screen's state. The defaults describe an idle
 * screen with no account data and an empty button label.
 */
package com.dranoza.dranoza.ui.overdue

import com.dranoza.dranoza.ui.account.AccountViewState

data class OverdueBalanceViewState(
    val loading: Boolean = false,
    val confirmPayLoading: Boolean = false,
    val accountViewState: AccountViewState? = null,
    val showNoConnectionView: Boolean = false,
    val confirmAndPayButtonText: String = ""
)
