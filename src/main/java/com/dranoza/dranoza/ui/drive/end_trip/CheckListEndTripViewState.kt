/*
 * Immutable checklist screen state, replaced by a copy on each change; the defaults give no
 * resources and a disabled accept button.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import com.dranoza.dranoza.helpers.EndTripGuideLinesResources

data class CheckListEndTripViewState(
    val loading: Boolean = false,
    val endTripResources: EndTripGuideLinesResources? = null,
    val enableAcceptButton: Boolean = false,
    val showReportProgress: Boolean = false
)
