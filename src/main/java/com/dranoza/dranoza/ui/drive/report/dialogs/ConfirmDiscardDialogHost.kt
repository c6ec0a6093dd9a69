/*
 * Callback an activity implements so ConfirmDiscardDialog can report its discard action.
 */
package com.dranoza.dranoza.ui.drive.report.dialogs

interface ConfirmDiscardDialogHost {
    fun onDiscardButtonClicked()
}
