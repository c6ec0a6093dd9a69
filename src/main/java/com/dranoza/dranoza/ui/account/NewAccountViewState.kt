/*
 * Immutable snapshot of the account screen; the view model builds it through the converter and
 * changes it with copy.
 */
package com.dranoza.dranoza.ui.account

data class NewAccountViewState(
    val userName: String,
    val loading: Boolean = false,
    val billingViewState: NewBillingDetailsViewState,
    val appVersion: String,
    val notificationsCellVisible: Boolean,
    val accountSelectorViewState: NewAccountSelectorViewState,
    val personalInfoCellVisible: Boolean,
    val showNoConnectionView: Boolean
)
