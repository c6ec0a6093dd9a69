/*
 * Holds the wallet screen's immutable UI state; every field has a default, so an argument-free
 * construction gives a non-loading, empty state.
 */
package com.dranoza.dranoza.ui.account.wallet

import com.dranoza.android.uicomponents.MultiButtonSheetSpec
import java.io.Serializable

/**
 * Java serialization of this state succeeds only if the payment options and sheet spec it holds
 * are serializable too.
 */
data class WalletViewState(
    val isLoading: Boolean = false,
    val isCreditLoading: Boolean = false,
    val isBackupTurnedOn: Boolean = false,
    val paymentOptions: List<PaymentOption> = listOf(),
    val drivingCredits: String = "",
    val actionSheetSpec: MultiButtonSheetSpec = MultiButtonSheetSpec(),
    val showCredit: Boolean = false,
    val showOverdueBalanceBanner: Boolean = false,
    val overdueBalanceText: String = "",
    val isRefreshing: Boolean = false
) : Serializable
