/*
 * Wraps the view model's trouble-connection alert as a Function0 callback.
 */
package com.dranoza.dranoza.ui.drive

internal class UnlockStateTroubleAlertAction(
    private val receiver: DriveViewModel,
) : Function0<Unit> {
    override fun invoke(): Unit {
        receiver.showTroubleConnectionWithCarAlert()
    }
}
