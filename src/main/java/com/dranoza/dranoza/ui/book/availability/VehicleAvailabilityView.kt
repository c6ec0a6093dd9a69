/*
 * Builds and draws a horizontal timeline of a vehicle's availability around a selected booking
 * range. createAvailabilityItems walks the availability from its start in one-hour steps and skips
 * times earlier than two hours before the selection. For each remaining hour it makes either an
 * uncondensed item carrying two half-hour statuses or, at the selection's starting hour when the
 * selection is long, one condensed item whose type code records alignment and availability; that
 * condensed item makes the walk jump past the selection. VehicleAvailabilityView lays the items
 * out in a LazyRow, and VehicleAvailabilityItemView draws each one from the item's left, centre
 * and right flags and drawables.
 */
package com.dranoza.dranoza.ui.book.availability

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.dranoza.android.uicomponents.theme.body4
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.textDisabled
import com.dranoza.android.uicomponents.theme.textInverse
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.asShortTime
import com.dranoza.dranoza.helpers.duration
import com.dranoza.dranoza.helpers.hours
import com.dranoza.dranoza.helpers.isLongerThan
import com.dranoza.dranoza.helpers.isOnAnHour
import com.dranoza.dranoza.helpers.isOnOrAfter
import com.dranoza.dranoza.helpers.isSameDate
import com.dranoza.dranoza.helpers.isWholeNumberOfHours
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Range
import com.dranoza.dranoza.model.VehicleAvailability
import java.time.Duration
import java.time.LocalDateTime

/**
 * Selections must be longer than this, as judged by isLongerThan, before the starting hour is
 * drawn as a single condensed item.
 */
private val condensedViewThreshold: Duration = Duration.ofHours(3)

/**
 * Draws one item as a row of up to three parts, each separated by a 1dp spacer: a 16dp left icon,
 * a 64dp by 16dp pill showing the duration, and a 16dp right icon, with the item's label centred
 * underneath.
 */
@Composable
fun VehicleAvailabilityItemView(item: VehicleAvailabilityItem) {
    Column(modifier = Modifier
        .wrapContentSize()
        .padding(bottom = 1.dp)) {
        Row {
            if (item.getUseLeft())
                Box(modifier = Modifier.size(16.dp), contentAlignment = Alignment.TopStart) {
                    Image(
                        painter = painterResource(id = item.getLeftDrawable()),
                        contentDescription = null
                    )
                }

            // The centre pill is the part that shows item.duration, which createAvailabilityItems
            // sets only on condensed items.
            if (item.getUseCentre()) {
                Spacer(modifier = Modifier.size(1.dp))
                Box(
                    modifier = Modifier
                        .width(64.dp)
                        .height(16.dp), contentAlignment = Alignment.Center
                ) {
                    // The background is loaded as a Drawable through AppCompatResources and not
                    // through painterResource, so it is wrapped with rememberDrawablePainter.
                    val context = LocalContext.current
                    val backgroundDrawable = item.getCondensedViewBackground()
                    val background =
                        AppCompatResources.getDrawable(context, backgroundDrawable)
                    Image(
                        painter = rememberDrawablePainter(background),
                        contentDescription = null,
                        modifier = Modifier
                            .matchParentSize()
                    )
                    Text(
                        text = item.duration,
                        color = textInverse,
                        fontSize = 11.sp,
                    )
                }
            }

            if (item.getUseRight()) {
                Spacer(modifier = Modifier.size(1.dp))
                Box(modifier = Modifier.size(16.dp), contentAlignment = Alignment.TopStart) {
                    Image(
                        painter = painterResource(id = item.getRightDrawable()),
                        contentDescription = null
                    )
                }
            }
        }
        Text(
            text = item.label,
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterHorizontally), color = textDisabled,
            style = body4
        )
    }
}

/**
 * Every item is followed by a 28dp divider, the last one included, so the row ends with a divider.
 */
@Composable
fun VehicleAvailabilityView(list: List<VehicleAvailabilityItem>) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(), contentAlignment = Alignment.CenterStart
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            items(list.size) { index ->
                VehicleAvailabilityItemView(list[index])
                VerticalDivider(
                    modifier = Modifier
                        .height(28.dp)
                        .padding(horizontal = 5.dp),
                    thickness = 1.dp,
                    color = borderNeutral
                )
            }
        }
    }
}

