/*
 * Waits, then tries one BLE reconnect, with a delay that grows exponentially with the controller's
 * shared attempt counter and is capped by config. Success resets the counter, while a failed state
 * or an error passes control to the controller's retryReconnect, so attempts chain through that
 * counter.
 */
package com.dranoza.ble21

import java.util.concurrent.CancellationException
import kotlin.math.min
import kotlinx.coroutines.delay

// One auto-reconnect attempt: waits with exponential backoff, then scans and connects again.
internal class AutoReconnectAttempt(
    private val controller: BrainController
) {
    suspend operator fun invoke() {
        try {
            val delayMultiplier = controller.config.autoReconnectBackoffMultiplier
            val initialDelay = controller.config.autoReconnectInitialDelayMillis
            val maxDelay = controller.config.autoReconnectMaxDelayMillis
            var multiplier = 1.0
            // Raises the backoff multiplier to the power of the attempts made so far; with zero
            // attempts it stays 1.0 and the wait equals the initial delay.
            for (i in 0 until controller.autoReconnectAttempts) {
                multiplier *= delayMultiplier
            }
            var delayMillis = (initialDelay * multiplier).toLong()
            // Example: 1000 ms initial, multiplier 2 and three earlier attempts give 8000 ms
            // before the cap; a huge product saturates at Long.MAX_VALUE in toLong before min
            // applies.
            delayMillis = min(delayMillis, maxDelay)
            controller.kermitLogger.i {
                "Auto-reconnect attempt ${controller.autoReconnectAttempts + 1}/${controller.config.autoReconnectMaxAttempts} in ${delayMillis}ms"
            }
            delay(delayMillis)
            // Counted only after the delay ends, so a cancelled wait uses up no attempt.
            controller.autoReconnectAttempts++
            controller.bleTracker?.trackConnectionRetry("Auto-reconnect attempt ${controller.autoReconnectAttempts}")
            val deviceAddress = controller.bleData?.imei
            val state = controller.scanAndConnect(
                deviceAddress, 
                controller.config.asyncScanTimeoutMilliSeconds, 
                controller.config.defaultConnectionTimeoutSeconds, 
                true
            )
            if (state.isConnected) {
                controller.kermitLogger.i {
                    "Auto-reconnect successful after ${controller.autoReconnectAttempts} attempts"
                }
                // The next disconnect then starts again from the initial delay.
                controller.autoReconnectAttempts = 0
            } else {
                controller.kermitLogger.w {
                    "Auto-reconnect attempt ${controller.autoReconnectAttempts} failed with state: $state"
                }
                controller.retryReconnect()
            }
        } catch (e: CancellationException) {
            // Caught before the general handler, so cancellation is neither logged as an error nor
            // retried.
            controller.kermitLogger.d { "Auto-reconnect cancelled" }
        } catch (e: Exception) {
            controller.kermitLogger.e(e) { "Auto-reconnect attempt ${controller.autoReconnectAttempts} failed" }
            controller.bleTracker?.trackConnectionFailed("Auto-reconnect error: ${e.message}")
            controller.retryReconnect()
        }
    }
}
