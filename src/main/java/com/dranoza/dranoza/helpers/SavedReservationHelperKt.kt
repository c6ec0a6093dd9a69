/*
 * Holds top-level values shared with SavedReservationHelper: the one-hour BLE problem window, the
 * base name of the trip files, and the key of the entry that names the current trip file.
 */
@file:JvmName("SavedReservationHelperKt")

package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.annotations.Persisted

private const val BLE_PROBLEM = "BLE_PROBLEM"
/**
 * This is 3600 seconds, compared with a strict less-than in hasBleProblem.
 */
const val BLE_PROBLEM_TIMEOUT_SECONDS = 60L * 60L
private const val FEATURE_CHAT_ENABLED = "chatEnabled"
private const val FEATURE_DAMAGE_REPORTABLE = "damageReportable"
private const val FIRST_UNLOCK = "first_unlock"
private const val FIRST_UNLOCK_TIME = "first_unlock_time"
private const val FORCE_SYNC_NEEDED = "syncNeeded"
@Persisted
const val SAVED_RESERVATION_FILENAME = "on_demand_reservation"
const val SAVED_TRIP_FILENAME_KEY = "SAVED_TRIP_FILENAME_KEY"
private const val SYNC_SENT = "syncSent"
private const val TRIP_END_TIME = "trip_end_time"