/**
 * The result holds only times from two hours before the selection start onward, each labelled with
 * its short time; the length of the walk is bounded by segmentsDuration.
 */
fun createAvailabilityItems(
    vehicleAvailability: VehicleAvailability,
    selectedRange: Range<LocalDateTime>,
    timeHelper: TimeHelper,
    formatHelper: FormatHelper
): List<VehicleAvailabilityItem> {
    val items = mutableListOf<VehicleAvailabilityItem>() // <-- Mutable list for appending.
    // The walk starts at the availability start and not at the selection, so the selection start's
    // hour is reached only if the start is a whole number of hours before it.
    var time: LocalDateTime = vehicleAvailability.startDateTime
    // This counter grows by two for every hour stepped. With segmentsDuration 48 and no condensed
    // item, the loop visits 24 hourly times.
    var minutesPassed = 0
    // Despite the name, this is two hours before the selection start.
    val startTimeAnHourBeforeSelection = selectedRange.start.minusHours(2)

    while (minutesPassed < vehicleAvailability.segmentsDuration) {

        // An uncondensed item covers one hour, so the default step is one.
        var increment = 1

        if (time.isOnOrAfter(startTimeAnHourBeforeSelection)) {
            val item: VehicleAvailabilityItem

            // At most the hour on the selection start's date and hour qualifies, so a walk
            // normally yields no more than one condensed item.
            if (isCondensedItemWanted(time, selectedRange)) {
                item = makeCondensedItem(selectedRange, vehicleAvailability, time)
                // Only condensed items get a duration text, which is the abbreviated length of the
                // whole selection.
                item.duration = formatHelper.abbreviateDuration(selectedRange.duration())

                // Only types 2 and 6 advance exactly hours(selectedRange). Every other condensed type
                // covers one more hour, e.g. a 4-hour selection from 10:30 jumps from the 10:00
                // item to 15:00.
                increment = if (item.itemType == 2 || item.itemType == 6) {
                    selectedRange.hours()
                } else {
                    selectedRange.hours() + 1
                }
            } else {
                item = makeUncondensedItem(vehicleAvailability, time, selectedRange)
            }

            // The label comes from the grid time, not from the selection start, so a selection
            // from 10:30 is labelled with the 10:00 slot.
            item.label = time.asShortTime(timeHelper)
            items += item // <-- append to the list.
        }
        // Time and counter are advanced even for skipped early times, so those hours still count
        // against segmentsDuration.
        time = time.plusHours(increment.toLong())
        minutesPassed += increment * 2
    }
    return items
}

private fun getAvailabilityStatus(isAvailable: Boolean): AvailabilityStatus {
    return if (isAvailable) AvailabilityStatus.AVAILABLE else AvailabilityStatus.UNAVAILABLE
}

/**
 * The type codes come in pairs, the first for available and the second for conflicting: 2/6 for
 * on-hour and whole-hour, 4/8 for on-hour only, 5/9 for whole-hour only, and 3/7 for neither.
 */
private fun getCondensedType(
    isSelectionOnHour: Boolean,
    isWholeHours: Boolean,
    isAvailable: Boolean
): Int {
    return if (isSelectionOnHour && isWholeHours) {
        selectType(2, 6, isAvailable)
    } else if (isSelectionOnHour) {
        selectType(4, 8, isAvailable)
    } else if (isWholeHours) {
        selectType(5, 9, isAvailable)
    } else {
        selectType(3, 7, isAvailable)
    }
}

private fun getSelectedStatus(isAvailable: Boolean): AvailabilityStatus {
    return if (isAvailable) AvailabilityStatus.SELECTED else AvailabilityStatus.CONFLICTED
}

/**
 * The order of checks matters. An unknown state yields UNKNOWN only outside the selection, while
 * slots inside the selection always show SELECTED or CONFLICTED.
 */
