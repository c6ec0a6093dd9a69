/*
 * Callbacks for the two buttons of the account-locked dialog.
 */
package com.dranoza.dranoza.ui.book.dialogs

interface AccountLockedDialogHost {
    fun onNotNowClicked()
    fun onCallDranozaClicked()
}
