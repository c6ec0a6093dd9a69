/*
 * Builds analytics attribute values from trip, search selection and cost estimate data. Time-based
 * values compare an input against the current time from the injected TimeHelper. Both sides pass
 * through correctForDstGap before any difference is taken. Money values come from the estimate's
 * total cost, either as formatted text, as whole cents or as an amount rounded to a step.
 * getReservationAttributes gathers these helpers into one map keyed by display names, then adds
 * coupon, trip and insurance entries only when those inputs are present. Missing inputs give
 * "Unavailable", an empty string or 0, depending on the return type.
 */
package com.dranoza.dranoza.tracking

import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.correctForDstGap
import com.dranoza.dranoza.helpers.getDateString
import com.dranoza.dranoza.helpers.getTimeString
import com.dranoza.dranoza.model.Estimate
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.correctForDstGap
import com.dranoza.dranoza.ui.book.review.reviewandreserve.SearchSelectionDetails
import com.dranoza.dranoza.ui.book.review.reviewandreserve.toTimeDetails

import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.HashMap
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.roundToInt

/**
 * Step used by trackedRoundedRevenueAsInteger: a price of 23.4 gives 23.4 / 5 = 4.68, which rounds
 * to 5, times 5 = 25.
 */
private const val REVENUE_ROUNDED_TO_NEAREST_VALUE = 5

