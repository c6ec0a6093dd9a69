package com.dranoza.dranoza.ble.protocol

import com.dranoza.dranoza.tracking.EventAttribute

/**
 * Status byte returned by the car lock for an action.
 *
 * @property reason Human friendly description of the status.
 * @property value The byte value used in transport.
 */
enum class BleActionStatus(val value: Byte, val reason: String) : BleStatus{
    /**
     * Negative values mark outcomes decided on the phone rather than by the lock. UNKNOWN_STATUS
     * is the fallback for unmapped bytes.
     */
    UNKNOWN_STATUS(-0x1, "Unknown"),
    RESPONSE_ERROR(0x0, "Error"),
    RESPONSE_OK(0x1, "Success"),
    RESPONSE_ERR_LAST_SYNC_MORE_RECENT(0x2, "Last sync more recent"),
    RESPONSE_ERR_SIGNATURE_FAILED(0x3, "Sync packet signature verification failed"),
    RESPONSE_ERR_UNLOCKED(0x4, "End while unlocked"),
    RESPONSE_ERR_ZONE(0x5, "Out of homezone"),
    RESPONSE_ERR_TRAKA(0x6, "Keys not in vehicle"),
    RESPONSE_ERR_OPEN_DOOR(0x7, "Doors open"),
    RESPONSE_ERR_IGNITION_ON(0x8, "Ignition on"),
    RESPONSE_ERR_PKT_MISSING(0x9, "BLE Communication error: Packet missing"),
    RESPONSE_NO_VALID_RESERVATION(0xA, "No valid reservation"),
    RESPONSE_ERR_PREV_IN_PROGRESS(0xB, "Previous ride still in progress"),

    RESPONSE_TIMED_OUT(-0x2, "BLE response timed out"),
    RESPONSE_NO_SUCH_CHARACTERISTIC(-0x3, "BLE Characteristic not found"),
    RESPONSE_CONNECTION_FAILED(-0x4, "Connection failed"),
    RESPONSE_CAR_NOT_FOUND(-0x5, "Scan could not find car");

    /**
     * Tracking attribute describing this status.
     */
    val eventAttribute: EventAttribute
        get() = EventAttribute(
            "Status",
            if (this == RESPONSE_OK) EventAttribute.Attribute.STATUS_SUCCESS.value as String
            else name
        )

    fun matches(statusByte: Byte): Boolean = value == statusByte

    /**
     * The last-sync-more-recent error still means the lock holds current data.
     */
    val indicatesInSync: Boolean
        get() = listOf(RESPONSE_OK, RESPONSE_ERR_LAST_SYNC_MORE_RECENT).contains(this)

    companion object {
        /**
         * Map of BLE bytes to statuses.
         */
        private val lookup: MutableMap<Byte, BleActionStatus> = HashMap()

        // Built from every entry, so any byte equal to an enum value, negative ones included, maps
        // to that status.
        init {
            for (status in entries) {
                lookup[status.value] = status
            }
        }

        // Only the first byte is read, and an empty array throws.
        fun fromResponse(response: ByteArray) = get(response[0])

        /**
         * Parse a byte response and return the corresponding status.
         */
        operator fun get(code: Byte): BleActionStatus {
            return lookup[code] ?: UNKNOWN_STATUS
        }

        fun getReason(status: Byte): String {
            return get(status).reason
        }
    }

    override fun wasSuccessful() = this == RESPONSE_OK
}
