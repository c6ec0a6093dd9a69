/*
 * Connects a Kable peripheral or follows its connection state, depending on kind. With kind 0 it
 * connects only when not already connected, then copies bleData into connectedBleData. Any other
 * kind passes each state emission to BrainControllerStateCollector.
 */
package com.dranoza.ble21

import com.juul.kable.BasePeripheral
import com.juul.kable.State
import kotlinx.coroutines.CoroutineScope

class BrainControllerConnectLambda(
   private val controller: BrainController,
   private val peripheral: BasePeripheral,
   private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(p1: CoroutineScope) {
      when (kind) {
         0 -> {
            if (peripheral.state.value !is State.Connected) {
               peripheral.connect()
            }
            // This runs only after connect() returns, so if connect throws, connectedBleData keeps
            // its old value.
            controller.connectedBleData = controller.bleData
         }

         else -> {
            // Follows the peripheral's state for as long as the scope lives
            peripheral.state.collect(BrainControllerStateCollector(controller))
         }
      }
   }
}
