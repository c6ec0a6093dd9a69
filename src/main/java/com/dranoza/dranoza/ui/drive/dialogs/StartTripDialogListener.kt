/*
 * Callback the start-trip dialog invokes to have its host show the dirty-car success message.
 */
package com.dranoza.dranoza.ui.drive.dialogs

interface StartTripDialogListener {
    fun showDirtyCarSuccessMessage()
}
