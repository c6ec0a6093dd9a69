/*
 * Holds the login screen's loading and warning flags, field background resource ids and the
 * focus-clearing flag.
 */
package com.dranoza.dranoza.ui.account

data class LoginViewState(
  val showLoading: Boolean,
  val isWarningTextVisibleForEmail: Boolean,
  val isWarningTextVisibleForPassword: Boolean,
  val emailBackgroundResourceId: Int,
  val passwordBackgroundResourceId: Int,
  val shouldClearFieldsFocus: Boolean
)
