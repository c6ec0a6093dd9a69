/*
 * Holds one device record: an identifier, two raw byte arrays and two optional key strings.
 * toString turns the record into one comma-separated line with the byte arrays in Base64, and
 * equals and hashCode both compare the arrays by their bytes.
 */
package com.dranoza.ble21

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

class BleData(
    val imei : String,
    val bleId: ByteArray,
    val syncData: ByteArray,
    val reservationKey: String?,
    val v2reservationKey: String?
) {

    @OptIn(ExperimentalEncodingApi::class)
    override fun toString(): String {
        // Null keys become empty fields, so a null key and an empty key give the same text. For
        // example, imei "123", bleId [1,2,3], empty syncData and null keys give "123,AQID,,,".
        val csvString =
            imei + "," +
                    Base64.Default.encode(bleId).toString() + "," +
                    Base64.Default.encode(syncData).toString() + "," +
                    "${reservationKey ?: ""}," +
                    (v2reservationKey ?: "")

        return csvString
    }

    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BleData) return false

        if (imei != other.imei) return false
        // The arrays are compared by their bytes, because == on arrays only checks whether they
        // are the same object.
        if (!bleId.contentEquals(other.bleId)) return false
        if (!syncData.contentEquals(other.syncData)) return false
        if (reservationKey != other.reservationKey) return false
        if (v2reservationKey != other.v2reservationKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imei.hashCode()
        // contentHashCode keeps the hash in step with the contentEquals checks, so records with
        // the same bytes get the same hash.
        result = 31 * result + bleId.contentHashCode()
        result = 31 * result + syncData.contentHashCode()
        // The key hashes are multiplied in, not added
        result = 31 * result * (reservationKey?.hashCode() ?: 0)
        result = 31 * result * (v2reservationKey?.hashCode() ?: 0)
        return result
    }
}
