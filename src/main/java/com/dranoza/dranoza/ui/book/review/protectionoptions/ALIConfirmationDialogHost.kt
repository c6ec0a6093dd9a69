/*
 * Callback that the dialog's parent fragment or activity implements to receive the user's choice.
 */
package com.dranoza.dranoza.ui.book.review.protectionoptions

interface ALIConfirmationDialogHost {

    fun onALIConfirmationButtonClicked(isALIOptionPurchased: Boolean)
}
