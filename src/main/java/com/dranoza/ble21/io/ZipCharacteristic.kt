package com.dranoza.ble21.io

import com.dranoza.ble21.HasUuid
import com.juul.kable.Characteristic
import com.juul.kable.characteristicOf
import kotlin.uuid.ExperimentalUuidApi

/**
 * The brain's GATT characteristics, each with the service that holds it. The V1 entries carry the
 * UUIDs of the V1 key, sync and car status services. The tree holds no characteristic UUIDs for
 * the V2 services, so each V2 entry is addressed by its service UUID.
 */
@OptIn(ExperimentalUuidApi::class)
enum class ZipCharacteristic(val service: ZipService, private val uuidString: String) : HasUuid {
    SYNC(ZipService.V1_SYNC_SERVICE, "297ff612-9a62-4068-9a0c-0a21c4146187"),
    SYNC2(ZipService.V1_SYNC_SERVICE, "3117C5A9-A487-4AA3-8D8B-3AEBA428D843"),
    HONK(ZipService.V1_KEY_SERVICE, "17022434-fbe9-4898-8444-cee9cf8cc5c2"),
    UNLOCK(ZipService.V1_KEY_SERVICE, "b9a2a92d-9a8b-4bca-8590-d5d8c07f107e"),
    UNLOCK2(ZipService.V1_KEY_SERVICE, "172cf997-f85a-49ca-b363-20901999fb32"),
    LOCK(ZipService.V1_KEY_SERVICE, "a72c768e-6313-45ca-9d5a-a982aabd1e3d"),
    END(ZipService.V1_KEY_SERVICE, "9953344d-f679-4c82-a595-1b3a0eead81e"),
    STATUS(ZipService.V1_CAR_STATUS_SERVICE, "1440c355-972a-4068-8b7c-f12e0a0f8fa2"),

    V2_SYNC(ZipService.V2_SYNC_SERVICE, "297ff612-9a62-4068-9a0c-0a21c4146187"),
    V2_CONTROL(ZipService.V2_CONTROL_SERVICE, "d725cd10-3029-4f81-afae-2dacfa49be80"),
    V2_INFO(ZipService.V2_INFO_SERVICE, "e35cc48d-b36c-48db-aaa0-b99a52d07b17"),
    V2_AUTH(ZipService.V2_AUTH_SERVICE, "644d2b91-087e-4c0f-b8ba-2b83a167459e");

    override fun getUuidString(): String = uuidString

    /** The Kable handle of this characteristic, looked up on the connected brain when used. */
    val characteristic: Characteristic
        get() = characteristicOf(service.uuid, uuid)
}
