/*
 * Gson-serialized body for a points redemption call, built from the model-level
 * RedeemPointsRequest.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.RedeemPointsRequest

class ApiRedeemPointsRequest(
        @SerializedName("currency")
        val currency: String?,

        @SerializedName("accountNumber")
        val accountNumber: String,

        @SerializedName("drivingCouponValue")
        val drivingCouponValue: Int
) {
    companion object {
        /**
         * Copies the currency, account number and coupon value field for field; on this side the
         * currency stays nullable.
         */
        fun fromRequest(request: RedeemPointsRequest): ApiRedeemPointsRequest {
            return ApiRedeemPointsRequest(
                    request.currency,
                    request.accountNumber,
                    request.drivingCouponValue
            )
        }
    }
}
