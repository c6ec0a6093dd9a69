/*
 * Relays a second card click to onUpdateCardButtonClicked, the same method
 * UnlockAllowedCardClickAction calls.
 */
package com.dranoza.dranoza.ui.drive

class UnlockAllowedCardClickAltAction(
    private val receiver: DriveFragmentViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.onUpdateCardButtonClicked()
    }
}
