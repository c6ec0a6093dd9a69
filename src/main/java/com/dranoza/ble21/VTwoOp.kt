package com.dranoza.ble21

import com.dranoza.ble21.io.ZipCharacteristic

/**
 * Operations of the V2 protocol. Each is written to its characteristic as the two opcode bytes
 * (group, operation) followed by the data; SYNC goes out without opcode bytes.
 */
enum class VTwoOp(val zipCharacteristic: ZipCharacteristic, val opCodeBytes: ByteArray) {
    RANDOM(ZipCharacteristic.V2_AUTH, byteArrayOf(0x01, 0x01)),
    RIDE_ACCESS(ZipCharacteristic.V2_AUTH, byteArrayOf(0x01, 0x02)),
    SYNC(ZipCharacteristic.V2_SYNC, byteArrayOf(0x02, 0x01)),
    UNLOCK(ZipCharacteristic.V2_CONTROL, byteArrayOf(0x03, 0x01)),
    FIRST_UNLOCK(ZipCharacteristic.V2_CONTROL, byteArrayOf(0x03, 0x02)),
    LOCK(ZipCharacteristic.V2_CONTROL, byteArrayOf(0x03, 0x03)),
    HONK(ZipCharacteristic.V2_CONTROL, byteArrayOf(0x03, 0x04)),
    END(ZipCharacteristic.V2_CONTROL, byteArrayOf(0x03, 0x05)),
    STATUS(ZipCharacteristic.V2_INFO, byteArrayOf(0x04, 0x01)),
}
