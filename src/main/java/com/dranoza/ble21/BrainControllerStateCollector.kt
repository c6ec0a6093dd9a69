/*
 * Turns each Kable connection state into the controller's ConnectionState and BleOperation values.
 * It reports them through stateChange and then logInteraction, in that order. On a disconnect it
 * also logs a warning and clears authenticated before stateChange runs.
 */
package com.dranoza.ble21

import com.juul.kable.State
import kotlinx.coroutines.flow.FlowCollector

class BrainControllerStateCollector(private val controller: BrainController) : FlowCollector<State> {
   override suspend fun emit(state: State) {
      // This when is used as an expression with no else branch, so it must cover every State case.
      // A new Kable state type would stop compilation until it is mapped here and in the second
      // when.
      val connectionState = when (state) {
         is State.Connected -> ConnectionState.CONNECTED
         State.Connecting.Bluetooth,
         State.Connecting.Observes,
         State.Connecting.Services -> ConnectionState.CONNECTING
         is State.Disconnected -> {
            // Clear stale authentication state when connection is lost
            controller.kermitLogger.w("Peripheral disconnected - clearing stale connection")
            controller.authenticated = false
            ConnectionState.NOT_CONNECTED
         }
         State.Disconnecting -> ConnectionState.DISCONNECTING
      }
      controller.stateChange(connectionState)
      val operation = when (state) {
         is State.Connected -> BleOperation.CONNECTED
         State.Connecting.Bluetooth,
         State.Connecting.Observes,
         State.Connecting.Services -> BleOperation.CONNECTING
         is State.Disconnected -> BleOperation.DISCONNECTED
         State.Disconnecting -> BleOperation.DISCONNECTING
      }
      controller.logInteraction(operation)
   }
}
