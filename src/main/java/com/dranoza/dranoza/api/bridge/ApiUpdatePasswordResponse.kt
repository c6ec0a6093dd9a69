/*
 * Response body with one non-null status string, read from the key status.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class ApiUpdatePasswordResponse(
    @SerializedName("status")
    val status: String
)
