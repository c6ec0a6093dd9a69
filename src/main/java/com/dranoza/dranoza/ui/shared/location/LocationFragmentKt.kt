/*
 * Tag for LocationFragment and the request code it checks in onActivityResult.
 */
package com.dranoza.dranoza.ui.shared.location

const val LOCATION_FRAGMENT_TAG = "locationFragmentTag"
const val CONNECTION_RESOLUTION_REQUEST = 9001
