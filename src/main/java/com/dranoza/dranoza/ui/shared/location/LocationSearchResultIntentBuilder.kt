/*
 * Packs a SearchLocation into an otherwise empty Intent, stored under the LOCATION_EXTRA key.
 */
package com.dranoza.dranoza.ui.shared.location

import android.content.Intent
import com.dranoza.dranoza.model.SearchLocation

fun buildLocationSearchResultIntent(location: SearchLocation): Intent {
    return Intent().apply {
        putExtra("LOCATION_EXTRA", location)
    }
}
