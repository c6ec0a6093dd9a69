/*
 * Pairs the chosen driver account with whether several accounts exist.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.DriverAccount

data class AccountDetails(
    val selectedAccount: DriverAccount,
    val hasMultipleAccounts: Boolean
)
