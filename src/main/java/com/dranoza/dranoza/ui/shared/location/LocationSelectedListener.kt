package com.dranoza.dranoza.ui.shared.location

import com.dranoza.dranoza.model.SearchLocation

/**
 * Receives the location the member picks from a location list.
 */
interface LocationSelectedListener {
    fun locationSelected(location: SearchLocation)
}
