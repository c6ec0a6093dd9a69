/*
 * Maps a car's electric flag and trip variant to string resource IDs for four end-trip guidelines
 * and an optional parking text. The default variant uses the NA strings, with EV versions of the
 * first two. The subclasses override only guideline1, guideline2 and parkingText, so guideline3
 * and guideline4 stay the NA strings in every variant.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.sharedui.components.domain.ClickableTextContent
import com.dranoza.dranoza.R
import java.io.Serializable

sealed class EndTripGuideLinesResources(
    open val guideline1: Int,
    open val guideline2: Int,
    val guideline3: Int,
    val guideline4: Int,
    open val parkingText: ClickableTextContent = ClickableTextContent("")
) : Serializable {

    open class DefaultEndTripResources(isElectric: Boolean) : EndTripGuideLinesResources(
        guideline1 = if (isElectric) R.string.end_trip_1_rule_na_ev else R.string.end_trip_1_rule_na,
        guideline2 = if (isElectric) R.string.end_trip_2_rule_na_ev else R.string.end_trip_2_rule_na,
        guideline3 = R.string.end_trip_3_rule_na,
        guideline4 = R.string.end_trip_4_rule_na,
    )

    class GBEndTripResources(isElectric: Boolean) : DefaultEndTripResources(isElectric) {
        override val guideline1 = if (isElectric) R.string.end_trip_1_rule_gb_ev
        else R.string.end_trip_1_rule_gb
        override val guideline2 = if (isElectric) R.string.end_trip_2_rule_gb_ev
        else R.string.end_trip_2_rule_gb
    }

    class FlexEndTripResources(
        isElectric: Boolean,
        flexParkingText: ClickableTextContent
    ) : DefaultEndTripResources(isElectric) {
        /**
         * The flex variant uses one first guideline for electric and non-electric cars alike, and
         * its guideline2 follows the same EV choice as the GB variant.
         */
        override val guideline1 = R.string.end_trip_1_rule_gb_flex
        override val guideline2 = if (isElectric) R.string.end_trip_2_rule_gb_ev
        else R.string.end_trip_2_rule_gb
        /**
         * Only this variant sets parkingText; the others keep the constructor default.
         */
        override val parkingText = flexParkingText
    }
}
