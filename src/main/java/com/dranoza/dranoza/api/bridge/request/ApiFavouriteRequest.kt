/*
 * Gson request body pairing an entity ID string with an isPreferred flag.
 */
package com.dranoza.dranoza.api.bridge.request

import com.google.gson.annotations.SerializedName

data class ApiFavouriteRequest(
    @SerializedName("entityId") val entityId: String,
    @SerializedName("isPreferred") val isPreferred: Boolean
)
