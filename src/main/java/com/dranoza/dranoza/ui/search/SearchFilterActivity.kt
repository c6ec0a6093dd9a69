/*
 * Shows a search's criteria as an editable form and hands the chosen criteria back to the caller.
 * The caller starts it with an IntentBuilder intent. Each tap, key, slider or checkbox change goes
 * to SearchFilterPresenter, which answers by posting a SearchFilterViewState that updateView
 * renders in full. The last rendered state is kept in viewState and later supplies the service
 * type for the no-results dialog. When the presenter fires finishLiveEvent, the criteria go back
 * with RESULT_OK under SEARCH_CRITERIA_EXTRA, where searchCriteriaFromIntent reads them.
 */
package com.dranoza.dranoza.ui.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Range
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.Observer
import com.appyvet.materialrangebar.RangeBar
import com.dranoza.libui.animateInUp
import com.dranoza.libui.animateInvisible
import com.dranoza.libui.animateOutDown
import com.dranoza.libui.animateVisible
import com.dranoza.libui.rotate
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.ui.drive.dialogs.NoResultsDialog
import com.dranoza.dranoza.ui.mvp.BaseMvpActivity
import com.dranoza.dranoza.ui.mvp.observeViewModelActions
import com.dranoza.dranoza.widgets.datetimepicker.PickerMode
import com.dranoza.dranoza.widgets.datetimepicker.PickerViewState
import com.dranoza.dranoza.widgets.datetimepicker.SearchTimesPickerListener
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.activity_search_filter.*
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

class SearchFilterActivity : BaseMvpActivity<SearchFilterPresenter>() {
    @Inject
    override lateinit var viewModelProvider: Provider<SearchFilterPresenter>
    @Inject
    lateinit var timeHelper: TimeHelper
    @Inject
    lateinit var resourceHelper: ResourceHelper
    /**
     * Last state passed to updateView; it is a default state until the presenter posts its first
     * one.
     */
    private var viewState = SearchFilterViewState()

    companion object {
        // The presenter reads the launch intent with this same literal key, so the two strings
        // must stay equal.
        private const val SEARCH_CRITERIA_EXTRA = "SEARCH_CRITERIA_EXTRA"
        private const val NO_RESULTS_DIALOG_TAG = "NO_RESULTS_DIALOG_TAG"

        // Reads the criteria from an intent built by doFinish or IntentBuilder; the non-null cast
        // throws if the extra is missing.
        fun searchCriteriaFromIntent(intent: Intent): SearchCriteria =
            intent.getSerializableExtra(SEARCH_CRITERIA_EXTRA) as SearchCriteria
    }

    class IntentBuilder(val context: Context) {
        private var searchCriteria: SearchCriteria? = null

        fun searchCriteria(searchCriteria: SearchCriteria): IntentBuilder {
            this.searchCriteria = searchCriteria
            return this
        }

        /**
         * searchCriteria must be set before build; otherwise the extra is null and the non-null
         * cast in the presenter's initialize fails.
         */
        fun build(): Intent {
            return Intent(context, SearchFilterActivity::class.java)
                .putExtra(SEARCH_CRITERIA_EXTRA, searchCriteria)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_filter)
        toolbar_filter.setTitle(R.string.search)
        setSupportActionBar(toolbar_filter)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The layout must be set before any synthetic view reference below. Observing the
        // presenter comes last, so rendered states find the pickers initialised and the input
        // listeners in place.
        initialiseDateAndTimePickers()
        addInputListeners()
        startObservingPresenter()
    }

    /**
     * Back first closes an open times picker; only when none is shown does it leave the screen.
     */
    override fun onBackPressed() {
        when {
            aPickerIsVisible() -> dismissTimesPickers()
            else -> super.onBackPressed()
        }
    }

    /**
     * Up goes through the presenter, which tracks the tap before running the base navigation.
     */
    override fun onUpPressed() {
        viewModel.navigateUp()
    }

    private fun aPickerIsVisible(): Boolean {
        return picker_bottom_sheet.visibility == View.VISIBLE
    }

