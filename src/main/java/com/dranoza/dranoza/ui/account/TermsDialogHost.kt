/*
 * Callbacks a parent fragment or activity implements to receive TermsDialog's actions.
 */
package com.dranoza.dranoza.ui.account

interface TermsDialogHost {
    fun redirectToBrowser(url: String)
    fun onCancelTermsDialog()
    fun rejectTermsAgreement()
    fun requestTermsAgreement()
}
