/*
 * Turns a vehicle's availability, a selected time range and an optional existing trip into a
 * horizontal grid of hour cells. The full constructor builds the list once through
 * populateAdapter, which walks forward from the availability start one hour at a time. It keeps
 * only hours at or after two hours before the selection start and gives each hour two half-hour
 * statuses, though a long selection can fold into one condensed cell. Attach and detach callbacks
 * record positions, and centerItem and getLabelText use them to pick a date.
 */
package com.dranoza.dranoza.ui.book.availability

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ItemAvailabilityBinding
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.GenericDiffCallback
import com.dranoza.dranoza.helpers.SHORT_DAY_FORMAT
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.asShortTime
import com.dranoza.dranoza.helpers.duration
import com.dranoza.dranoza.helpers.hours
import com.dranoza.dranoza.helpers.isLongerThan
import com.dranoza.dranoza.helpers.isOnAnHour
import com.dranoza.dranoza.helpers.isOnOrAfter
import com.dranoza.dranoza.helpers.isSameDate
import com.dranoza.dranoza.helpers.isWholeNumberOfHours
import com.dranoza.dranoza.model.Range
import com.dranoza.dranoza.model.VehicleAvailability
import com.dranoza.dranoza.ui.book.availability.AvailabilityStatus.AVAILABLE
import com.dranoza.dranoza.ui.book.availability.AvailabilityStatus.CONFLICTED
import com.dranoza.dranoza.ui.book.availability.AvailabilityStatus.SELECTED
import com.dranoza.dranoza.ui.book.availability.AvailabilityStatus.UNAVAILABLE
import com.dranoza.dranoza.ui.book.availability.AvailabilityStatus.UNKNOWN
import com.dranoza.dranoza.ui.book.availability.VehicleAvailabilityItem.Companion.CONDENSED_ENDING_HALF_HOUR_TYPE
import com.dranoza.dranoza.ui.book.availability.VehicleAvailabilityItem.Companion.CONDENSED_ENDING_HALF_HOUR_TYPE_CONFLICT
import com.dranoza.dranoza.ui.book.availability.VehicleAvailabilityItem.Companion.CONDENSED_STARTING_AND_ENDING_HALF_HOUR_TYPE
import com.dranoza.dranoza.ui.book.availability.VehicleAvailabilityItem.Companion.CONDENSED_STARTING_AND_ENDING_HALF_HOUR_TYPE_CONFLICT
import com.dranoza.dranoza.ui.book.availability.VehicleAvailabilityItem.Companion.CONDENSED_STARTING_HALF_HOUR_TYPE
import com.dranoza.dranoza.ui.book.availability.VehicleAvailabilityItem.Companion.CONDENSED_STARTING_HALF_HOUR_TYPE_CONFLICT
import com.dranoza.dranoza.ui.book.availability.VehicleAvailabilityItem.Companion.CONDENSED_WHOLE_HOURS_TYPE
import com.dranoza.dranoza.ui.book.availability.VehicleAvailabilityItem.Companion.CONDENSED_WHOLE_HOURS_TYPE_CONFLICT
import com.dranoza.dranoza.ui.book.availability.VehicleAvailabilityItem.Companion.TWO_HALF_HOURS_TYPE
import java.time.Duration
import java.time.LocalDateTime
import kotlin.math.abs

class VehicleAvailabilityAdapter : ListAdapter<VehicleAvailabilityItem, AvailabilityGridItemViewHolder> {
    private val context: Context
    private lateinit var timeHelper: TimeHelper
    /**
     * Set by populateAdapter before any item is built, and read by makeCondensedItem, which takes
     * no trip parameter. Null means there is no existing trip.
     */
    private var loadedExistingTrip: Range<LocalDateTime>? = null
    /**
     * A selection must be longer than this, as judged by isLongerThan, before it is drawn as one
     * condensed cell.
     */
    private val condensedViewThreshold: Duration = Duration.ofHours(3)
    var lastAttachedPosition = 0
    var lastDetachedPosition = 0

    /**
     * Builds no items and leaves timeHelper unset; only the full constructor runs populateAdapter.
     */
    constructor(context: Context):
            super(GenericDiffCallback()) {
        this.context = context
    }

    constructor(
        context: Context,
        availability: VehicleAvailability,
        selection: Range<LocalDateTime>,
        timeHelper: TimeHelper,
        formatHelper: FormatHelper,
        condensingAllowed: Boolean,
        existingTrip: Range<LocalDateTime>?
    ):
            super(GenericDiffCallback()) {
        this.context = context
        this.timeHelper = timeHelper
        populateAdapter(
            availability,
            selection,
            timeHelper,
            formatHelper,
            condensingAllowed,
            existingTrip
        )
    }

    /**
     * Midpoint of the last attached and last detached positions: attaching 20 while 10 detaches
     * gives item 15. The result must be a valid index into the list.
     */
    val centerItem: VehicleAvailabilityItem
        get() = getItem((abs(lastAttachedPosition + lastDetachedPosition) / 2))

