/*
 * Navigation request for the notification settings screen, carrying only a driver id.
 */
package com.dranoza.dranoza.ui.account

import com.dranoza.dranoza.ui.mvp.NavigationRequest

data class NotificationSettingsNavigationRequest(
    val driverId: String
) : NavigationRequest()
