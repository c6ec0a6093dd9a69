/*
 * Holds one cell of the availability grid: statuses for its two half hours, a type code, a start
 * time, and label and duration texts that the adapter fills in after construction. The view holder
 * calls the get methods to choose each box's drawable and which of the left, centre and right
 * boxes to show. Type 1 is an hour split into two halves. Types 2 to 5 are condensed selections,
 * told apart by which edges fall on a half hour, and 6 to 9 are their conflict variants.
 */
package com.dranoza.dranoza.ui.book.availability

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.UniqueId
import com.dranoza.dranoza.ui.book.availability.AvailabilityStatus.AVAILABLE
import com.dranoza.dranoza.ui.book.availability.AvailabilityStatus.SELECTED
import com.dranoza.dranoza.ui.book.availability.AvailabilityStatus.UNAVAILABLE
import com.dranoza.dranoza.ui.book.availability.AvailabilityStatus.UNKNOWN
import java.time.LocalDateTime

class VehicleAvailabilityItem(
    private val onHourStatus: AvailabilityStatus,
    private val onHalfHourStatus: AvailabilityStatus,
    var label: String = "",
    val itemType: Int,
    var duration: String = "",
    val gridItemStartTime: LocalDateTime):
        UniqueId {

    /**
     * Built from both statuses, the label and the duration only, so two items that differ just in
     * itemType or start time share an id.
     */
    override val uniqueId: String
        get() = onHourStatus.name + onHalfHourStatus.name + label + duration

    companion object {
        const val TWO_HALF_HOURS_TYPE = 1
        const val CONDENSED_WHOLE_HOURS_TYPE = 2
        const val CONDENSED_STARTING_HALF_HOUR_TYPE = 3
        const val CONDENSED_ENDING_HALF_HOUR_TYPE = 4
        const val CONDENSED_STARTING_AND_ENDING_HALF_HOUR_TYPE = 5
        const val CONDENSED_WHOLE_HOURS_TYPE_CONFLICT = 6
        const val CONDENSED_STARTING_HALF_HOUR_TYPE_CONFLICT = 7
        const val CONDENSED_ENDING_HALF_HOUR_TYPE_CONFLICT = 8
        const val CONDENSED_STARTING_AND_ENDING_HALF_HOUR_TYPE_CONFLICT = 9
    }

    /**
     * Centre box background for each condensed type; TWO_HALF_HOURS_TYPE and any other code give
     * 0.
     */
    fun getCondensedViewBackground(): Int {
        return when(itemType) {
            CONDENSED_WHOLE_HOURS_TYPE -> R.drawable.selected_time_background_rounded_both
            CONDENSED_STARTING_HALF_HOUR_TYPE -> R.drawable.selected_time_background_rounded_right
            CONDENSED_ENDING_HALF_HOUR_TYPE -> R.drawable.selected_time_background_rounded_left
            CONDENSED_STARTING_AND_ENDING_HALF_HOUR_TYPE -> R.drawable.selected_time_background_rounded_neither
            CONDENSED_WHOLE_HOURS_TYPE_CONFLICT -> R.drawable.selected_time_background_rounded_both_conflict
            CONDENSED_STARTING_HALF_HOUR_TYPE_CONFLICT -> R.drawable.selected_time_background_rounded_right_conflict
            CONDENSED_ENDING_HALF_HOUR_TYPE_CONFLICT -> R.drawable.selected_time_background_rounded_left_conflict
            CONDENSED_STARTING_AND_ENDING_HALF_HOUR_TYPE_CONFLICT -> R.drawable.selected_time_background_rounded_neither_conflict
            else -> 0
        }
    }

    /**
     * Every condensed type, conflict ones included, shows the centre box, which then carries the
     * duration and the label.
     */
    fun getUseCentre(): Boolean {
        return itemType != TWO_HALF_HOURS_TYPE
    }

    /**
     * Hides the left box only for types 2 and 4; every other type, conflict variants included,
     * shows it.
     */
    fun getUseLeft(): Boolean {
        return itemType != CONDENSED_WHOLE_HOURS_TYPE && itemType != CONDENSED_ENDING_HALF_HOUR_TYPE
    }

    /**
     * Hides the right box only for types 2 and 3.
     */
    fun getUseRight(): Boolean {
        return itemType != CONDENSED_WHOLE_HOURS_TYPE && itemType != CONDENSED_STARTING_HALF_HOUR_TYPE
    }

    /**
     * CONFLICTED is the one status not listed, so it falls to the else branch.
     */
    fun getLeftDrawable() : Int {
        return when (onHourStatus) {
            UNAVAILABLE -> {
                R.drawable.ic_time_disabled_left
            }
            AVAILABLE -> {
                R.drawable.ic_time_inactive_left
            }
            SELECTED -> {
                R.drawable.ic_time_active_left
            }
            UNKNOWN -> {
                R.drawable.ic_time_placeholder_left
            }
            else -> {
                R.drawable.ic_time_conflict_left
            }
        }
    }

    fun getRightDrawable(): Int {
        return when (onHalfHourStatus) {
            UNAVAILABLE -> {
                R.drawable.ic_time_disabled_right
            }
            AVAILABLE -> {
                R.drawable.ic_time_inactive_right
            }
            SELECTED -> {
                R.drawable.ic_time_active_right
            }
            UNKNOWN -> {
                R.drawable.ic_time_placeholder_right
            }
            else -> {
                R.drawable.ic_time_conflict_right
            }
        }
    }
}
