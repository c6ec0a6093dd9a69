/*
 * Immutable display state for a payment section: card text, error message and colour, card image,
 * cost, account details and flags, each defaulting to blank, false or a resource id.
 */
package com.dranoza.dranoza.ui.book.review

import com.zc.android.R

data class PaymentsViewState(
    val cardNumberText: String = "",
    val cardNumberTextIsVisible: Boolean = false,
    val paymentErrorText: String = "",
    val paymentErrorTestColor: Int = R.color.color_text_neutral,
    val paymentErrorTextIsVisible: Boolean = false,
    val cardImageRes: Int = com.dranoza.dranoza.R.drawable.ic_card_placeholder,
    val paymentUpdateAvailable: Boolean = false,
    val paymentOptionIsVisible: Boolean = false,
    val topCostValue: String = "",
    val hasMultipleAccounts: Boolean = false,
    val accountName: String = "",
    val adminOrOwner: Boolean = false,
    val paymentOptionIsDisabled: Boolean = false
) {
    companion object {
        /**
         * One shared all-defaults instance; copy() yields changed states without altering it.
         */
        val EMPTY_STATE = PaymentsViewState()
    }
}
