package com.dranoza.dranoza.ble2

import com.dranoza.ble21.io.ZipCharacteristic
import java.util.UUID

/**
 * Each entry pairs a GATT UUID with the ZipCharacteristic of the same role.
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
}
