package com.dranoza.ble21

import com.dranoza.ble21.io.ZipCharacteristic

/**
 * Commands sent to the brain. A V1 brain gets each on [zipCharacteristic]; a V2 brain runs
 * [v2Operation], after authenticating first when [v2needsAuth]. [defaultTimeOut] is how long, in
 * seconds, the reply notification is awaited. AUTH only authenticates (V2).
 */
enum class Command(
    val zipCharacteristic: ZipCharacteristic,
    val v2Operation: VTwoOp?,
    val v2needsAuth: Boolean,
    val defaultTimeOut: Long = DEFAULT_REPLY_TIMEOUT_SECONDS,
) {
    SYNC(ZipCharacteristic.SYNC, VTwoOp.SYNC, false),
    UNLOCK(ZipCharacteristic.UNLOCK2, VTwoOp.UNLOCK, true),
    FIRST_UNLOCK(ZipCharacteristic.UNLOCK2, VTwoOp.FIRST_UNLOCK, true),
    LOCK(ZipCharacteristic.LOCK, VTwoOp.LOCK, true),
    HONK(ZipCharacteristic.HONK, VTwoOp.HONK, true),
    END(ZipCharacteristic.END, VTwoOp.END, true, END_REPLY_TIMEOUT_SECONDS),
    STATUS(ZipCharacteristic.STATUS, VTwoOp.STATUS, false),
    AUTH(ZipCharacteristic.V2_AUTH, null, false),
}

private const val DEFAULT_REPLY_TIMEOUT_SECONDS = 10L

// Ending checks doors, keys and zone on the brain, so its reply takes longer.
private const val END_REPLY_TIMEOUT_SECONDS = 20L
