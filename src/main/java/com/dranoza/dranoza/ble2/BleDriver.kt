/*
 * Connects the phone to one car over Bluetooth LE through RxAndroidBle and runs car commands on
 * that link. makeConnection scans for an advertisement whose manufacturer data matches the trip's
 * IMEI, then opens a GATT connection that stays up while connectionDisposable is held. connection,
 * connectedTrip and the two disposables are filled on success and cleared together by disconnect,
 * and commands fail with CONNECTION_FAILED until a connect succeeds. Each command goes through
 * runOperation, whose mutex lets one exchange run at a time: it enables notifications, writes the
 * data (split into indexed packets when long) and parses the first notification as the reply.
 */
package com.dranoza.dranoza.ble2

import dagger.hilt.android.qualifiers.ApplicationContext
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.ParcelUuid
import androidx.core.content.ContextCompat
import com.dranoza.ble21.BrainController
import com.dranoza.dranoza.ble.BleState
import com.dranoza.dranoza.ble.CarStatus
import com.dranoza.dranoza.ble.protocol.BleActionStatus
import com.dranoza.dranoza.ble.protocol.BleStateResponse
import com.dranoza.dranoza.helpers.HexUtils
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.ui.dev.ble.BleHistoryRepository
import com.jakewharton.rxrelay.BehaviorRelay
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.exceptions.BleCharacteristicNotFoundException
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

/**
 * Advertisements with no data under this manufacturer id are skipped by classify.
 */
private const val DRANOZA_MANUFACTURER_ID = 876
private const val TELEMATICS_SERVICE_UUID = "5A495043-0000-1000-8000-00805F9B34FB"
private const val IMEI_LENGTH_IN_HEX_DIGITS = 16
private const val SCAN_TIMEOUT_MS = 15_000L
private const val ASYNC_SCAN_TIMEOUT_MS = 180_000L
private const val CONNECT_TIMEOUT_MS = 10_000L
private const val OPERATION_TIMEOUT_MS = 10_000L
/**
 * Largest single write; split data spends one byte per packet on the index, which leaves 19 bytes
 * of payload.
 */
private const val PACKET_SIZE = 20

/**
 * The RxAndroidBle driver of the car's V1 Bluetooth unit: scans for the trip's car by its IMEI,
 * holds one GATT connection and runs each [Operation] as a write answered by a notification.
 * [stateRelay] carries the connection state.
 */
