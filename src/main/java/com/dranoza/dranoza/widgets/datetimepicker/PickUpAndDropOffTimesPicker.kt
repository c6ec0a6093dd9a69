/*
 * A ConstraintLayout widget that lets the user set a pick-up and a drop-off time with one shared
 * date-and-time picker, two selector buttons and a confirm button. Callers must call initialise
 * first, because the helpers are lateinit and setTimes or any selection would otherwise fail. The
 * current mode decides which stored time a picker selection updates. Each selection is corrected
 * by the helper, written back to the picker if it changed, and reflected in the selector labels.
 * Confirm reports both times to the listener only after the zone and DST check passes.
 */
package com.dranoza.dranoza.widgets.datetimepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.PickupDropoffDateAndTimePickerBinding
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.showZipErrorSnackBar
import java.time.LocalDateTime
import java.time.ZoneId

class PickUpAndDropOffTimesPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout's views become children of this widget.
     */
    private val binding: PickupDropoffDateAndTimePickerBinding =
        PickupDropoffDateAndTimePickerBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: SearchTimesPickerListener? = null

    /**
     * Both stay null until setTimes or a picker selection sets them, and confirm is refused while
     * either is null.
     */
    private var pickUpDateTime: LocalDateTime? = null
    private var dropOffDateTime: LocalDateTime? = null

    private lateinit var timeHelper: TimeHelper
    private lateinit var resourceHelper: ResourceHelper
    private lateinit var helper: PickUpAndDropOffPickerHelper

    /**
     * Starts as PICK_UP, but neither selector is marked selected until switchMode or a selector
     * click runs.
     */
    private var mode: PickerMode = PickerMode.PICK_UP
    private var zoneId: ZoneId? = null

    /**
     * timeHelper is assigned before setupButtons because that method formats labels with it. The
     * listener is set last, and the ?. calls make any earlier callback a no-op.
     */
    fun initialise(timeHelper: TimeHelper, resourceHelper: ResourceHelper, listener: SearchTimesPickerListener, zoneId: ZoneId) {
        this.timeHelper = timeHelper
        this.resourceHelper = resourceHelper

        this.helper = PickUpAndDropOffPickerHelper(timeHelper, zoneId)

        this.zoneId = zoneId

        binding.dateAndTimePicker.initialise(timeHelper, resourceHelper)
        setupButtons()

        binding.dateAndTimePicker.addListener(object : DateAndTimeSelectionListener {
            override fun onSelection(time: LocalDateTime) {
                when (mode) {
                    PickerMode.PICK_UP -> {
                        // The raw selection is compared before correction, so a selection that is
                        // later corrected back to the stored value still reports a change.
                        if (pickUpDateTime != time) {
                            trackPickUpChanged()
                        }
                        val properTime = helper.correctPickUpTime(time)
                        if (properTime != time) {
                            // Pushes the corrected time back so the picker shows what is actually
                            // stored.
                            binding.dateAndTimePicker.setDateTime(properTime, false)
                        }
                        pickUpDateTime = properTime
                        // The existing drop-off is corrected again against the new pick-up so that
                        // the two stay consistent.
                        dropOffDateTime = helper.correctDropOff(dropOffDateTime, properTime)
                    }
                    PickerMode.DROP_OFF -> {
                        // With no pick-up chosen yet, the previous half hour serves as the start
                        // for correcting the drop-off.
                        val start = pickUpDateTime ?: helper.getPreviousHalfHour()
                        val properTime = helper.correctDropOff(time, start)
                        if (properTime != time) {
                            binding.dateAndTimePicker.setDateTime(properTime, false)
                        }
                        // Unlike pick-up, a drop-off change is detected after correction, so only
                        // a change in the stored value is reported.
                        if (dropOffDateTime != properTime) {
                            trackDropOffChanged()
                        }
                        this@PickUpAndDropOffTimesPicker.dropOffDateTime = properTime
                    }
                }
                updateLabels()
            }
        })

        this.listener = listener
        setPickUpEnabled(true)
    }

    fun setPickUpEnabled(isPickUpEnabled: Boolean) {
        binding.pickupSelector.isEnabled = isPickUpEnabled
    }

    /**
     * cleanPickUp and correctDropOff return non-null values here, so both labels are always set.
     * The picker wheels are not moved and no change callbacks fire.
     */
    fun setTimes(pickUp: LocalDateTime?, dropOff: LocalDateTime?) {
        val correctedPickUp = helper.cleanPickUp(pickUp)
        val correctedDropOff = helper.correctDropOff(dropOff, correctedPickUp)
        this.pickUpDateTime = correctedPickUp
        this.dropOffDateTime = correctedDropOff
        setSelectorLabel(PickerMode.PICK_UP, correctedPickUp)
        setSelectorLabel(PickerMode.DROP_OFF, correctedDropOff)
    }

    fun switchMode(mode: PickerMode) {
        when (mode) {
            PickerMode.PICK_UP -> switchToPickUp()
            PickerMode.DROP_OFF -> switchToDropOff()
        }
    }

    private fun setSelectorLabel(mode: PickerMode, time: LocalDateTime) {
        val formattedTime = timeHelper.friendlyStartEndTimeDateFormat(time)
        when (mode) {
            PickerMode.PICK_UP ->
                binding.pickupSelector.text =
                    context.getString(R.string.pick_up_time_label, formattedTime)
            PickerMode.DROP_OFF ->
                binding.dropoffSelector.text =
                    context.getString(R.string.drop_off_time_label, formattedTime)
        }
    }

    /**
     * Both labels show the current time at first, while the stored times stay null.
     */
    private fun setupButtons() {

        setSelectorLabel(PickerMode.PICK_UP, timeHelper.currentLocalDateTime)
        setSelectorLabel(PickerMode.DROP_OFF, timeHelper.currentLocalDateTime)

        binding.pickupSelector.setOnClickListener {
            switchToPickUp()
        }

        binding.dropoffSelector.setOnClickListener {
            switchToDropOff()
        }

        binding.confirmButton.setOnClickListener {
            // If validation fails, the listener is not called.
            if (validateTimeZone()) {
                listener?.timesConfirmed(
                    pickUpDateTime,
                    dropOffDateTime
                )
            }
        }
    }

    private fun switchToPickUp() {
        mode = PickerMode.PICK_UP
        binding.pickupSelector.isSelected = true
        binding.dropoffSelector.isSelected = false
        // The picker jumps to the stored time only if one exists; otherwise it keeps its current
        // value.
        pickUpDateTime?.let { binding.dateAndTimePicker.setDateTime(it, true) }
    }

    private fun switchToDropOff() {
        mode = PickerMode.DROP_OFF
        binding.pickupSelector.isSelected = false
        binding.dropoffSelector.isSelected = true
        dropOffDateTime?.let { binding.dateAndTimePicker.setDateTime(it, true) }
    }

    private fun trackPickUpChanged() {
        listener?.pickUpChanged()
    }

    private fun trackDropOffChanged() {
        listener?.dropOffChanged()
    }

    private fun updateLabels() {
        pickUpDateTime?.let {
            setSelectorLabel(PickerMode.PICK_UP, it)
        }
        dropOffDateTime?.let {
            setSelectorLabel(PickerMode.DROP_OFF, it)
        }
    }

    private fun showWarningMessage() {
        showZipErrorSnackBar(resourceHelper.getString(R.string.invalid_datetime_selection))
    }

    /**
     * Returns true only when the zone and both times are set and both times pass isTimeDstValid.
     * The warning snackbar appears only when one of these steps throws, not on a plain false.
     */
    private fun validateTimeZone(): Boolean {
        try {
            val areaTz = zoneId ?: return false
            val pickUp: LocalDateTime = pickUpDateTime ?: return false
            val dropOff: LocalDateTime = dropOffDateTime ?: return false
            if (timeHelper.isTimeDstValid(pickUp, areaTz) && timeHelper.isTimeDstValid(dropOff, areaTz)) {
                return true
            }
        } catch (e: Exception) {
            showWarningMessage()
        }
        return false
    }
}
