/*
 * Immutable birthdate-screen state whose loading flag starts false, so no spinner shows initially.
 */
package com.dranoza.dranoza.ui.account.dobauthentication

data class DOBAuthenticationViewState(
    val showLoading: Boolean = false
)