    /**
     * The first matching check wins. Unknown data outside the selection gives UNKNOWN, but inside
     * the selection it falls through to the later checks. Time in both the existing trip and the
     * selection is SELECTED whatever the availability, and time only in the trip is AVAILABLE.
     * Selection time is SELECTED or CONFLICTED by availability, and any other time is AVAILABLE or
     * UNAVAILABLE.
     */
    private fun getStatus(unknown: Boolean, available: Boolean, time: LocalDateTime, selection: Range<LocalDateTime>, existingTrip: Range<LocalDateTime>?): AvailabilityStatus {
        return if (unknown && !isInRange(time, selection)) {
            UNKNOWN
        } else if (isInRange(time, existingTrip) && (isInRange(time, selection))) {
            SELECTED
        } else if (isInRange(time, existingTrip)) {
            AVAILABLE
        } else if (isInRange(time, selection)) {
            getSelectedStatus(available)
        } else {
            getAvailabilityStatus(available)
        }
    }

    private fun getAvailabilityStatus(isAvailable: Boolean): AvailabilityStatus {
        return  if (isAvailable) {
            AVAILABLE
        } else {
            UNAVAILABLE
        }
    }

    private fun getSelectedStatus(available: Boolean): AvailabilityStatus {
        return  if (available) {
            SELECTED
        } else {
            CONFLICTED
        }
    }

    /**
     * Picks the grid hour that holds the selection start. For a 4-hour selection from 10:30, only
     * the 10:00 item on the same date qualifies.
     */
    private fun isCondensedItemWanted(
        time: LocalDateTime,
        selection: Range<LocalDateTime>
    ): Boolean {
        return selection.duration().isLongerThan(condensedViewThreshold) &&
            time.hour == selection.start.hour &&
            isSameDate(time, selection.start)
    }

    private fun isInRange(time: LocalDateTime, range: Range<LocalDateTime>?): Boolean {
        // The range is half-open: for 10:00–12:00, 11:30 is inside and 12:00 is not. A null range
        // contains nothing, so a missing existing trip never matches.
        return range != null && time.isOnOrAfter(range.start) && time.isBefore(range.end)
    }

    private fun makeCondensedItem(
        selection: Range<LocalDateTime>,
        availability: VehicleAvailability,
        time: LocalDateTime
    ): VehicleAvailabilityItem {

        // The type follows the selection's edges. Starting on the hour with whole hours gives
        // WHOLE. Starting on the hour otherwise gives ENDING_HALF_HOUR. Starting on a half hour
        // with whole hours gives STARTING_AND_ENDING. Anything else gives STARTING_HALF_HOUR.
        // A selection that overlaps unavailable time outside the existing trip takes the
        // conflict variant of its type.
        val conflicted = loadedExistingTrip?.let { !availability.isAvailable(selection, it) }
            ?: availability.conflictsWith(selection)
        val itemType = when {
            selection.start.isOnAnHour() -> {
                if (selection.isWholeNumberOfHours()) {
                    if (conflicted) CONDENSED_WHOLE_HOURS_TYPE_CONFLICT else CONDENSED_WHOLE_HOURS_TYPE
                } else {
                    if (conflicted) CONDENSED_ENDING_HALF_HOUR_TYPE_CONFLICT else CONDENSED_ENDING_HALF_HOUR_TYPE
                }
            }
            selection.isWholeNumberOfHours() -> {
                if (conflicted) CONDENSED_STARTING_AND_ENDING_HALF_HOUR_TYPE_CONFLICT else CONDENSED_STARTING_AND_ENDING_HALF_HOUR_TYPE
            }
            else -> if (conflicted) CONDENSED_STARTING_HALF_HOUR_TYPE_CONFLICT else CONDENSED_STARTING_HALF_HOUR_TYPE
        }

        // The half hour just after the cell, selectionSize + 1 half hours past the grid time. For
        // 10:00–14:30 with hours() of 4 that is 10:00 + 9 × 30 min = 14:30, the slot after the
        // selection ends.
        val timeAfterItem = time.plusMinutes((selectionSize(selection) + 1) * 30L)
        val rightItemStatus = if (isInRange(timeAfterItem, loadedExistingTrip)) {
            AVAILABLE
        } else if (timeAfterItem.isBefore(availability.segments.last().end)) {
            getAvailabilityStatus(availability.isAvailable(timeAfterItem))
        } else {
            UNKNOWN
        }

        // The left status comes from raw availability at the grid hour and ignores the selection.
        // Time inside an existing trip is shown as available.
        val leftItemStatus = if (isInRange(time, loadedExistingTrip)) AVAILABLE else getAvailabilityStatus(availability.isAvailable(time))
        return VehicleAvailabilityItem(leftItemStatus, rightItemStatus, itemType = itemType, gridItemStartTime = time)
    }

