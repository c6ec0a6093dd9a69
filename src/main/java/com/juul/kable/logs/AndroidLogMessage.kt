/*
 * Adds Android overloads of LogMessage.detail that log a GATT status as a "status" detail and
 * characteristics or descriptors by their Kotlin-converted UUIDs.
 */
package com.juul.kable.logs

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor

import com.juul.kable.android.GattStatus

import kotlin.uuid.toKotlinUuid

internal val LOG_INDENT: String? = null

@Throws(IllegalArgumentException::class)
internal fun LogMessage.detail(status: GattStatus) = detail("status", "$status")

@Throws(IllegalArgumentException::class)
internal fun LogMessage.detail(characteristic: BluetoothGattCharacteristic) = detail(
    characteristic.service.uuid.toKotlinUuid(),
    characteristic.uuid.toKotlinUuid(),
)

/**
 * Walks up from the descriptor to its characteristic and service, passing the three UUIDs
 * outermost first.
 */
@Throws(IllegalArgumentException::class)
internal fun LogMessage.detail(descriptor: BluetoothGattDescriptor) = detail(
    descriptor.characteristic.service.uuid.toKotlinUuid(),
    descriptor.characteristic.uuid.toKotlinUuid(),
    descriptor.uuid.toKotlinUuid(),
)