@Singleton
class TrackingAttributesHelper @Inject constructor(
    private val timeHelper: TimeHelper,
    private val formatHelper: FormatHelper
) {

    /**
     * The start is corrected with the given zone and "now" with the no-argument overload.
     * toMinutes truncates toward zero, so a start 90.5 minutes ahead gives "90" and a past start
     * gives a negative number. A null start gives an empty string rather than "Unavailable".
     */
    fun calculateMinutesAdvance(startDateTime: LocalDateTime?, zoneId: ZoneId) = startDateTime?.let {
        val startTime = it.correctForDstGap(zoneId)
        val now = timeHelper.currentLocalDateTime.correctForDstGap()
        Duration.between(now, startTime).toMinutes().toString()
    } ?: ""

    fun calculateSecondsSinceSearch(timeStamp: LocalDateTime): String {
        val timeStampCorrectedForDST = timeStamp.correctForDstGap()
        val now = timeHelper.currentLocalDateTime.correctForDstGap()

        // For example, 94 s gives 9.4, which rounds to 9 and then 90. A value of 95 s gives 9.5,
        // which roundToInt rounds half up to 10, giving 100.
        val elapsedTimeInSecs = Duration.between(timeStampCorrectedForDST, now).seconds
        // results rounded to nearest 10 seconds
        return ((elapsedTimeInSecs / 10.0).roundToInt() * 10).toString()
    }

    /**
     * Several keys carry the same value under different names: "Currency", "currency" and
     * "Currency ISO". "Revenue" is a String while "revenue" is an Int, so consumers that expect
     * either spelling or type are covered.
     */
    fun getReservationAttributes(
        trip: Trip?,
        selectionDetails: SearchSelectionDetails,
        costEstimate: Estimate,
        insurance: String?
    ): HashMap<String, Any?> {

        // Keys differ only by case in places. HashMap treats them as distinct, so no entry
        // overwrites another.
        return hashMapOf<String, Any?>(
            // vehicle attribute
            "Vehicle Model" to selectionDetails.vehicle.model,
            "Vehicle Make" to selectionDetails.vehicle.make,
            "Vehicle Nickname" to selectionDetails.vehicle.name,
            "Vehicle Position From Search" to selectionDetails.vehicleSearchResultsIndex,
            "Vehicle ID" to selectionDetails.vehicle.id,

            // estimate price attribute
            "Estimated Cost" to trackedCost(costEstimate),
            "Estimated Trip Cost" to costEstimate.totalCost.price,

            // booking attribute
            "Trip Type" to selectionDetails.vehicle.serviceType.trackableName,
            "Reservation Start Date" to getDateString(selectionDetails.startDateTime),
            "Reservation Start Time" to getTimeString(selectionDetails.startDateTime),
            "Start Day" to trackedDayOfWeek(selectionDetails.startDateTime),
            "Start Time" to trackedTimeOfDay(selectionDetails.startDateTime),
            "Days in Advance" to trackedDaysInAdvance(selectionDetails.startDateTime),

            "Reservation End Date" to getDateString(selectionDetails.endDateTime),
            "Reservation End Time" to getTimeString(selectionDetails.endDateTime),
            "End Day" to trackedDayOfWeek(selectionDetails.endDateTime),
            "End Time" to trackedTimeOfDay(selectionDetails.endDateTime),

            "Currency" to trackedCurrency(costEstimate),
            "currency" to trackedCurrency(costEstimate),
            "Revenue" to trackedRevenueAsString(costEstimate),
            "revenue" to trackedRevenueAsInteger(costEstimate),
            "Mins In Advance" to calculateMinutesAdvance(selectionDetails.toTimeDetails().startDateTime, selectionDetails.toTimeDetails().zoneId),
            "Currency ISO" to trackedCurrency(costEstimate),
            "Rounded Revenue" to trackedRoundedRevenueAsInteger(costEstimate),
        ).also {
            // coupon details
            costEstimate.coupon?.let { coupon ->
                it["Coupon Applied"] = coupon.type
            }

            // Insurance revenue, liability, damage and reservation ID entries exist only when a
            // trip is passed; otherwise the keys are absent rather than null.
            trip?.let { aTrip ->
                it["insurance_revenue"] = aTrip.trackingInsuranceRevenue
                it["Liability"] = aTrip.additionalLiabilityRevenue
                it["Damage"] = aTrip.damageProtectionRevenue
                it["Reservation ID"] = aTrip.reservationId
            }

            // Added only for a non-null insurance type, so the key is otherwise missing from the
            // map.
            insurance?.let { insuranceType ->
                it["Insurance Type"] = insuranceType
            }
        }
    }

    /**
     * Delegates formatting to FormatHelper and stringifies its result; a null estimate or total
     * cost gives "Unavailable".
     */
    fun trackedCost(estimate: Estimate?): String =
        estimate?.totalCost?.let {
            formatHelper.getFormattedCost(it).toString()
        } ?: "Unavailable"

    /**
     * Converts the credit items total to whole cents; roundToInt absorbs floating error, so 19.99
     * * 100, which may land just below 1999, still gives 1999.
     */
    fun trackedCreditItemsTotalAsInteger(estimate: Estimate?): Int =
        estimate?.creditItemsTotalCost?.let {
            val price = it.price * 100
            price.roundToInt()
        } ?: 0

    fun trackedCurrency(estimate: Estimate?): String =
        estimate?.totalCost?.currencyIso ?: "Unavailable"

    /**
     * Always English full names such as "Monday", independent of the device locale.
     */
    fun trackedDayOfWeek(time: LocalDateTime?): String =
        time?.dayOfWeek?.getDisplayName(TextStyle.FULL, Locale.ENGLISH) ?: "Unavailable"

    /**
     * Both sides are taken at midnight, so times of day are ignored: a start tomorrow at 00:01
     * counts as 1 day even if it is now 23:59. Past dates give negative counts.
     */
    fun trackedDaysInAdvance(time: LocalDateTime?): String =
        time?.let {
            Duration.between(
                timeHelper.currentLocalDate.atStartOfDay(),
                it.toLocalDate().atStartOfDay()
            ).toDays().toString()
        } ?: "Unavailable"

    /**
     * Total cost in whole cents, rounded, with 0 when no estimate or total cost exists.
     */
    fun trackedRevenueAsInteger(estimate: Estimate?): Int =
        estimate?.totalCost?.let {
            val price = it.price * 100
            price.roundToInt()
        } ?: 0

    /**
     * Same cents value as trackedRevenueAsInteger but as text, with "Unavailable" instead of 0
     * when missing.
     */
    fun trackedRevenueAsString(estimate: Estimate?): String =
        estimate?.totalCost?.let {
            val price = it.price * 100
            price.roundToInt().toString()
        } ?: "Unavailable"

    /**
     * Rounds in price units, not cents, to the nearest multiple of
     * REVENUE_ROUNDED_TO_NEAREST_VALUE.
     */
    fun trackedRoundedRevenueAsInteger(estimate: Estimate?): Int =
        estimate?.totalCost?.let {
            (it.price / REVENUE_ROUNDED_TO_NEAREST_VALUE).roundToInt() * REVENUE_ROUNDED_TO_NEAREST_VALUE
        } ?: 0

    /**
     * 24-hour clock, so 2:05 pm gives "14:05"; seconds are dropped.
     */
    fun trackedTimeOfDay(time: LocalDateTime?): String =
        time?.toLocalTime()?.format(
            DateTimeFormatter.ofPattern("HH:mm")
        ) ?: "Unavailable"
}
