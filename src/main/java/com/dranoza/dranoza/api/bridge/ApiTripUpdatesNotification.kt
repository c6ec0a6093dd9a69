/*
 * Two non-null flags, one for SMS and one for push delivery.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

class ApiTripUpdatesNotification(
    @SerializedName("sms")
    val sms: Boolean,

    @SerializedName("push")
    val push: Boolean
)
