/*
 * Immutable UI state for authentication; every field defaults to false or empty.
 */
package com.dranoza.dranoza.ui.account.authentication

data class AuthenticationViewState(
    val showLoading: Boolean = false,
    val clearAuthCode: Boolean = false,
    val resendText: String = "",
    val enableResend: Boolean = false

)
