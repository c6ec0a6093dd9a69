/*
 * Gson model of push preferences: marketing and trip-update opt-in flags.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

class ApiPushSettings(
    @SerializedName("marketing") val marketing: Boolean,
    @SerializedName("tripUpdates") val tripUpdates: Boolean
)