private fun getStatus(
    isInUnknownState: Boolean,
    isAvailable: Boolean,
    time: LocalDateTime,
    selectedRange: Range<LocalDateTime>
): AvailabilityStatus {
    return if (isInUnknownState && !isInRange(time, selectedRange)) {
        AvailabilityStatus.UNKNOWN
    } else if (isInRange(time, selectedRange)) {
        getSelectedStatus(isAvailable)
    } else {
        getAvailabilityStatus(isAvailable)
    }
}

/**
 * Both the hour and the date have to match, so the same hour on another day is not condensed.
 */
private fun isCondensedItemWanted(
    time: LocalDateTime,
    selectedRange: Range<LocalDateTime>
): Boolean {
    return selectedRange.duration().isLongerThan(condensedViewThreshold) &&
            time.hour == selectedRange.start.hour && isSameDate(time, selectedRange.start)
}

/**
 * The range is half-open: a slot at exactly the end time is outside it. A null range always gives
 * false.
 */
private fun isInRange(time: LocalDateTime, selectedRange: Range<LocalDateTime>?): Boolean {
    return selectedRange?.let {
        time.isOnOrAfter(it.start) && time.isBefore(it.end)
    } ?: false
}

/**
 * Makes the single condensed item. Its type reflects whether the whole selected span is available,
 * its start status is the status at the grid hour, and its end status is the status of the half
 * hour just after the span it covers.
 */
private fun makeCondensedItem(
    selectedRange: Range<LocalDateTime>,
    vehicleAvailability: VehicleAvailability,
    time: LocalDateTime
): VehicleAvailabilityItem {
    val isSelectionOnHour = selectedRange.start.isOnAnHour()
    val isWholeHours = selectedRange.isWholeNumberOfHours()

    // When the selection starts off the hour, availability is read from the half hour where it
    // actually begins to the selection's end.
    val halfHourAway = if (isSelectionOnHour) time else time.plusMinutes(30)
    // Reading from halfHourAway keeps the unselected first half hour of an off-hour selection from
    // deciding between the available and conflict types.
    val itemType = getCondensedType(
        isSelectionOnHour, isWholeHours, vehicleAvailability.isAvailable(Range(halfHourAway, selectedRange.end))
    )
    // The span covers selectionSize plus one half-hour slots from the grid hour. If hours() gives
    // 4 for a selection from 10:00 to 14:00, this is 9 slots, or 270 minutes, which lands on
    // 14:30.
    val selectionEndTime = time.plusMinutes(30L * (selectionSize(selectedRange) + 1))
    // segments must not be empty, because last() throws on an empty list. An end at or after the
    // last segment's end gives UNKNOWN.
    val endSlotStatus =
        if (selectionEndTime.isBefore(vehicleAvailability.segments.last().end)) {
            getAvailabilityStatus(vehicleAvailability.isAvailable(selectionEndTime))
        } else {
            AvailabilityStatus.UNKNOWN
        }

    return VehicleAvailabilityItem(
        getAvailabilityStatus(vehicleAvailability.isAvailable(time)),
        endSlotStatus,
        itemType = itemType,
        gridItemStartTime = time
    )
}

/**
 * Type 1 item whose two statuses describe the grid hour's two half hours, :00 and :30, each judged
 * against the selection separately.
 */
private fun makeUncondensedItem(
    vehicleAvailability: VehicleAvailability,
    time: LocalDateTime,
    selectedRange: Range<LocalDateTime>
): VehicleAvailabilityItem {
    return VehicleAvailabilityItem(
        getStatus(
            vehicleAvailability.isInUnknownState,
            vehicleAvailability.isAvailable(time),
            time,
            selectedRange
        ),
        getStatus(
            vehicleAvailability.isInUnknownState,
            vehicleAvailability.isAvailable(time.plusMinutes(30)),
            time.plusMinutes(30),
            selectedRange
        ),
        itemType = 1,
        gridItemStartTime = time
    )
}

private fun selectType(availableType: Int, conflictType: Int, isAvailable: Boolean): Int {
    return if (isAvailable) {
        availableType
    } else {
        conflictType
    }
}

/**
 * Counts the selection in half-hour slots, for example 4 hours gives 8.
 */
private fun selectionSize(selectedRange: Range<LocalDateTime>): Int {
    return selectedRange.hours() * 2
}
