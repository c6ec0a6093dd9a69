/*
 * Lists two-factor channels; each value string matches its constant name.
 */
package com.dranoza.dranoza.ui.account.authentication

enum class TwoFactorAuthenticationChannel(val value: String) {
    NONE("NONE"),
    SMS("SMS")
}
