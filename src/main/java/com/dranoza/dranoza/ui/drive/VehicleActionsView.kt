package com.dranoza.dranoza.ui.drive

/**
 * A screen with vehicle command buttons; a dialog it shows calls back here to turn the commands on
 * again once the dialog is dismissed.
 */
interface VehicleActionsView {
    fun enableCarCommandsUi()
}