class BleDriver @Inject constructor(
    @ApplicationContext private val context: Context,
    private val featureSwitch: FeatureSwitch,
    private val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val bleHistory: BleHistoryRepository,
    private val savedReservationHelper: SavedReservationHelper,
    private val rxBleClientFactory: RxBleClientFactory,
    private val timeHelper: TimeHelper,
    private val bleTracker: BleTracker,
) {
    /**
     * Starts at NO_RESERVATION and holds the latest state; only changeState writes to it.
     */
    val stateRelay: BehaviorRelay<BleState> = BehaviorRelay.create(BleState.NO_RESERVATION)

    private val rxBleClient: RxBleClient by lazy { rxBleClientFactory.create(context) }
    /**
     * Makes commands run one after another, so their writes and notifications never interleave on
     * the one link.
     */
    private val operationLock = Mutex()

    /**
     * Non-null only from a successful connect until disconnect, and set together with
     * connectedTrip.
     */
    private var connection: RxBleConnection? = null
    /**
     * Disposing this subscription closes the GATT link; disconnect checks whether it is set to
     * decide whether to report DISCONNECTED.
     */
    private var connectionDisposable: Disposable? = null
    private var stateDisposable: Disposable? = null
    private var connectedTrip: Trip? = null

    init {
        bleHistory.trackBleDriverState(stateRelay)
    }

    /** The scan and connect permissions of this Android version are granted. */
    val blePermissionsUsable: Boolean
        get() {
            // From API 31 (S), scanning and connecting need their own runtime permissions; before
            // that, BLE scanning needs fine location.
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                listOf(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            return permissions.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
        }

    /**
     * A non-null connection and a relay state that has a connection must both hold.
     */
    fun isConnected(): Boolean = connection != null && stateRelay.value.hasConnection()

    fun isConnectionForTrip(trip: Trip): Boolean =
        isConnected() && connectedTrip?.carImei.equals(trip.carImei, ignoreCase = true)

    /**
     * Scans for the car of [trip] (the saved trip when null) and connects to it. An [async] call
     * may scan for longer, as nobody waits on it.
     */
    suspend fun makeConnection(trip: Trip?, async: Boolean): BleStateResponse {
        // An explicit trip takes precedence over the saved one. With neither, or with no car IMEI,
        // the method returns before it disconnects or changes any state.
        val wantedTrip = trip ?: savedReservationHelper.getTrip() ?: return BleStateResponse.NO_VALID_RESERVATION
        val imei = wantedTrip.carImei ?: return BleStateResponse.NO_VALID_RESERVATION
        if (isConnectionForTrip(wantedTrip)) {
            bleTracker.trackAlreadyConnected()
            return BleStateResponse.OK
        }
        // Any link to another car is dropped before the scan, so a failure below leaves the driver
        // disconnected instead of on the old car.
        disconnect("connecting to another car")

        // If the adapter is not READY or a permission is missing, no scan starts and the state
        // becomes BLE_NOT_AVAILABLE.
        if (rxBleClient.state != RxBleClient.State.READY || !blePermissionsUsable) {
            changeState(BleState.BLE_NOT_AVAILABLE)
            return BleStateResponse.CONNECTION_FAILED
        }

        changeState(BleState.SCANNING)
        bleHistory.logStartScanning(imei)
        // A waited-on call gives up after 15 s; an async call gives up after 180 s.
        val device = findDevice(imei, if (async) ASYNC_SCAN_TIMEOUT_MS else SCAN_TIMEOUT_MS)
        if (device == null) {
            bleHistory.logScanTimedOut()
            bleTracker.trackConnectionFailed("Not found")
            changeState(BleState.RESERVATION_HELD_NOT_SCANNING)
            return BleStateResponse.CAR_NOT_FOUND
        }
        bleTracker.trackBrainDiscovered()
        bleHistory.logDiscovered()

        changeState(BleState.CONNECTING)
        return try {
            // connection and connectedTrip are set only after connectDevice returns, so the drop
            // watcher it starts ignores any state seen before this point.
            connection = connectDevice(device)
            connectedTrip = wantedTrip
            bleHistory.logConnection(imei)
            changeState(BleState.CONNECTED)
            BleStateResponse.OK
        } catch (e: Exception) {
            Timber.tag(TAG).w(e, "connect failed")
            bleHistory.logError("connect failed: ${e.message}")
            bleTracker.trackConnectionFailed(e.message ?: "unknown error")
            // disconnect disposes any half-open subscription and may report DISCONNECTED, and the
            // changeState after it leaves BLE_CONNECTION_ERROR as the final state. A connect
            // timeout also lands here, because TimeoutCancellationException is an Exception.
            disconnect("connect failed")
            changeState(BleState.BLE_CONNECTION_ERROR)
            BleStateResponse.CONNECTION_FAILED
        }
    }

    fun disconnect(why: String? = "disconnect requested") {
        // This is read before the fields are cleared, so DISCONNECTED is reported only when a
        // connection subscription existed. Repeat calls, or the call at the start of
        // makeConnection with nothing open, change no state.
        val wasConnected = connectionDisposable != null
        // Because the watcher is disposed first, closing the link below cannot reach onLinkLost
        // through it.
        stateDisposable?.dispose()
        stateDisposable = null
        connectionDisposable?.dispose()
        connectionDisposable = null
        connection = null
        connectedTrip = null
        if (wasConnected) {
            Timber.tag(TAG).d("disconnect: %s", why)
            bleHistory.logDisconnected()
            changeState(BleState.DISCONNECTED)
        }
    }

    suspend fun status(): BleStateResponse {
        // The status query sends a single zero byte, and CarStatus.parse builds the response from
        // the reply's status and state data.
        val response = runOperation(Operation.STATUS_OPERATION, byteArrayOf(0))
        return CarStatus.parse(response.status, response.stateData)
    }

    suspend fun unlock(isFirstUnlock: Boolean): BleStateResponse =
        runBadgeOperation(if (isFirstUnlock) Operation.FIRST_UNLOCK_OPERATION else Operation.UNLOCK_OPERATION)

    suspend fun lock(): BleStateResponse = runBadgeOperation(Operation.LOCK_OPERATION)

    suspend fun honk(): BleStateResponse = runBadgeOperation(Operation.HONK_OPERATION)

    suspend fun end(): BleStateResponse = runBadgeOperation(Operation.END_OPERATION)

    /**
     * Sends the trip's sync data with the current time in front, unless it was sent already and
     * [force] is not set.
     */
    suspend fun sync(trip: Trip?, force: Boolean): BleStateResponse {
        // With no trip given, the connected trip is used, so a sync without a trip needs a prior
        // makeConnection.
        val syncTrip = trip ?: connectedTrip ?: return BleStateResponse.NO_VALID_RESERVATION
        if (!force && savedReservationHelper.hasReservationSyncBeenSent(syncTrip)) {
            return BleStateResponse(BleActionStatus.RESPONSE_ERR_LAST_SYNC_MORE_RECENT)
        }
        val data = BrainController.prePendTimeStamp(syncTrip.bluetoothSyncData())
            ?: return BleStateResponse.NO_VALID_RESERVATION
        val response = runOperation(Operation.SYNC_OPERATION, data)
        // Only a reply that shows the car in sync marks the trip as sent, so a failed or timed-out
        // sync is sent again on the next unforced call.
        if (response.status.indicatesInSync) {
            savedReservationHelper.saveReservationSyncSent(syncTrip)
        }
        return response
    }

    private fun changeState(state: BleState) {
        stateRelay.call(state)
        bleTracker.trackStateChanges(state)
    }

    /** Unlock, lock, honk and end carry the member's BLE id for the trip. */
    private suspend fun runBadgeOperation(operation: Operation): BleStateResponse {
        // With no connected trip, the command is refused as CONNECTION_FAILED before the lock is
        // taken.
        val trip = connectedTrip ?: return BleStateResponse.CONNECTION_FAILED
        val token = registrationCredentialsHelper.readRegistrationTokenForCurrentUser()
            ?: return BleStateResponse.NO_VALID_RESERVATION
        return runOperation(operation, trip.getBleData(token))
    }

    private suspend fun runOperation(operation: Operation, data: ByteArray): BleStateResponse =
        operationLock.withLock {
            // This check runs inside the lock, so a command queued behind another sees a
            // disconnect that happened while it waited.
            val activeConnection = connection ?: return@withLock BleStateResponse.CONNECTION_FAILED
            bleTracker.startCommandTracking(operation)
            val started = timeHelper.getCurrentInstant()
            var response = exchange(activeConnection, operation.characteristic, data)
            val fallback = operation.fallbackCharacteristic
            // A missing primary characteristic is retried once on the fallback with the same data.
            // Any other status, or a missing fallback, is returned unchanged.
            if (response.status == BleActionStatus.RESPONSE_NO_SUCH_CHARACTERISTIC && fallback != null) {
                response = exchange(activeConnection, fallback, data)
            }
            if (featureSwitch.isDebugBuild) {
                Timber.tag(TAG).d("%s: %s in %d ms", operation, response, timeHelper.millisSince(started))
            }
            bleTracker.trackReceive(operation, response)
            response
        }

    /** Writes [data] to [characteristic] once its notifications are on, and awaits the reply. */
    private suspend fun exchange(
        activeConnection: RxBleConnection,
        characteristic: Characteristic,
        data: ByteArray
    ): BleStateResponse {
        val uuid = characteristic.uuid
        // setupNotification emits once notifications are enabled, and only then are the packets
        // written. The first notification after the writes complete is taken as the reply.
        val reply = activeConnection.setupNotification(uuid)
            .doOnNext { bleHistory.logEnableNotification(characteristic) }
            .flatMap { notifications ->
                bleHistory.logSend(characteristic, data)
                writePackets(activeConnection, characteristic, data).andThen(notifications)
            }
            .firstOrError()
        return try {
            // On timeout, await's cancellation handler disposes the whole chain: notification
            // setup, writes and wait.
            val bytes = withTimeout(OPERATION_TIMEOUT_MS) { reply.await() }
            bleHistory.logReceive(characteristic, bytes)
            BleStateResponse.fromResponse(bytes)
        } catch (e: TimeoutCancellationException) {
            BleStateResponse.TIMED_OUT
        } catch (e: CancellationException) {
            // Any other cancellation of the calling coroutine is passed on, not turned into a
            // response.
            throw e
        } catch (e: BleCharacteristicNotFoundException) {
            // This status is what triggers the fallback retry in runOperation.
            BleStateResponse(BleActionStatus.RESPONSE_NO_SUCH_CHARACTERISTIC)
        } catch (e: BleDisconnectedException) {
            // A lost link clears the driver's connection, so later commands fail at once with
            // CONNECTION_FAILED.
            disconnect("link lost")
            BleStateResponse.CONNECTION_FAILED
        } catch (e: Exception) {
            Timber.tag(TAG).w(e, "%s exchange failed", characteristic)
            bleHistory.logError("${characteristic.name} failed: ${e.message}")
            BleStateResponse.FAIL
        }
    }

    /**
     * Data of up to 20 bytes goes as one write; longer data as 20-byte packets, each led by its
     * index, as the car unit reassembles them.
     */
    private fun writePackets(activeConnection: RxBleConnection, characteristic: Characteristic, data: ByteArray): Completable {
        if (data.size <= PACKET_SIZE) {
            return activeConnection.writeCharacteristic(characteristic.uuid, data).ignoreElement()
        }
        val payloadSize = PACKET_SIZE - 1
        // Ceiling division by 19: a 45-byte payload gives (45 + 18) / 19 = 3 packets, covering
        // bytes 0-18, 19-37 and 38-44. They are written as 20, 20 and 8 bytes, with indexes 0, 1
        // and 2 in front.
        val packets = (0 until (data.size + payloadSize - 1) / payloadSize).map { index ->
            val start = index * payloadSize
            val end = minOf(start + payloadSize, data.size)
            byteArrayOf(index.toByte()) + data.copyOfRange(start, end)
        }
        // concat starts each write only after the previous one completes, and an error stops the
        // rest.
        return Completable.concat(packets.map { activeConnection.writeCharacteristic(characteristic.uuid, it).ignoreElement() })
    }

    /** The first advertisement of the car whose IMEI is [imei], or null when none shows in time. */
    private suspend fun findDevice(imei: String, timeoutMs: Long): RxBleDevice? {
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        // The service UUID filter drops other kinds of device before classify sees them.
        val filter = ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(TELEMATICS_SERVICE_UUID)).build()
        val wanted = rxBleClient.scanBleDevices(settings, filter)
            .filter { result ->
                when (val match = classify(result, imei)) {
                    is ScanResultResult.WANTED -> {
                        // Every car unit seen is logged, along with whether it matched; only the
                        // wanted car passes.
                        bleHistory.logFound(match.foundImei, true)
                        true
                    }
                    is ScanResultResult.WRONG_DRANOZA -> {
                        bleHistory.logFound(match.foundImei, false)
                        false
                    }
                    ScanResultResult.NOT_A_DRANOZA -> false
                }
            }
            .map { it.bleDevice }
            .firstOrError()
        return try {
            // On timeout, null is returned and the scan subscription is disposed. Scan errors are
            // logged and also give null, so callers see only found or not found.
            withTimeoutOrNull(timeoutMs) { wanted.await() }
        } catch (e: Exception) {
            Timber.tag(TAG).w(e, "scan failed")
            bleHistory.logError("scan failed: ${e.message}")
            null
        }
    }

    private fun classify(result: ScanResult, imei: String): ScanResultResult {
        val manufacturerData = result.scanRecord.getManufacturerSpecificData(DRANOZA_MANUFACTURER_ID)
            ?: return ScanResultResult.NOT_A_DRANOZA
        // Example: a 15-digit IMEI is padded with one leading '0' to 16 characters, then compared,
        // ignoring case, with the 16-digit string built from the advertisement.
        val foundImei = HexUtils.paddedHexEncode(manufacturerData, IMEI_LENGTH_IN_HEX_DIGITS)
        return if (foundImei.equals(imei.padStart(IMEI_LENGTH_IN_HEX_DIGITS, '0'), ignoreCase = true)) {
            ScanResultResult.WANTED(foundImei)
        } else {
            ScanResultResult.WRONG_DRANOZA(foundImei)
        }
    }

    private suspend fun connectDevice(device: RxBleDevice): RxBleConnection {
        // If CONNECT_TIMEOUT_MS passes, the coroutine is cancelled: its cancellation handler
        // disposes the connect attempt and TimeoutCancellationException reaches makeConnection.
        val activeConnection = withTimeout(CONNECT_TIMEOUT_MS) {
            suspendCancellableCoroutine { continuation ->
                // The subscription holds the link open until it is disposed.
                connectionDisposable = device.establishConnection(false).subscribe(
                    { if (continuation.isActive) continuation.resume(it) },
                    { error ->
                        if (continuation.isActive) {
                            // An error while the continuation still waits is a failed connect.
                            // Once it has resumed or been cancelled, an error goes to onLinkLost
                            // instead.
                            continuation.resumeWithException(error)
                        } else {
                            onLinkLost(error)
                        }
                    }
                )
                continuation.invokeOnCancellation { connectionDisposable?.dispose() }
            }
        }
        // A DISCONNECTED state counts as a drop only while connection is set, so states that
        // arrive after disconnect cleared it do nothing.
        stateDisposable = device.observeConnectionStateChanges().subscribe { state ->
            if (state == RxBleConnection.RxBleConnectionState.DISCONNECTED && connection != null) {
                onLinkLost(null)
            }
        }
        return activeConnection
    }

    private fun onLinkLost(error: Throwable?) {
        Timber.tag(TAG).d(error, "link lost")
        disconnect("link lost")
    }

    /**
     * Bridges an Rx Single into a coroutine: the first value or error resumes it, any signal after
     * that is ignored, and cancelling the coroutine disposes the subscription.
     */
    private suspend fun <T : Any> Single<T>.await(): T = suspendCancellableCoroutine { continuation ->
        val disposable = subscribe(
            { if (continuation.isActive) continuation.resume(it) },
            { if (continuation.isActive) continuation.resumeWithException(it) }
        )
        continuation.invokeOnCancellation { disposable.dispose() }
    }
}
