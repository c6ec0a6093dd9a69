/*
 * Exposes the ble21 BrainController through the app's BleRide interface, turning library
 * connection states and responses into BleState and BleStateResponse. connect builds the car's
 * BleData from a trip and the user's registration token, installs it on the controller, then scans
 * and connects. Each command call first checks that the controller is connected, then logs the
 * request to BleHistoryRepository and sends the command. A background job copies the controller's
 * interaction log into the same history until the trip is cleared.
 */
package com.dranoza.dranoza.ble2

import com.dranoza.ble21.BleData
import com.dranoza.ble21.BrainController
import com.dranoza.ble21.Command
import com.dranoza.ble21.ConnectionState
import com.dranoza.ble21.ProtocolVersion
import com.dranoza.ble21.Response
import com.dranoza.ble21.ResponseCode
import com.dranoza.dranoza.ble.BleRide
import com.dranoza.dranoza.ble.BleState
import com.dranoza.dranoza.ble.CarStatus
import com.dranoza.dranoza.ble.protocol.BleActionStatus
import com.dranoza.dranoza.ble.protocol.BleStateResponse
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.dev.ble.BleHistoryRepository
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

private const val FAKE_RESERVATION_ID = "0x000000000000000000000000DEADBEEF"

class BrainControllerAdapter @Inject constructor(
    val brainController: BrainController,
    val savedReservationHelper: SavedReservationHelper,
    private val credentialsHelper: RegistrationCredentialsHelper,
    val bleHistory: BleHistoryRepository,
) : BleRide {

    /**
     * Remembered by connect: the trip passed in, or the saved one when none is given.
     */
    private var wantedTrip: Trip? = null
    /**
     * Set by setDeadBeef; when true, connect leaves the controller's current BleData in place and
     * passes a null car ID to the scan.
     */
    private var fakeIt = false
    private var watcherJob: Job? = null
    private var connectJob: Job? = null
    /**
     * Runs the block only while connected; otherwise returns CONNECTION_FAILED without sending or
     * logging anything.
     */
    private suspend fun doIfConnected(block: suspend () -> BleStateResponse): BleStateResponse {
        return if (brainController.isConnected()) {
            block()
        } else {
            BleStateResponse.CONNECTION_FAILED
        }
    }

    /**
     * Returns null when the current user has no registration token, which also makes getBleData
     * null.
     */
    private fun getBleId(trip: Trip): ByteArray? {
        val credential = credentialsHelper.readRegistrationTokenForCurrentUser()
        return credential?.let { trip.getBleData(it) }
    }

    /**
     * False when no BleData can be built for the trip, so clearUnwantedConnection then treats the
     * connection as unwanted.
     */
    private fun matchesTrip(trip: Trip) =
        getBleData(trip)?.let { brainController.bleData == it }?:false

    private fun ResponseCode.toBleActionStatus(): BleActionStatus {
        return BleActionStatus.get(this.value)
    }

    /**
     * Both NOT_CONNECTED and DISCONNECTING map to DISCONNECTED, and AUTHENTICATED maps to
     * CONNECTED, so those differences are lost.
     */
    fun ConnectionState.toBleState(): BleState {
        return when (this) {
            ConnectionState.CONNECTED -> BleState.CONNECTED
            ConnectionState.NO_RESERVATION -> BleState.NO_RESERVATION
            ConnectionState.RESERVATION_HELD_NOT_SCANNING -> BleState.RESERVATION_HELD_NOT_SCANNING
            ConnectionState.NOT_CONNECTED -> BleState.DISCONNECTED
            ConnectionState.SCANNING -> BleState.SCANNING
            ConnectionState.CONNECTING -> BleState.CONNECTING
            ConnectionState.DISCONNECTING -> BleState.DISCONNECTED
            ConnectionState.AUTHENTICATED -> BleState.CONNECTED
        }
    }

    fun Response.toBleStateResponse(): BleStateResponse {
        return BleStateResponse(this.code.toBleActionStatus(), this.data)
    }

    /**
     * collectLatest cancels an unfinished log write when a newer interaction arrives.
     */
    private fun watchInteractions(scope: CoroutineScope) {
        scope.launch {
            brainController.interactionLogFlow.collectLatest {
                bleHistory.log(it.operation, it.data, it.characteristic, it.text, success = it.success)
            }
        }
    }

    /**
     * Cancelling the old job also stops the collector that watchInteractions launched inside it,
     * so only one collector runs at a time.
     */
    private fun watchLogs() {
        watcherJob?.cancel()
        watcherJob = GlobalScope.launch {
            watchInteractions(this)
        }
    }

    override suspend fun clearTrip() {
        brainController.clear()
        watcherJob?.cancel()
    }

    /**
     * Only the exact CONNECTED state is checked; AUTHENTICATED or any other state returns false
     * without clearing.
     */
    override suspend fun clearUnwantedConnection(trip: Trip?): Boolean {
        if (brainController.getConnectionState() == ConnectionState.CONNECTED &&
            (trip == null || !matchesTrip(trip))
        ) {
            clearTrip()
            return true
        }
        return false
    }

    override suspend fun connect(
        trip: Trip?,
        async: Boolean
    ): BleStateResponse {
        // Already connected returns OK straight away, without checking that the connection belongs
        // to the requested trip.
        if (brainController.isConnected()) {
            return BleStateResponse.OK
        }
        val currentJob = coroutineContext.job
        // A connect still running in another coroutine is cancelled so that only the newest
        // caller's connection attempt continues.
        if (connectJob != currentJob) connectJob?.cancel()
        connectJob = currentJob
        watchLogs()
        var carId :String? = null
        if(!fakeIt) {
            wantedTrip = trip?:savedReservationHelper.getTrip()
            // Returns NO_VALID_RESERVATION if there is no trip, or if its BleData cannot be built
            // (missing car IMEI, registration token or sync data).
            val bleData = getBleData(wantedTrip?:return BleStateResponse.NO_VALID_RESERVATION)
                ?: return BleStateResponse.NO_VALID_RESERVATION
            carId = wantedTrip?.carImei
            brainController.bleData = bleData
        }
        val result = brainController.scanAndConnect(carId, -1, brainController.config.defaultConnectionTimeoutSeconds, async)
        // CONNECTED and AUTHENTICATED count as success; any other result is reported as
        // CONNECTION_FAILED.
        return when (result) {
            ConnectionState.CONNECTED -> BleStateResponse.OK
            ConnectionState.AUTHENTICATED -> BleStateResponse.OK
            ConnectionState.NO_RESERVATION -> BleStateResponse.NO_VALID_RESERVATION
            else -> BleStateResponse.CONNECTION_FAILED
        }
    }

    override fun disconnect(why: String?) {
        // Always throws; callers must use disconnect2.
        throw UnsupportedOperationException("Use suspending disconnect2")
    }

    override suspend fun disconnect2(why: String?) {
        brainController.disconnect()
    }

    override suspend fun end(): BleStateResponse {
        return doIfConnected {
            bleHistory.logEndRequest()
            brainController.sendCommand(Command.END).toBleStateResponse()
        }
    }

    fun getBleData(trip: Trip?): BleData? {
        // Any missing part (trip, car IMEI, BLE ID from the registration token, or sync data)
        // gives null.
        return trip?.let { t ->
            t.carImei?.let { carImei ->
                getBleId(t)?.let { bleId ->
                    t.bluetoothSyncData()?.let { bs ->
                        BleData(carImei, bleId, bs, t.reservationKey, t.v2reservationKey)
                    }
                }
            }
        }
    }

    override val bleStateFlow: Flow<BleState>
        get() =
            brainController.connectionStateFlow.map {  connState->
                val bleState = connState.toBleState()
                // This logging runs once per collector for each state emission, because every
                // access to the property builds a new mapped flow.
                bleHistory.logStateChange(bleState)
                bleState
        }
    override val connectedDeviceProtocol: ProtocolVersion
        get()  = brainController.protocolVersion

    fun getConnectionStateFlow(): SharedFlow<ConnectionState> = brainController.connectionStateFlow

    override suspend fun honk(): BleStateResponse {
        return doIfConnected {
            bleHistory.logHonkReqest()
            brainController.sendCommand(Command.HONK).toBleStateResponse()
        }
    }

    override suspend fun lock(): BleStateResponse {
        return doIfConnected {
            bleHistory.logLockReqest()
            brainController.sendCommand(Command.LOCK).toBleStateResponse()
        }
    }

    override suspend fun onRideEnd() {
        clearTrip()
    }

    override suspend fun onRideStart() {
    }

    fun setBleData(bleData: BleData) {
        brainController.bleData = bleData
    }

    // Installs fixed test BLE data; when fakeIt is set, connect keeps it instead of using the trip's data
    fun setDeadBeef(fakeIt:Boolean) {
        // Changes the controller's BleData at once, even when fakeIt is false; in that case the
        // next connect replaces it with the trip's data.
        brainController.bleData = BleData( "0x000145E1AB13EBBE", byteArrayOf(), byteArrayOf(), null, "0x000000000000000000000000DEADBEEF")
        this.fakeIt = fakeIt
    }

    override suspend fun status(): BleStateResponse {
        return doIfConnected {
            bleHistory.logStatusRequest()
            // The raw response is parsed by CarStatus, so status callers get its result rather
            // than the plain converted response.
            brainController.sendCommand(Command.STATUS).toBleStateResponse().run {
                CarStatus.parse(status, stateData)
            }
        }
    }

    override suspend fun sync(trip: Trip?, force: Boolean): BleStateResponse {
        return doIfConnected {
            // Sends when forced, when there is no trip, or when this trip's sync has not been sent
            // yet; otherwise it returns RESPONSE_ERR_LAST_SYNC_MORE_RECENT without contacting the
            // car. With a null trip the controller keeps its current BleData.
            if (force || trip == null || !savedReservationHelper.hasReservationSyncBeenSent(trip)) {
                bleHistory.logSyncRequest()
                // Replaces the controller's data with this trip's when it can be built.
                this@BrainControllerAdapter.getBleData(trip)?.let { brainController.bleData = it }
                brainController.sendCommand(Command.SYNC).toBleStateResponse()
            } else {
                BleStateResponse(BleActionStatus.RESPONSE_ERR_LAST_SYNC_MORE_RECENT)
            }
        }
    }

    override suspend fun unlock(isFirstUnlock: Boolean): BleStateResponse {
        return doIfConnected {
            bleHistory.logUnlockReqest()
            brainController.sendCommand(
                if (isFirstUnlock) {
                    Command.FIRST_UNLOCK
                } else {
                    Command.UNLOCK
                }
            ).toBleStateResponse()
        }
    }

}
