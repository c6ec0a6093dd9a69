/*
 * Builds TimeDetails from a selection's start and end times, location time zone and vehicle
 * service type.
 */
@file:JvmName("SearchSelectionDetailsKt")

package com.dranoza.dranoza.ui.book.reviewandreserve

import com.dranoza.dranoza.model.TimeDetails

fun SearchSelectionDetails.toTimeDetails(): TimeDetails = TimeDetails(startDateTime, endDateTime,
    location.timeZone, vehicle.serviceType)
