/*
 * Cleanliness report whose fields all default to empty, so CleanlinessReport() is a blank report.
 */
package com.dranoza.dranoza.events.report

data class CleanlinessReport(
    val ratingId: String = "",
    val ratingName: String = "",
    val categories: List<String> = emptyList(),
    val description: String = ""
)
