/*
 * Shows a vehicle's details and lets the user choose pick-up and drop-off times before continuing.
 * onCreate reads the selection details and tracking source that getStartingIntent put in the
 * intent. It sets up the time picker and two location fragments, initializes the view model, then
 * observes its LiveData. Each view state is rendered in full by updateView, while separate events
 * open the picker, refresh the availability label or finish with a result. The picker sits in a
 * bottom sheet behind a click-intercepting mask; back, a mask tap or a confirmed selection closes
 * it.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration

import com.dranoza.libui.ViewHelper
import com.dranoza.sharedui.text.normal
import com.dranoza.sharedui.text.strikeThrough
import com.dranoza.sharedui.text.styled
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Range
import com.dranoza.dranoza.model.VehicleFeature
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.book.UrgencyMessagingViewHelper
import com.dranoza.dranoza.ui.book.VehicleFeaturesView
import com.dranoza.dranoza.ui.book.availability.AvailabilityGridScrollTracker
import com.dranoza.dranoza.ui.book.availability.HorizontalLayoutManager
import com.dranoza.dranoza.ui.book.availability.VehicleAvailabilityAdapter
import com.dranoza.dranoza.ui.book.trips.tripdetail.LocationMapFragment
import com.dranoza.dranoza.ui.mvp.BaseMvpActivity
import com.dranoza.dranoza.ui.mvp.observeViewModelActions
import com.dranoza.dranoza.ui.shared.VehicleLocationFragment
import com.dranoza.dranoza.widgets.datetimepicker.PickerViewState
import com.dranoza.dranoza.widgets.datetimepicker.SearchTimesPickerListener

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.android.synthetic.main.activity_vehicle_details.*

import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime

class VehicleDetailsActivity : BaseMvpActivity<VehicleDetailsViewModel>() {

    @Inject
    override lateinit var viewModelProvider: Provider<VehicleDetailsViewModel>

    @Inject
    lateinit var formatHelper: FormatHelper

    @Inject
    lateinit var timeHelper: TimeHelper

    @Inject
    lateinit var imageHelper: ImageHelper

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var urgencyMessagingViewHelper: UrgencyMessagingViewHelper

    /**
     * Set only by updateAvailabilityGrid, not by setUpAvailabilityView; updateAvailabilityLabel
     * reads it, so label events must follow at least one rendered view state.
     */
    private lateinit var vehicleAvailabilityAdapter: VehicleAvailabilityAdapter

    /**
     * Availability and date range behind the current adapter, compared by equality to decide
     * whether a new adapter is needed. Both start null, so the first rendered state always builds
     * one.
     */
    private var lastAvailability: Any? = null

    private var lastDateRange: Any? = null

    /**
     * setContentView comes first because the synthetic view properties resolve against that
     * layout. The view model is initialized before observers are attached and before the
     * availability view, whose scroll tracker holds the view model. Both extras are required, and
     * a missing one makes its cast fail.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle_details)
        setSupportActionBar(vehicle_details_toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val vehicleSelectionDetails = intent.getSerializableExtra(SELECTION_DETAILS_EXTRA) as SearchSelectionDetails
        val trackingSource = intent.getSerializableExtra(TRACKING_SOURCE_EXTRA) as String
        val timeZone = vehicleSelectionDetails.location.timeZone
        setUpDateAndTimePicker(timeZone)
        setUpVehicleLocationFragment(vehicleSelectionDetails)
        setUpLocationMapFragment(vehicleSelectionDetails)
        viewModel.initialize(vehicleSelectionDetails, trackingSource)
        addPresenterObservers()
        setupListeners()
        setUpAvailabilityView()
        setAppBarListener()
    }

    /**
     * Back first closes an open time picker; only when the picker is hidden does it ask the view
     * model to navigate up.
     */
    override fun onBackPressed() {
        if (picker_bottom_sheet.visibility == View.VISIBLE) {
            dismissTimesPicker()
        } else {
            viewModel.navigateUp()
        }
    }

    override fun onUpPressed() {
        viewModel.navigateUp()
    }

    /**
     * The helper returns a visibility flag, a message and an icon resource for the hotspot view
     * count; the icon is set even when the banner is hidden.
     */
    private fun createUrgencyBanner(state: VehicleDetailsViewState) {
        val (showBanner, message, iconRes) = urgencyMessagingViewHelper.setUrgencyBanner(state.locationHotspotViewCount)
        urgency_banner.visibility = if (showBanner) View.VISIBLE else View.GONE
        urgency_message.text = message
        hourglass_urgency.setImageDrawable(ContextCompat.getDrawable(this, iconRes))
    }

    /**
     * The progress bar follows availabilityLoading, and the conflict text and its visibility are
     * refreshed on every state.
     */
    private fun updateAvailabilityGrid(state: VehicleDetailsViewState) {
        val vehicleAvailability = state.availability
        availability_progress_bar.visibility = if (state.availabilityLoading) View.VISIBLE else View.GONE
        val dateRange = Range(state.start, state.end)
        // A new adapter is built whenever the availability or date range changes, so labelText
        // always matches the latest availability and date range.
        if (vehicleAvailability != lastAvailability || dateRange != lastDateRange) {
            lastAvailability = vehicleAvailability
            lastDateRange = dateRange
            vehicleAvailabilityAdapter =
                VehicleAvailabilityAdapter(this, vehicleAvailability, dateRange, timeHelper, formatHelper, false, null)
            availability_view.adapter = vehicleAvailabilityAdapter
        }
        conflict_text.visibility = if (state.hasConflicts) View.VISIBLE else View.GONE
        conflict_text.text = state.conflictText
    }

    /**
     * Hidden when the list is empty, but the list is still passed to the view so its content
     * matches.
     */
    private fun updateVehicleFeatures(features: List<VehicleFeature>) {
        vehicle_features_view.visibility = if (features.isEmpty()) View.GONE else View.VISIBLE
        vehicle_features_view.updateView(features)
    }

    /**
     * Renders every part of the view state on each emission; estimateLoading switches between the
     * estimate text and its loading indicator.
     */
    private fun updateView(vehicleDetailsViewState: VehicleDetailsViewState) {
        updateVehicleDetails(vehicleDetailsViewState)
        updateDisplayedDatesAndTimes(vehicleDetailsViewState)
        updateVehicleLocationDetails(vehicleDetailsViewState)
        updateAvailabilityGrid(vehicleDetailsViewState)
        updateVehicleFeatures(vehicleDetailsViewState.features)
        next_button.isEnabled = vehicleDetailsViewState.enableNextButton
        estimate_details.text = createEstimateText(vehicleDetailsViewState)
        estimate_details.visibility = if (vehicleDetailsViewState.estimateLoading) View.GONE else View.VISIBLE
        trip_overage_cost.visibility = if (vehicleDetailsViewState.hasOverageCost) View.VISIBLE else View.GONE
        trip_overage_cost.text = vehicleDetailsViewState.overageText
        estimate_loading.visibility = if (vehicleDetailsViewState.estimateLoading) View.VISIBLE else View.GONE
        // The view state carries the visibility constant itself rather than a flag.
        zipcard_required_warning.visibility = vehicleDetailsViewState.outOfCommsWarningVisibility
        loading_indicator.visibility =
            if (vehicleDetailsViewState.featuresLoading) View.VISIBLE else View.GONE
        createUrgencyBanner(vehicleDetailsViewState)
    }

    /**
     * Adds the app bar listener when the toolbar is attached to the window, using the
     * make-and-model text read at that moment as the collapsed title. The !! requires the support
     * action bar to be set by then.
     */
    private fun setAppBarListener() {
        vehicle_details_toolbar.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                vehicle_details_app_bar_layout.addOnOffsetChangedListener(
                    VehicleDetailsAppBarListener(supportActionBar!!, vehicle_make_and_model.text)
                )
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
    }

    /**
     * The picker shows and picks times in the vehicle location's time zone; PickerListener
     * forwards its events to the view model.
     */
    private fun setUpDateAndTimePicker(timeZone: DateTimeZone) {
        search_times_picker.initialise(timeHelper, resourceHelper, PickerListener(), timeZone)
    }

    /**
     * Passes the location's directions and photo URLs to the fragment declared in the layout; if
     * that fragment is not found, nothing is set.
     */
    private fun setUpVehicleLocationFragment(vehicleSelectionDetails: SearchSelectionDetails) {
        val locationFragment = supportFragmentManager.findFragmentById(
            R.id.vehicle_location_fragment
        )
        val location = vehicleSelectionDetails.location
        locationFragment?.arguments = VehicleLocationFragment.getStartingBundle(
            location.directions,
            location.thumbnailUrls,
            location.fullPhotoUrls,
            EventAttribute.Attribute.REVIEW_RESERVATION_SOURCE
        )
    }

    /**
     * Starts with an adapter built from the context alone plus a horizontal divider; the scroll
     * tracker reports grid scrolling to the view model.
     */
    private fun setUpAvailabilityView() =
        availability_view.let {
            it.layoutManager = HorizontalLayoutManager(this, true)
            it.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL))
            it.adapter = VehicleAvailabilityAdapter(this)
            it.addOnScrollListener(AvailabilityGridScrollTracker(viewModel))
        }

    /**
     * All observers are bound to this activity's lifecycle. The picker opens only through the
     * showPicker event, and a finished reservation arrives as an intent.
     */
    private fun addPresenterObservers() {
        viewModel.viewState.observe(
            this,
            Observer<VehicleDetailsViewState> { updateView(it) }
        )
        viewModel.finishActivityAction.observe(
            this,
            Observer<Intent> { finishActivityOnReservationSuccess(it) }
        )
        viewModel.updateAvailabilityLabelAction.observe(this) {
            updateAvailabilityLabel()
        }
        viewModel.showPicker.observe(
            this,
            Observer<PickerViewState> { showPicker(it) }
        )
        observeViewModelActions(this, viewModel)
    }

    /**
     * Relies on vehicleAvailabilityAdapter having been built by updateAvailabilityGrid.
     */
    private fun updateAvailabilityLabel() {
        availability_text.text = vehicleAvailabilityAdapter.labelText
    }

    /**
     * Returns the plain estimate text unless an undiscounted cost exists, in which case that cost
     * follows the estimate, struck through.
     */
    private fun createEstimateText(state: VehicleDetailsViewState): CharSequence =
        state.undiscountedEstimateCost?.let {
            getEstimateWithStruckThroughUndiscounted(state, it)
        } ?: state.estimateText

    /**
     * Builds the estimate, a space, then the undiscounted cost struck through and tinted.
     * beforeStrike records the length before the struck text, so the colour span covers exactly
     * that text.
     */
    private fun getEstimateWithStruckThroughUndiscounted(
        state: VehicleDetailsViewState,
        undiscountedEstimateCost: String
    ) = styled {
        normal(state.estimateText)
        append(' ')
        val strikeColor = ForegroundColorSpan(ContextCompat.getColor(this@VehicleDetailsActivity, R.color.colorBlackVariant2))
        val beforeStrike = length
        strikeThrough(undiscountedEstimateCost)
        // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the span's start take the colour, but not
        // text appended after its end.
        setSpan(strikeColor, beforeStrike, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    private fun updateDisplayedDatesAndTimes(state: VehicleDetailsViewState) {
        pickup.setDateText(state.pickUpDateText)
        pickup.setTimeText(state.pickUpTimeText)
        dropoff.setDateText(state.dropOffDateText)
        dropoff.setTimeText(state.dropOffTimeText)
    }

    private fun updateVehicleLocationDetails(state: VehicleDetailsViewState) {
        location_description.text = state.location.description
    }

    /**
     * Builds a new map fragment on every onCreate and replaces whatever the container holds; it
     * shows the location's position and street address at zoom 16.
     */
    private fun setUpLocationMapFragment(vehicleSelectionDetails: SearchSelectionDetails) {
        val map = LocationMapFragment()
        map.arguments = LocationMapFragment.getStartingBundle(
            vehicleSelectionDetails.location.position,
            vehicleSelectionDetails.vehicle.serviceType,
            vehicleSelectionDetails.location.streetAddress,
            EventAttribute.Attribute.REVIEW_RESERVATION_SOURCE,
            true,
            16f
        )
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.location_map_fragment, map)
        transaction.commit()
    }

    /**
     * Image loading falls back to the placeholder drawable.
     */
    private fun updateVehicleDetails(state: VehicleDetailsViewState) {
        vehicle_make_and_model.text = state.makeAndModelText
        vehicle_name_and_plate.text = state.nameAndPlateText
        imageHelper.loadImage(vehicle_image, state.vehicle.imageUrl, R.drawable.vehicle_placeholder)
    }

    /**
     * Pick-up and drop-off taps ask the view model to show the picker, and it answers through
     * showPicker. A tap on the mask closes the picker without changing the times.
     */
    private fun setupListeners() {
        pickup.setOnClickListener { viewModel.showPickUpPicker() }
        dropoff.setOnClickListener { viewModel.showDropOffPicker() }
        ViewHelper.setSingleOnClickListener(next_button) { viewModel.onNextButtonClicked() }
        click_interceptor_mask.setOnClickListener { dismissTimesPicker() }
        vehicle_features_view.setButtonClickedListener(object : VehicleFeaturesView.ViewAllButtonClickedListener {
            override fun onViewAllButtonClicked() {
                viewModel.onViewAllFeaturesClicked()
            }
        })
    }

    /**
     * Hands the view model's intent back as the activity result with code 2002, then closes.
     */
    private fun finishActivityOnReservationSuccess(resultIntent: Intent) {
        setResult(2002, resultIntent)
        finish()
    }

    /**
     * Loads both times and the requested mode into the picker before the mask and sheet animate
     * in.
     */
    private fun showPicker(pickerState: PickerViewState) {
        search_times_picker.setTimes(pickerState.pickUp, pickerState.dropOff)
        search_times_picker.switchMode(pickerState.mode)
        showMask()
        showPickerBottomSheet()
    }

    private fun showPickerBottomSheet() = ViewHelper.animateInUp(picker_bottom_sheet)

    private fun hidePickerBottomSheet() = ViewHelper.animateOutDown(picker_bottom_sheet)

    private fun hideMask() = ViewHelper.animateInvisible(click_interceptor_mask)

    private fun showMask() = ViewHelper.animateVisible(click_interceptor_mask)

    /**
     * Shared by back presses, mask taps and confirmed selections.
     */
    private fun dismissTimesPicker() {
        hideMask()
        hidePickerBottomSheet()
    }

    /**
     * Forwards picker changes to the view model for tracking; a confirmation closes the picker
     * before handing over the new times.
     */
    inner class PickerListener : SearchTimesPickerListener {
        override fun pickUpChanged() {
            viewModel.trackPickUpChanged()
        }

        override fun dropOffChanged() {
            viewModel.trackDropOffChanged()
        }

        override fun timesConfirmed(pickUp: LocalDateTime, dropOff: LocalDateTime) {
            dismissTimesPicker()
            viewModel.updateTimes(pickUp, dropOff)
        }
    }

    companion object {

        private const val SELECTION_DETAILS_EXTRA = "SELECTION_DETAILS_EXTRA"
        private const val TRACKING_SOURCE_EXTRA = "TRACKING_SOURCE_EXTRA"

        /**
         * Builds the intent that onCreate expects: the selection details travel as a serializable
         * extra, and trackingSource as a string read back with getSerializableExtra.
         */
        fun getStartingIntent(
            context: Context,
            selectionDetails: SearchSelectionDetails,
            trackingSource: String
        ): Intent {
            return Intent(context, VehicleDetailsActivity::class.java).apply {
                putExtra(SELECTION_DETAILS_EXTRA, selectionDetails)
                putExtra(TRACKING_SOURCE_EXTRA, trackingSource)
            }
        }
    }
}

const val VEHICLE_DETAILS_ZOOM_LEVEL = 16f

private const val SELECTION_DETAILS_EXTRA = "SELECTION_DETAILS_EXTRA"
private const val TRACKING_SOURCE_EXTRA = "TRACKING_SOURCE_EXTRA"
