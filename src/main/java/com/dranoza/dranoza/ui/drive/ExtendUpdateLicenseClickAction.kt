/*
 * Relays a license-update click to the view model's onUpdateLicenseButtonClicked.
 */
package com.dranoza.dranoza.ui.drive

class ExtendUpdateLicenseClickAction(
    private val receiver: DriveFragmentViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.onUpdateLicenseButtonClicked()
    }
}
