/*
 * Forwards a no-argument call to the view model's update-card click handler.
 */
package com.dranoza.dranoza.ui.drive

internal class UpdateCardButtonActionFirst(
    private val receiver: DriveViewModel,
) : Function0<Unit> {
    override fun invoke(): Unit {
        receiver.onUpdateCardButtonClicked()
    }
}
