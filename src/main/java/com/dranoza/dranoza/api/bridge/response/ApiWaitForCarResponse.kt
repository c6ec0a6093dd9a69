/*
 * Parses the wait-for-car reply through Gson and converts it to WaitForCarData, rounding the float
 * driving credit to an Int.
 */
package com.dranoza.dranoza.api.bridge.response

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.WaitForCarData
import kotlin.math.roundToInt

data class ApiWaitForCarResponse(
    @SerializedName("extension")
    val extension: Int? = null,
    @SerializedName("drivingCredit")
    val drivingCredit: Float? = null
) {
    /**
     * Returns null when drivingCredit is missing or NaN, because the thrown exception is caught by
     * runCatching; a credit of 2.5 rounds to 3, while extension passes through unchanged and may
     * stay null.
     */
    fun toModel() = runCatching {
        WaitForCarData(
            extension = this@ApiWaitForCarResponse.extension,
            drivingCredit = requireNotNull(drivingCredit) {
                "ApiWaitForCar drivingCredit null"
            }.roundToInt()
        )
    }.getOrNull()
}
