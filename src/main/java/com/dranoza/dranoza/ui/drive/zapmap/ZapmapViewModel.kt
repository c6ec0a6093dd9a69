package com.dranoza.dranoza.ui.drive.zapmap

const val EV_CHARGING_RESERVATION_ID_KEY = "EV_CHARGING_RESERVATION_ID_KEY"
const val LOCATION_DETAILS_RESERVATION_ID_KEY = "LOCATION_DETAILS_RESERVATION_ID_KEY"
const val STOP_CHARGING_RESERVATION_ID_KEY = "STOP_CHARGING_RESERVATION_ID_KEY"

// expressed in kms
private const val RADIUS_KM = 20

private const val EV_CHARGING_TOOLTIP_COUNTER = "EV_CHARGING_TOOLTIP_COUNTER"
private const val LOCATION_DETAILS_TOOLTIP_COUNTER = "LOCATION_DETAILS_TOOLTIP_COUNTER"
private const val STOP_CHARGING_TOOLTIP_COUNTER = "STOP_CHARGING_TOOLTIP_COUNTER"

private const val TOOLTIP_SHOWING_MAX_COUNTER = 3

private const val PREFETCH_DISTANCE = 10000

internal const val TAG = "ZapmapViewModel"

/**
 * 60000 ms is one minute between polls while charging.
 */
const val STATUS_POLL_INTERVAL_MS = 60000L
const val STATUS_WAITING_POLL_INTERVAL_MS = 1000L

private const val MAX_STATUS_REQUESTS_WHEN_WAITING_FOR_STOP = 20
private const val MAX_STATUS_REQUESTS_WHEN_WAITING_FOR_START = 20

/**
 * Matches the literal 3 in the retry check of runResumePollChargingStatusApiIfNeeded, so change
 * both together.
 */
private const val GET_CHARGER_STATUS_API_RETRY_COUNT = 3
