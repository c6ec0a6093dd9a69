/*
 * Forwards interaction events for one captured BleInteraction to the captured BleDriver. Ids 0 and
 * 1 pass the raw bytes of a response or of a notification. Id 2 passes the Throwable of a failed
 * request, and any higher id the Throwable of a failed notification stream.
 */
package com.dranoza.dranoza.ble2

import com.dranoza.dranoza.ui.dev.ble.BleInteraction

// Shared function object; [lambdaId] selects which interaction callback runs.
class BleDriverInteractionCallback(
    @JvmField val driver: BleDriver,
    @JvmField val interaction: BleInteraction,
    @JvmField val lambdaId: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (lambdaId) {
            0 -> BleDriver.onInteractionResponse(driver, interaction, o as ByteArray)
            1 -> BleDriver.onInteractionNotification(driver, interaction, o as ByteArray)
            2 -> BleDriver.onInteractionError(driver, interaction, o as Throwable)
            else -> BleDriver.onInteractionNotificationError(driver, interaction, o as Throwable)
        }
    }
}
