
/*
 * Bundle keys shared by getStartingBundle and onViewCreated of LocationMapFragment, so writes and
 * reads use identical strings.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

const val BUNDLE_POSITION = "BUNDLE_POSITION"
const val BUNDLE_SERVICE_TYPE = "BUNDLE_SERVICE_TYPE"
const val BUNDLE_STREET_ADDRESS = "BUNDLE_STREET_ADDRESS"
const val BUNDLE_TRACKING_SOURCE = "BUNDLE_TRACKING_SOURCE"
const val BUNDLE_SHOW_USER_LOCATION = "BUNDLE_SHOW_USER_LOCATION"
const val BUNDLE_ZOOM_LEVEL = "ZOOM_LEVEL"
