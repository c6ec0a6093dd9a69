// Stand-in for the renamed Kable Bluetooth library (com.norlenex.kable): peripherals over Android's
// BluetoothGatt. Implements the library's Peripheral interface (src/main/java/com/norlenex/kable).
// Connects, discovers services, writes characteristics and observes notifications; with no device
// answering, the connection fails and operations throw NotConnectedException.
@file:OptIn(ExperimentalUuidApi::class)

package com.norlenex.kable

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import com.norlenex.kable.bluetooth.requireNonZeroAddress
import com.norlenex.kable.coroutines.childSupervisor
import com.norlenex.tuulbox.coroutines.TuulboxCoroutines
import java.util.UUID
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.toJavaUuid
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

private const val DISCONNECT_TIMEOUT_MILLIS = 5_000L
private val CLIENT_CHARACTERISTIC_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

/** Builds a peripheral for a scanned advertisement. */
@Suppress("UNUSED_PARAMETER")
fun Peripheral(advertisement: Advertisement, builderAction: PeripheralBuilder.() -> Unit = {}): Peripheral =
    BluetoothDeviceAndroidPeripheral((advertisement as AndroidAdvertisement).bluetoothDevice)

/** Options of a peripheral; the app sets none. */
class PeripheralBuilder internal constructor()

/** State and scope shared by every peripheral; the link work is done by the subclass. */
abstract class BasePeripheral internal constructor(private val peripheralIdentifier: String) : Peripheral {

    private val parentScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val peripheralScope: CoroutineScope = parentScope.childSupervisor("Peripheral $peripheralIdentifier")

    protected val mutableState = MutableStateFlow<State>(State.Disconnected())

    override fun getIdentifier(): String = peripheralIdentifier

    override fun getScope(): CoroutineScope = peripheralScope

    override fun getState(): StateFlow<State> = mutableState.asStateFlow()

    abstract override suspend fun connect()

    abstract override suspend fun disconnect()

    abstract override suspend fun write(characteristic: Characteristic, data: ByteArray, writeType: WriteType)

    override fun close() {
        parentScope.cancel()
    }
}

