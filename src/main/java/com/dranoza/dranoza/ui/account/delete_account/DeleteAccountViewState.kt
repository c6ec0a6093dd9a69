/*
 * Immutable delete-account screen state; both flags default to false.
 */
package com.dranoza.dranoza.ui.account.delete_account

data class DeleteAccountViewState(
    val isCheckboxChecked: Boolean = false,
    val isLoading: Boolean = false,
)
