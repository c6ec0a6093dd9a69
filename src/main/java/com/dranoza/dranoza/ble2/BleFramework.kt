/*
 * Adapts BleDriver to the BleRide interface, and nearly every operation forwards straight to the
 * driver. BLE state reaches callers through bleStateFlow, which only the driver's stateRelay
 * subscription in init writes to. Ride end and unwanted-connection cleanup both end in a driver
 * disconnect with a fixed reason.
 */
package com.dranoza.dranoza.ble2

import com.dranoza.ble21.ProtocolVersion
import com.dranoza.dranoza.ble.BleRide
import com.dranoza.dranoza.ble.BleState
import com.dranoza.dranoza.ble.protocol.BleStateResponse
import com.dranoza.dranoza.model.Trip
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

class BleFramework @Inject constructor(
    private val bleDriver: BleDriver
) : BleRide {

    /**
     * Holds UNKNOWN until the relay first emits.
     */
    private val _bleStateFlow = MutableStateFlow<BleState>(BleState.UNKNOWN)

    override val bleStateFlow: StateFlow<BleState> = _bleStateFlow

    init {
        bleDriver.stateRelay.subscribe { state ->
            _bleStateFlow.value = state
            Timber.tag(TAG).d("onBleStateChanged: %s", state.name)
        }
    }

    override suspend fun onRideStart() {
        // Goes through the driver's relay instead of setting _bleStateFlow directly, so the flow
        // keeps a single writer, the init subscription.
        bleDriver.stateRelay.call(BleState.RIDING)
    }

    override suspend fun onRideEnd() = clearTrip()

    override suspend fun connect(trip: Trip?, async: Boolean): BleStateResponse =
            bleDriver.makeConnection(trip, async).also {
                Timber.tag(TAG).d("connect: %s", it)
            }

    override suspend fun status(): BleStateResponse =
            bleDriver.status()

    override fun disconnect(why: String?) {
        bleDriver.disconnect(why)
    }

    // Uses the driver's default disconnect reason
    override suspend fun disconnect2(why: String?) {
        bleDriver.disconnect()
    }

    override suspend fun unlock(isFirstUnlock: Boolean): BleStateResponse =
            bleDriver.unlock(isFirstUnlock)

    override suspend fun lock(): BleStateResponse =
            bleDriver.lock()

    override suspend fun end(): BleStateResponse =
            bleDriver.end()

    override suspend fun honk(): BleStateResponse =
            bleDriver.honk()

    override suspend fun sync(trip: Trip?, force: Boolean): BleStateResponse =
            bleDriver.sync(trip, force)

    override suspend fun clearTrip() {
        bleDriver.disconnect("clear trip")
    }

    override suspend fun clearUnwantedConnection(trip: Trip?): Boolean {
        // Disconnects only when connected and either no trip is given or the connection is not for
        // this trip. For example, connected with a null trip returns true, and not connected
        // returns false.
        if (bleDriver.isConnected() && (trip == null || !bleDriver.isConnectionForTrip(trip))) {
            Timber.tag(TAG).d("clearUnwantedConnection disconnect")
            bleDriver.disconnect("unwanted connection")
            return true
        }
        return false
    }

    override val connectedDeviceProtocol: ProtocolVersion
        get() = ProtocolVersion.V1
}
