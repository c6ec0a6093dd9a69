/*
 * Holds private string constants and a log tag set to CellularVehicleActionsRepository's simple
 * class name.
 */
package com.dranoza.dranoza.api.repositories

private const val RESERVATION_COMPLETED = "reservation_completed"

private const val RESERVATION_CANCELLED = "reservation_cancelled"

private const val VEHICLE_OFFLINE = "user_zipcard"

private const val BLE_END_RIDE = "BLE_END_RIDE"

internal val TAG = CellularVehicleActionsRepository::class.java.simpleName
