/*
 * Immutable snapshot for the password-change screen: one flag per validator rule, the Have I Been
 * Pwned check's progress and result, button enablement, and outcomes such as an error reason or
 * navigating back.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.password

data class UpdatePasswordState(
    val characterLength: Boolean = false,
    val lowerCase: Boolean = false,
    val specialCharacter: Boolean = false,
    val upperCase: Boolean = false,
    val number: Boolean = false,
    val enableConfirmationButton: Boolean = false,
    val keyboardDismissed: Boolean = false,
    val validation: Boolean = false,
    val errorReason: String? = null,
    val navigateBack: Boolean = false,
    val hibpProcessing: Boolean = false,
    val hibpPasswordSafe: Boolean = false,
    val allValidatorsPassed: Boolean = false
)
