package com.dranoza.dranoza.ui.account.authentication

/**
 * Every callback takes no arguments and returns nothing, so hosts receive no outcome data through
 * them.
 */
interface AuthenticationDialogHost {

    /**
     * Called when authentication is successful
     */
    fun onSuccessAuthentication()

    /**
     * Called when user cancels authentication
     */
    fun onCancelAuthenticationClicked()

    /**
     * Called when the user wants to dismiss the dialog
     */
    fun onCancelDismissDialog()

    fun onSkipAuthentication()
}
