/*
 * Relays an overdue button click to the view model.
 */
package com.dranoza.dranoza.ui.drive

class ExtendOverdueClickAction(
    private val receiver: DriveFragmentViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.onOverDueButtonClicked()
    }
}