    /**
     * The state is stored first so later callbacks such as showNoResultsDialog can see it. Every
     * field is then rewritten, so each call must carry the complete state rather than a change.
     */
    fun updateView(viewState: SearchFilterViewState) {
        this.viewState = viewState
        loading_indicator.visibility = viewState.loadingIndicatorVisibility
        show_unavailable_cars_switch.isChecked = viewState.showUnavailableCars
        updateTextDisplayed(viewState)
        setFieldVisibility(viewState)
        setFieldsEnabledState(viewState)
        service_selector.setSelectedService(viewState.selectedServiceType)
        updateFuelChargeSelection(viewState)
        updatePickers(viewState)
    }

    /**
     * The listeners are rebuilt on every state so a tap opens the picker with the latest start and
     * end times. The two selectors pass the same times and differ only in the PickerMode.
     */
    private fun updatePickers(viewState: SearchFilterViewState) {
        val pickUpViewState = PickerViewState(PickerMode.PICK_UP, viewState.startDateTime, viewState.endDateTime)
        val dropOffViewState = PickerViewState(PickerMode.DROP_OFF, viewState.startDateTime, viewState.endDateTime)
        start_selector.setOnDateOrTimeClickListener { showStartAndEndPicker(pickUpViewState) }
        end_selector.setOnDateOrTimeClickListener { showStartAndEndPicker(dropOffViewState) }
    }

    private fun setFieldVisibility(viewState: SearchFilterViewState) {
        service_selector_group.visibility = if (viewState.serviceSelectorVisible) VISIBLE else GONE
        // The round-trip group follows the selected service type rather than a visibility flag.
        round_trip_group.visibility = if (viewState.selectedServiceType == ServiceType.ROUND_TRIP) VISIBLE else GONE
        start_selector.visibility = if (viewState.startSelectorVisible) VISIBLE else GONE
        start_selector.setTimeVisible(viewState.startTimeVisible)
        times_separator.visibility = if (viewState.endSelectorVisible) VISIBLE else GONE
        end_selector.visibility = if (viewState.endSelectorVisible) VISIBLE else GONE
        vehicle_filter_group.visibility = if (viewState.vehicleFilterVisible) VISIBLE else GONE
        show_unavailable_cars_item.visibility = if (viewState.showUnavailableCarsVisible) VISIBLE else GONE
        val flexFilter = viewState.flexFilter
        flex_filters.visibility = if (flexFilter.visible) VISIBLE else GONE
        filter_checkbox_area.visibility = if (flexFilter.expanded) VISIBLE else GONE
        // The disclosure arrow is turned 180 degrees while the flex filter is expanded and 0
        // degrees while it is collapsed.
        val rotation = if (flexFilter.expanded) 180F else 0F
        flex_filter_disclosure_arrow.rotate(rotation)
    }

    private fun initialiseDateAndTimePickers() {
        search_times_picker.initialise(
            timeHelper,
            resourceHelper,
            PickupAndDropOffPickerListener(),
            DateTimeZone.getDefault()
        )
    }

    private fun updateFuelChargeSelection(viewState: SearchFilterViewState) {
        val flexFilter = viewState.flexFilter

        // Pins are moved only when their indices differ from those derived from the state. A drag
        // that the presenter echoes back in the next state therefore leaves the pins where the
        // user put them.
        if (flex_fuel_slider.range() != flexFilter.sliderRange()) {
            flex_fuel_slider.setRangePinsByIndices(
                flexFilter.sliderLeftIndex(),
                flexFilter.sliderRightIndex()
            )
        }
        flex_fuel_charge_value.text = flexFilter.fuelChargeText
    }

    private fun RangeBar.range(): Range<Int> {
        return Range(this.leftIndex, this.rightIndex)
    }

    // Fuel levels are percentages; they are mapped onto the slider's tick indices
    private fun FlexFilterViewState.sliderRange(): Range<Int> {
        return Range(sliderLeftIndex(), sliderRightIndex())
    }

