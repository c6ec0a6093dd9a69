/*
 * Callbacks for pushing filtered locations, an address failure, and clear/cancel visibility.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.model.SearchLocation

interface SearchLocationListener {
    fun updatedSearchLocations(filteredSearchLocation: List<SearchLocation>)
    fun showDriverAddressFailureMessage()
    fun showClearAndCancel(showClear: Boolean)
}
