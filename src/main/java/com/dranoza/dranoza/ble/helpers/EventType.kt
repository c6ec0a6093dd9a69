/*
 * Car event states with byte codes; fromByte maps any unrecognised byte to UNKNOWN instead of
 * null, unlike EndType.
 */
package com.dranoza.dranoza.ble.helpers

enum class EventType(val code: Int) {
    UNKNOWN(0),
    IDLE(1),
    RIDE(2),
    BLOCK(3),
    HOLD(4),
    MAINTENANCE(5),
    SLEEP(6),
    MASTER_BLOCK(7),
    FREELOVE(8);

    fun toByte(): Byte {
        return code.toByte()
    }

    companion object {

        fun fromByte(code: Byte): EventType {
            return EventType.entries.find { it.code.toByte() == code } ?: UNKNOWN
        }
    }

}
