package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

/**
 * Body of PUT /bridge/update/username.
 */
data class ApiUserNameUpdateBody(
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String
)
