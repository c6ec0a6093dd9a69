/*
 * Operations, each tied to the characteristic it uses; both unlock kinds also carry a fallback
 * characteristic, and the fallback is null for the rest.
 */
package com.dranoza.dranoza.ble2

import java.util.Locale

import kotlin.collections.listOf

enum class Operation(val characteristic: Characteristic,
                                     val fallbackCharacteristic: Characteristic? = null) {
    HONK_OPERATION(Characteristic.HONK),
    FIRST_UNLOCK_OPERATION(Characteristic.UNLOCK2, Characteristic.UNLOCK),
    UNLOCK_OPERATION(Characteristic.UNLOCK2, Characteristic.UNLOCK),
    LOCK_OPERATION(Characteristic.LOCK),
    END_OPERATION(Characteristic.END),
    SYNC_OPERATION(Characteristic.SYNC),
    SYNC2_OPERATION(Characteristic.SYNC2),
    STATUS_OPERATION(Characteristic.STATUS);

    /**
     * Lowercases the constant name, so UNLOCK_OPERATION prints as unlock_operation.
     */
    override fun toString() = name.lowercase(Locale.ROOT)

    /**
     * True only for SYNC_OPERATION and SYNC2_OPERATION.
     */
    fun isSync() = listOf(SYNC2_OPERATION, SYNC_OPERATION).contains(this)
}
