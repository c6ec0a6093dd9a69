package com.dranoza.dranoza.helpers

/**
 * Hex encoding and decoding of byte arrays (upper-case digits, two per byte).
 */
object HexUtils {
    private val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

    @JvmStatic
    fun hexEncode(bytes: ByteArray?): String {
        if (bytes == null) return ""
        val out = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            val v = b.toInt() and 0xFF
            out.append(HEX_DIGITS[v ushr 4]).append(HEX_DIGITS[v and 0x0F])
        }
        return out.toString()
    }

    /**
     * Hex-encodes and left-pads with zeros to at least [length] digits.
     */
    @JvmStatic
    fun paddedHexEncode(bytes: ByteArray?, length: Int): String = hexEncode(bytes).padStart(length, '0')

    /**
     * Decodes a hex string (either case); null for null or malformed input.
     */
    @JvmStatic
    fun hexDecode(hex: String?): ByteArray? {
        if (hex == null || hex.length % 2 != 0) return null
        val out = ByteArray(hex.length / 2)
        for (i in out.indices) {
            val hi = Character.digit(hex[i * 2], 16)
            val lo = Character.digit(hex[i * 2 + 1], 16)
            if (hi < 0 || lo < 0) return null
            out[i] = ((hi shl 4) or lo).toByte()
        }
        return out
    }
}
