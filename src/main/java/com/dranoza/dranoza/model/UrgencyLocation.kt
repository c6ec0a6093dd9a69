/*
 * Wraps a read-only list of urgency hotspots as one value.
 */
package com.dranoza.dranoza.model

data class UrgencyLocation(
    val hotspots: List<UrgencyHotspot>
)
