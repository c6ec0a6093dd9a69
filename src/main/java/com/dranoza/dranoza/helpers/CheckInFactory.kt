/*
 * Wraps creation of CheckInGuideLines in an injectable class; every argument passes straight
 * through, and gasIncluded defaults to true, as it does on the data class.
 */
package com.dranoza.dranoza.helpers

import javax.inject.Inject

class CheckInFactory @Inject constructor(val resourceHelper: ResourceHelper) {
    fun checkInGuidelines(
        country: String?,
        returnTitleText: String,
        isElectric: Boolean,
        isFlex: Boolean,
        gasIncluded: Boolean = true
    ) = CheckInGuideLines(
        country,
        returnTitleText,
        isElectric,
        isFlex,
        gasIncluded
    )
}
