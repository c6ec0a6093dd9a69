/*
 * Callbacks that receive the dialog's go-to-search and paid-hold choices.
 */
package com.dranoza.dranoza.ui.drive.dialogs

interface PaidHoldRequiredListener {
    fun goToSearchButtonClicked()
    fun createPaidHoldReservation()
}
