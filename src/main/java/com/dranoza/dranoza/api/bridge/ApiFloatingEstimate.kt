/*
 * Converts a Gson-parsed price estimate into FloatingEstimate, building its cost from the currency
 * code and total amount through createCost.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.FloatingEstimate
import com.dranoza.dranoza.model.createCost
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException

data class ApiFloatingEstimate(
    @SerializedName("totalAmount") val totalAmount: Float = 0f,
    @SerializedName("currencyIso") val currencyIso: String?,
    @SerializedName("distanceDailyAllowed") val distanceDailyAllowed: Int = 0,
    @SerializedName("distanceOverageRate") val distanceOverageRate: Double = 0.0
) {
    /**
     * The declared InvalidInstantiationException is not caught here, so it reaches the caller
     * instead of becoming null as in the other bridges.
     */
    @Throws(InvalidInstantiationException::class)
    fun toModel() = FloatingEstimate(
        totalAmount = createCost(currencyIso, totalAmount),
        distanceDailyAllowed,
        distanceOverageRate
    )
}
