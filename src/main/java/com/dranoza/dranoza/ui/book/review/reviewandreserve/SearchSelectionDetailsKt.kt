/*
 * Converts a search selection into TimeDetails; JvmName fixes its Java class name.
 */
@file:JvmName("SearchSelectionDetailsKt")

package com.dranoza.dranoza.ui.book.review.reviewandreserve

import com.dranoza.dranoza.model.TimeDetails

fun SearchSelectionDetails.toTimeDetails() = TimeDetails(
    startDateTime,
    endDateTime,
    location.zoneId,
    vehicle.serviceType
)
