package com.dranoza.ble21

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Use like this:
 * String.toUuid()
 *
 * given string (ex of UUID.toHexDashString() output):
 * "0bea901b-8286-41d9-ac6c-e1f7c86187df"
 *
 * or:
 * "0bea901b828641d9ac6ce1f7c86187df"
 *
 * @return Uuid instance
 */
@OptIn(ExperimentalUuidApi::class)
fun String.toUuid(): Uuid {
    // Removing every dash lets both forms parse; parseHex throws on any other input.
    val removedDashes = replace("-", "")
    return Uuid.parseHex(removedDashes)
}
