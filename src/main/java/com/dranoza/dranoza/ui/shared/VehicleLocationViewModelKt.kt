/*
 * Limits for thumbnails, collapsed lines and the directions length that triggers collapsing, plus
 * the Bundle keys read by initialize.
 */
@file:JvmName("VehicleLocationViewModelKt")

package com.dranoza.dranoza.ui.shared

const val MAX_IMAGE_THUMBNAILS = 3
const val LOCATION_DIRECTIONS_MAX_LINES = 3
const val DIRECTIONS_CHARACTER_LIMIT = 120
const val BUNDLE_LOCATION_DIRECTIONS = "BUNDLE_LOCATION_DIRECTIONS"
const val BUNDLE_FULL_PHOTO_URLS = "BUNDLE_FULL_PHOTO_URLS"
const val BUNDLE_THUMBNAIL_URLS = "BUNDLE_THUMBNAIL_URLS"
const val BUNDLE_TRACKING_SOURCE = "BUNDLE_TRACKING_SOURCE"
