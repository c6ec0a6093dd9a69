/*
 * Builds the display values shared by trip detail screens from one Trip. FormatHelper formats the
 * times and vehicle text, and ResourceHelper wraps them in localized templates. Every property is
 * computed once, in declaration order, while the object is constructed, so it reflects the Trip as
 * it was at that moment.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.model.CostItem
import com.dranoza.dranoza.model.Lateness
import com.dranoza.dranoza.model.Ride
import com.dranoza.dranoza.model.Trip

class CommonTripDetailData (
    trip: Trip,
    val formatHelper: FormatHelper,
    val resourceHelper: ResourceHelper,
) {

    val imageUrl = trip.vehicle().imageUrl
    val pickUpTime = getPickUpAt(trip)
    val dropOffTime = getDropOffAt(trip)
    val vehicleMakeAndModel = formatHelper.formatVehicleMakeModel(trip.vehicle())
    val vehicleNicknameAndPlate = formatHelper.formatVehicleNicknameAndPlate(trip.vehicle())
    /**
     * Null when the trip has no ride, or when the formatter returns no actual start time.
     */
    val actuallyPickedUpAt = getActuallyPickedUpAt(trip)
    val actuallyDroppedOffAt = getActuallyDroppedOffAt(trip)
    val costBreakdown: List<CostItem> = trip.costBreakdown()
    val showMemo: Boolean = showMemo(trip)
    val memoText = trip.memo
    /**
     * Falls back to an empty string when the start location has no description, so this value is
     * never null.
     */
    val vehicleAddress = trip.startLocation().description ?: ""
    val latenessState: Lateness = trip.lateness

    private fun getActuallyDroppedOffAt(trip: Trip): String? {
        // The identity comparison with the Ride.noRide sentinel gives null for a trip without a
        // ride. Otherwise the actual end time is wrapped in the actual_time template, and the
        // result is still null if the formatter returns no time.
        val endTime = if (trip.ride() !== Ride.noRide) {
            formatHelper.getActualRideEndTime(trip)?.let { actualEndTime ->
                resourceHelper.getString(R.string.actual_time, actualEndTime)
            }
        } else {
            null
        }
        return endTime
    }

    private fun getActuallyPickedUpAt(trip: Trip): String? {
        // Mirrors getActuallyDroppedOffAt, but for the actual start time.
        val startTime = if (trip.ride() !== Ride.noRide) {
            formatHelper.getActualRideStartTime(trip)?.let { actualStartTime ->
                resourceHelper.getString(R.string.actual_time, actualStartTime)
            }
        } else {
            null
        }
        return startTime
    }

    private fun getDropOffAt(trip: Trip): String {
        val dropOffTime = formatHelper.getFormattedDropOffTime(trip)
        // An empty formatted time gives an empty string rather than a drop_off_time template with
        // a blank slot.
        return if (dropOffTime.isEmpty()) {
            ""
        } else {
            resourceHelper.getString(R.string.drop_off_time, dropOffTime)
        }
    }

    private fun getPickUpAt(trip: Trip): String {
        val pickUpTime = formatHelper.getFormattedPickUpTime(trip)
        // Same rule as getDropOffAt: an empty pickup time gives an empty string instead of a
        // filled template.
        return if (pickUpTime.isEmpty()) {
            ""
        } else {
            resourceHelper.getString(R.string.pick_up_time, pickUpTime)
        }
    }

    private fun showMemo(trip: Trip): Boolean {
        return trip.memo().isNotEmpty()
    }
}
