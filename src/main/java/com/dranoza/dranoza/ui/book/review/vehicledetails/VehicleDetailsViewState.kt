/*
 * Holds one snapshot of the vehicle details screen: the vehicle and location, the start-to-end
 * booking window, availability, the cost estimate and conflict texts, and loading flags for
 * availability, estimate and features.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.dranoza.model.VehicleAvailability
import com.dranoza.dranoza.model.VehicleFeature
import java.time.LocalDateTime

/**
 * Only vehicle, location, start, end and features have no defaults. Most other fields start empty,
 * false, zero or null, but enableNextButton starts true. Data-class copy supports updates, and the
 * four var flags can also be changed in place on an existing instance.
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
    val estimateText: String = "",
    val undiscountedEstimateCost: CharSequence? = null,
    val hasOverageCost: Boolean = false,
    val overageText: String? = "",
    val deltaState: DeltaDetailsState = DeltaDetailsState(),
    val estimateLoading: Boolean = false,
    val nameAndPlateText: String = "",
    val makeAndModelText: String = "",
    val features: List<VehicleFeature>,
    val featuresLoading: Boolean = false,
    val locationHotspotViewCount: Int = 0,
    var isFuelIncludedBannerVisible: Boolean = false,
    var isUkDriver: Boolean = false,
    var showDailyRateVehicleView: Boolean = false,
    val coupon: Coupon? = null
)
