/*
 * Holds the delay, in milliseconds, before the trip-completed animation starts.
 */
package com.dranoza.dranoza.ui.drive.rating

internal const val TRIP_COMPLETE_DELAY = 1000L // milliseconds
