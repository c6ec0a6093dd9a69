/*
 * Parent-fragment callbacks for the cancel-hold dialog's two choices.
 */
package com.dranoza.dranoza.ui.drive.dialogs

interface CancelHoldDialogListener {
    fun enableCarCommandsUi()
    fun cancelReservation()
}
