package com.dranoza.dranoza.ui.book.trips.cancel

/**
 * Identifier and extra key used for the no-network cancel case.
 */
const val CANCEL_TRIP_NO_NETWORK = "CANCEL_TRIP_NO_NETWORK"
const val NO_NETWORK_EXTRA = "NO_NETWORK_EXTRA"
