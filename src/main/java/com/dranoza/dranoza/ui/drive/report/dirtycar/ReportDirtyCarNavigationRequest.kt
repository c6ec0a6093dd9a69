/*
 * Carries the trip, the tracking source attribute, and whether the report was opened from the help
 * section or the hub (hub defaults to false). It is Serializable, so it can travel in an Intent.
 */
package com.dranoza.dranoza.ui.drive.report.dirtycar

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.architecture.NavigationRequest

import java.io.Serializable

data class ReportDirtyCarNavigationRequest(val trip: Trip,
                                           val source: EventAttribute,
                                           val fromHelpSection: Boolean,
                                           val fromHub: Boolean = false) : NavigationRequest(),
        Serializable
