/*
 * Exposes the view model's trouble-connection alert as a no-argument function.
 */
package com.dranoza.dranoza.ui.drive

internal class PickupUnlockTroubleAlertAction(
    private val receiver: DriveViewModel,
) : Function0<Unit> {
    override fun invoke(): Unit {
        receiver.showTroubleConnectionWithCarAlert()
    }
}
