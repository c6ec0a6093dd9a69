/*
 * Relays a card click to onUpdateCardButtonClicked, the same method ExtendUpdateCardClickAction
 * calls.
 */
package com.dranoza.dranoza.ui.drive

class ExtendUpdateCardClickAltAction(
    private val receiver: DriveFragmentViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.onUpdateCardButtonClicked()
    }
}