    /**
     * Each plain hour gets two statuses from getStatus: one for the grid time and one for 30
     * minutes later. Both use the same unknown flag.
     */
    private fun makeUncondensedItem(
        availability: VehicleAvailability,
        time: LocalDateTime,
        selection: Range<LocalDateTime>,
        existingTrip: Range<LocalDateTime>?
    ): VehicleAvailabilityItem {
        val rightItemStatus: AvailabilityStatus?

        val leftItemStatus = getStatus(availability.isInUnknownState, availability.isAvailable(time), time, selection, existingTrip)
        rightItemStatus = getStatus(availability.isInUnknownState, availability.isAvailable(time.plusMinutes(30)), time.plusMinutes(30), selection, existingTrip)
        return VehicleAvailabilityItem(leftItemStatus, rightItemStatus, itemType = TWO_HALF_HOURS_TYPE, gridItemStartTime = time)
    }

    private fun populateAdapter(
        availability: VehicleAvailability,
        selection: Range<LocalDateTime>,
        timeHelper: TimeHelper,
        formatHelper: FormatHelper,
        condensingAllowed: Boolean,
        existingTrip: Range<LocalDateTime>?
    ) {
        val newDataSet: MutableList<VehicleAvailabilityItem> = ArrayList()
        var itemiseIncrementorMinutes = 0
        loadedExistingTrip = existingTrip

        // Ensure the calendar starts two hours before search start:
        val calendarStart = selection.start.minusHours(2)

        // But make sure the first segment of availability data is loaded
        var time = availability.startDateTime

        // The counter grows by 2 per grid hour walked, so it counts half hours, and the walk ends
        // once it reaches segmentsDuration. Hours skipped before calendarStart still count.
        while (itemiseIncrementorMinutes < availability.segmentsDuration) {
            var hoursCovered = 1

            // Hours earlier than calendarStart are walked but not added, so the list starts at the
            // first walked hour at or after it.
            if (time.isOnOrAfter(calendarStart)) {
                var item: VehicleAvailabilityItem
                // Condensing needs both the caller's permission and a long enough selection that
                // starts in this grid hour. Otherwise the hour splits into two half-hour statuses.
                if (condensingAllowed && isCondensedItemWanted(time, selection)) {
                    item =
                        makeCondensedItem(selection, availability, time)
                    item.duration = formatHelper.abbreviateDuration(selection.duration())
                    // Sets how far the walk jumps. A 10:00–14:00 selection with hours() of 4
                    // covers 4 hours, so the next item is at 14:00. A shape that starts or ends on
                    // a half hour covers one hour more, so 10:00–14:30 moves the next item to
                    // 15:00.
                    hoursCovered = if (item.itemType == CONDENSED_WHOLE_HOURS_TYPE || item.itemType == CONDENSED_WHOLE_HOURS_TYPE_CONFLICT) {
                        selection.hours()
                    } else {
                        selection.hours() + 1
                    }
                } else {
                    item = makeUncondensedItem(availability, time, selection, existingTrip)
                }
                // Labels are set after construction, so every item, condensed or not, shows its
                // grid start time formatted through timeHelper.
                item.label = time.asShortTime(timeHelper)
                newDataSet.add(item)
            }

            // Move the calendar forward by the hours the item covers
            time = time.plusHours(hoursCovered.toLong())
            itemiseIncrementorMinutes += hoursCovered * 2
        }

        this.submitList(newDataSet)
    }

    private fun selectionSize(selection: Range<LocalDateTime>): Int {
        // Selection length in half hours, taken from its whole hours: hours() of 4 gives 8.
        return selection.hours() * 2
    }

    override fun getItemViewType(position: Int): Int {
        // Every type inflates the same layout; returning itemType keeps RecyclerView from reusing
        // a holder across types.
        return getItem(position).itemType
    }

    fun getLabelText(): String {
        // With no items there is no centre item to read, so the label is empty.
        return if (itemCount > 0) {
            context.getString(R.string.availability_for, centerItem.gridItemStartTime.toLocalDate().format(SHORT_DAY_FORMAT))
        } else {
            ""
        }
    }

    override fun onBindViewHolder(holder: AvailabilityGridItemViewHolder, position: Int) {
        holder.populateViewHolder(getItem(position))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AvailabilityGridItemViewHolder {
        // Inflated with the adapter's context and not attached to the parent, since RecyclerView
        // adds the view itself.
        val itemBinding = ItemAvailabilityBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return AvailabilityGridItemViewHolder(itemBinding)
    }

    override fun onViewAttachedToWindow(holder: AvailabilityGridItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Records positions as cells scroll in and out, and centerItem averages the latest pair.
        lastAttachedPosition = holder.bindingAdapterPosition
    }

    override fun onViewDetachedFromWindow(holder: AvailabilityGridItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        lastDetachedPosition = holder.bindingAdapterPosition
    }
}
