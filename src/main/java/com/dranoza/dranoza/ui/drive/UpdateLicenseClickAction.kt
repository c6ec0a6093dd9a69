/*
 * Relays a license-update click to onUpdateLicenseButtonClicked, as ExtendUpdateLicenseClickAction
 * also does.
 */
package com.dranoza.dranoza.ui.drive

class UpdateLicenseClickAction(
    private val receiver: DriveFragmentViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.onUpdateLicenseButtonClicked()
    }
}
