/*
 * Turns a charging-action reply into ChargingActionResponseData. It requires non-empty
 * chargeStatus and chargerId, maps the status text through ChargerActionStatusResponse.fromString,
 * and passes locId through unchecked.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.ChargerActionStatusResponse
import com.dranoza.dranoza.model.ChargingActionResponseData
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

class ApiChargingResponse(@SerializedName("chargerId") val chargerId: String,
                          @SerializedName("chargeStatus") val chargeStatus: String,
                          @SerializedName("locId") val locId: String) {

    @Throws(InvalidInstantiationException::class)
    fun toModel(): ChargingActionResponseData {
        // Gson can leave these non-null Kotlin properties null, because it does not run the
        // constructor, so the check is still needed.
        Validator(this)
                .checkForNullOrEmptyString(chargeStatus, "charge status")
                .checkForNullOrEmptyString(chargerId, "charger id")
        val response = ChargerActionStatusResponse.Companion.fromString(chargeStatus)
        return ChargingActionResponseData(locId, chargerId, response)
    }
}
