package com.dranoza.dranoza.ui.drive.report.hubdamagecar

private const val SAVED_START_TIME_KEY = "SAVED_START_TIME_KEY"

/**
 * End-trip allows one image per area, while check-in allows three.
 */
private const val ENDTRIP_IMAGES_LIMIT_PER_AREA = 1

private const val CHECKIN_IMAGES_LIMIT = 3

private const val CHECKIN_SOURCE = "CheckIn"

private const val ENDTRIP_SOURCE = "EndTrip"

private const val SAVED_LOCATION_KEY = "SAVED_LOCATION_KEY"

private const val SAVED_IMAGES_CHECKED_KEY = "SAVED_IMAGES_CHECKED_KEY"

private const val SAVED_CAR_IS_LOCKED_MESSAGE_KEY = "SAVED_CAR_IS_LOCKED_MESSAGE_KEY"

private const val SAVED_DAMAGE_PHOTOS_KEY = "SAVED_DAMAGE_PHOTOS_KEY"
