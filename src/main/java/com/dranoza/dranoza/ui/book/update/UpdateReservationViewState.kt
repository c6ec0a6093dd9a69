package com.dranoza.dranoza.ui.book.update

import com.dranoza.dranoza.model.BillingOption
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.model.Range
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.dranoza.model.VehicleAvailability
import org.joda.time.DateTime
import org.joda.time.LocalDateTime

/**
 * Holder for all view state related to the update reservation screen UI.
 *
 * @property isLoading True if the screen is currently loading, false otherwise.
 * @property availability The availability of the current trip.
 * @property isConfirmAllowed True if confirm is currently enabled, false otherwise.
 * @property originalCost The original cost of the trip.
 * @property change The difference in cost between the changed vs. original trip.
 * @property updatedCost The newly updated cost of the trip.
 * @property start The start time of the cost options.
 * @property end The end time of the cost options.
 * @property isStartEditable True if the start time is able to be updated. False otherwise.
 * @property policyMessage The message of the policy.
 * @property policyUrl The details link of the policy.
 * @property hasPolicyMessage True if there is a policy to display, false otherwise
 * @property memoTitle The title of the memo section
 * @property memo The memo displayed on the screen.
 * @property memoInError True if the memo is in an error state, false otherwise.
 * @property isChangeCostsUnavailable True if the updated costs are unavailable, false otherwise.
 * @property isOriginalCostUnavailable True if the original cost is unavailable, false otherwise.
 * @property trip The existing trip for the screen.
 * @property billingOption The billing options to show the fees for.
 * @property isGridScrolled True if the grid has at least one of its cells that are not visible on the screen.
 * @property hasConflicts True if the user has any conflicts, false otherwise.
 * @property memoDescription The description of the memo field for accessibility.
 * @property selectedAccount The account the billing option is applied against.
 *
 * @property vehicle The existing vehicle being updated.
 * @property tripLocalTimes Start and end time of trip
 */
data class UpdateReservationViewState(
    val isLoading: Boolean,
    val availability: VehicleAvailability?,
    val isConfirmAllowed: Boolean,
    val originalCost: String = "",
    val change: String = "",
    val updatedCost: String = "",
    val start: DateTime?,
    val end: DateTime?,
    val isStartEditable: Boolean,
    val policyMessage: String = "",
    val policyUrl: String = "",
    val hasPolicyMessage: Boolean,
    val memoTitle: String = "",
    val memo: String = "",
    val memoInError: Boolean,
    val isChangeCostsUnavailable: Boolean,
    val isOriginalCostUnavailable: Boolean,
    val trip: Trip,
    val billingOption: BillingOption?,
    val isGridScrolled: Boolean,
    val hasConflicts: Boolean,
    val memoDescription: String = "",
    val selectedAccount: DriverAccount = emptyDriverAccount
) {
    /**
     * Declared in the body rather than the constructor, so it is left out of the generated equals,
     * hashCode, copy and toString. It is read from trip on every access, so a copy with another
     * trip also changes it.
     */
    val vehicle: Vehicle
        get() = trip.vehicle()
    /**
     * Rebuilt from the trip's start and end times on each access. get() is called with no presence
     * check, so both times must be present whenever this is read. It sits outside the data class
     * equality, but trip, which it depends on, is inside.
     */
    val tripLocalTimes: Range<LocalDateTime>
        get() = Range(
                trip.startTime().get().toLocalDateTime(),
                trip.endTime().get().toLocalDateTime()
        )
}
