package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

/**
 * Body of POST /idp/password-change: the member's new password.
 */
data class ApiUpdatePasswordRequest(
    @SerializedName("password") val password: String
)
