/*
 * Adapts the view model's update-card click handler into a Function0 callback.
 */
package com.dranoza.dranoza.ui.drive

internal class UpdateCardButtonActionSecond(
    private val receiver: DriveViewModel,
) : Function0<Unit> {
    override fun invoke(): Unit {
        receiver.onUpdateCardButtonClicked()
    }
}
