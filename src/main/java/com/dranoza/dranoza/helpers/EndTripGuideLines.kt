package com.dranoza.dranoza.helpers

import com.dranoza.sharedui.components.domain.ClickableTextContent

/**
 * Holds the end-of-trip inputs and picks which resource set applies. Flex trips come first,
 * whatever the home country. Next, a home country of exactly "GB" selects the GB set. Any other
 * country, including null, gets the default.
 */
data class EndTripGuideLines(
    val homeCountry: String?,
    val isElectric: Boolean,
    val isFlex: Boolean,
    val flexParkingText: ClickableTextContent
) {
    private val isGB = homeCountry == "GB"

    /**
     * The choice is computed once, on first access. All inputs are vals, so it cannot go out of
     * date.
     */
    val resources: EndTripGuideLinesResources by lazy {
        when {
            isFlex -> EndTripGuideLinesResources.FlexEndTripResources(
                isElectric,
                flexParkingText
            )
            isGB -> EndTripGuideLinesResources.GBEndTripResources(isElectric)
            else -> EndTripGuideLinesResources.DefaultEndTripResources(isElectric)
        }
    }
}
