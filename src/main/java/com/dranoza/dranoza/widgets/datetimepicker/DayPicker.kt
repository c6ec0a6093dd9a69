/*
 * Shows a date as three snapping RecyclerView wheels (month, day, year) and reports the chosen
 * LocalDate to a DaySelectionListener. initialise must run first: it stores the TimeHelper, builds
 * adapters and layout managers, wires scroll listeners and then calls setDate with today. When a
 * wheel comes to rest, PickerScrollListener turns the row two below the first visible one into a
 * month, day or year, and updateDate rebuilds the date with the day clamped to the month's length.
 * setDate goes the other way, pushing a date into the adapters and scrolling each wheel, after a
 * delay, so its selection sits in the central row.
 */
package com.dranoza.dranoza.widgets.datetimepicker

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.DayPickerBinding
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import java.time.LocalDate
import java.time.YearMonth

class DayPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = DayPickerBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var timeHelper: TimeHelper
    /**
     * Pixel distance from the top of a wheel to its central row: row height times
     * DAY_PICKER_CENTRAL_ROW_INDEX (2). It is lazy so resources are only read on first use.
     */
    private val twoRowsOffset: Int by lazy {
        context.resources.getDimensionPixelSize(
            R.dimen.date_time_picker_row_height
        ) * DAY_PICKER_CENTRAL_ROW_INDEX
    }

    private var selectedDate = LocalDate.now()
    /**
     * The 1 defaults are working values only; setDate overwrites all three during initialise.
     */
    private var selectedMonth = 1
    private var selectedDay = 1
    private var selectedYear = 1

    private lateinit var monthAdapter: MonthAdapter
    private lateinit var monthLayoutManager: LinearLayoutManager
    private lateinit var dayAdapter: DayAdapter
    private lateinit var dayLayoutManager: LinearLayoutManager
    private lateinit var yearAdapter: YearAdapter
    private lateinit var yearLayoutManager: LinearLayoutManager

    var listener: DaySelectionListener? = null

    /**
     * Bound to the main looper, so delayed work runs on the UI thread whichever thread calls
     * setDateDelayed.
     */
    private var uiHandler: Handler = Handler(Looper.getMainLooper())

    private fun addScrollListeners() {
        binding.month.addOnScrollListener(
            PickerScrollListener(monthAdapter, monthLayoutManager, this::setMonth)
        )
        binding.day.addOnScrollListener(
            PickerScrollListener(dayAdapter, dayLayoutManager, this::setDay)
        )
        binding.year.addOnScrollListener(
            PickerScrollListener(yearAdapter, yearLayoutManager, this::setYear)
        )
    }

    /**
     * Puts each adapter's selectionPosition two rows below the top, which is the row the scroll
     * listener reads back. The 200 ms post runs this later on the main looper instead of scrolling
     * within the current call.
     */
    private fun centreSelections() {
        uiHandler.postDelayed(
            {
                monthLayoutManager.scrollToPositionWithOffset(
                    monthAdapter.selectionPosition,
                    twoRowsOffset
                )
                dayLayoutManager.scrollToPositionWithOffset(
                    dayAdapter.selectionPosition,
                    twoRowsOffset
                )
                yearLayoutManager.scrollToPositionWithOffset(
                    yearAdapter.selectionPosition,
                    twoRowsOffset
                )
            },
            200L
        )
    }

    /**
     * Example: day 31 with the month then changed to April (30 days) gives day 30, and the day
     * adapter is updated and the wheels recentred.
     */
    private fun clampSelectedDay() {
        if (selectedDay > dayAdapter.daysInMonth) {
            selectedDay = dayAdapter.daysInMonth
            dayAdapter.setDay(selectedDay)
            centreSelections()
        }
    }

    private fun setAdapters(timeHelper: TimeHelper, resourceHelper: ResourceHelper) {
        monthAdapter = MonthAdapter(context, timeHelper, resourceHelper)
        dayAdapter = DayAdapter(context, timeHelper, resourceHelper)
        yearAdapter = YearAdapter(context, timeHelper, resourceHelper)
        binding.month.adapter = monthAdapter
        binding.day.adapter = dayAdapter
        binding.year.adapter = yearAdapter
    }

    @VisibleForTesting
    internal fun setDay(choicePosition: Int) {
        selectedDay = choicePosition.toSelection()
        updateDate()
    }

    private fun setLayoutManagers() {
        monthLayoutManager = LinearLayoutManager(context)
        dayLayoutManager = LinearLayoutManager(context)
        yearLayoutManager = LinearLayoutManager(context)
        binding.month.layoutManager = monthLayoutManager
        binding.day.layoutManager = dayLayoutManager
        binding.year.layoutManager = yearLayoutManager
    }

    @VisibleForTesting
    internal fun setMonth(choicePosition: Int) {
        selectedMonth = choicePosition.toSelection()
        updateDate()
    }

    @VisibleForTesting
    internal fun setYear(position: Int) {
        // Row 2 is the current year from timeHelper; row 0 is two years earlier and row 5 three
        // years later.
        val yearDelta = (position - 2).toLong()
        selectedYear = timeHelper.getCurrentLocalDate().plusYears(yearDelta).year
        updateDate()
    }

    private fun snapScrolling() {
        // Each wheel gets its own LinearSnapHelper, which settles the row closest to the wheel's
        // centre.
        LinearSnapHelper().attachToRecyclerView(binding.month)
        LinearSnapHelper().attachToRecyclerView(binding.day)
        LinearSnapHelper().attachToRecyclerView(binding.year)
    }

    private fun stopNestedScrolling() {
        // With nested scrolling off, the wheels do not pass their scroll deltas on to a scrolling
        // parent.
        binding.month.isNestedScrollingEnabled = false
        binding.day.isNestedScrollingEnabled = false
        binding.year.isNestedScrollingEnabled = false
    }

    /**
     * Order matters: daysInMonth must reflect the new month before clamping, and clamping must
     * precede withDayOfMonth, which throws for a day past the month's end such as 31 in June.
     * LocalDate.of also throws unless selectedMonth is 1 to 12.
     */
    private fun updateDate() {
        val yearsAgo = LocalDate.of(selectedYear, selectedMonth, 1)
        dayAdapter.daysInMonth = YearMonth.of(selectedYear, selectedMonth).lengthOfMonth()
        clampSelectedDay()
        selectedDate = yearsAgo.withDayOfMonth(selectedDay)
        updateListener()
    }

    private fun updateListener() {
        listener?.onSelection(selectedDate)
    }

    /**
     * Must run once before setDate or setDateDelayed, because those use the lateinit adapters and
     * timeHelper.
     */
    fun initialise(timeHelper: TimeHelper, resourceHelper: ResourceHelper) {
        this.timeHelper = timeHelper
        setAdapters(timeHelper, resourceHelper)
        setLayoutManagers()
        addScrollListeners()
        stopNestedScrolling()
        snapScrolling()
        setDate(timeHelper.getCurrentLocalDate())
    }

    /**
     * Updates fields and adapters but does not notify the listener. daysInMonth is set before
     * setDay so the day adapter knows the month's length.
     */
    fun setDate(selectedDate: LocalDate) {
        this.selectedDate = selectedDate

        selectedDay = this.selectedDate.dayOfMonth
        selectedYear = this.selectedDate.year
        selectedMonth = this.selectedDate.monthValue
        monthAdapter.setMonth(this.selectedDate.monthValue)
        dayAdapter.daysInMonth = YearMonth.of(selectedYear, selectedMonth).lengthOfMonth()
        dayAdapter.setDay(this.selectedDate.dayOfMonth)
        yearAdapter.setYear(this.selectedDate.year)
        centreSelections()
    }

    fun setDateDelayed(date: LocalDate) {
        // The wheels move about 400 ms after this call: this 200 ms post plus the one inside
        // centreSelections.
        uiHandler.postDelayed({ setDate(date) }, 200L)
    }

    /**
     * Inner so that it can call updateListener on the enclosing picker.
     */
    inner class PickerScrollListener(
        val adapter: PickerAdapter,
        val layoutManager: LinearLayoutManager,
        val updateFunction: (Int) -> Unit,
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The selection is read only once scrolling stops, after the snap helper has settled a
            // row.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // +2 matches DAY_PICKER_CENTRAL_ROW_INDEX, the centred row that centreSelections
                // scrolls the selection to.
                val pos = layoutManager.findFirstVisibleItemPosition() + 2 // ui offset
                updateFunction(pos)
                adapter.selectionPosition = pos
                updateListener()
            }
        }
    }
}
