/*
 * Carries a credit card id together with the account number it belongs to.
 */
package com.dranoza.dranoza.ui.account.wallet

data class DefaultCardRequest(
    val creditCardId: Long,
    val accountNumber: String
)
