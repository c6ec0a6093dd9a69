/*
 * Accuracy limit and zero-coordinate sentinel used by the location presenter.
 */
@file:JvmName("LocationsPresenterImplKt")

package com.dranoza.dranoza.ui.shared.location

import com.dranoza.dranoza.model.GeoPosition

internal const val DEFAULT_LOCATION_MAX_ACCEPTED_ACCURACY_IN_METERS = 100

val INVALID_POSITION = GeoPosition(0f, 0f)
