@file:JvmName("MapHelperKt")

package com.dranoza.dranoza.helpers

internal const val MAP_DEFAULT_ZOOM_LEVEL = 16f
/**
 * Pixel padding around a drawn route when fitting the camera to it.
 */
internal const val boundsBoundary = 200

internal const val TAG = "MapHelper"

// Map padding in pixels: left, top, right, bottom
internal val padding = IntArray(4)

/**
 * Default minimum latitude span; the walking value is far tighter.
 */
const val MIN_LATITUDE_DEGREES = 0.007
const val MIN_LATITUDE_DEGREES_WALKING = 0.00006

internal const val STANDARD_ANCHOR_X = 0.5f
internal const val STANDARD_ANCHOR_Y = 1f
