/*
 * Gson wrapper mapping the JSON "loyalty" key to loyaltyPoints, left null when absent.
 */
package com.dranoza.dranoza.api.bridge.response

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.api.bridge.ApiLoyaltyHistory

data class ApiLoyaltyHistoryResponse(
    @SerializedName("loyalty")
    val loyaltyPoints: ApiLoyaltyHistory? = null
)
