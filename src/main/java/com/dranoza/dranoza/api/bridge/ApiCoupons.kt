/*
 * Gson-mapped wrapper around the list of coupons read from the payload.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class ApiCoupons(
    @SerializedName("coupons")
    val coupons: List<ApiCoupon> = emptyList()
)
