/*
 * Gson-mapped conditions payload where each field keeps the JSON key of the same name and only
 * cartItems is non-nullable; toModel copies the ten values into a Condition without checks or
 * conversion.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.Condition
import java.time.LocalDateTime

data class ApiConditions(
    @field:SerializedName("audience")
    val audience: String? = null,
    @field:SerializedName("community")
    val community: String? = null,
    @field:SerializedName("cartTotal")
    val cartTotal: String? = null,
    @field:SerializedName("cartItems")
    val cartItems: List<String>,
    @field:SerializedName("startTime")
    val startTime: LocalDateTime? = null,
    @field:SerializedName("endTime")
    val endTime: LocalDateTime? = null,
    @field:SerializedName("tripDuration")
    val tripDuration: String? = null,
    @field:SerializedName("expirationDate")
    val expirationDate: String? = null,
    @field:SerializedName("stackWithTpm")
    val stackWithTpm: Boolean? = null,
    @field:SerializedName("flowType")
    val flowType: String? = null,
) {
    /**
     * Arguments go by position, so they must stay in Condition's parameter order; a reorder would
     * silently swap same-typed strings such as audience and community.
     */
    fun toModel() = Condition(
        audience,
        community,
        cartTotal,
        cartItems,
        startTime,
        endTime,
        tripDuration,
        expirationDate,
        stackWithTpm,
        flowType
    )
}
