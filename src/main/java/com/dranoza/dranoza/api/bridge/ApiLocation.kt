/*
 * Turns locations decoded from JSON into Location models that carry their usable vehicles, and
 * returns them sorted by distance. convertToLocations sends each ApiLocation through
 * createLocationWithVehicles, and a location that fails validation is logged and dropped. For each
 * location, the time zone is resolved first because it fixes the start of day used for vehicle
 * availability. The vehicles are then built and filtered, and the filtered list decides both the
 * location id and whether the location survives.
 */
package com.dranoza.dranoza.api.bridge

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.withTimeAtStartOfDay
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.model.NULL_GEO_POSITION
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.dranoza.model.VehicleAvailability
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator
import com.dranoza.dranoza.ui.search.SearchCriteria
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Represents an individual location as it comes across as JSON in API responses.
 */
data class ApiLocation(
    @SerializedName("id") val id: String?,
    @SerializedName("lat") val latitude: Float?,
    @SerializedName("lng") val longitude: Float?,
    @SerializedName("description") val description: String,
    @SerializedName("address") val streetAddress: String,
    @SerializedName("inCommunications") val isInCommunications: Boolean?,
    @SerializedName("vehicles") val vehicles: List<ApiVehicle>,
    @SerializedName("timezone") val timeZone: String,
    @SerializedName("directions") val directions: String?,
    @SerializedName("photos") val fullPhotoUrls: List<String>?,
    @SerializedName("thumbPhotos") val thumbnailUrls: List<String>?,
    @SerializedName("walkingTimeInSeconds") val walkingTimeInSeconds: Int?,
    @SerializedName("distance") val distance: Float?,
    @SerializedName("chargingInstruction") val chargingInstruction: String?,
    @SerializedName("dedicatedCharger") val dedicatedCharger: Boolean?,
    @SerializedName("chargerType") val chargerType: String?
)

private fun addLocations(
    locations: MutableList<Location>,
    apiLocations: List<ApiLocation>,
    criteria: SearchCriteria?,
    timeHelper: TimeHelper,
    resourceHelper: ResourceHelper,
    loggingHelper: LoggingHelper
) {
    for (apiLocation in apiLocations) {
        try {
            locations.add(
                apiLocation.createLocationWithVehicles(
                    criteria,
                    timeHelper,
                    resourceHelper,
                    loggingHelper
                )
            )
        } catch (e: InvalidInstantiationException) {
            loggingHelper.logException(e)
        }
    }
}

fun List<ApiLocation>.convertToLocations(
    criteria: SearchCriteria?,
    timeHelper: TimeHelper,
    resourceHelper: ResourceHelper,
    loggingHelper: LoggingHelper
): List<Location> {
    val locations: MutableList<Location> = mutableListOf()
    addLocations(locations, this, criteria, timeHelper, resourceHelper, loggingHelper)
    // sortBy is stable, so input distances 300, 120, 300 come out as 120 followed by the two 300s
    // in their original order.
    locations.sortByDistance()
    return locations
}

