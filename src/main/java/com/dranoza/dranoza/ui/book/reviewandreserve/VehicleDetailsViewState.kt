/*
 * Holds, as one immutable value, everything the vehicle details screen shows: the vehicle and
 * location, the booking window's start and end, ready-formatted date, time, cost and name texts,
 * and loading flags for availability, estimate and features.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.dranoza.model.VehicleAvailability
import com.dranoza.dranoza.model.VehicleFeature
import org.joda.time.LocalDateTime

/**
 * Only vehicle, location, start, end, outOfCommsWarningVisibility and features have no defaults
 * and must be passed. All other fields start empty, false, null or zero, except enableNextButton,
 * which starts true.
 */
data class VehicleDetailsViewState(
    val vehicle: Vehicle,
    val location: Location,
    val availabilityLoading: Boolean = false,
    val availability: VehicleAvailability = VehicleAvailability(listOf()),
    val start: LocalDateTime,
    val end: LocalDateTime,
    val hasConflicts: Boolean = false,
    val conflictText: String = "",
    val pickUpDateText: String = "",
    val pickUpTimeText: String = "",
    val dropOffDateText: String = "",
    val dropOffTimeText: String = "",
    val enableNextButton: Boolean = true,
    val estimateText: String  = "",
    val undiscountedEstimateCost: String? = null,
    val hasOverageCost: Boolean = false,
    val overageText: String?  = "",
    val estimateLoading: Boolean = false,
    val nameAndPlateText: String = "",
    val makeAndModelText: String = "",
    val outOfCommsWarningVisibility: Int,
    val features: List<VehicleFeature>,
    val featuresLoading: Boolean = false,
    val locationHotspotViewCount: Int = 0
)
