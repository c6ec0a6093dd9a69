/*
 * Turns a honk tap into a requestHonk call on the view model.
 */
package com.dranoza.dranoza.ui.drive

class HonkTappedAction(
    private val receiver: DriveFragmentViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.requestHonk()
    }
}