/** @throws InvalidInstantiationException */
private fun ApiLocation.createLocationWithVehicles(
    criteria: SearchCriteria?,
    timeHelper: TimeHelper,
    resourceHelper: ResourceHelper,
    loggingHelper: LoggingHelper
): Location {
    val zoneId = timeHelper.getTimeZoneForId(timeZone)
    val timeAtStartOfDay = getTimeAtStartOfDay(criteria?.startTime, zoneId, timeHelper)

    val vehicles = getVehicles(timeAtStartOfDay, loggingHelper, zoneId)

    val geoPosition =
        if (latitude != null && longitude != null)
            GeoPosition(latitude!!.toFloat(), longitude!!.toFloat())
        else null

    val locationId = getLocationId(vehicles)

    // Each URL has its "hotspots/d" segment replaced by a size path: thumbnails get 99x99 and full
    // photos get 640x900, so "hotspots/d/a.jpg" becomes "hotspots/99x99/a.jpg". A missing list
    // becomes empty.
    val hotspotString = "hotspots/d"
    val largeImagesUrls: List<String> = thumbnailUrls?.map {
        it.replace(hotspotString, "hotspots/99x99")
    } ?: emptyList()
    val smallImageUrls: List<String> = fullPhotoUrls?.map {
        it.replace(hotspotString, "hotspots/640x900")
    } ?: emptyList()

    // Validation runs on the derived values, so a location whose vehicles were all dropped fails
    // here as an empty collection, and so does a location with a missing coordinate, because
    // geoPosition is then null.
    Validator(this)
        .checkForNullOrEmptyString(locationId, "id")
        .checkForNull(geoPosition, "position")
        .checkForNull(distance, "distance")
        .checkForNullOrEmptyString(description, "description")
        .checkForNullOrEmptyCollection(vehicles, "vehicles")
        .checkForNull(zoneId, "timezone")

    // The !! on id and distance depend on the checks above having thrown for null values. A
    // missing communications flag counts as viable, and a missing walking time is shown as zero
    // seconds.
    return Location(
        id = locationId!!,
        position = geoPosition ?: NULL_GEO_POSITION,
        distanceInMeters = distance!!,
        description = description,
        streetAddress = streetAddress,
        isInCommunications = isInCommunications ?: true,  // Default location to viable
        vehicles = vehicles,
        zoneId = zoneId,
        directions = directions,
        fullPhotoUrls = smallImageUrls,
        thumbnailUrls = largeImagesUrls,
        walkingTimeInSeconds = walkingTimeInSeconds,
        walkingTimeText = resourceHelper.getString(
            R.string.walk,
            timeHelper.getFriendlyWalkingTime(walkingTimeInSeconds ?: 0))
    )
}

/**
 * With a search start time, the day start is taken in the location's zone. Otherwise the current
 * local date-time is truncated through the overload that takes no zone.
 */
private fun getTimeAtStartOfDay(
    startTime: LocalDateTime?,
    zoneId: ZoneId,
    timeHelper: TimeHelper
) = startTime
    ?.withTimeAtStartOfDay(zoneId)
    ?: timeHelper.currentLocalDateTime.withTimeAtStartOfDay()

/**
 * mapNotNull removes every vehicle whose model creation returned null, so a location can end up
 * with fewer vehicles than it received.
 */
private fun ApiLocation.getVehicles(
    timeAtStartOfDay: LocalDateTime,
    loggingHelper: LoggingHelper,
    zoneId: ZoneId
) = vehicles.mapNotNull { apiVehicle ->
    apiVehicle.createVehicleModel(timeAtStartOfDay, loggingHelper, zoneId)
}

/** @throws InvalidInstantiationException */
private fun ApiLocation.getLocationId(vehicles: List<Vehicle>) =
    if (isFloatingLocation(vehicles)) vehicles[0].id else id


/** @throws InvalidInstantiationException */
private fun ApiLocation.isFloatingLocation(vehicles: List<Vehicle>) =
    if (id == null) {
        // A location without an id is accepted only when it holds exactly one FLOATING vehicle,
        // whose id then becomes the location id. Any other null-id case throws.
        if (vehicles.size == 1 && vehicles.first().serviceType == ServiceType.FLOATING) {
            true
        } else throw InvalidInstantiationException(this, "ApiFloatingLocation: not floating and id is null")
    } else false

private fun ApiVehicle.createVehicleModel(
    timeAtStartOfDay: LocalDateTime,
    loggingHelper: LoggingHelper,
    zoneId: ZoneId
) =
    try {
        val apiAvailabilitySegments = availabilitySegments()
        // An empty segment list is treated as availability for the whole day beginning at
        // timeAtStartOfDay.
        val availability =
            if (apiAvailabilitySegments.isEmpty()) {
                VehicleAvailability.createWholeDayAvailabilityFor(timeAtStartOfDay, zoneId)
            } else {
                VehicleAvailability(apiAvailabilitySegments, false)
            }

        // Invalid rates are logged without throwing and mapped to null, so that getVehicles
        // filters the vehicle out.
        if (areRatesValidForSearch()) {
            toVehicle(availability)
        } else {
            loggingHelper.logException(InvalidInstantiationException(this, "rates was empty"))
            null
        }
    } catch (e: InvalidInstantiationException) {
        // An InvalidInstantiationException from building the segments or the vehicle also yields
        // null, so the vehicle is dropped instead of failing its location.
        loggingHelper.logException(e)
        null
    }

private fun MutableList<Location>.sortByDistance() {
    sortBy { it.distanceInMeters }
}
