/*
 * Contract for a host that receives the cancel or completion outcome of birthdate authentication.
 */
package com.dranoza.dranoza.ui.account.dobauthentication

interface DOBAuthenticationDialogHost {
    fun onCancelDOBAuthentication()
    fun onCompletionDOBAuthentication()
}
