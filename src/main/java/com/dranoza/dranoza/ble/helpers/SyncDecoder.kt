/*
 * Splits a framed sync message into a format byte, a 16-bit length, a payload of that length and a
 * fixed 256-byte signature. It then reads the payload as a 64-bit IMEI, a 32-bit seconds timestamp
 * and Sync data.
 */
package com.dranoza.dranoza.ble.helpers

import java.util.Date

/**
 * Parse dranoza sync data.
 */
class SyncDecoder(data: ByteArray) {
    val format: Int
    val length: Int
    val payloadData: ByteArray
    val signatureData: ByteArray
    val imei: Long
    val timestamp: Date
    val sync: Sync

    init {
        val reader = BitReader(data)

        // format
        format = reader.uInt8

        // length
        length = reader.uInt16

        payloadData = reader.getBytes(length)
        signatureData = reader.getBytes(signatureLength)

        // Dissect payload
        val payloadReader = BitReader(payloadData)

        // imei
        imei = payloadReader.get(64)

        // timestamp
        timestamp = Date(1000L * payloadReader.uInt32)

        // Dissect Sync
        val syncData = payloadReader.getBytes(length - (8 + 4))
        // The Sync gets length minus 12 bytes, the size of the IMEI and timestamp. For example, a
        // length of 100 leaves 88 bytes.
        sync = Sync(syncData)
    }

    companion object {
        private const val signatureLength = 256
    }

}
