/*
 * Carries the trip for a damage report and where the request came from, with LEGACYCHECKIN as the
 * default; it is Serializable so it can be stored in a Bundle.
 */
package com.dranoza.dranoza.ui.drive.report.damagedcar

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.architecture.NavigationRequest
import com.dranoza.dranoza.ui.drive.report.hubdamagecar.From

import java.io.Serializable

data class ReportDamagedCarNavigationRequest(
    val trip: Trip,
    val from: From = From.LEGACYCHECKIN
) : NavigationRequest(), Serializable
