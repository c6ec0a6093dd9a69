/*
 * Renders SearchFilterViewModel's state into a bound search-filter screen and forwards user input
 * back to the view model as method calls. Control runs in a loop: listeners call view-model
 * methods, the view model emits a new SearchFilterViewState, and updateView rewrites text,
 * visibility, checkbox and slider values, and the picker click handlers from that state.
 * Navigation events from the view model open location search, the vehicle types screen or a web
 * page, or finish the screen by posting a SearchResult.Success to the parent fragment manager.
 * Results from other screens arrive through fragment result listeners and onActivityResult, and
 * each is handed to the view model. The date/time picker bottom sheet and its click-intercepting
 * mask are shown and hidden together, and a back press closes them before it leaves the screen.
 */
package com.dranoza.dranoza.ui.search

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import androidx.activity.addCallback
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.transition.TransitionInflater
import com.dranoza.libui.ViewHelper
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.SearchResult
import com.dranoza.dranoza.databinding.FragmentSearchFilterBinding
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.model.SearchLocation
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.widgets.datetimepicker.PickerMode
import com.dranoza.dranoza.widgets.datetimepicker.PickerViewState
import com.dranoza.dranoza.widgets.datetimepicker.SearchTimesPickerListener
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject

@AndroidEntryPoint
class SearchFilterFragment : Hilt_SearchFilterFragment<SearchFilterViewModel>() {
    override val binding by viewBinding(FragmentSearchFilterBinding::inflate)
    override val viewModel: SearchFilterViewModel by viewModels()

    private val args: SearchFilterFragmentArgs by navArgs()

