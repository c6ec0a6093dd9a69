package com.dranoza.dranoza.ble2

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import com.dranoza.ble21.io.ZipCharacteristic
import java.util.UUID
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.toJavaUuid

/**
 * Each entry pairs a GATT UUID with the ZipCharacteristic of the same role. BleService binds an
 * entry to its GATT link before writing to it or switching its notifications.
 */
enum class Characteristic(private val uuidString: String, val v1Characteristic: ZipCharacteristic) {
    SYNC("297ff612-9a62-4068-9a0c-0a21c4146187", ZipCharacteristic.SYNC),
    SYNC2("3117C5A9-A487-4AA3-8D8B-3AEBA428D843", ZipCharacteristic.SYNC2),
    HONK("17022434-fbe9-4898-8444-cee9cf8cc5c2", ZipCharacteristic.HONK),
    UNLOCK("b9a2a92d-9a8b-4bca-8590-d5d8c07f107e", ZipCharacteristic.UNLOCK),
    UNLOCK2("172cf997-f85a-49ca-b363-20901999fb32", ZipCharacteristic.UNLOCK2),
    LOCK("a72c768e-6313-45ca-9d5a-a982aabd1e3d", ZipCharacteristic.LOCK),
    STATUS("1440c355-972a-4068-8b7c-f12e0a0f8fa2", ZipCharacteristic.STATUS),
    END("9953344d-f679-4c82-a595-1b3a0eead81e", ZipCharacteristic.END),
    ;

    /**
     * Parsed on every access. UUID equality is numeric, so SYNC2's uppercase string still matches
     * lowercase UUIDs.
     */
    val uuid: UUID
        get() = UUID.fromString(uuidString)

    private var gatt: BluetoothGatt? = null

    /** Sets the GATT link the next write or notification switch goes to. */
    fun bind(gatt: BluetoothGatt?) {
        this.gatt = gatt
    }

    /** Starts a write of [value]; false when the link or characteristic is missing or busy. */
    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    fun write(value: ByteArray): Boolean {
        val link = gatt ?: return false
        val characteristic = link.findCharacteristic() ?: return false
        characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        characteristic.value = value
        return link.writeCharacteristic(characteristic)
    }

    /** Switches notifications and starts the write of the config descriptor that confirms it. */
    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    fun setNotificationsEnabled(enabled: Boolean): Boolean {
        val link = gatt ?: return false
        val characteristic = link.findCharacteristic() ?: return false
        if (!link.setCharacteristicNotification(characteristic, enabled)) return false
        val descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG) ?: return false
        descriptor.value = if (enabled) {
            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        } else {
            BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
        }
        return link.writeDescriptor(descriptor)
    }

    private companion object {
        val CLIENT_CHARACTERISTIC_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }

    @OptIn(ExperimentalUuidApi::class)
    private fun BluetoothGatt.findCharacteristic(): BluetoothGattCharacteristic? =
        getService(v1Characteristic.service.uuid.toJavaUuid())?.getCharacteristic(uuid)
            ?: services.firstNotNullOfOrNull { it.getCharacteristic(uuid) }
}
