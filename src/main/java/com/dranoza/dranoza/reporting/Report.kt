package com.dranoza.dranoza.reporting

import com.dranoza.dranoza.helpers.reporting.InspectionState
import com.dranoza.dranoza.helpers.reporting.Rating
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.drive.report.takephotos.model.PhotoData

import java.io.Serializable
import java.time.Instant

/**
 * The User reported a vehicle condition issue during
 * the various check in phases on INTERIOR and/or EXTERIOR
 * including selecting from various predesigned issues
 * or customized types.
 */
data class Report(
    val tripId: String,
    val vehicleId: String,
    val checkinWindowSeconds: Long,
    val rideStartTime: Instant? = null,
    val interiorRating: Rating? = null,
    val exteriorRating: Rating? = null,
    val interiorCategoriesSelected: Map<String,String>? = null, // map of categories with highlighted issues
    val exteriorCategoriesSelected: Map<String,String>? = null, // map of categories with highlighted issues
    val interiorOther: String = "",
    val exteriorOther: String = "",
    val inspectionState: InspectionState = InspectionState.NOT_APPLICABLE,
    val interiorPhotos: List<PhotoData> = emptyList(),
    val exteriorPhotos: List<PhotoData> = emptyList(),
    val interiorModeStarted: Boolean = false,
    val exteriorModeStarted: Boolean = false,
    val progress: Int = 0,
    val submitted: Boolean = false
) : Serializable {
    /**
     * Starts a new report for a trip, with every other field at its default. The check-in window
     * converts minutes to seconds: 15 minutes gives 900. A trip with no window gets 10 minutes,
     * which is 600 seconds.
     */
    constructor(trip: Trip): this(trip.reservationId(), trip.vehicle.id, (trip.checkinWindowMinutes?.let { it * 60L } ?: 10 * 60))
}
