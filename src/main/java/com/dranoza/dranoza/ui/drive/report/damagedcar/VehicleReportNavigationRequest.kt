/*
 * Navigation request that carries a single Trip as its payload.
 */
package com.dranoza.dranoza.ui.drive.report.damagedcar

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.mvp.NavigationRequest

data class VehicleReportNavigationRequest(val trip: Trip) : NavigationRequest()
