// Stand-in for the renamed Kable Bluetooth library (com.norlenex.kable, not served under this name):
// characteristic handles and write types, only the members the app calls.
@file:OptIn(ExperimentalUuidApi::class)

package com.norlenex.kable

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/** A GATT characteristic, named by its service and its own UUID. */
interface Characteristic {
    val serviceUuid: Uuid
    val characteristicUuid: Uuid
}

/** A characteristic named before the services are discovered; it is looked up on use. */
data class LazyCharacteristic(
    override val serviceUuid: Uuid,
    override val characteristicUuid: Uuid,
) : Characteristic

fun characteristicOf(service: Uuid, characteristic: Uuid): LazyCharacteristic =
    LazyCharacteristic(service, characteristic)

/** WithResponse waits for the peripheral's acknowledgement of each write. */
enum class WriteType {
    WithResponse,
    WithoutResponse,
}