    /**
     * Maps a 0–100 level onto the indices 0 to tickCount-1 and truncates the result. With 5 ticks,
     * 100 gives 4, 50 gives 2, and 30 gives 1.2, which becomes 1.
     */
    private fun FlexFilterViewState.sliderRightIndex(): Int {
        return ((maxFuelLevel.toFloat() / 100) * (flex_fuel_slider.tickCount - 1)).toInt()
    }

    private fun FlexFilterViewState.sliderLeftIndex(): Int {
        return ((minFuelLevel.toFloat() / 100) * (flex_fuel_slider.tickCount - 1)).toInt()
    }

    private fun updateTextDisplayed(viewState: SearchFilterViewState) {
        // An empty location clears the field and shows the hint instead.
        when (viewState.locationText.length) {
            0 -> {
                location_text.setText("")
                location_text.hint = getString(R.string.search_enter_location_hint)
            }
            else -> location_text.setText(viewState.locationText)
        }

        search_button.isEnabled = viewState.searchButtonEnabled

        start_selector.setDateText(viewState.startDateText)
        start_selector.setTimeText(viewState.startTimeText)

        end_selector.setDateText(viewState.endDateText)
        end_selector.setTimeText(viewState.endTimeText)

        vehicle_filter_item.setDetailText(viewState.carTypeText)
        val flexFilter = viewState.flexFilter
        flex_transmission_types_text.text = flexFilter.header
    }

    private fun setFieldsEnabledState(viewState: SearchFilterViewState) {
        val flexFilter = viewState.flexFilter

        flex_transmission_checkbox_auto_electric.isChecked = flexFilter.autoElectricChecked
        flex_transmission_checkbox_auto_fuel.isChecked = flexFilter.autoFuelChecked
        flex_transmission_checkbox_manual_fuel.isChecked = flexFilter.manualFuelChecked

        flex_transmission_checkbox_auto_electric.isEnabled = flexFilter.autoElectricEnabled
        flex_transmission_checkbox_auto_fuel.isEnabled = flexFilter.autoFuelEnabled
        flex_transmission_checkbox_manual_fuel.isEnabled = flexFilter.manualFuelEnabled
    }

    /**
     * The touch listeners below consume touches without calling performClick, hence the
     * suppression.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun addInputListeners() {
        clear_all_filters_button.setOnClickListener { viewModel.onClearFiltersClicked() }
        // Null service selections are ignored.
        service_selector.serviceSelectedData.observe(
            this,
            Observer { if (it != null) viewModel.selectServiceType(it) }
        )
        search_button.setOnClickListener { viewModel.onSearchButtonClicked() }
        show_unavailable_cars_switch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.showUnavailableCarsSelected(isChecked)
        }

        // A press anywhere on the location box or field opens location search instead of editing
        // in place. Only ACTION_DOWN is consumed; other actions pass on.
        search_location_box.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> onLocationTextInput()
                else -> false
            }
        }
        location_text.setOnTouchListener { _, motionEvent ->
            when {
                motionEvent.action == MotionEvent.ACTION_DOWN -> onLocationTextInput()
                else -> false
            }
        }
        // Any key press except back also opens location search, so no text is typed here. Back is
        // left unconsumed, so it keeps its normal handling.
        location_text.setOnKeyListener { _, keyCode, keyEvent ->
            when {
                keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode != KeyEvent.KEYCODE_BACK -> onLocationTextInput()
                else -> false
            }
        }
        vehicle_filter_item.setOnClickListener { viewModel.selectVehicleFilter() }
        setFlexFilterListeners()
        // Tapping the mask around an open picker closes it without applying the times.
        click_interceptor_mask.setOnClickListener { dismissTimesPickers() }
    }

    private fun setFlexFilterListeners() {
        flex_filter_header?.setOnClickListener { viewModel.onFlexFilterHeaderClicked() }
        flex_transmission_checkbox_auto_electric.setOnClickListener { processCheckBoxClick() }
        flex_transmission_checkbox_auto_fuel.setOnClickListener { processCheckBoxClick() }
        flex_transmission_checkbox_manual_fuel.setOnClickListener { processCheckBoxClick() }
        flex_fuel_slider.setOnRangeBarChangeListener(object : RangeBar.OnRangeBarChangeListener {
            override fun onTouchStarted(rangeBar: RangeBar) {
            }

            override fun onTouchEnded(rangeBar: RangeBar) {
            }

            override fun onRangeChangeListener(
                rangeBar: RangeBar,
                leftPinIndex: Int,
                rightPinIndex: Int,
                leftPinValue: String,
                rightPinValue: String
            ) {
                // Sends the pin indices, not the pin values; the presenter turns each index into a
                // charge fraction.
                viewModel.fuelChargeLevelChanged(leftPinIndex, rightPinIndex)
                rangeBar.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
        })
    }

    /**
     * Sends all three checkbox states at once, read after the click has toggled one of them. The
     * presenter takes them by position, in this order.
     */
    private fun processCheckBoxClick() {
        flex_filter_header.performHapticFeedback(
            HapticFeedbackConstants.LONG_PRESS
        )
        viewModel.flexFilterCheckboxClicked(
            flex_transmission_checkbox_auto_electric.isChecked,
            flex_transmission_checkbox_auto_fuel.isChecked,
            flex_transmission_checkbox_manual_fuel.isChecked
        )
    }

