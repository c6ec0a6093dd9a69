/*
 * Converts an API currency and value pair into DrivingCreditOrRefundData.
 */
package com.dranoza.dranoza.api.bridge.response

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.DrivingCreditOrRefundData

data class ApiCreditValueResponse(
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("value") val value: Float? = null
) {
    /**
     * Both fields are required: if either currency or value is null, the thrown exception is
     * caught and null is returned.
     */
    fun toModel() = runCatching {
        DrivingCreditOrRefundData(
            currency = currency ?: throw IllegalArgumentException("ApiCreditValue currency null"),
            value = value ?: throw IllegalArgumentException("ApiCreditValue value null")
        )
    }.getOrNull()
}
