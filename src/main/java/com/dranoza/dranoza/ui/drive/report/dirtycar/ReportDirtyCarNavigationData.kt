/*
 * Gives the report screen its trip, tracking source and entry-point flags; Serializable so it can
 * travel in a Bundle.
 */
package com.dranoza.dranoza.ui.drive.report.dirtycar

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import java.io.Serializable

data class ReportDirtyCarNavigationData(
    val trip: Trip,
    val source: EventAttribute,
    val fromHelpSection: Boolean,
    val fromHub: Boolean = false
) : Serializable