    @Inject lateinit var resourceHelper: ResourceHelper
    @Inject lateinit var timeHelper : TimeHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The callback is registered with viewLifecycleOwner, so it is removed when the view is
        // destroyed and a recreated view adds a fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // While the picker sheet is open, a back press only closes it. Only a back press with
            // the sheet closed is tracked and leaves the screen.
            if (aPickerIsVisible()) {
                dismissTimesPickers()
            } else {
                viewModel.trackBackButtonPressed()
                findNavController().navigateUp()
            }
        }
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        // With no arguments, this resolves to the private member below, not the androidx extension
        // used in addInputListeners.
        setFragmentResultListener()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbarFilterView.toolbarFilter
        toolbar.setupWithNavController(findNavController())
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        // Seeds the view model with the criteria from the navigation arguments. Listeners and
        // observers are attached only after this call.
        viewModel.initialise(args.searchCriteria)
        addInputListeners()
        startObservingPresenter()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the result extras are forwarded. The third argument is always null here.
        viewModel.onNavigationResult(requestCode, resultCode, null, data?.extras)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addInputListeners() {
        binding.toolbarFilterView.clearAllFiltersButton.setOnClickListener {
            viewModel.onClearFiltersClicked()
        }
        // A null selection is ignored, so the view model only receives a concrete service type.
        binding.serviceSelector.serviceSelectedData.observe(viewLifecycleOwner){ selectedServiceType ->
                    if(selectedServiceType != null){
                        viewModel.selectServiceType(selectedServiceType)
                    }
        }
        binding.searchButton.setOnClickListener {
            viewModel.onSearchButtonClicked()
        }
        // The listener returns true on ACTION_DOWN, which consumes the gesture, so the box's own
        // touch handling does not run for it. The tap asks the view model to open location
        // selection instead.
        binding.searchLocationBox.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                onLocationTextInput()
            } else {
                false
            }
        }

        binding.locationText.setOnTouchListener{_, event ->
            if(event.action == MotionEvent.ACTION_DOWN){
                onLocationTextInput()
            }else{
                false
            }
        }

        // Any key press except back is consumed and sent to location selection, so typed
        // characters never reach the field. Back and key-up events return false and pass through,
        // so the back callback still runs.
        binding.locationText.setOnKeyListener { _, _, event ->
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode != KeyEvent.KEYCODE_BACK) {
                onLocationTextInput()
            } else {
                false
            }
        }
        binding.vehicleFilterItem.setOnClickListener {
            viewModel.selectVehicleFilter()
        }
        setFlexFilterListeners()
        // The mask covers the screen behind the open sheet. Tapping it closes the sheet the same
        // way back does.
        binding.clickInterceptorMask.setOnClickListener {
            dismissTimesPickers()
        }

        // The two-argument form is the androidx extension. Results under this key go straight to
        // onNavGraphNavigationResult with their request key and bundle.
        setFragmentResultListener("FILTER_SELECTED_RESULT_KEY", viewModel::onNavGraphNavigationResult)
    }

    private fun startObservingPresenter() {
        observeViewModelActions(viewModel)
        // Each new view state triggers a full re-render through updateView. The remaining
        // observers handle one-off navigation and finish events.
        observe(viewModel.viewState(), ::updateView)

        observe(viewModel.finishWithResultEvent, ::doFinish)
        observe(viewModel.actionGoToLocationSearch, ::goToLocationSearchScreen)
        observe(viewModel.actionGoToVehicleTypesAndModels, ::goToVehicleTypesAndModels)
        observe(viewModel.finishAccountPageAction){ redirectToWebFinishAccountPage() }
    }

    @VisibleForTesting
    fun updateView(viewState: SearchFilterViewState) {
        setToolbarTitle(viewState.toolbarTitleResourceId)
        binding.loadingIndicator.root.visibility = viewState.loadingIndicatorVisibility
        updateTextDisplayed(viewState)
        updateFeatureList(viewState)
        setFieldVisibility(viewState)
        setFieldsEnabledState(viewState)
        binding.serviceSelector.setSelectedService(viewState.selectedServiceType)
        updateFuelChargeSelection(viewState)
        updatePickers(viewState)
        initialiseDateAndTimePickers(viewState)
    }

    private fun updateFeatureList(viewState: SearchFilterViewState) {
        // setContent replaces the composed content on every render, with the hide-unavailable
        // toggle shown or left out according to the new state.
        binding.featuresList.setContent {
            Column(
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start
            ) {
                if (viewState.showUnavailableCarsVisible) {
                    // The switch reports "hide", so the selection is inverted
                    ShowUnavailableCarSeatView(
                        selected = viewState.showUnavailableCars,
                        onToggle = { viewModel.showUnavailableCarsSelected(!it) }
                    )
                }
                // Feature items come from featureState collected inside the composition. They can
                // update from that flow without a new SearchFilterViewState.
                val itemsList = viewModel.featureState.collectAsState()
                FeaturesItemList(
                    state = itemsList,
                    onFeatureClick = viewModel::handleOnFeatureClicked
                )
            }
        }
    }

    private fun updatePickers(viewState: SearchFilterViewState) {
        // Both states capture the same current start and end times and differ only in mode. For
        // example, tapping the end selector opens the picker in DROP_OFF mode with both current
        // times preset.
        val pickUp = PickerViewState(PickerMode.PICK_UP, viewState.startDateTime, viewState.endDateTime)
        val dropOff = PickerViewState(PickerMode.DROP_OFF, viewState.startDateTime, viewState.endDateTime)
        binding.startSelector.setOnDateOrTimeClickListener { showStartAndEndPicker(pickUp) }
        binding.endSelector.setOnDateOrTimeClickListener { showStartAndEndPicker(dropOff) }
    }

    private fun initialiseDateAndTimePickers(viewState: SearchFilterViewState) {
        // If the state has no searched time zone, the device's default zone is used.
        binding.searchTimesPicker.initialise(timeHelper, resourceHelper, PickupAndDropOffPickerListener(), viewState.searchedTimeZoneId ?: ZoneId.systemDefault())
    }

    private fun showStartAndEndPicker(pickerViewState: PickerViewState) {
        // The times are set before the mode switch, so the chosen mode opens on the current
        // values. The mask is shown together with the sheet so outside taps can close it.
        binding.searchTimesPicker.setTimes(pickerViewState.pickUp, pickerViewState.dropOff)
        binding.searchTimesPicker.switchMode(pickerViewState.mode)
        ViewHelper.animateVisible(binding.clickInterceptorMask)
        ViewHelper.animateInUp(binding.searchFilterPickerBottomSheet)
    }

    private fun setFlexFilterListeners() {
        binding.flexFilters.flexFilterHeader.setOnClickListener { viewModel.onFlexFilterHeaderClicked() }
        binding.flexFilters.flexTransmissionCheckboxAutoElectric.setOnClickListener { processCheckBoxClick() }
        binding.flexFilters.flexTransmissionCheckboxAutoFuel.setOnClickListener { processCheckBoxClick() }
        binding.flexFilters.flexTransmissionCheckboxManualFuel.setOnClickListener { processCheckBoxClick() }
        // The fromUser check skips changes made in code by updateFuelChargeSelection. Without it,
        // each render would echo the values back to the view model.
        binding.flexFilters.flexFuelSlider.addOnChangeListener { slider, _, fromUser ->
            if (fromUser) {
                viewModel.fuelChargeLevelChanged(slider.values)
                slider.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
        }
    }

    /**
     * Reads all three checkbox states after the click and sends them together, so the view model
     * always receives the full combination, not just the box that changed.
     */
    private fun processCheckBoxClick() {
        binding.flexFilters.flexFilterHeader.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        viewModel.flexFilterCheckboxClicked(
                binding.flexFilters.flexTransmissionCheckboxAutoElectric.isChecked,
                binding.flexFilters.flexTransmissionCheckboxAutoFuel.isChecked,
                binding.flexFilters.flexTransmissionCheckboxManualFuel.isChecked
        )
    }

    private fun updateFuelChargeSelection(viewState: SearchFilterViewState) {
        val viewFuelValues = viewState.flexFilter.run { listOf(minFuelLevel.toFloat(), maxFuelLevel.toFloat()) }
        // The slider is assigned only when its values differ from the state. For example, min 20
        // and max 80 become [20.0, 80.0], and if the slider already shows that, the assignment is
        // skipped.
        if (binding.flexFilters.flexFuelSlider.values != viewFuelValues) {
            binding.flexFilters.flexFuelSlider.values = viewFuelValues
        }
        binding.flexFilters.flexFuelChargeValue.text = viewState.flexFilter.fuelChargeText
    }

    private fun setFieldVisibility(viewState: SearchFilterViewState) {
        binding.serviceSelectorGroup.visibility = if (viewState.serviceSelectorVisible) View.VISIBLE else View.GONE
        // The round-trip group's visibility follows the selected service type directly, not a
        // separate visibility flag.
        binding.roundTripGroup.visibility = if (viewState.selectedServiceType == ServiceType.ROUND_TRIP) View.VISIBLE else View.GONE
        binding.startSelector.visibility = if (viewState.startSelectorVisible) View.VISIBLE else View.GONE
        binding.startSelector.setTimeVisible(viewState.startTimeVisible)
        // The separator between the selectors is shown and hidden with the end selector.
        binding.timesSeparator.visibility = if (viewState.endSelectorVisible) View.VISIBLE else View.GONE
        binding.endSelector.visibility = if (viewState.endSelectorVisible) View.VISIBLE else View.GONE
        binding.vehicleFilterGroup.visibility = if (viewState.vehicleFilterVisible) View.VISIBLE else View.GONE
        val flexFilter = viewState.flexFilter
        binding.flexFilters.root.visibility = if (flexFilter.visible) View.VISIBLE else View.GONE
        binding.flexFilters.filterCheckboxArea.visibility = if (flexFilter.expanded) View.VISIBLE else View.GONE
        // The disclosure arrow points up (180 degrees) when the checkbox area is expanded and is
        // reset to 0 when collapsed.
        ViewHelper.rotate(binding.flexFilters.flexFilterDisclosureArrow, if (flexFilter.expanded) 180f else 0f)
    }

    private fun setFieldsEnabledState(viewState: SearchFilterViewState) {
        val flexFilter = viewState.flexFilter
        // Setting isChecked in code does not fire the click listeners, so this sync does not call
        // processCheckBoxClick again.
        binding.flexFilters.flexTransmissionCheckboxAutoElectric.isChecked = flexFilter.autoElectricChecked
        binding.flexFilters.flexTransmissionCheckboxAutoFuel.isChecked = flexFilter.autoFuelChecked
        binding.flexFilters.flexTransmissionCheckboxManualFuel.isChecked = flexFilter.manualFuelChecked
        binding.flexFilters.flexTransmissionCheckboxAutoElectric.isEnabled = flexFilter.autoElectricEnabled
        binding.flexFilters.flexTransmissionCheckboxAutoFuel.isEnabled = flexFilter.autoFuelEnabled
        binding.flexFilters.flexTransmissionCheckboxManualFuel.isEnabled = flexFilter.manualFuelEnabled
    }

    private fun setToolbarTitle(titleResourceId: Int?) {
        // A null title id leaves the toolbar title unchanged.
        if (titleResourceId != null) binding.toolbarFilterView.toolbarFilter.setTitle(titleResourceId)
    }

    private fun updateTextDisplayed(viewState: SearchFilterViewState) {
        // The hint is set only when the location is blank. The text is then set either way, so a
        // blank location shows the hint.
        if(viewState.locationText.isBlank())
            binding.locationText.hint = getString(R.string.search_enter_location_hint)
        binding.locationText.setText(viewState.locationText)
        binding.searchButton.isEnabled = viewState.searchButtonEnabled
        binding.startSelector.setDateText(viewState.startDateText)
        binding.startSelector.setTimeText(viewState.startTimeText)
        binding.endSelector.setDateText(viewState.endDateText)
        binding.endSelector.setTimeText(viewState.endTimeText)
        binding.vehicleFilterItem.detailText = viewState.carTypeText
        binding.flexFilters.flexTransmissionTypesText.text = viewState.flexFilter.header
    }

    private fun setFragmentResultListener() {
        setFragmentResultListener("LOCATION_SEARCH_RESULT_KEY") { _, bundle ->
            val selectedSearchLocation = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                bundle.getSerializable("LOCATION_EXTRA", SearchLocation::class.java)
            }else{
                @Suppress("DEPRECATION")
                bundle.getSerializable("LOCATION_EXTRA") as? SearchLocation
            }
            viewModel.onSearchLocationResult(selectedSearchLocation)
        }
    }

    /**
     * Returning true marks the touch or key event as consumed, for both listener types that call
     * this.
     */
    private fun onLocationTextInput(): Boolean {
        viewModel.selectLocation()
        return true
    }

    /**
     * The sheet's visibility is the only test of whether a picker is open.
     */
    private fun aPickerIsVisible() = binding.searchFilterPickerBottomSheet.visibility == View.VISIBLE

    private fun dismissTimesPickers() {
        ViewHelper.animateOutDown(binding.searchFilterPickerBottomSheet)
        ViewHelper.animateInvisible(binding.clickInterceptorMask)
    }

    @VisibleForTesting
    internal fun doFinish(searchResult: SearchResult.Success) {
        // The result is posted to the parent fragment manager before navigating up, where a
        // listener on SEARCH_RESULTS_KEY reads it under SEARCH_RESULT_EXTRA.
        val bundle = bundleOf("SEARCH_RESULT_EXTRA" to searchResult)
        parentFragmentManager.setFragmentResult("SEARCH_RESULTS_KEY", bundle)
        findNavController().navigateUp()
    }

    private fun redirectToWebFinishAccountPage() {
        // The URL from webRedirectHelper is opened through openAuthenticatedUrl.
        val completeAccountRedirectUrl = webRedirectHelper.finishIncompleteApplicationUrl
        openAuthenticatedUrl(completeAccountRedirectUrl)
    }

    @VisibleForTesting
    internal fun goToLocationSearchScreen(searchCriteria: SearchCriteria) {
        // Passes the whole search criteria to the location search screen through the navigate
        // helper.
        navigate(SearchFilterFragmentDirections.actionSearchFilterToLocationSearch(
            searchCriteria = searchCriteria))
    }

    @VisibleForTesting
    internal fun goToVehicleTypesAndModels(searchCriteria: SearchCriteria) {
        // Unlike location search, only the vehicle filter and search position from the criteria
        // are passed to this screen.
        findNavController().navigate(
            SearchFilterFragmentDirections.actionSearchFilterToVehicleTypesAndModels(
                searchCriteria.vehicleFilter, searchCriteria.searchPosition)
        )
    }

    /**
     * It is an inner class so it can close the sheet and reach this fragment's view model. A new
     * instance is created on every render.
     */
    inner class PickupAndDropOffPickerListener : SearchTimesPickerListener {
        override fun timesConfirmed(startTime: LocalDateTime?, endTime: LocalDateTime?) {
            // The sheet closes before the new times reach the view model. The picker confirms only
            // after both times pass validation, so neither is null here.
            dismissTimesPickers()
            viewModel.updateTimes(startTime!!, endTime!!)
        }
        /**
         * Pick-up and drop-off edits are only reported for tracking here. The times themselves
         * reach the view model only through timesConfirmed.
         */
        override fun pickUpChanged() = viewModel.trackPickUpChanged()

        override fun dropOffChanged() = viewModel.trackDropOffChanged()
    }
}
