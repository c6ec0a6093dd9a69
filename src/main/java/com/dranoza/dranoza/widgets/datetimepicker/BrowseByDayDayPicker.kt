/*
 * Wraps an inner day picker with a confirm button. initialise must run before anything else,
 * because the helpers are lateinit. It wires the helpers into the inner picker and installs a
 * selection callback that moves past days forward to today and records the result. The confirm
 * button hands that recorded day to the listener, or null if no selection has arrived yet.
 */
package com.dranoza.dranoza.widgets.datetimepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranoza.dranoza.databinding.BrosweByDayDayPickerPickerBinding
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import java.time.LocalDate

class BrowseByDayDayPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var resourceHelper: ResourceHelper
    private lateinit var timeHelper: TimeHelper
    private var listener: BrowseByDayPickerListener? = null
    private val binding = BrosweByDayDayPickerPickerBinding.inflate(LayoutInflater.from(context), this, true)

    private var selectedDay: LocalDate? = null

    fun initialise(
        timeHelper: TimeHelper,
        resourceHelper: ResourceHelper,
        listener: BrowseByDayPickerListener
    ) {
        this.timeHelper = timeHelper
        this.resourceHelper = resourceHelper

        binding.dayPicker.initialise(timeHelper, resourceHelper)
        setUpConfirmButton()
        binding.dayPicker.listener = (object : DaySelectionListener {
            override fun onSelection(date: LocalDate) {
                // Days in the past snap back to today
                val constrainedDate = if (date.isBefore(timeHelper.currentLocalDate)) {
                    timeHelper.currentLocalDate
                } else {
                    date
                }

                // Only a date that was moved forward is pushed back to the inner picker, so
                // in-range selections don't reset its position.
                if (date != constrainedDate) {
                    binding.dayPicker.setDateDelayed(constrainedDate)
                }

                // dayChanged fires only when the clamped day differs from the stored one. For
                // example, if today is the 10th and the user lands on the 8th and then the 9th,
                // both become the 10th, so only the first reports a change.
                if (selectedDay != constrainedDate) {
                    listener.dayChanged()
                    selectedDay = constrainedDate
                }
            }
        })


        // The button handler reads this field at click time, so setting it after
        // setUpConfirmButton still works; the selection callback uses the parameter directly.
        this.listener = listener
    }

    fun setDate(date: LocalDate) {
        binding.dayPicker.setDate(date)
    }

    private fun setUpConfirmButton() {
        binding.confirmButton.setOnClickListener {
            listener?.dayConfirmed(selectedDay)
        }
    }
}
