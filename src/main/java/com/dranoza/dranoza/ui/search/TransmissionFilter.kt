/*
 * Transmission choices for flexible searches, each tied to its label's string resource.
 */
package com.dranoza.dranoza.ui.search

import com.dranoza.dranoza.R

enum class TransmissionFilter(val resId: Int) {
    AUTO_ELECTRIC(R.string.flex_transmission_auto_electric),
    AUTO_FUEL(R.string.flex_transmission_auto_fuel),
    MANUAL_FUEL(R.string.flex_transmission_manual_fuel),
}
