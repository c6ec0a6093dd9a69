/*
 * Bundles what the insurance options destination needs: the vehicle, the starting selection and
 * clickability of the ALI and PTDP options, an optional trip and a source attribute.
 */
package com.dranoza.dranoza.ui.book.review.protectionoptions

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.architecture.NavigationRequest
import java.io.Serializable

/**
 * Only vehicleId, sourceAttribute and vehicleCountryCode have no default and must be passed,
 * though vehicleCountryCode may still be null.
 */
data class InsuranceOptionsNavigationRequest(
    val vehicleId: String,
    val isALIOptionSelected: Boolean = false,
    val isPTDPOptionSelected: Boolean = false,
    val aliOptionIsClickable: Boolean = true,
    val ptdpOptionIsClickable: Boolean = true,
    val trip: Trip? = null,
    val sourceAttribute: EventAttribute,
    val hasBundleOption: Boolean = false,
    val vehicleCountryCode: String?
) : NavigationRequest(), Serializable
