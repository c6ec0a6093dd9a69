/*
 * Holds the payment selection screen state; by default it is not loading, has no options, uses an
 * empty action sheet spec and hides the overdue banner.
 */
package com.dranoza.dranoza.ui.account.wallet.payment_selection

import com.dranoza.android.uicomponents.MultiButtonSheetSpec
import java.io.Serializable

data class PaymentSelectionViewState(
    val isLoading: Boolean = false,
    val paymentOptions: List<PaymentSelectionOption> = listOf(),
    val actionSheetSpec: MultiButtonSheetSpec = MultiButtonSheetSpec(),
    val showOverdueBalanceBanner: Boolean = false,
    val overdueBalanceText: String = ""
) : Serializable
