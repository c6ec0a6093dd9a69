package com.dranoza.dranoza.ble.helpers

import com.dranoza.dranoza.helpers.toHexString
import java.security.MessageDigest

private const val TAG = "BleHelper"

/**
 * The SHA-1 digest is always 20 bytes before hex encoding.
 */
fun bleBadge(memberId: ByteArray): String {
    val sha1 = MessageDigest.getInstance("SHA-1")
    val bleBadge = sha1.digest(memberId)
    return bleBadge.toHexString(true)
}
