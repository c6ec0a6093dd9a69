/*
 * Carries what the payment row shows: card text, card icon, account name and status, a
 * several-accounts flag and error text.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import com.dranoza.dranoza.model.DriverAccount

data class FloatingPaymentDetailsViewState(
    val cardNumber: String = "",
    val accountStatus: DriverAccount.Status = DriverAccount.Status.UNKNOWN,
    val cardImageResource: Int = 0,
    val hasMultipleAccounts: Boolean = false,
    val accountName: String = "",
    val errorText: String = ""
)
