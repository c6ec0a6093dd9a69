/*
 * Lets the dialog's parent fragment or activity receive the user's choice.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve.protectionoptions

interface ALIConfirmationDialogHost {
    fun onALIConfirmationButtonClicked(add: Boolean)
}
