/*
 * Carries the handoff_token string read from a Gson-parsed response.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

class ApiHandoffToken(
    @SerializedName("handoff_token") val handoffToken: String
)
