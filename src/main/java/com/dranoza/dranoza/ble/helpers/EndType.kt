/*
 * Ways a ride can end, with byte codes; fromByte returns null for an unknown byte.
 */
package com.dranoza.dranoza.ble.helpers

enum class EndType(val code: Int) {
    REMOTE(0),
    SOFT(1),
    HARD(2);

    fun toByte(): Byte {
        return code.toByte()
    }

    companion object {
        fun fromByte(code: Byte): EndType? {
            return EndType.entries.find { it.code.toByte() == code }
        }
    }

}
