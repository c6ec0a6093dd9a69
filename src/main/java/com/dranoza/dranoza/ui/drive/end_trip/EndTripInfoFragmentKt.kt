/*
 * Declares three string constants, each equal to its own name, exposed to Java as static fields of
 * EndTripInfoFragmentKt.
 */
@file:JvmName("EndTripInfoFragmentKt")

package com.dranoza.dranoza.ui.drive.end_trip

const val END_TRIP_INFO_REQUEST_KEY = "END_TRIP_INFO_REQUEST_KEY"
const val END_TRIP_INFO_RESULT_KEY = "END_TRIP_INFO_RESULT_KEY"
const val END_TRIP_INFO_KEY = "END_TRIP_INFO_KEY"
