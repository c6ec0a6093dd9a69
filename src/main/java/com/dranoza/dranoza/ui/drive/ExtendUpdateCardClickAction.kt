/*
 * Relays an update-card click to the view model's onUpdateCardButtonClicked.
 */
package com.dranoza.dranoza.ui.drive

class ExtendUpdateCardClickAction(
    private val receiver: DriveFragmentViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.onUpdateCardButtonClicked()
    }
}
