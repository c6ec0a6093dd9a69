/*
 * Shared VehicleType value holding ALL_VEHICLES_ID, with its other two arguments null.
 */
@file:JvmName("VehicleFilterKt")

package com.dranoza.dranoza.model

const val ALL_VEHICLES_ID = "ALL_VEHICLES_ID"
val ALL_VEHICLE_TYPES = VehicleType(ALL_VEHICLES_ID, null, null)
