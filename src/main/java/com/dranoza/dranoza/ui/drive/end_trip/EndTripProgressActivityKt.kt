/*
 * Result extra key for the error message and the repeated-error threshold.
 */
@file:JvmName("EndTripProgressActivityKt")

package com.dranoza.dranoza.ui.drive.end_trip

const val INTENT_EXTRA_ERROR_MESSAGE = "errorMessage"

const val SAME_ERROR_LIMIT = 3
