/*
 * Names a GATT service by matching its UUID to a Service entry, or "unknown".
 */
@file:JvmName("ServiceKt")

package com.dranoza.dranoza.ble2

import android.bluetooth.BluetoothGattService

val BluetoothGattService.name: String
    get() {
        val service = Service.entries.firstOrNull {
            it.getUuid() == uuid
        }

        return service?.name ?: "unknown"
    }
