/*
 * Holds the JSON:API error list from a billing-info update; null when the response carries none.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.api.jsonapi.JsonApiError

data class ApiBillingInfoUpdateResponse(
    @SerializedName("errors")
    val errors: List<JsonApiError>?,
)
