/*
 * Gson request body for redeeming a reward, built from the domain request so that each field is
 * sent under its JSON key.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.RedeemRewardRequest

class ApiRedeemRewardRequest(
    @SerializedName("currency") val currency: String?,
    @SerializedName("accountNumber") val accountNumber: String,
    @SerializedName("drivingCouponValue") val drivingCouponValue: Int
) {

    companion object {
        /**
         * Copies the three fields one to one; a null currency is passed through as null.
         */
        fun fromRequest(request: RedeemRewardRequest): ApiRedeemRewardRequest {
            return ApiRedeemRewardRequest(
                currency = request.currency,
                accountNumber = request.accountNumber,
                drivingCouponValue = request.drivingCouponValue
            )
        }
    }
}
