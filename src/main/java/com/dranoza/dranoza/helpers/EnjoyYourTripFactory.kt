/*
 * Defines fixed list rows, each pairing an icon with a title and a body string, and chooses which
 * EnjoyYourTripResources variant applies to a trip. getEnjoyYourDriveResources checks the electric
 * flag first, then floating, then GB. It passes the photos flag to every variant, and gasIncluded
 * only to the default non-electric one. Two internal helpers add the optional end-of-trip photos
 * row and its learn-more link, both keyed on the same flag.
 */
package com.dranoza.dranoza.helpers

import com.zc.android.R
import com.dranoza.android.uicomponents.ListLineItemData
import com.dranoza.android.uicomponents.ListLineUrlData

val gbNoSmoking = ListLineItemData(
    R.drawable.ic_no_smoking,
    R.string.enjoy_your_trip_item1_title,
    R.string.enjoy_your_trip_gb_no_smoking
)

val naNoSmoking = ListLineItemData(
    R.drawable.ic_no_smoking,
    R.string.enjoy_your_trip_item1_title,
    R.string.enjoy_your_trip_na_no_smoking
)

/**
 * Unlike the other rows, this icon comes from the app's own R rather than the imported one.
 */
val endTripPhotos = ListLineItemData(
    com.dranoza.dranoza.R.drawable.ic_check_in_photo,
    R.string.enjoy_your_trip_end_of_drive_photos_title,
    R.string.enjoy_your_trip_end_of_drive_photos
)

val gbFuel = ListLineItemData(
    R.drawable.ic_fuel_up,
    R.string.enjoy_your_trip_non_electric_item2_title,
    R.string.enjoy_your_trip_gb_fuel_up
)

val naFuel = ListLineItemData(
    R.drawable.ic_fuel_up,
    R.string.enjoy_your_trip_non_electric_item2_title,
    R.string.enjoy_your_trip_na_fuel_up
)

val naFuelNoGas = ListLineItemData(
    R.drawable.ic_fuel_up,
    R.string.enjoy_your_trip_non_electric_item2_title,
    R.string.enjoy_your_trip_na_fuel_up_no_gas
)

val gbCharge = ListLineItemData(
    R.drawable.ic_montior_charge,
    R.string.enjoy_your_trip_electric_item2_title,
    R.string.enjoy_your_trip_gb_charge
)

val naCharge = ListLineItemData(
    R.drawable.ic_montior_charge,
    R.string.enjoy_your_trip_electric_item2_title,
    R.string.enjoy_your_trip_na_charge
)

val gbReturn = ListLineItemData(
    R.drawable.ic_return_on_time,
    R.string.enjoy_your_trip_rt_item3_title,
    R.string.enjoy_your_trip_gb_rt_return
)

val naReturn = ListLineItemData(
    R.drawable.ic_return_on_time,
    R.string.enjoy_your_trip_rt_item3_title,
    R.string.enjoy_your_trip_na_rt_return
)

val flexPark = ListLineItemData(
    R.drawable.ic_park,
    R.string.enjoy_your_trip_flex_item3_title,
    R.string.enjoy_your_trip_gb_flex_return
)

internal fun List<ListLineItemData>.appendEndOfTripPhotosIfEnabled(
    isEndOfTripPhotosEnabled: Boolean
): List<ListLineItemData> {
    // Copies the receiver into a new list, so the caller's list is left unchanged. With the flag
    // on, the photos row goes last: [naNoSmoking, naFuel] becomes [naNoSmoking, naFuel,
    // endTripPhotos].
    return buildList {
        addAll(this@appendEndOfTripPhotosIfEnabled)
        if (isEndOfTripPhotosEnabled) {
            add(endTripPhotos)
        }
    }
}

internal fun createEndOfTripUrlItemIfEnabled(
    isEndOfTripPhotosEnabled: Boolean
): ListLineUrlData? {
    // Returns null when the flag is off, so passing the same flag as to
    // appendEndOfTripPhotosIfEnabled keeps the link and the photos row in step.
    return if (isEndOfTripPhotosEnabled) {
        ListLineUrlData(com.dranoza.dranoza.R.string.community_rule_learn_more_url)
    } else {
        null
    }
}

fun getEnjoyYourDriveResources(
    isElectric: Boolean,
    isFloating: Boolean,
    isGB: Boolean,
    isEndOfTripPhotosEnabled: Boolean,
    gasIncluded: Boolean = true
): EnjoyYourTripResources {
    return if (isElectric) {
        // Floating is checked before GB, so a floating electric car in GB gets the flex variant,
        // not the GB round-trip one.
        when {
            isFloating -> EnjoyYourTripResources.FlexElectricEnjoyYourTripResources(isEndOfTripPhotosEnabled)
            isGB -> EnjoyYourTripResources.GbElectricRoundTripEnjoyYourTripResources(isEndOfTripPhotosEnabled)
            else -> EnjoyYourTripResources.DefaultElectricEnjoyYourTripResources(isEndOfTripPhotosEnabled)
        }
    } else {
        // gasIncluded is read only in the last branch: isElectric=false, isFloating=false,
        // isGB=false and gasIncluded=false give the default non-electric variant built with false.
        when {
            isFloating -> EnjoyYourTripResources.FlexNonElectricEnjoyYourTripResources(isEndOfTripPhotosEnabled)
            isGB -> EnjoyYourTripResources.GbNonElectricRoundTripEnjoyYourTripResources(isEndOfTripPhotosEnabled)
            else -> EnjoyYourTripResources.DefaultNonElectricEnjoyYourTripResources(isEndOfTripPhotosEnabled, gasIncluded)
        }
    }
}

/**
 * The same resources as [getEnjoyYourDriveResources], under the screen's name.
 */
fun getEnjoyYourTripResources(
    isElectric: Boolean,
    isFloating: Boolean,
    isGB: Boolean,
    isEndOfTripPhotosEnabled: Boolean,
    gasIncluded: Boolean = true
): EnjoyYourTripResources =
    getEnjoyYourDriveResources(isElectric, isFloating, isGB, isEndOfTripPhotosEnabled, gasIncluded)
