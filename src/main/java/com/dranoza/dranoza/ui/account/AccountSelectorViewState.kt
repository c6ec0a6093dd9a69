/*
 * Holds the account header text and whether the switch-account cell is shown.
 */
package com.dranoza.dranoza.ui.account

data class AccountSelectorViewState(
    val accountHeader: String,
    val switchAccountCellVisible: Boolean
)
