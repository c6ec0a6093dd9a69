/*
 * Builds readable log entries for BLE traffic with the car. Each BleInteraction records one
 * operation with its characteristic, raw bytes, outcome and note. toString decodes the bytes by
 * operation kind: received responses become a car status or an action reason, and SEND payloads on
 * the vehicle-action characteristics become key, token and badge through sendOperationDetails.
 * equals and hashCode compare the byte array by content rather than by reference.
 */
package com.dranoza.dranoza.ui.dev.ble

import com.dranoza.ble21.BleOperation
import com.dranoza.ble21.io.ZipCharacteristic
import com.dranoza.dranoza.ble.CarStatus
import com.dranoza.dranoza.ble.helpers.bleBadge
import com.dranoza.dranoza.ble.protocol.BleActionStatus
import com.dranoza.dranoza.ble.protocol.BleStateResponse
import com.dranoza.dranoza.helpers.toHexString
import com.dranoza.dranoza.model.ServiceType
import java.nio.ByteBuffer
import java.time.LocalDateTime

// Decodes the reservation key, BLE token and badge of a 20-byte send payload
fun sendOperationDetails(bytes: ByteArray): String {
    // Any other length is reported instead of decoded, so short or padded payloads never reach the
    // slicing below.
    if(bytes.size != 20) return "Bad data. Only ${bytes.size} bytes"
    val key = bytes.sliceArray(0..15).toHexString(true)
    // ByteBuffer reads big-endian by default, so trailing bytes 00 00 01 02 give token 258.
    val token = ByteBuffer.wrap(bytes.sliceArray(16..19)).int
    return "BleToken: $token,\nreservation Key: $key\nBleID: ${bleBadge(bytes)}"
}

/**
 * Representation of operation that took place via BLE interface with the car
 * All we are sending is bytearray, so we can translate/decode right here
 */
data class BleInteraction(
    val timeStamp: LocalDateTime = LocalDateTime.now(),
    val operation: BleOperation,
    val characteristic: ZipCharacteristic? = null,
    val data: ByteArray? = null,
    var success: Boolean? = null,
    var text: String? = null,
    val tripType: ServiceType? = null,
) {
    /**
     * Written by hand because the generated data-class equals would compare the ByteArray by
     * reference. tripType is left out here and in hashCode, so two entries that differ only in
     * trip type are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BleInteraction

        if (timeStamp != other.timeStamp) return false
        if (operation != other.operation) return false
        if (characteristic != other.characteristic) return false
        if (data != null) {
            if (other.data == null) return false
            if (!data.contentEquals(other.data)) return false
        } else if (other.data != null) return false
        if (success != other.success) return false
        if (text != other.text) return false

        return true
    }

    /**
     * True only for a received notification or response whose bytes decode to a status other than
     * RESPONSE_OK. Entries without data, and all other operations, count as no error.
     */
    val indicatesBleErrorResponse: Boolean
        get() {
            if(data != null) {
                if (operation == BleOperation.NOTIFICATION_RECEIVED || operation == BleOperation.RESPONSE) {
                    if (BleStateResponse.fromResponse(data).status != BleActionStatus.RESPONSE_OK) {
                        return true
                    }
                }
            }
            return false
        }


    /**
     * Mirrors equals field for field, using contentHashCode so that equal arrays give equal
     * hashes.
     */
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
        val char = characteristic?.name?.uppercase() ?: ""
        val result = when (success) {
            true -> "ok"
            false -> "failed"
            else -> ""
        }
        var sdata = ""
        if(data !=null) {
            // Received bytes are shown in hex and then decoded: as a car status on the STATUS
            // characteristic, otherwise as the action reason carried in the first byte.
            if (operation == BleOperation.NOTIFICATION_RECEIVED || operation == BleOperation.RESPONSE) {
                sdata = data.toHexString()
                // If this is a status, decode it !
                if (characteristic == ZipCharacteristic.STATUS) {
                    sdata += " ${CarStatus.fromResponse(data)}"
                } else {
                    sdata += " ${BleActionStatus.getReason(data[0])}"
                }

            } else if (operation == BleOperation.SEND) {
                // Only SEND payloads to these vehicle-action characteristics are decoded as key,
                // token and badge; other sends stay raw hex.
                val opChars = arrayOf(
                    ZipCharacteristic.UNLOCK, ZipCharacteristic.UNLOCK2, ZipCharacteristic.LOCK,
                    ZipCharacteristic.HONK, ZipCharacteristic.END
                )
                // Sometimes we need to decode data for this operation
                sdata = if (characteristic in opChars) {
                    sendOperationDetails(data)
                } else {
                    data.toHexString()
                }
            } else {
                sdata = data.toHexString()
            }
        }
        // The note is appended even when there is no data, so an entry without data still shows
        // it.
        if (text !=null) {
            sdata += " $text"
        }

        return "${timeStamp.toLocalTime()} \t ${operation.displayName} \t $char \t $result \t $sdata"
    }

}
