/*
 * Gson response holding two optional credit values; either stays null when the JSON omits it.
 */
package com.dranoza.dranoza.api.bridge.response

import com.google.gson.annotations.SerializedName

data class ApiCancelTripResponse(
    @SerializedName("drivingCredit")
    val drivingCredit: ApiCreditValueResponse? = null,
    @SerializedName("refund")
    val refund: ApiCreditValueResponse? = null
)
