/*
 * Holds what HelpViewModel.initialize reads to set up the help screen; being Serializable lets it
 * travel in a Bundle, and trip and fromReport have defaults.
 */
package com.dranoza.dranoza.ui.helpcenter

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.architecture.NavigationRequest
import java.io.Serializable

data class HelpNavigationRequest(
        val trip: Trip? = null,
        val entryMethodAttribute: EventAttribute,
        val homeCountryISO: String?,
        val fromReport: Boolean = false,
        val showEVHelpCenter: Boolean
) : NavigationRequest(), Serializable
