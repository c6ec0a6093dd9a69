/*
 * The callbacks a host implements to learn the dialog's outcome.
 */
package com.dranoza.dranoza.ui.account.wallet

interface AddCreditBottomSheetDialogHost {
    fun promoCodeApplied()
    fun noInternetConnection()
}
