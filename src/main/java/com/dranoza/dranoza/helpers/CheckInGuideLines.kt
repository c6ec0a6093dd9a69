/*
 * Holds the inputs for a check-in screen and picks the matching set of string resources the first
 * time resources is read.
 */
package com.dranoza.dranoza.helpers

data class CheckInGuideLines(
    val country: String?,
    val returnTitleText: String,
    val isElectric: Boolean,
    val isFlex: Boolean,
    val gasIncluded: Boolean = true
) {
    /**
     * The match is exact and case-sensitive, so "gb" or a null country counts as not GB.
     */
    private val isGB = country == "GB"

    val resources: CheckInResources by lazy {
        // Flex comes first, so a flex rental gets GBFlexCheckInResources even outside GB.
        // Otherwise "GB" gets the GB set and every other country gets the NA set. The NA set is
        // the only one that reads gasIncluded.
        when {
            isFlex -> CheckInResources.GBFlexCheckInResources(returnTitleText, isElectric)
            isGB -> CheckInResources.GBCheckInResources(returnTitleText, isElectric)
            else -> CheckInResources.NACheckInResources(returnTitleText, isElectric, gasIncluded)
        }
    }
}
