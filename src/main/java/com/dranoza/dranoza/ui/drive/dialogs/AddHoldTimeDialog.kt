package com.dranoza.dranoza.ui.drive.dialogs

/**
 * These are argument bundle keys. The code that writes and the code that reads must use the same
 * strings.
 */
private const val BUNDLE_FLOATING_HOLD_CATEGORIES = "bundle_floating_hold_categories"
private const val BUNDLE_TRIP = "bundle_trip"
