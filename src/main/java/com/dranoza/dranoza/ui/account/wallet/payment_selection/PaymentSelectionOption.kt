/*
 * Describes one payment option; only selected can change after construction, and it defaults to
 * false.
 */
package com.dranoza.dranoza.ui.account.wallet.payment_selection

data class PaymentSelectionOption(
    val optionId: String,
    val cardText: String,
    val imageId: Int,
    val primary: Boolean,
    val isExpired: Boolean,
    var selected: Boolean = false
)
