package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.helpers.HexUtils
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator
import java.util.Objects

/**
 * Data with bluetooth credentials from the server.
 */
class ApiBluetoothData {
    /**
     * The wire name is fixed by the annotation, so renaming the property does not change the JSON.
     */
    @SerializedName("carIdentifier")
    var carImei: String? = null

    @SerializedName("reservationKey")
    var reservationKey: String? = null

    @SerializedName("reservationV2Key")
    var reservationV2Key: String? = null

    @SerializedName("signedSyncPacket")
    var signedSyncPacket: String? = null

    /**
     * Only the sync packet is validated and converted here; the identifier and reservation keys
     * are not carried into Trip.SyncData.
     */
    @Throws(InvalidInstantiationException::class)
    fun toModel(): Trip.SyncData {
        Validator(this)
            .checkForNullOrEmptyString(signedSyncPacket, "sync packet")
            .checkForInvalidHexString(signedSyncPacket, "sync packet")

        // At this point, we've ensured that the hex-string is not null or empty, hence, its hexDecode
        // will not be null, so requireNonNull is safe to use in this context
        return Trip.SyncData(HexUtils.hexDecode(signedSyncPacket)!!)
    }
}
