/*
 * Adapts BleDriver's completion handlers to an RxJava Action. run() passes the captured driver to
 * the handler that lambdaId selects: ids 0 to 4 each have their own handler, and any other id ends
 * in onNotificationsDisposed.
 */
package com.dranoza.dranoza.ble2

import io.reactivex.functions.Action

// Shared action; [lambdaId] selects which driver callback runs.
class BleDriverCompletionAction(
    @JvmField val driver: BleDriver,
    @JvmField val lambdaId: Int
) : Action {

    override fun run() {
        when (lambdaId) {
            0 -> BleDriver.onDisconnected(driver)
            1 -> BleDriver.onConnectionDisposed(driver)
            2 -> BleDriver.onConnectionCompleted(driver)
            3 -> BleDriver.onScanStopped(driver)
            4 -> BleDriver.onOperationFinished(driver)
            else -> BleDriver.onNotificationsDisposed(driver)
        }
    }
}
