package com.dranoza.ble21

/**
 * Decodes hex text (an optional "0x" prefix is dropped; an odd digit count gets a leading 0).
 * With [size], the result is exactly that many bytes: shorter values are padded with leading
 * zero bytes, longer ones keep their last [size] bytes.
 */
internal fun hexDecode(size: Int?, hex: String): ByteArray {
    val digits = hex.removePrefix("0x").removePrefix("0X").let { if (it.length % 2 == 1) "0$it" else it }
    val bytes = ByteArray(digits.length / 2) { i -> digits.substring(2 * i, 2 * i + 2).toInt(16).toByte() }
    if (size == null || bytes.size == size) return bytes
    return if (bytes.size > size) {
        bytes.copyOfRange(bytes.size - size, bytes.size)
    } else {
        ByteArray(size - bytes.size) + bytes
    }
}
