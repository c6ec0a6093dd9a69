/*
 * Keys under which the starting intent carries the trip and the source attribute.
 */
@file:JvmName("AlternativeVehicleViewModelKt")

package com.dranoza.dranoza.ui.alternativevehicle

const val VEHICLE_RESERVATION_TRIP_EXTRA = "RESERVATION_TRIP_EXTRA"
const val EXTRA_SOURCE_ATTRIBUTE = "SOURCE_ATTRIBUTE"
