/*
 * Key constant for the location search result.
 */
package com.dranoza.dranoza.ui.shared.location

const val LOCATION_SEARCH_RESULT_KEY = "LOCATION_SEARCH_RESULT_KEY"
