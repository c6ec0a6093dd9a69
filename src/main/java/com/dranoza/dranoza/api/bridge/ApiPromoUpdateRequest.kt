/*
 * Request body that Gson serializes, carrying a nullable promo session id.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class ApiPromoUpdateRequest(
    @SerializedName("promoSessionId")
    val promoSessionId: String?
)
