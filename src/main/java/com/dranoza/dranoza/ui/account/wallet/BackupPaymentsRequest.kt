/*
 * Pairs an account number with a flag to enable backup payments.
 */
package com.dranoza.dranoza.ui.account.wallet

data class BackupPaymentsRequest(
    val accountNumber: String,
    val enable: Boolean
)
