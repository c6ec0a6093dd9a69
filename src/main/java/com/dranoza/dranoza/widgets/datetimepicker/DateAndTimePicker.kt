/*
 * Drives two scrolling wheels, one for dates and one for times, each with its own adapter, layout
 * manager, snap helper and scroll listener. initialise must run before setDateTime or any
 * scrolling, since those parts are lateinit. When either wheel comes to rest, its selection
 * becomes the row two below the first visible one, and the combined date and time goes to the
 * single listener. setDateTime sets both selections and scrolls each wheel so the selected row
 * sits two row heights below the top, notifying only when asked.
 */
package com.dranoza.dranoza.widgets.datetimepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.TimeAndDatePickerBinding
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import java.time.LocalDateTime

class DateAndTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = TimeAndDatePickerBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var dateLayoutManager: LinearLayoutManager
    private lateinit var timeLayoutManager: LinearLayoutManager

    private lateinit var dateAdapter: DateAdapter
    private lateinit var timeAdapter: TimeAdapter

    /**
     * Holds one listener; addListener and setListener both replace it rather than adding to it.
     */
    private var listener: DateAndTimeSelectionListener? = null

    /**
     * Computed on the first setDateTime call. It puts the selected row two rows below the top,
     * matching the +2 used when a scroll settles.
     */
    private val twoRowsOffset by lazy { rowsOffset(context) }

    fun addListener(listener: DateAndTimeSelectionListener) {
        this.listener = listener
    }

    fun initialise(timeHelper: TimeHelper, resourceHelper: ResourceHelper) {
        dateAdapter = DateAdapter(context, timeHelper, resourceHelper)
        timeAdapter = TimeAdapter(context, timeHelper, resourceHelper)

        dateLayoutManager = LinearLayoutManager(context)
        timeLayoutManager = LinearLayoutManager(context)

        binding.date.adapter = dateAdapter
        binding.time.adapter = timeAdapter

        binding.date.layoutManager = dateLayoutManager
        binding.time.layoutManager = timeLayoutManager

        binding.date.addOnScrollListener(PickerScrollListener(dateAdapter, dateLayoutManager))
        binding.time.addOnScrollListener(PickerScrollListener(timeAdapter, timeLayoutManager))

        binding.date.isNestedScrollingEnabled = false
        binding.time.isNestedScrollingEnabled = false

        // Attach a snap helper only if none is attached yet
        if (binding.time.onFlingListener == null) {
            // LinearSnapHelper.attachToRecyclerView throws if an OnFlingListener is already set,
            // so this check lets initialise run more than once on the same view.
            LinearSnapHelper().attachToRecyclerView(binding.time)
        }

        if (binding.date.onFlingListener == null) {
            LinearSnapHelper().attachToRecyclerView(binding.date)
        }

        initialiseTimeSelector(timeHelper)
    }

    fun getListener(): DateAndTimeSelectionListener? {
        return listener
    }

    /**
     * Time is set before date, and each wheel is scrolled to its new selection. With
     * notifyListener false, the listener is not called.
     */
    fun setDateTime(time: LocalDateTime, notifyListener: Boolean) {
        timeAdapter.setTime(time.toLocalTime())
        timeLayoutManager.scrollToPositionWithOffset(timeAdapter.selectionPosition, twoRowsOffset)

        dateAdapter.setDate(time.toLocalDate())
        dateLayoutManager.scrollToPositionWithOffset(dateAdapter.selectionPosition, twoRowsOffset)

        if (notifyListener) {
            updateListener()
        }
    }

    fun setListener(listener: DateAndTimeSelectionListener?) {
        this.listener = listener
    }

    /**
     * Combines both adapters' current rows; it fails with an uninitialised-property error if
     * initialise has not run.
     */
    private fun getSelectedDateTime(): LocalDateTime {
        val selectedDate = dateAdapter.currentSelectedDate()

        return LocalDateTime.of(
            selectedDate,
            timeAdapter.currentSelectedTime()
        )
    }

    private fun initialiseTimeSelector(timeHelper: TimeHelper) {
        val currentDateTime = timeHelper.currentLocalDateTime
        // Minutes strictly above 30 move to the next half-hour row. For 14:45 the position is 2 +
        // 28 + 1 = 31; 14:30 stays on row 30.
        val currentTimeOffset = if (currentDateTime.minute > 30) 1 else 0
        val currentTimePosition =
            TIME_PICKER_CENTRAL_ROW_INDEX + (2 * currentDateTime.hour + currentTimeOffset)

        // Only the time adapter's selection is set here; the wheel itself is not scrolled.
        timeAdapter.selectionPosition = currentTimePosition
    }

    private fun updateListener() {
        listener?.onSelection(getSelectedDateTime())
    }

    inner class PickerScrollListener(
        val adapter: PickerAdapter,
        val layoutManager: LinearLayoutManager
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // If rows 10 to 14 are visible after snapping, the first visible is 10, so row 12
                // becomes the selection.
                adapter.selectionPosition = layoutManager.findFirstVisibleItemPosition() + 2
                // Every settle of either wheel reports both wheels' current values, even if only
                // one moved.
                updateListener()
            }
        }
    }

    companion object {

        /**
         * Returns twice the row-height dimension, in pixels.
         */
        private fun rowsOffset(context: Context): Int {
            val rowHeight =
                context.resources.getDimensionPixelSize(R.dimen.date_time_picker_row_height)
            val twoRows = 2 * rowHeight

            return twoRows
        }
    }
}