@SuppressLint("MissingPermission")
class BluetoothDeviceAndroidPeripheral internal constructor(
    val bluetoothDevice: BluetoothDevice,
) : BasePeripheral(requireNonZeroAddress(bluetoothDevice.address)), AndroidPeripheral {

    private class Change(val service: UUID, val characteristic: UUID, val value: ByteArray)

    @Volatile
    private var gatt: BluetoothGatt? = null

    /** One GATT request at a time; [pending] receives its completion status. */
    private val gattLock = Mutex()

    @Volatile
    private var pending: CompletableDeferred<Int>? = null

    private val changes = MutableSharedFlow<Change>(extraBufferCapacity = 64)

    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> if (status == BluetoothGatt.GATT_SUCCESS) {
                    mutableState.value = State.Connecting.Services
                    if (!gatt.discoverServices()) gatt.disconnect()
                } else {
                    gatt.disconnect()
                }
                BluetoothProfile.STATE_DISCONNECTED -> onLinkLost(status)
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mutableState.value = State.Connected(scope)
            } else {
                gatt.disconnect()
            }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            pending?.complete(status)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            pending?.complete(status)
        }

        @Deprecated("Still called on every API level", ReplaceWith(""))
        @Suppress("DEPRECATION")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            val value = characteristic.value ?: return
            changes.tryEmit(Change(characteristic.service.uuid, characteristic.uuid, value.copyOf()))
        }
    }

    override fun getName(): String? = try {
        bluetoothDevice.name
    } catch (e: SecurityException) {
        null
    }

    override suspend fun connect() {
        if (state.value is State.Connected) return
        mutableState.value = State.Connecting.Bluetooth
        try {
            gatt = bluetoothDevice.connectGatt(
                TuulboxCoroutines.applicationContext,
                false,
                callback,
                BluetoothDevice.TRANSPORT_LE
            ) ?: throw NotConnectedException("Could not open a GATT link to $identifier")
            val outcome = state.first { it is State.Connected || it is State.Disconnected }
            if (outcome is State.Disconnected) {
                throw NotConnectedException("Connection to $identifier failed (status ${outcome.status})")
            }
        } catch (e: CancellationException) {
            closeGatt()
            throw e
        } catch (e: Exception) {
            closeGatt()
            throw e as? NotConnectedException ?: NotConnectedException(e.message, e)
        }
    }

    override suspend fun disconnect() {
        val current = gatt
        if (current == null) {
            mutableState.value = State.Disconnected()
            return
        }
        mutableState.value = State.Disconnecting
        current.disconnect()
        withTimeoutOrNull(DISCONNECT_TIMEOUT_MILLIS) { state.first { it is State.Disconnected } }
        closeGatt()
    }

    @Suppress("DEPRECATION")
    override suspend fun write(characteristic: Characteristic, data: ByteArray, writeType: WriteType) {
        gattLock.withLock {
            val link = connectedGatt()
            val platformCharacteristic = link.find(characteristic)
            platformCharacteristic.writeType = when (writeType) {
                WriteType.WithResponse -> BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                WriteType.WithoutResponse -> BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            }
            platformCharacteristic.value = data
            awaitRequest("write $characteristic") { link.writeCharacteristic(platformCharacteristic) }
        }
    }

    /**
     * Notifications of [characteristic]; they are switched on when collection starts, and
     * [onSubscription] runs once the collector is listening.
     */
    @JvmName("observeWithSubscription")
    fun observe(characteristic: Characteristic, onSubscription: suspend () -> Unit = {}): Flow<ByteArray> =
        channelFlow {
            val service = characteristic.serviceUuid.toJavaUuid()
            val uuid = characteristic.characteristicUuid.toJavaUuid()
            launch(start = CoroutineStart.UNDISPATCHED) {
                changes.collect { change ->
                    if (change.service == service && change.characteristic == uuid) send(change.value)
                }
            }
            enableNotifications(characteristic)
            onSubscription()
        }

    @Suppress("UNCHECKED_CAST")
    override fun observe(characteristic: Characteristic, function1: Function1<*, *>): Flow<*> =
        observe(characteristic, onSubscription = function1 as suspend () -> Unit)

    override fun close() {
        closeGatt()
        super.close()
    }

    @Suppress("DEPRECATION")
    private suspend fun enableNotifications(characteristic: Characteristic) {
        gattLock.withLock {
            val link = connectedGatt()
            val platformCharacteristic = link.find(characteristic)
            if (!link.setCharacteristicNotification(platformCharacteristic, true)) {
                throw GattRequestRejectedException("Notifications refused for $characteristic")
            }
            val descriptor = platformCharacteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG) ?: return
            val indicate = platformCharacteristic.properties and BluetoothGattCharacteristic.PROPERTY_INDICATE != 0
            descriptor.value = if (indicate) {
                BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
            } else {
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            }
            awaitRequest("enable notifications of $characteristic") { link.writeDescriptor(descriptor) }
        }
    }

    private fun connectedGatt(): BluetoothGatt {
        val link = gatt
        if (link == null || state.value !is State.Connected) {
            throw NotConnectedException("Not connected to $identifier")
        }
        return link
    }

    private fun BluetoothGatt.find(characteristic: Characteristic): BluetoothGattCharacteristic =
        getService(characteristic.serviceUuid.toJavaUuid())
            ?.getCharacteristic(characteristic.characteristicUuid.toJavaUuid())
            ?: throw NoSuchElementException("$characteristic not found on $identifier")

    private suspend fun awaitRequest(what: String, request: () -> Boolean) {
        val done = CompletableDeferred<Int>()
        pending = done
        try {
            if (!request()) throw GattRequestRejectedException("Request to $what was rejected")
            val status = done.await()
            if (status != BluetoothGatt.GATT_SUCCESS) {
                throw GattStatusException("Request to $what failed", status = status)
            }
        } finally {
            pending = null
        }
    }

    private fun onLinkLost(status: Int) {
        pending?.completeExceptionally(NotConnectedException("Disconnected from $identifier"))
        mutableState.value = State.Disconnected(status)
    }

    private fun closeGatt() {
        gatt?.close()
        gatt = null
        pending?.completeExceptionally(NotConnectedException("Disconnected from $identifier"))
        if (state.value !is State.Disconnected) mutableState.value = State.Disconnected()
    }
}
