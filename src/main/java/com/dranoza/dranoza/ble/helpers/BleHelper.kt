package com.dranoza.dranoza.ble.helpers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.dranoza.ble21.ProtocolVersion
import com.dranoza.dranoza.ble.BleRide
import com.dranoza.dranoza.ble.CarStatus
import com.dranoza.dranoza.ble.protocol.BleActionStatus
import com.dranoza.dranoza.ble.protocol.BleStateResponse
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.toHexString
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.helpers.FullStoryHelper
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.drive.ServiceState
import com.dranoza.dranoza.ui.drive.asServiceState
import java.security.MessageDigest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.withTimeoutOrNull

private const val TAG = "BleHelper"

/**
 * The SHA-1 digest is always 20 bytes before hex encoding.
 */
fun bleBadge(memberId: ByteArray): String {
    val sha1 = MessageDigest.getInstance("SHA-1")
    val bleBadge = sha1.digest(memberId)
    return bleBadge.toHexString(true)
}

/**
 * Decides whether the car of a trip can be reached over Bluetooth, and runs the Bluetooth steps
 * around the vehicle actions: connecting, resyncing, status checks and clearing the ride.
 */
@Singleton
class BleHelper @Inject constructor(
    private val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val savedReservationHelper: SavedReservationHelper,
    @ApplicationContext private val applicationContext: Context,
    private val bleRide: BleRide,
    private val locationHelper: LocationHelper,
    private val tracker: Tracker,
    private val fullStoryHelper: FullStoryHelper,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val adapter: BluetoothAdapter?
        get() = (applicationContext.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    private val isAdapterOn: Boolean
        get() = adapter?.isEnabled == true

    /**
     * True once the adapter is on, false when it goes off; a new channel on every read.
     */
    val isUsable: ReceiveChannel<Boolean>
        get() = observeAdapterState()
            .map { it == BluetoothAdapter.STATE_ON }
            .distinctUntilChanged()
            .produceIn(scope)

    /**
     * READY when the trip carries BLE data, this device holds the member's BLE token, Bluetooth
     * is on and (before Android 12, where scanning needs it) location services are on.
     */
    fun findBleUsability(trip: Trip): BleUsability {
        if (!trip.supportsBleVehicleActions()) {
            tracker.track(Tracker.TrackableAction.NO_BLE_DATA)
            fullStoryHelper.log("$TAG: trip has no BLE data")
            return BleUsability.NOT_SUPPORTED_FOR_TRIP
        }
        if (!registrationCredentialsHelper.containsTokenForCurrentUser()) {
            tracker.track(Tracker.TrackableAction.MISSING_APP_BLE_TOKEN)
            fullStoryHelper.log("$TAG: no BLE token for the member")
            return BleUsability.NOT_SUPPORTED_FOR_TRIP
        }
        if (!isAdapterOn) {
            return BleUsability.TURNED_OFF
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !locationHelper.activeLocationServicesEnabled()) {
            return BleUsability.LOCATION_SERVICES_REQUIRED
        }
        return BleUsability.READY
    }

    fun isBleEnabled(trip: Trip): Boolean = findBleUsability(trip) == BleUsability.READY

    /**
     * Bluetooth switched off wins over any permission state.
     */
    fun serviceState(bluetoothPermissionsState: PermissionsState): ServiceState =
        if (isAdapterOn) bluetoothPermissionsState.asServiceState else ServiceState.DISABLED

    /**
     * Bluetooth is on and the scan/connect permissions of this Android version are granted.
     */
    fun canUseBle(context: Context): Boolean {
        if (!isAdapterOn) return false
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
     * The adapter's state (BluetoothAdapter.STATE_*), starting with the current one.
     */
    fun observeAdapterState(): Flow<Int> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                trySend(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR))
            }
        }
        trySend(adapter?.state ?: BluetoothAdapter.STATE_OFF)
        ContextCompat.registerReceiver(
            applicationContext,
            receiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        awaitClose { applicationContext.unregisterReceiver(receiver) }
    }

    /** Suspends until Bluetooth is on. */
    suspend fun waitForBle() {
        observeAdapterState().first { it == BluetoothAdapter.STATE_ON }
    }

    /** True while the Bluetooth link to the car is up. */
    fun trackBleState(): Flow<Boolean> =
        bleRide.bleStateFlow.map { it.hasConnection() }.distinctUntilChanged()

    fun getBleImplementation(): String = bleRide.javaClass.simpleName

    fun getBleProtocolVersion(): ProtocolVersion = bleRide.connectedDeviceProtocol

    /**
     * Tries up to [maxConnectionAttempts] times, each given [vehicleConnectionTimeoutSeconds].
     */
    suspend fun requestVehicleBleConnection(
        trip: Trip,
        maxConnectionAttempts: Int,
        vehicleConnectionTimeoutSeconds: Long,
    ): VehicleBleConnectionOutcome {
        var response: BleStateResponse = BleStateResponse.CONNECTION_FAILED
        repeat(maxConnectionAttempts) {
            response = withTimeoutOrNull(vehicleConnectionTimeoutSeconds * 1000) {
                bleRide.connect(trip)
            } ?: BleStateResponse.TIMED_OUT
            if (response.wasSuccessful()) return VehicleBleConnectionOutcome.Connected
        }
        return if (response.status == BleActionStatus.RESPONSE_CAR_NOT_FOUND) {
            VehicleBleConnectionOutcome.MeSharing
        } else {
            VehicleBleConnectionOutcome.Error(response)
        }
    }

    /**
     * Sends the trip's sync data again; once the car holds it, no forced sync is pending.
     */
    suspend fun resyncUser(trip: Trip) {
        val response = bleRide.sync(trip, force = true)
        if (response.status.indicatesInSync) {
            savedReservationHelper.setForceSyncNeeded(trip, false)
            savedReservationHelper.saveReservationSyncSent(trip)
        }
        tracker.track(Tracker.TrackableAction.BLE_SYNC_RESULT, listOf(response.status.eventAttribute))
    }

    /**
     * The trip's sync data names another car, or (unless [failureMismatchIsOk]) can't be read.
     */
    fun syncDataIndicatesTripRequiresRefetching(trip: Trip, failureMismatchIsOk: Boolean): Boolean {
        val syncData = trip.bluetoothSyncData() ?: return false
        val decoded = try {
            SyncDecoder(syncData)
        } catch (e: RuntimeException) {
            fullStoryHelper.log("$TAG: unreadable sync data: ${e.message}")
            return !failureMismatchIsOk
        }
        val carImei = trip.carImei?.toLongOrNull() ?: return false
        return decoded.imei != carImei
    }

    /**
     * A lock given up at the doors check counts as a lock failed with the doors open.
     */
    fun cancelLock() {
        tracker.track(
            Tracker.TrackableAction.BLE_LOCK_FAILED,
            listOf(BleActionStatus.RESPONSE_ERR_OPEN_DOOR.eventAttribute, EventAttribute("Cancelled", true))
        )
    }

    /** Connected, and the car reports its ignition off. */
    suspend fun isConnectedToCarOff(): Boolean = connectedCarStatus()?.isIgnitionOff == true

    /** Connected, and the car reports itself locked. */
    suspend fun isCarLocked(): Boolean = connectedCarStatus()?.isLocked == true

    private suspend fun connectedCarStatus(): CarStatus? {
        if (!bleRide.bleStateFlow.first().hasConnection()) return null
        return bleRide.status() as? CarStatus
    }

    suspend fun clearRide() {
        bleRide.clearTrip()
    }

    suspend fun clearUnwantedConnection(trip: Trip?): Boolean = bleRide.clearUnwantedConnection(trip)

    suspend fun closeConnection() {
        bleRide.disconnect2("$TAG: connection closed")
    }
}
