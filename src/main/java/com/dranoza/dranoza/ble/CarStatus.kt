/*
 * Decodes a vehicle status byte from a BLE response into flags for lock, home zone, key, doors and
 * ignition. parse builds a CarStatus from a response status and payload. A non-OK status gives an
 * error instance with all flags false. Otherwise each flag is true when its bit in the first byte
 * is clear. The derived checks decide whether a ride may end or the car may be locked.
 */
package com.dranoza.dranoza.ble

import com.dranoza.dranoza.ble.protocol.BleActionStatus
import com.dranoza.dranoza.ble.protocol.BleStateResponse

/**
 * These are bit positions in the first status byte, and a clear (0) bit means the condition holds.
 * For example, 0x08 sets every flag true except doors shut.
 */
private const val LOCKED_BIT = 0
private const val HOME_ZONE_BIT = 1
private const val KEY_BIT = 2
private const val DOORS_BIT = 3
private const val IGNITION_BIT = 4

class CarStatus (
  override val status: BleActionStatus,
  override val stateData: ByteArray?
) : BleStateResponse(status, stateData) {
  private var locked = false
  private var atHomeZone = false
  private var keyInVehicle = false
  private var doorsShut = false
  private var ignitionOff = false
  private var error = false

  val isAtHomeZone get() = atHomeZone
  val isLocked get() = locked

  fun areDoorsClosed() = doorsShut
  val isKeyInVehicle get() = keyInVehicle
  val isIgnitionOff get() = ignitionOff
  val isError get() = error

  val endCanProceed get() = atHomeZone && ignitionOff && keyInVehicle && doorsShut
  val lockCanProceed get() = doorsShut

  private fun lockedToString() = if (isLocked) { "locked" } else { "unlocked" }
  private fun homeZoneToString() = if (isAtHomeZone) { "at homezone" } else { "not at homezone" }
  private fun keyToString() = if (isKeyInVehicle) { "key in vehicle" } else { "key not in vehicle" }
  private fun doorsToString() = if (areDoorsClosed()) { "doors are closed" } else { "doors are open" }
  private fun ignitionToString() = if (isIgnitionOff) { "ignition is off" } else { "ignition is on" }

  override fun toString(): String {
    return if (isError) {
      "Status: error"
    } else {
      "Status: ${lockedToString()}, " +
      "${homeZoneToString()}, " +
      "${keyToString()}, " +
      "${doorsToString()}, " +
      "${ignitionToString()}"
    }
  }

  /**
   * Success needs every flag, including locked, unlike endCanProceed, which ignores the lock
   * state.
   */
  override fun wasSuccessful() = isLocked && isAtHomeZone && isKeyInVehicle && areDoorsClosed() && isIgnitionOff

  companion object {
    private fun Byte.shr(bitCount: Int) = this.toInt().shr(bitCount)
    private fun isBitClear(status: Byte, index: Int) = ((status.shr(index)) and 1) == 0

    /**
     * ERROR's payload is never decoded because its status is not OK. ALLOW_END_STATUS decodes 0,
     * which sets every flag true.
     */
    val ERROR = parse(BleActionStatus.RESPONSE_ERROR, byteArrayOf(1))
    val ALLOW_END_STATUS = parse(BleActionStatus.RESPONSE_OK, byteArrayOf(0))

    fun fromResponse(brainResponse: ByteArray): CarStatus {
      val response = BleStateResponse.fromResponse(brainResponse)
      return parse(response.status, response.stateData)
    }

    fun parse(status: BleActionStatus, data: ByteArray?): CarStatus {
      // A null payload returns ALLOW_END_STATUS, so missing data reads as a status that lets the
      // ride end.
      val carStatus = data?.let {
        CarStatus(status, data)
      }
        ?: return ALLOW_END_STATUS
      if (status != BleActionStatus.RESPONSE_OK) {
        carStatus.error = true
        return carStatus
      }
      carStatus.locked = isBitClear(data[0], LOCKED_BIT)
      carStatus.atHomeZone = isBitClear(data[0], HOME_ZONE_BIT)
      carStatus.keyInVehicle = isBitClear(data[0], KEY_BIT)
      carStatus.doorsShut = isBitClear(data[0], DOORS_BIT)
      carStatus.ignitionOff = isBitClear(data[0], IGNITION_BIT)
      return carStatus
    }
  }
}
