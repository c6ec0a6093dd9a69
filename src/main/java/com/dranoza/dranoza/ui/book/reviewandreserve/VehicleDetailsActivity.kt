package com.dranoza.dranoza.ui.book.reviewandreserve

const val VEHICLE_DETAILS_ZOOM_LEVEL = 16f

/**
 * Extra keys private to this file; each value repeats its constant's name.
 */
private const val SELECTION_DETAILS_EXTRA = "SELECTION_DETAILS_EXTRA"
private const val TRACKING_SOURCE_EXTRA = "TRACKING_SOURCE_EXTRA"
