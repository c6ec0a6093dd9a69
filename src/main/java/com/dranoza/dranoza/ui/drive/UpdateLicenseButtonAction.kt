/*
 * Forwards a no-argument call to the view model's update-license click handler.
 */
package com.dranoza.dranoza.ui.drive

internal class UpdateLicenseButtonAction(
    private val receiver: DriveViewModel,
) : Function0<Unit> {
    override fun invoke(): Unit {
        receiver.onUpdateLicenseButtonClicked()
    }
}
