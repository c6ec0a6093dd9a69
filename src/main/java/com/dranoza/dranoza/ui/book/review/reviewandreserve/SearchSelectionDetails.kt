/*
 * Bundles one search selection (vehicle, location, optional time window, result positions and
 * account) into a Serializable data class, so serializing it needs each non-null property's type
 * to be serializable too.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve

import com.dranoza.dranoza.model.HomeZone
import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.model.SearchLocation
import com.dranoza.dranoza.model.Vehicle
import java.io.Serializable
import java.time.LocalDateTime

/**
 * destinationLocation is the only var; data-class equals and hashCode use every constructor
 * property, so reassigning it changes both.
 */
data class SearchSelectionDetails(
    val reservationId: String? = null,
    val vehicle: Vehicle,
    val vehicleSearchResultsIndex: Int,
    val locationHotspotViewCount: Int,
    val locationName: String,
    val location: Location,
    val startDateTime: LocalDateTime?,
    val endDateTime: LocalDateTime?,
    val timeIsFlexible: Boolean,
    val locationResultIndex: Int,
    val homeZone: HomeZone? = null,
    var destinationLocation: SearchLocation? = null,
    val isUkDriver: Boolean? = null,
    val isChangingCar: Boolean = false,
    val accountId: String,
    val isImpactedByLateness: Boolean? = null
) : Serializable
