package com.dranoza.dranoza.api.registration

import com.google.gson.annotations.SerializedName

/**
 * Plain error body of the older endpoints: {"message": "..."}; the message is shown to the member
 * when it is not empty.
 */
data class ApiError(
    @SerializedName("message") val message: String? = null
)
