/*
 * Holds constants for the drive screen: string keys, tooltip counters and limits, minute and
 * millisecond durations, a distance limit and a log tag.
 */
package com.dranoza.dranoza.ui.drive

private const val LOCATION_REPO_UPDATES_DELAY = 5000L
private const val DIALOG_NOT_NOW_CLICKED = "Not Now"
private const val DIALOG_TURN_ON_CLICKED = "Turn On"
private const val DIALOG_DISMISSED = "Dismissed"
const val EV_TOOLTIP_COUNTER = "EV_RESERVATION_COUNTER"
const val MAX_PENDING_OPERATION_WAIT_SECONDS = 30
const val CHECKIN_TIME_LIMIT_MINS = 30L
const val KEY_START_TRIP_SHOWN_RESERVATION_ID = "first_unlock_click_flag"
const val SUCCEEDED = "succeeded"
private const val THIRTY_SIX_MINUTES = 36L
const val DELAY_AFTER_BLE_TURNED_ON_MS = 1000L
const val DRIVE_TRACKABLE_VIEW_NAME = "Drive"
private const val EV_TOOLTIP_SHOWING_MAX_COUNTER = 3
const val DRIVER_DELAY_BOTTOM_SHEET = "DRIVER_DELAY_BOTTOM_SHEET"
const val EV_RESERVATION_ID_KEY = "EV_RESERVATION_ID_KEY"
const val EV_TOOLTIP_RESERVATION = "EV_RESERVATION"
const val STOP_CHARGING_TOOLTIP_COUNTER = "STOP_CHARGING_TOOLTIP_COUNTER"
const val STOP_CHARGING_TOOLTIP_RESERVATION = "STOP_CHARGING_TOOLTIP_RESERVATION"
/**
 * These minute counts are Int, while CHECKIN_TIME_LIMIT_MINS and THIRTY_SIX_MINUTES are Long, so
 * mixing them needs a conversion.
 */
const val SIXTY_MINUTES = 60
const val NINETY_MINUTES = 90
const val ONETWENTY_MINUTES = 120
const val THIRTY_MINUTES = 30
/**
 * Taken from DriveViewModel's simple class name at runtime, so renaming that class changes the
 * tag.
 */
val TAG = DriveViewModel::class.java.simpleName
private const val VEHICLE_LOCATION_UPDATE_TOLERANCE = 5
private const val UNLOCK_MAX_DISTANCE_METERS = 500
