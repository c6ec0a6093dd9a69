/*
 * Picks the best available street text from an Android Address, trying fallbacks in a fixed order.
 */
package com.dranoza.dranoza.helpers

import android.location.Address
import javax.inject.Inject

/**
 * Builds a one-line street address ("12 High Street") from a geocoder result.
 */
class AddressHelper @Inject constructor() {

    fun getStreetAddress(address: Address): String {
        val number = address.subThoroughfare
        val street = address.thoroughfare
        // Example: number "12" but a blank street gives the first address line; with no lines
        // (index −1) and no feature name, the result is an empty string.
        return when {
            !street.isNullOrBlank() && !number.isNullOrBlank() -> "$number $street"
            !street.isNullOrBlank() -> street
            address.maxAddressLineIndex >= 0 -> address.getAddressLine(0).orEmpty()
            else -> address.featureName.orEmpty()
        }
    }
}
