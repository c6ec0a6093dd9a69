/*
 * Holds the loaded marketing and trip update settings, both null until loaded.
 */
package com.dranoza.dranoza.ui.account

import com.dranoza.dranoza.model.Marketing
import com.dranoza.dranoza.model.TripUpdates

data class NotificationSettingsViewState(
    var marketing: Marketing? = null,
    var tripUpdates: TripUpdates? = null
)
