/*
 * Holds the home screen's shared constants: bundle and intent extra keys, a -1 marker for an
 * unselected bottom menu, and a tab-selection delay.
 */
@file:JvmName("HomeActivityKt")

package com.dranoza.dranoza.ui.home

const val SHOW_LATE_RETURN_BOTTOM_SHEET = "SHOW_LATE_RETURN_BOTTOM_SHEET"
const val BOTTOM_NAVIGATION_MENU_UNSELECTED = -1
/**
 * Milliseconds, passed to coroutine delay before the Drive tab is selected.
 */
const val DELAY_BOTTOM_NAVIGATION_MENU_SELECTED = 300L
const val BUNDLE_TARGET_SCREEN = "targetScreen"
const val BUNDLE_DEEPLINK_QUERY_STRING = "BUNDLE_DEEPLINK_QUERY_STRING"
const val BUNDLE_FLEX_ESTIMATE_DROP_OFF_POSITION = "BUNDLE_FLEX_ESTIMATE_DROP_OFF_POSITION"
const val BUNDLE_CURRENT_TRIP = "currentTrip"
