/*
 * Wraps the reply to a reward redemption and exposes its coupon as a domain model only when the
 * server reports success.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.Coupon

data class ApiRedeemRewardResponse (
    @SerializedName("success") val success: Boolean? = false,
    @SerializedName("coupon") val apiCoupon: ApiCoupon? = null
) {

    /**
     * Computed on every access: a false or null success, or a missing coupon, yields null;
     * otherwise toModel runs again on each read.
     */
    val coupon: Coupon? get() {
         if (success == true) {
            apiCoupon?.let {
                return it.toModel()
            }
        }
        return null
    }

    override fun toString(): String = "ApiRedeemRewardResponse(success=$success, coupon=$apiCoupon)"
}
