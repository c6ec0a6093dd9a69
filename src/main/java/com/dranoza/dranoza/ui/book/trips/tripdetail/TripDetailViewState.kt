/*
 * Gathers the trip detail display state into one immutable value: preformatted texts, show/hide
 * flags, vehicle features, lateness, and optional estimate and banner states.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.dranoza.android.uicomponents.BannerData
import com.dranoza.sharedui.components.domain.ClickableTextContent
import com.dranoza.dranoza.model.Lateness
import com.dranoza.dranoza.model.VehicleFeature
import com.dranoza.dranoza.ui.book.review.reviewandreserve.EstimateViewState

/**
 * As a data class, an updated state is built with copy(), and equality compares every field, so
 * any changed flag or text makes two states unequal. pickUpTime has a default but comes before
 * required parameters, so leaving it out needs named arguments. The estimate and axle banner data
 * default to null, and their show flags default to false.
 */
data class TripDetailViewState(
    val imageUrl: String,
    val pickUpTime: String = "",
    val dropOffTime: String,
    val pickUpPin: Int,
    val dropOffPin: Int,
    val vehicleMakeAndModel: String,
    val vehicleNicknameAndPlate: String,
    val pickupLocation: String,
    val dropOffLocation: String,
    val showMemo: Boolean,
    val memoText: String,
    val helpText: String,
    val showModifyTrip: Boolean,
    val showCancelHold: Boolean,
    val showCancellationPolicy: Boolean,
    val cancellationPolicyText: ClickableTextContent,
    val showLoading: Boolean,
    val vehicleAddress: String,
    val isFlex: Boolean,
    val latenessState: Lateness,
    val showFlexLocationDetails: Boolean = false,
    val showPickUpAddress: Boolean = true,
    val features: List<VehicleFeature>,
    val actuallyPickedUpAt: String? = null,
    val actuallyDroppedOffAt: String? = null,
    val showActualPickUp: Boolean = false,
    val showActualDropOff: Boolean = false,
    val indicateLateDropOff: Boolean = false,
    val tripType: String,
    val tripBookedAccountName: String? = null,
    val toolbarTitle: String = "",
    val isCancelTripAllowed: Boolean = false,
    val showEVHelpBanner: Boolean = false,
    val estimateViewState: EstimateViewState? = null,
    val showAxleBanner: Boolean = false,
    val axleBannerData: BannerData? = null,
)
