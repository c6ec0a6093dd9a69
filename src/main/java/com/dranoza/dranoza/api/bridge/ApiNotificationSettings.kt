/*
 * Mirrors the nested notification settings payload and exposes its four channel flags as flat
 * read-only properties, each read from the nested objects on every access.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

class ApiNotificationSettings(
    @SerializedName("marketing")
    val marketing: ApiMarketingNotification,
    @SerializedName("tripUpdates")
    val tripUpdates: ApiTripUpdatesNotification
) {
    val marketingEmail: Boolean
        get() = marketing.email

    val marketingPush: Boolean
        get() = marketing.push

    val tripUpdatePush: Boolean
        get() = tripUpdates.push

    val tripUpdateSms: Boolean
        get() = tripUpdates.sms
}
