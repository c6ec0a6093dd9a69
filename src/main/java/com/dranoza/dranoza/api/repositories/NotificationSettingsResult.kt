/*
 * Outcomes a notification-settings call can report: loaded settings, a finished update, or a
 * failure reason, with network failures kept as their own case.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.NotificationSettings

sealed class NotificationSettingsResult {
    data class Success(val notificationSettings: NotificationSettings) : NotificationSettingsResult()
    object UpdateSuccess : NotificationSettingsResult()
    data class Failure(val reason: String) : NotificationSettingsResult()
    data class NetworkFailure(val reason: String) : NotificationSettingsResult()
}
