/*
 * Builds the TripDetailViewState for a round trip from a Trip and flags supplied by the caller.
 * convert takes the shared fields from CommonTripDetailData and derives the title and help text
 * from the lowercased status string. It also builds a clickable refund-policy line from the
 * cancel-by date, maps every charge in the cost breakdown to an estimate line item, and decides
 * which banners show. All text comes from ResourceHelper strings and FormatHelper or TimeHelper
 * formatting, and the injected helpers are the converter's only state.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.dranoza.sharedui.components.domain.ClickableTextContent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.AxleBannerType
import com.dranoza.dranoza.model.Charge
import com.dranoza.dranoza.model.Lateness
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.VehicleFeature
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.ui.book.review.reviewandreserve.EstimateViewState
import com.dranoza.dranoza.ui.book.review.reviewandreserve.EstimateViewStateLineItem
import com.dranoza.dranoza.ui.book.review.reviewandreserve.getLineItemType
import com.dranoza.dranoza.ui.book.trips.AxleBannerUseCase

import java.time.LocalDateTime
import java.util.Locale

import javax.inject.Inject

class RoundTripViewStateConverter @Inject constructor(
    val formatHelper: FormatHelper,
    val resourceHelper: ResourceHelper,
    val timeHelper: TimeHelper,
    val featureSwitch: FeatureSwitch
) {

    /**
     * With no cancel-by time this returns empty text. Otherwise the view-policy link text goes
     * into one of two messages: a past-deadline message, or one that names the formatted deadline.
     * makeClickableText then makes that link portion run cancellationPolicyAction.
     */
    private fun makeRefundablePolicyText(
        actionTime: LocalDateTime?,
        cancellationPolicyAction: Runnable?
    ): ClickableTextContent {
        if (actionTime == null) {
            return ClickableTextContent("")
        }

        val viewPolicy = resourceHelper.getString(R.string.view_policy_link_text)
        val refundPolicyMessage = if (timeHelper.isPastDateTime(actionTime)) {
            resourceHelper.getString(R.string.past_time_cancellation_policy_text, viewPolicy)
        } else {
            resourceHelper.getString(
                R.string.refund_policy_text,
                timeHelper.longFriendlyDayTimeFormat(actionTime), viewPolicy
            )
        }

        return formatHelper.makeClickableText(
            refundPolicyMessage, viewPolicy,
            cancellationPolicyAction, false, true
        )
    }

    /**
     * notModifiable hides the modify option whatever the status. isAxleEnabled defaults to false,
     * so callers that omit it never get the axle banner.
     */
    fun convert(
        trip: Trip,
        cancellationPolicyAction: Runnable?,
        showLoading: Boolean,
        features: List<VehicleFeature>,
        isTimelinessEnabled: Boolean,
        tripBookedAccountName: String?,
        notModifiable: Boolean,
        isAxleEnabled: Boolean = false
    ): TripDetailViewState {
        val axleBannerUseCase = AxleBannerUseCase(resourceHelper)
        val cost = trip.cost
        val data = CommonTripDetailData(trip, formatHelper, resourceHelper)
        val tripDetailStatusText = getTripDetailStatusText(trip.status())
        val tripDetailHelpText =
            getTripDetailHelpText(trip.startTime, trip.endTime, trip.status(), isTimelinessEnabled, trip.lateness)
        val cancelByDateWithoutFee = trip.cancelByDateWithoutFee
        // The deadline shows only for upcoming or ongoing trips. For other trips the clickable
        // text is still built below, but this flag keeps it hidden.
        val showCancelByDate = cancelByDateWithoutFee != null && trip.isUpcomingOrOngoing()
        val clickableText = makeRefundablePolicyText(cancelByDateWithoutFee, cancellationPolicyAction)

        // The charges of each breakdown section are flattened, in order, into one list. An empty
        // breakdown gives no line items.
        val lineItems = data.costBreakdown.flatMap { it.chargeList }.map(::mapChargeToEstimateViewStateLineItem)

        val estimateViewState = EstimateViewState(
            lineItems = lineItems,
            total = getTotalCost(trip),
            undiscountedEstimateCost = if (trip.hasUsedCredits() && cost.hasZeroCostAfterCredits) {
                // The pre-credit price is kept only when credits bring the cost to zero. For
                // example, a trip priced at 40 and fully covered by credits shows 40 here beside a
                // zero total; in every other case this is null.
                formatHelper.getFormattedMonetaryValue(cost.currency, cost.price)
            } else {
                null
            },
            isZeroTotalCost = cost.hasZeroCostAfterCredits,
            addTitle = resourceHelper.getString(R.string.promo_code_title_text)
        )

        // North American EV trips that are not yet past get the EV help banner, and that rules out
        // the axle banner.
        val isNAMember = trip.isNorthAmericanElectricVehicleAndTripNotInPast()
        val showAxleBanner = !isNAMember && shouldShowAxleBanner(trip, isAxleEnabled)

        // Modify is offered only when the caller allows it and the trip is not completed, missed
        // or cancelled. Only Lateness.LATE flags a late drop-off. Banner data is built whenever a
        // banner type exists, so whether the axle banner shows depends on showAxleBanner alone.
        return TripDetailViewState(
            data.imageUrl,
            data.pickUpTime,
            data.dropOffTime,
            R.drawable.pick_up_round_trip_location_dot,
            R.drawable.drop_off_location_dot,
            data.vehicleMakeAndModel,
            data.vehicleNicknameAndPlate,
            trip.startLocation().getStreetAddressOrDescription(),
            trip.endLocation().getStreetAddressOrDescription(),
            data.showMemo,
            data.memoText,
            tripDetailHelpText,
            showModifyTrip = !notModifiable && !trip.isCompletedOrMissedOrCancelled(),
            false,
            showCancelByDate,
            clickableText,
            showLoading = showLoading,
            vehicleAddress = data.vehicleAddress,
            isFlex = false,
            latenessState = data.latenessState,
            showFlexLocationDetails = false,
            showPickUpAddress = true,
            features,
            actuallyPickedUpAt = data.actuallyPickedUpAt,
            actuallyDroppedOffAt = data.actuallyDroppedOffAt,
            showActualPickUp = data.actuallyPickedUpAt != null,
            showActualDropOff = data.actuallyDroppedOffAt != null,
            indicateLateDropOff = trip.lateness == Lateness.LATE,
            tripType = resourceHelper.getString(R.string.round_trip_type),
            tripBookedAccountName = tripBookedAccountName,
            toolbarTitle = tripDetailStatusText,
            isCancelTripAllowed = trip.hasNotBeenStarted(),
            showEVHelpBanner = isNAMember,
            estimateViewState = estimateViewState,
            showAxleBanner = showAxleBanner,
            axleBannerData = trip.axleBannerType?.let(axleBannerUseCase::getAxleBannerData)
        )
    }

    /**
     * Status is lowercased with Locale.US, so "UPCOMING" also matches. Cancelled, null or
     * unrecognised statuses give an empty string. Upcoming text uses the start date with the full
     * month and the start time with extension; ongoing text uses the end date and end time.
     */
    private fun getTripDetailHelpText(
        startTime: LocalDateTime?,
        endTime: LocalDateTime?,
        status: String?,
        isTimelinessEnabled: Boolean,
        lateness: Lateness?
    ): String {
        when (status?.lowercase(Locale.US)) {
            "completed", "missed" -> {
                val resourceId = getPastDetailHelpResource(isTimelinessEnabled, lateness)
                return resourceHelper.getString(resourceId)
            }
            "upcoming" -> {
                val startDate = startTime?.toLocalDate()?.let(timeHelper::formatDateWithoutYearWithFullMonthDayComma)
                val startTimeFormatted = startTime?.let(timeHelper::friendlyTimeFormatWithExtension)
                return resourceHelper.getString(R.string.upcoming_trip_help_text, startDate, startTimeFormatted)
            }
            "ongoing" -> {
                val endDate = endTime?.toLocalDate()?.let(timeHelper::formatDateWithoutYearWithDayComma)
                val endTimeFormatted = endTime?.let(timeHelper::friendlyTimeFormat)

                return resourceHelper.getString(
                    R.string.current_trip_help_text,
                    endDate, endTimeFormatted
                )
            }
            else -> return ""
        }
    }

    /**
     * Unlike the help text, a cancelled trip gets its own title here. A null or unknown status
     * gives an empty title.
     */
    private fun getTripDetailStatusText(status: String?): String {
        when (status?.lowercase(Locale.US)) {
            "completed", "missed" -> {
                return resourceHelper.getString(R.string.past_trip_status_text)
            }
            "upcoming" -> {
                return resourceHelper.getString(R.string.upcoming_trip_status_text)
            }
            "cancelled" -> {
                return resourceHelper.getString(R.string.cancelled_trip_status_text)
            }
            "ongoing" -> {
                return resourceHelper.getString(R.string.current_trip_status_text)
            }
            else -> return ""
        }
    }

    /**
     * If timeliness is disabled or lateness is UNKNOWN, the result is the generic past text.
     * Otherwise LATE gives the late text, and anything else gives the on-time text; that includes
     * a null lateness, because null is not UNKNOWN.
     */
    private fun getPastDetailHelpResource(
        isTimelinessEnabled: Boolean,
        latenessState: Lateness?
    ): Int {
        val isPastState =
            isTimelinessEnabled && latenessState != Lateness.UNKNOWN
        return if (!isPastState) R.string.past_trip_help_text
        else {
            when (latenessState) {
                Lateness.LATE -> R.string.past_trip_late_help_text
                else -> R.string.past_trip_on_time_help_text
            }
        }
    }

    private fun getTotalCost(trip: Trip): CharSequence {
        return formatHelper.getFormattedCostWithOverage(trip.cost, trip.overageRate(), trip.hasUsedCredits(), false)
    }

    private fun Charge.formatCharge(): CharSequence {
        return formatHelper.getFormattedMonetaryValue(this.currency, this.cost)
    }

    /**
     * A null undiscounted cost yields null, so that line item carries no undiscounted price. A
     * present value is converted to Float before formatting.
     */
    private fun Charge.formatUndiscountedCharge(): CharSequence? {
        return this.undiscountedCost?.toFloat()?.let {
            formatHelper.getFormattedMonetaryValue(this.currency, it)
        }
    }

    private fun mapChargeToEstimateViewStateLineItem(charge: Charge): EstimateViewStateLineItem {
        return EstimateViewStateLineItem(
            description = charge.description,
            cost = charge.formatCharge(),
            undiscountedCost = charge.formatUndiscountedCharge(),
            showInfo = charge.showInfoButton(),
            type = charge.getLineItemType()
        )
    }

    /**
     * The info button appears when either the description check or the product-key check passes.
     */
    private fun Charge.showInfoButton(): Boolean =  (isChargeDescriptionEligible() || isChargeProductKeyRelevant())

    /**
     * Needs an upcoming trip, the feature enabled, and a banner type that is neither UNKNOWN nor
     * ERROR. convert also suppresses the banner for North American EV trips.
     */
    private fun shouldShowAxleBanner(trip: Trip, isAxleEnabled: Boolean): Boolean {
        return  (
                trip.isUpcoming() && isAxleEnabled && trip.axleBannerType != null &&
                    trip.axleBannerType !in listOf(AxleBannerType.UNKNOWN, AxleBannerType.ERROR) )
    }

}
