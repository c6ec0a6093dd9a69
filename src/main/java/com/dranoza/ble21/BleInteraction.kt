/*
 * Records one BLE operation: an optional characteristic, payload, result flag and text, stamped
 * with the time it was created. The stamp is part of equals and hashCode. Records with the same
 * fields are equal only if they were created in the same second.
 */
package com.dranoza.ble21

import com.dranoza.ble21.io.ZipCharacteristic
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

class BleInteraction(
    val operation: BleOperation,
    val characteristic: ZipCharacteristic?,
    val data: ByteArray?,
    val success: Boolean?,
    val text: String?
) {
    /**
     * The stamp is taken once, when the object is built, and cut to whole seconds since the epoch.
     */
    @OptIn(ExperimentalTime::class)
    val timeStamp: Long = Clock.System.now().epochSeconds

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BleInteraction) return false

        if (timeStamp != other.timeStamp) return false
        if (operation != other.operation) return false
        if (characteristic != other.characteristic) return false
        // This comparison treats two null payloads as equal, and compares non-null payloads byte
        // by byte.
        if (!data.contentEquals(other.data)) return false
        if (success != other.success) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timeStamp.hashCode()
        result = 31 * result + operation.hashCode()
        result = 31 * result + (characteristic?.hashCode() ?: 0)
        result = 31 * result + (data?.contentHashCode() ?: 0)
        result = 31 * result + (success?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BleInteraction(timeStamp=$timeStamp, operation=$operation, " +
                "characteristic=$characteristic, " +
                "data=${data?.contentToString()}, success=$success, text=$text)"
    }

}
