/*
 * Defines a closed set of serializable bundles, each pairing a title and body string resource with
 * an ordered list of list-line items and an optional link. Every subclass uses the same title and
 * body and differs only in its three base items. It passes those items through
 * appendEndOfTripPhotosIfEnabled with its isEndOfTripPhotosEnabled flag and builds the link with
 * createEndOfTripUrlItemIfEnabled from that same flag. The lists are built once, at construction.
 */
package com.dranoza.dranoza.helpers

import com.zc.android.R
import com.dranoza.android.uicomponents.ListLineItemData
import com.dranoza.android.uicomponents.ListLineUrlData
import java.io.Serializable

/**
 * Title and body hold string resource ids, not text. Because the class is Serializable, the
 * objects held in items and link must also be serializable, or writing an instance throws at
 * runtime.
 */
sealed class EnjoyYourTripResources(
    val title: Int,
    val body: Int,
    val items: List<ListLineItemData>,
    val link: ListLineUrlData? = null
) : Serializable {
    /**
     * Puts naCharge in the middle slot, where the non-electric default puts a fuel item. Equality,
     * as in every data subclass here, compares only the constructor flags, not the computed items.
     */
    data class DefaultElectricEnjoyYourTripResources(
        val isEndOfTripPhotosEnabled: Boolean
    ) : EnjoyYourTripResources(
        title = R.string.rules_of_the_road_title,
        body = R.string.enjoy_your_drive_header_text,
        items = listOf(
            naNoSmoking,
            naCharge,
            naReturn
        ).appendEndOfTripPhotosIfEnabled(isEndOfTripPhotosEnabled),
        link = createEndOfTripUrlItemIfEnabled(isEndOfTripPhotosEnabled)
    )

    /**
     * gasIncluded defaults to true, so callers that omit it get naFuel; passing false swaps in
     * naFuelNoGas. It is the only variant flag besides isEndOfTripPhotosEnabled, so it also takes
     * part in equality.
     */
    data class DefaultNonElectricEnjoyYourTripResources(
        val isEndOfTripPhotosEnabled: Boolean,
        val gasIncluded: Boolean = true
    ) : EnjoyYourTripResources(
        title = R.string.rules_of_the_road_title,
        body = R.string.enjoy_your_drive_header_text,
        items = listOf(
            naNoSmoking,
            if (gasIncluded) naFuel else naFuelNoGas,
            naReturn
        ).appendEndOfTripPhotosIfEnabled(isEndOfTripPhotosEnabled),
        link = createEndOfTripUrlItemIfEnabled(isEndOfTripPhotosEnabled)
    )

    /**
     * Flex variants reuse the Gb smoking and energy items but end with flexPark instead of a
     * return item.
     */
    data class FlexElectricEnjoyYourTripResources(
        val isEndOfTripPhotosEnabled: Boolean
    ) : EnjoyYourTripResources(
        title = R.string.rules_of_the_road_title,
        body = R.string.enjoy_your_drive_header_text,
        items = listOf(
            gbNoSmoking,
            gbCharge,
            flexPark
        ).appendEndOfTripPhotosIfEnabled(isEndOfTripPhotosEnabled),
        link = createEndOfTripUrlItemIfEnabled(isEndOfTripPhotosEnabled)
    )

    /**
     * Identical to the flex electric variant except that gbFuel replaces gbCharge, so the list
     * still ends with flexPark.
     */
    data class FlexNonElectricEnjoyYourTripResources(
        val isEndOfTripPhotosEnabled: Boolean
    ) : EnjoyYourTripResources(
        title = R.string.rules_of_the_road_title,
        body = R.string.enjoy_your_drive_header_text,
        items = listOf(
            gbNoSmoking,
            gbFuel,
            flexPark
        ).appendEndOfTripPhotosIfEnabled(isEndOfTripPhotosEnabled),
        link = createEndOfTripUrlItemIfEnabled(isEndOfTripPhotosEnabled)
    )

    /**
     * Round-trip Gb variants end with gbReturn where the flex variants end with flexPark.
     */
    data class GbElectricRoundTripEnjoyYourTripResources(
        val isEndOfTripPhotosEnabled: Boolean
    ) : EnjoyYourTripResources(
        title = R.string.rules_of_the_road_title,
        body = R.string.enjoy_your_drive_header_text,
        items = listOf(
            gbNoSmoking,
            gbCharge,
            gbReturn
        ).appendEndOfTripPhotosIfEnabled(isEndOfTripPhotosEnabled),
        link = createEndOfTripUrlItemIfEnabled(isEndOfTripPhotosEnabled)
    )

    /**
     * Differs from the flex non-electric variant only in its last base item, gbReturn instead of
     * flexPark.
     */
    data class GbNonElectricRoundTripEnjoyYourTripResources(
        val isEndOfTripPhotosEnabled: Boolean
    ) : EnjoyYourTripResources(
        title = R.string.rules_of_the_road_title,
        body = R.string.enjoy_your_drive_header_text,
        items = listOf(
            gbNoSmoking,
            gbFuel,
            gbReturn
        ).appendEndOfTripPhotosIfEnabled(isEndOfTripPhotosEnabled),
        link = createEndOfTripUrlItemIfEnabled(isEndOfTripPhotosEnabled)
    )
}
