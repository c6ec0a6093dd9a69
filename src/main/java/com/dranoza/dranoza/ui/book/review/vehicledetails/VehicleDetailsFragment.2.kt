package com.dranoza.dranoza.ui.book.review.vehicledetails

/**
 * Kept file-private so the whole file shares one zoom value.
 */
private const val VEHICLE_DETAILS_ZOOM_LEVEL = 16f
