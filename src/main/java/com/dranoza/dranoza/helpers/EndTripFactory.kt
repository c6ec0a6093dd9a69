package com.dranoza.dranoza.helpers

import com.dranoza.sharedui.components.domain.ClickableTextContent

import javax.inject.Inject

/**
 * Injectable factory that passes its four arguments unchanged into an EndTripGuideLines value, so
 * callers can get guidelines through dependency injection.
 */
class EndTripFactory @Inject constructor(val resourceHelper: ResourceHelper) {
    fun endTripGuidelines(
        homeCountry: String?,
        isElectric: Boolean,
        isFlex: Boolean,
        flexParkingText: ClickableTextContent
    ): EndTripGuideLines {
        return EndTripGuideLines(
            homeCountry,
            isElectric,
            isFlex,
            flexParkingText
        )
    }
}