    /**
     * Returns true so the touch or key that triggered it is consumed.
     */
    private fun onLocationTextInput(): Boolean {
        viewModel.selectLocation()
        return true
    }

    private fun startObservingPresenter() {
        observeViewModelActions(viewModel)
        // Every posted state is rendered, and finishLiveEvent ends the screen with its criteria as
        // the result.
        viewModel.viewState().observe(this, Observer { viewState -> updateView(viewState!!) })
        viewModel.noResultsDialogLiveAction.observe(
            this,
            { showNoResultsDialog() }
        )
        viewModel.finishLiveEvent.observe(this, Observer { searchCriteria -> doFinish(searchCriteria) })
    }

    /**
     * Uses the service type of the last rendered state.
     */
    private fun showNoResultsDialog() {
        NoResultsDialog.newInstance(viewState.selectedServiceType)
            .show(supportFragmentManager, NO_RESULTS_DIALOG_TAG)
    }

    /**
     * Replaces the activity's intent with the result intent, so the criteria travel back under the
     * key that searchCriteriaFromIntent reads.
     */
    private fun doFinish(searchCriteria: SearchCriteria) {
        this.intent = Intent()
            .putExtra(SEARCH_CRITERIA_EXTRA, searchCriteria)
        setResult(Activity.RESULT_OK, intent)

        finish()
    }

    /**
     * Loads the current times and mode, then fades in the mask before sliding the sheet up. The
     * mask catches taps outside the sheet.
     */
    fun showStartAndEndPicker(pickerViewState: PickerViewState) {
        search_times_picker.setTimes(pickerViewState.pickUp, pickerViewState.dropOff)
        search_times_picker.switchMode(pickerViewState.mode)
        click_interceptor_mask.animateVisible()
        picker_bottom_sheet.animateInUp()
    }

    /**
     * Reverses showStartAndEndPicker; it runs on back, on a mask tap and when times are confirmed.
     */
    private fun dismissTimesPickers() {
        picker_bottom_sheet.animateOutDown()
        click_interceptor_mask.animateInvisible()
    }

    /**
     * An inner class, so the picker callbacks can reach this activity's presenter. The change
     * callbacks only track the change. Confirmation closes the sheet and passes both times, which
     * may be null, to the presenter, which applies them only for round trips.
     */
    inner class PickupAndDropOffPickerListener : SearchTimesPickerListener {
        override fun pickUpChanged() {
            viewModel.trackPickUpChanged()
        }

        override fun dropOffChanged() {
            viewModel.trackDropOffChanged()
        }

        override fun timesConfirmed(startTime: LocalDateTime?, endTime: LocalDateTime?) {
            dismissTimesPickers()
            viewModel.updateTimes(startTime, endTime)
        }
    }
}
