/*
 * Builds readable debug text about a GATT characteristic: its UUID, the name of the matching
 * Characteristic entry, its value, its write type and each property flag. getDetails is the only
 * public entry point, and the private helpers each produce one part of its string.
 */
package com.dranoza.dranoza.ble2

import android.bluetooth.BluetoothGattCharacteristic

private fun BluetoothGattCharacteristic.getCharacteristicProperties(): String {
    // Each flag is true only when its bit is set in properties; infix "and" binds tighter than
    // "==". For example, properties 0x0A has the READ (0x02) and WRITE (0x08) bits, so read and
    // write are true and the rest false.
    val broadcast = properties and BluetoothGattCharacteristic.PROPERTY_BROADCAST == BluetoothGattCharacteristic.PROPERTY_BROADCAST
    val extendedProperties = properties and BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS == BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS
    val indicate = properties and BluetoothGattCharacteristic.PROPERTY_INDICATE == BluetoothGattCharacteristic.PROPERTY_INDICATE
    val notify = properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY == BluetoothGattCharacteristic.PROPERTY_NOTIFY
    val read = properties and BluetoothGattCharacteristic.PROPERTY_READ == BluetoothGattCharacteristic.PROPERTY_READ
    val write = properties and BluetoothGattCharacteristic.PROPERTY_WRITE == BluetoothGattCharacteristic.PROPERTY_WRITE
    val writeNoResponse = properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE == BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
    val signedWrite = properties and BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE == BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE

    return StringBuilder()
        .append("broadcast:")
        .append(broadcast)
        .append(", extendedProperties:")
        .append(extendedProperties)
        .append(", indicate:")
        .append(indicate)
        .append(", notify:")
        .append(notify)
        .append(", read:")
        .append(read)
        .append(", write:")
        .append(write)
        .append(", writeNoResponse:")
        .append(writeNoResponse)
        .append(", signedWrite:")
        .append(signedWrite)
        .toString()
}

private fun BluetoothGattCharacteristic.getCharacteristicWriteType() =
    when (writeType) {
        // Any write type outside the three named constants is shown as "unknown".
        BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT -> "default"
        BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE -> "no response"
        BluetoothGattCharacteristic.WRITE_TYPE_SIGNED -> "signed"
        else -> "unknown"
    }

fun BluetoothGattCharacteristic.getDetails(): String {
    val uuid = this.uuid
    val characteristic = matchCharacteristic(this)
    // A null value appears as the text "null" in the details string.
    val value = this.value?.contentToString()
    val characteristicWriteType = getCharacteristicWriteType()
    val characteristicProperties = getCharacteristicProperties()

    return "characteristic $uuid, $characteristic, value: $value, writeType: $characteristicWriteType, properties: $characteristicProperties"
}

/**
 * Compares UUIDs against every enum entry and returns the first match's name, or "unknown" if none
 * match.
 */
private fun matchCharacteristic(characteristic: BluetoothGattCharacteristic) = Characteristic.entries.firstOrNull { it.uuid == characteristic.uuid }?.name ?: "unknown"
