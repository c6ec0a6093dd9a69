package com.dranoza.dranoza.ui.book.reviewandreserve

import com.dranoza.dranoza.model.HomeZone
import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.model.SearchLocation
import com.dranoza.dranoza.model.Vehicle
import java.io.Serializable
import org.joda.time.LocalDateTime

/**
 * Every property type must be Serializable, or serialization fails at runtime. destinationLocation
 * is a var included in equals and hashCode, so changing it changes equality.
 */
data class SearchSelectionDetails(
    val vehicle: Vehicle,
    val vehicleSearchResultsIndex: Int, // position in results
    val locationHotspotViewCount: Int, // lets you know how many selectable pins were available
    val locationName: String, // friendly name for location
    val location: Location, // coordinates for location
    val startDateTime: LocalDateTime?, // the pickup date/time for the vehicle
    val endDateTime: LocalDateTime?,   // the return date/time for the vehicle
    val timeIsFlexible: Boolean,
    val locationResultIndex: Int,
    val homeZone: HomeZone? = null,
    var destinationLocation: SearchLocation? = null
) : Serializable
