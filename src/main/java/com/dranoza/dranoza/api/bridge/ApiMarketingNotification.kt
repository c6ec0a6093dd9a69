/*
 * Gson payload carrying the two boolean marketing notification settings, email and push.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

class ApiMarketingNotification(
    @SerializedName("email") val email: Boolean,
    @SerializedName("push") val push: Boolean
)
