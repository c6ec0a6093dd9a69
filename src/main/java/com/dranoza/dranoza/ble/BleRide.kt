/*
 * Declares the Bluetooth ride operations. These are connecting to a vehicle for a trip and sending
 * lock, unlock, end, honk, status and sync commands, each returning a BleStateResponse. The
 * interface also exposes connection state as a Flow and has hooks for ride start and end.
 */
package com.dranoza.dranoza.ble

import com.dranoza.ble21.ProtocolVersion
import com.dranoza.dranoza.ble.protocol.BleStateResponse
import com.dranoza.dranoza.model.Trip

import kotlinx.coroutines.flow.Flow

interface BleRide {
  val bleStateFlow: Flow<BleState>

  fun disconnect(why: String? = null)
  suspend fun disconnect2(why: String? = null)

  suspend fun connect(trip: Trip? = null, async: Boolean = false): BleStateResponse
  suspend fun clearUnwantedConnection(trip: Trip?): Boolean

  suspend fun lock(): BleStateResponse
  suspend fun unlock(isFirstUnlock: Boolean): BleStateResponse
  suspend fun end(): BleStateResponse
  suspend fun honk(): BleStateResponse
  suspend fun status(): BleStateResponse
  suspend fun sync(trip: Trip?, force: Boolean): BleStateResponse

  val connectedDeviceProtocol: ProtocolVersion

  suspend fun onRideStart()
  suspend fun onRideEnd()

  suspend fun clearTrip()
}
