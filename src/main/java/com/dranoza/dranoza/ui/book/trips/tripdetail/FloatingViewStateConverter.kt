/*
 * Builds the TripDetailViewState for a floating trip from a Trip plus values the caller supplies:
 * location names, a loading flag, features, an account name and a modifiability flag. convert
 * first creates CommonTripDetailData for the shared strings. It then derives the help text and
 * toolbar title from the trip status and resolves the pickup and drop-off addresses through
 * fallback chains. Last, it flattens the cost breakdown into estimate line items. The
 * saved-reservation helper is consulted only when neither the trip's start location nor the caller
 * supplies a pickup address.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.dranoza.sharedui.components.domain.ClickableTextContent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.RateHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Charge
import com.dranoza.dranoza.model.Lateness
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.VehicleFeature
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.ui.book.review.reviewandreserve.EstimateViewState
import com.dranoza.dranoza.ui.book.review.reviewandreserve.EstimateViewStateLineItem
import com.dranoza.dranoza.ui.book.review.reviewandreserve.getLineItemType
import java.time.LocalDateTime
import java.util.Locale
import javax.inject.Inject

class FloatingViewStateConverter @Inject constructor(
    val formatHelper: FormatHelper,
    val resourceHelper: ResourceHelper,
    val rateHelper: RateHelper,
    val savedReservationHelper: SavedReservationHelper,
    val timeHelper: TimeHelper,
    val featureSwitch: FeatureSwitch,
) {

    fun convert(
        trip: Trip,
        pickUpLocation: String?,
        dropOffLocation: String?,
        showLoading: Boolean,
        features: List<VehicleFeature>,
        tripBookedAccountName: String?,
        notModifiable: Boolean
    ): TripDetailViewState {

        val commonTripDetailData = CommonTripDetailData(
            trip = trip,
            formatHelper = formatHelper,
            resourceHelper = resourceHelper
        )

        // The help text is empty whenever the trip has no displayedTime, even for statuses such as
        // ongoing whose text does not use the time.
        val tripHelpTextString =  trip.displayedTime?.let { displayedTime ->
            getTripDetailHelpText(
                displayedTime = displayedTime,
                status = trip.status()
            )
        }.orEmpty()

        val tripHelpStatusTextString =  getTripDetailStatusText(
            status = trip.status()
        )

        // Several arguments are passed by position, so they must stay in the constructor's
        // parameter order. For example, the unnamed value !notModifiable && trip.isUpcoming is
        // true only for an upcoming trip that the caller has not marked as not modifiable.
        return TripDetailViewState(
            imageUrl = commonTripDetailData.imageUrl,
            pickUpTime = commonTripDetailData.pickUpTime,
            dropOffTime = commonTripDetailData.dropOffTime,
            pickUpPin = R.drawable.pick_up_flex_location_dot,
            dropOffPin = R.drawable.drop_off_location_dot,
            vehicleMakeAndModel = commonTripDetailData.vehicleMakeAndModel,
            vehicleNicknameAndPlate = commonTripDetailData.vehicleNicknameAndPlate,
            pickupLocation = getPickUpLocation(trip, pickUpLocation),
            dropOffLocation = getDropOffLocation(trip = trip, dropOffLocation = dropOffLocation),
            showMemo = commonTripDetailData.showMemo,
            memoText = commonTripDetailData.memoText,
            helpText = tripHelpTextString,
            false,
            !notModifiable && trip.isUpcoming,
            false,
            ClickableTextContent(""),
            showLoading,
            vehicleAddress = commonTripDetailData.vehicleAddress,
            isFlex = true,
            latenessState = commonTripDetailData.latenessState,
            showFlexLocationDetails = trip.isUpcomingOrOngoing,
            showPickUpAddress = trip.isUpcomingOrOngoing,
            features = features,
            actuallyPickedUpAt = commonTripDetailData.actuallyPickedUpAt,
            actuallyDroppedOffAt = commonTripDetailData.actuallyDroppedOffAt,
            false,
            false,
            indicateLateDropOff = trip.lateness == Lateness.LATE,
            tripType = resourceHelper.getString(R.string.floating_trip_type),
            tripBookedAccountName = tripBookedAccountName,
            toolbarTitle = tripHelpStatusTextString,
            showEVHelpBanner = trip.isNorthAmericanElectricVehicleAndTripNotInPast(),
            estimateViewState = EstimateViewState(
                lineItems = ArrayList<EstimateViewStateLineItem>().apply {
                    // Every charge of every cost item becomes one line item, in breakdown order.
                    // An empty breakdown, or items without charges, give an empty list.
                    commonTripDetailData.costBreakdown.forEach { costItem ->
                        costItem.chargeList.forEach { charge ->
                            add(mapChargeToEstimateViewStateLineItem(charge))
                        }
                    }
                },
                totalLabelId = getTotalCostLabelId(trip),
                total = getTotalCost(trip),
                isZeroTotalCost = trip.cost().hasZeroCostAfterCredits,
                addTitle = resourceHelper.getString(R.string.promo_code_title_text)!!
            ),
        )
    }

    /**
     * Lowercasing with Locale.US makes the match case-insensitive without locale-specific case
     * rules, so "UPCOMING" and "Upcoming" both match. A null or unrecognized status gives an empty
     * string. Cancelled, missed and completed share one past-trip text.
     */
    private fun getTripDetailHelpText(displayedTime: LocalDateTime, status: String?): String {
        return when (status?.lowercase(Locale.US)) {
            "upcoming" -> resourceHelper.getString(
                R.string.upcoming_flex_trip_help_text,
                timeHelper.friendlyTimeFormat(displayedTime)
            )
            "ongoing" -> resourceHelper.getString(R.string.current_flex_trip_help_text)
            "cancelled", "missed", "completed" -> resourceHelper.getString(R.string.past_trip_help_text)
            else -> ""
        }
    }

    /**
     * Unlike the help text, cancelled gets its own title, while missed and completed share the
     * past flex title. A null or unknown status gives an empty string.
     */
    private fun getTripDetailStatusText(status: String?): String {
        return when (status?.lowercase(Locale.US)) {
            "upcoming" -> resourceHelper.getString(R.string.upcoming_flex_trip_status_text)
            "ongoing" -> resourceHelper.getString(R.string.current_flex_trip_status_text)
            "cancelled" -> resourceHelper.getString(R.string.cancelled_trip_status_text)
            "missed", "completed" -> resourceHelper.getString(R.string.past_flex_trip_status_text)
            else -> ""
        }
    }

    private fun getPickUpLocation(trip: Trip, pickUpLocation: String?) :String {
        return getPickupAddress(trip, pickUpLocation, trip.startLocation().getStreetAddressOrDescription())
    }

    private fun getDropOffLocation(trip: Trip, dropOffLocation: String?) :String {
        return getDropOffAddress(dropOffLocation, trip.endLocation().getStreetAddressOrDescription())
    }

    /**
     * Fallback order is: the trip's non-empty street address or description, then the caller's
     * pickUpLocation, then the saved location name if the saved reservation is this trip, then the
     * on_street string. An empty pickUpLocation is returned as is, because only null falls through
     * the elvis.
     */
    private fun getPickupAddress(
        trip: Trip,
        pickUpLocation: String?,
        streetAddressOrDescription: String?
    ) = streetAddressOrDescription?.takeIf { it.isNotEmpty() }
        ?: pickUpLocation
        ?: matchingSavedLocationName(trip.reservationId()) ?: string(R.string.on_street)

    /**
     * Same chain as the pickup address, but without the saved-reservation step, and it ends with
     * the must_end_trip_in_zipzone string.
     */
    private fun getDropOffAddress(
        dropOffLocation: String?,
        streetAddressOrDescription: String?
    ) = streetAddressOrDescription?.takeIf { it.isNotEmpty() }
        ?: dropOffLocation ?: string(R.string.must_end_trip_in_zipzone)

    // Falls back to the saved location name only when the saved reservation is this one
    private fun matchingSavedLocationName(tripId: String) =
        if (savedReservationHelper.isSameAsReservationId(tripId)) {
            savedReservationHelper.getReservationLocationName()
        } else {
            null
        }

    /**
     * Turns a null resource result into an empty string, so both address chains always end in a
     * non-null String.
     */
    private fun string(stringRes: Int): String = resourceHelper.getString(stringRes).orEmpty()

    /**
     * Completed or cancelled trips show the formatted final cost, including overage and credit
     * use. Every other trip shows the vehicle's rate instead.
     */
    private fun getTotalCost(trip: Trip): CharSequence =
        if (trip.isCompleted || trip.isCancelled) {
            formatHelper.getFormattedCostWithOverage(
                cost = trip.cost(),
                overageRate = trip.overageRate(),
                hasUsedCredits = trip.hasUsedCredits(),
                false,
            )
        } else {
            rateHelper.getFormattedRate(trip.vehicle)
        }

    /**
     * Uses the same condition as getTotalCost, so the label (total or rate) always matches the
     * value shown beside it.
     */
    private fun getTotalCostLabelId(trip: Trip): Int =
        if (trip.isCompleted || trip.isCancelled) {
            R.string.total
        } else {
            R.string.rate
        }

    /**
     * showInfo is set when either charge check passes. The line item type comes from the shared
     * getLineItemType extension used by the review screen.
     */
    private fun mapChargeToEstimateViewStateLineItem(charge: Charge) = EstimateViewStateLineItem(
        description = charge.description,
        cost = formatCharge(charge),
        undiscountedCost = formatUndiscountedCharge(charge),
        showInfo = charge.isChargeDescriptionEligible() || charge.isChargeProductKeyRelevant(),
        type = charge.getLineItemType(),
    )

    /**
     * Formats the charge cost in the charge's own currency.
     */
    private fun formatCharge(charge: Charge) = formatHelper.getFormattedMonetaryValue(charge.currency, charge.cost)

    /**
     * undiscountedCost is converted to Float before formatting, and the result is null when the
     * charge has no undiscounted cost.
     */
    private fun formatUndiscountedCharge(charge: Charge) = charge.undiscountedCost?.toFloat()?.let { undiscountedCostValue ->
        formatHelper.getFormattedMonetaryValue(charge.currency, undiscountedCostValue)
    }

}
