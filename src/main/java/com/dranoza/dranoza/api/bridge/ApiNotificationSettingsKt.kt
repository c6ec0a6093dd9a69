/*
 * Converts notification settings between the model and API shapes in both directions, reading the
 * flat getters when going from API to model.
 */
@file:JvmName("ApiNotificationSettingsKt")

package com.dranoza.dranoza.api.bridge

import com.dranoza.dranoza.model.Marketing
import com.dranoza.dranoza.model.NotificationSettings
import com.dranoza.dranoza.model.TripUpdates

/**
 * Arguments are positional, email then push and sms then push, matching toModel, so reordering a
 * constructor's parameters would silently swap flags.
 */
fun NotificationSettings.toApi() = ApiNotificationSettings(
    marketing = ApiMarketingNotification(this.marketing.email, this.marketing.push),
    tripUpdates = ApiTripUpdatesNotification(this.tripUpdates.sms, this.tripUpdates.push)
)

fun ApiNotificationSettings.toModel() = NotificationSettings(
    marketing = Marketing(this.marketingEmail, this.marketingPush),
    tripUpdates = TripUpdates(this.tripUpdateSms, this.tripUpdatePush)
)
