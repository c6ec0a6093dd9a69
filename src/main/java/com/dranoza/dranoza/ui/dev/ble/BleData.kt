/*
 * Holds an IMEI string and two optional byte arrays, and turns them into one comma-separated line
 * with the arrays in Base64. fromString reads that line back, so both methods must keep the same
 * field order.
 */
package com.dranoza.dranoza.ui.dev.ble

import java.util.Arrays
import java.util.Base64

data class BleData(
    val imei: String? = null,
    val bleId: ByteArray? = null,
    val sync2Data: ByteArray? = null
) {
    /**
     * Compares the arrays by content, because the data-class default would compare array
     * references.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BleData

        if (imei != other.imei) return false
        if (!bleId.contentEquals(other.bleId)) return false
        if (!sync2Data.contentEquals(other.sync2Data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imei?.hashCode() ?: 0
        result = 31 * result + Arrays.hashCode(bleId)
        result = 31 * result + Arrays.hashCode(sync2Data)
        return result
    }

    override fun toString(): String {
        val encoder = Base64.getEncoder()

        return "${imei},${bleId?.let { encoder.encodeToString(it) } ?: ""},${sync2Data?.let { encoder.encodeToString(it) } ?: ""}"
    }

    companion object {
        fun fromString(string: String): BleData {
            val decoder = Base64.getDecoder()
            val split = string.split(",")

            // The "null" check matches toString, which writes a null imei as the text "null". An
            // absent array was written as an empty field and decodes to an empty array.
            return BleData(split[0].takeIf { it != "null" }, decoder.decode(split[1]), decoder.decode(split[2]))
        }
    }
}
