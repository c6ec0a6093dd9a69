/*
 * Immutable add-credit dialog state, always replaced through copy by its view model.
 */
package com.dranoza.dranoza.ui.account.wallet

data class AddCreditViewState(
    val requestInProgress: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String = ""
)
