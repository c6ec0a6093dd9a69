/*
 * Shared constants for the drive screen: keys for passing data and fragment results, delays and an
 * animation duration in milliseconds, and a request code.
 */
@file:JvmName("DriveFragmentKt")

package com.dranoza.dranoza.ui.drive

import androidx.annotation.VisibleForTesting

const val VEHICLE_HELD: String = "vehicle_held"

//	Passing data to quick checklist

@VisibleForTesting
const val CHECK_LIST_KEY: String = "CHECK_LIST_KEY"

@VisibleForTesting
const val CHECK_LIST_REQUEST_KEY: String = "CHECK_LIST_REQUEST_KEY"

@VisibleForTesting
const val CHECK_LIST_RESULT_KEY: String = "CHECK_LIST_RESULT_KEY"

@VisibleForTesting
const val EXTEND_HOLD_TIME_DURATION_KEY: String = "extendHoldTimeDurationKey"

const val FLOATING_ESTIMATE_DROP_OFF_POSITION: String = "floatingEstimateDropOffPosition"

private const val DELAY_BEFORE_INSPECTION_SAVED_SNACKBAR_MS: Long = 2000

const val DELAY_BEFORE_HOLD_TIME_SNACKBAR_MS = 1000L

const val ANIMATION_DURATION_MS = 1000L

@VisibleForTesting
const val LOCATION_NAME: String = "locationName"

/**
 * Request code compared with the code returned alongside a result; it must stay distinct from the
 * other request codes in use.
 */
const val REQUEST_ENABLE_BT = 101
