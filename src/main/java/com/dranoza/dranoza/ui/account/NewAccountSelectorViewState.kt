/*
 * Account name, title and switch-cell visibility for the account selector.
 */
package com.dranoza.dranoza.ui.account

data class NewAccountSelectorViewState(
    val accountName: String,
    val accountTitle: String,
    val switchAccountCellVisible: Boolean,
)
