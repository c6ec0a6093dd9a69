/*
 * Ready-to-show state: whether the credit group is visible, plus the formatted amount and expiry
 * text.
 */
package com.dranoza.dranoza.ui.drive.cancel

data class CreditAppliedViewState(
        val creditViewIsVisible: Boolean,
        val formattedCreditAmount: String,
        val expirationDate: String
)
