package com.dranoza.dranoza.ui.drive.dialogs

/**
 * Bundle keys; the same constant must be used to store and read each value.
 */
private const val BUNDLE_KEY_TRIP = "trip"
private const val BUNDLE_KEY_ESTIMATE_ARRAY = "estimate_array"
private const val BUNDLE_KEY_IS_AVAILABLE = "availability"
