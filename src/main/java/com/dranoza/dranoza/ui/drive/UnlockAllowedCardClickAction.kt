/*
 * Relays a card click to the view model's onUpdateCardButtonClicked.
 */
package com.dranoza.dranoza.ui.drive

class UnlockAllowedCardClickAction(
    private val receiver: DriveFragmentViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.onUpdateCardButtonClicked()
    }
}
