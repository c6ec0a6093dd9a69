/*
 * Navigation request that carries the Trip for the clean-car hub screen.
 */
package com.dranoza.dranoza.ui.drive.report.hubcleancar

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.architecture.NavigationRequest

data class CleanCarHubNavigationRequest(val trip: Trip) : NavigationRequest()
