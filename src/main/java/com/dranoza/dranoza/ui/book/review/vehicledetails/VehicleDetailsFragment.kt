/*
 * Shows one vehicle's details before booking or, when a booked trip is changing car, before
 * reviewing that change, and sends user input on to VehicleDetailsViewModel. onCreateView inflates
 * one of two layouts, and initViews copies the needed views into nullable fields. Later steps work
 * only through those fields, so a view a layout lacks is skipped by the safe calls. Data flows one
 * way: the view model publishes a VehicleDetailsViewState and one-time events, which
 * observeLiveData routes to updateView, navigation and bottom-sheet handlers, while clicks, picker
 * confirmations and fragment results go back as view model calls. The only picker state kept here
 * is isDatePickerVisible, which decides what the back button does.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.dranoza.android.uicomponents.BannerCardViewState
import com.dranoza.android.uicomponents.BannersCarouselView
import com.dranoza.android.uicomponents.data.SingleButtonBottomSheetData
import com.dranoza.android.uicomponents.utils.toAnnotatedString
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentVehicleDetailsBinding
import com.dranoza.dranoza.databinding.FragmentVehicleDetailsEditBinding
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.animateInUp
import com.dranoza.dranoza.helpers.animateInvisible
import com.dranoza.dranoza.helpers.animateOutDown
import com.dranoza.dranoza.helpers.animateVisible
import com.dranoza.dranoza.helpers.gone
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.helpers.showSingleButtonBottomSheet
import com.dranoza.dranoza.model.Range
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.VehicleFeature
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.book.VehicleFeaturesView
import com.dranoza.dranoza.ui.book.availability.AvailabilityGridScrollTracker
import com.dranoza.dranoza.ui.book.availability.HorizontalLayoutManager
import com.dranoza.dranoza.ui.book.availability.VehicleAvailabilityAdapter
import com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayNavigationData
import com.dranoza.dranoza.ui.book.review.reviewandreserve.SearchSelectionDetails
import com.dranoza.dranoza.ui.book.review.vehiclefeatures.VehicleFeatures
import com.dranoza.dranoza.ui.book.trips.tripdetail.LocationMapFragment
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import com.dranoza.dranoza.ui.shared.FuelBannerAction
import com.dranoza.dranoza.ui.shared.FuelIncludedBanner
import com.dranoza.dranoza.ui.shared.FuelIncludedBottomSheet
import com.dranoza.dranoza.ui.shared.LocationDetails
import com.dranoza.dranoza.ui.shared.TotalPriceModifierBottomSheet
import com.dranoza.dranoza.ui.shared.TotalPriceModifierBottomSheetData
import com.dranoza.dranoza.ui.shared.VehicleLocationFragment
import com.dranoza.dranoza.widgets.ScreenListDateTimeItem
import com.dranoza.dranoza.widgets.datetimepicker.PickUpAndDropOffTimesPicker
import com.dranoza.dranoza.widgets.datetimepicker.PickerViewState
import com.dranoza.dranoza.widgets.datetimepicker.SearchTimesPickerListener
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject
import kotlin.Pair

/**
 * Hilt injects the four helpers below; the base class Hilt_VehicleDetailsFragment, typed by the
 * view model, declares the binding and viewModel members this class overrides.
 */
@AndroidEntryPoint
class VehicleDetailsFragment : Hilt_VehicleDetailsFragment<VehicleDetailsViewModel>() {

    /**
     * Holds whichever of the two layout bindings onCreateView chose, typed as the common
     * ViewBinding, so code needing layout-specific views casts or switches on the concrete class.
     */
    private var _binding: ViewBinding? = null

    /**
     * Throws a NullPointerException if read before onCreateView assigns _binding or after
     * onDestroyView clears it, so all binding access must stay inside the view lifecycle.
     */
    override val binding: ViewBinding get() = _binding!!

    override val viewModel by viewModels<VehicleDetailsViewModel>()

    /**
     * selectionDetails picks the layout and edit mode; trackingSource is only handed to the view
     * model in onViewCreated.
     */
    private val args: VehicleDetailsFragmentArgs by navArgs()

    /**
     * These view fields are filled by initViews. A field stays null when the inflated layout has
     * no such view, for example appBarLayout and tripOverageCost in the edit layout or
     * tripDeltaCost in the standard one, and every use goes through a safe call.
     */
    private var vehicleNameAndPlate: TextView? = null
    private var vehicleMakeAndModel: TextView? = null
    private var vehicleImage: ImageView? = null
    /**
     * The adapter last built by updateAvailabilityGrid, compared by identity with the grid's
     * current adapter.
     */
    private var vehicleAvailabilityAdapter: VehicleAvailabilityAdapter? = null
    /**
     * Availability and date range used for the last adapter build, compared with equals so a
     * repeated state with the same values skips building a new adapter.
     */
    private var lastAvailability: Any? = null
    private var lastDateRange: Any? = null
    private var availabilityText: TextView? = null
    private var availabilityProgress: ProgressBar? = null
    private var availabilityConflictText: TextView? = null
    private var availabilityRecyclerView: RecyclerView? = null
    private var loadingIndicator: View? = null
    private var interceptorMask: View? = null
    private var pickerBottomSheet: View? = null
    private var pickup: ScreenListDateTimeItem? = null
    private var dropoff: ScreenListDateTimeItem? = null
    /**
     * Both picker fields are set from the same binding view; searchTimePicker is initialised with
     * the listener and zone, while searchTimesPicker receives times and mode in showPicker.
     */
    private var searchTimePicker: PickUpAndDropOffTimesPicker? = null
    private var searchTimesPicker: PickUpAndDropOffTimesPicker? = null
    /**
     * True between showPickerBottomSheet and hidePickerBottomSheet; the back callback reads it to
     * close the picker instead of leaving the screen.
     */
    private var isDatePickerVisible = false
    private var featuresView: VehicleFeaturesView? = null
    private var totalPriceBanner: ComposeView? = null
    private var tripOverageCost: TextView? = null
    private var tripDeltaCost: TextView? = null
    private var locationDescription: TextView? = null
    private var estimateDetails: TextView? = null
    private var estimateLoading: TextView? = null
    private var nextButton: MaterialButton? = null
    private var bannersView: ComposeView? = null
    private var fuelBanner: FuelIncludedBanner? = null
    private var tripAddOnCostText: TextView? = null
    private var appBarLayout: AppBarLayout? = null
    private var toolbar: Toolbar? = null

    /**
     * Copied from selectionDetails.isChangingCar in onViewCreated; createEstimateText reads it to
     * drop the struck-through price in edit mode.
     */
    private var isFromEdit: Boolean = false

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var imageHelper: ImageHelper

    @Inject
    lateinit var timeHelper: TimeHelper

    @Inject
    lateinit var formatHelper: FormatHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Changing car uses the edit layout and every other entry uses the standard one;
        // initViews, the bottom-sheet handlers and showDeltaIfNeeded all follow this same choice.
        _binding = if (args.selectionDetails.isChangingCar) {
            FragmentVehicleDetailsEditBinding.inflate(inflater, container, false)
        } else {
            FragmentVehicleDetailsBinding.inflate(inflater, container, false)
        }

        // A result posted under this key by a later destination reaches the view model once this
        // fragment is started again.
        setFragmentResultListener()
        // Bound to the view lifecycle, so the callback goes away with the view and a fresh one is
        // added when the view is recreated. While the picker sheet is open, back only dismisses
        // it; otherwise the press is tracked before navigating up.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                if (isDatePickerVisible) {
                    dismissTimesPicker()
                } else {
                    viewModel.trackBackOrUpPressed()
                    findNavController().navigateUp()
                }
            }
        // Shared element transitions pair views by transitionName; onViewCreated gives the vehicle
        // image its image URL as that name.
        val transitionInflater = TransitionInflater.from(requireContext())
        sharedElementEnterTransition = transitionInflater.inflateTransition(R.transition.search_results_vehicle_shared_element)
        // _binding is assigned above this call; the returned view comes from the base class
        // implementation.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not held; the binding getter
        // throws from here on.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Notifies the view model on every resume, including returns from destinations opened on
        // top of this screen.
        viewModel.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selectionDetails = args.selectionDetails
        // Set before initViews and the toolbar setup below, which both depend on edit mode.
        isFromEdit = selectionDetails.isChangingCar
        val screenSource = args.trackingSource
        // Has to run first, since the toolbar, image, picker, child fragments and listeners below
        // all go through the fields it fills.
        initViews(isFromEdit)

        toolbar?.apply {
            setupWithNavController(findNavController())
            // Only the standard layout gets the back icon and the app bar offset listener, which
            // is given the toolbar and the formatted make and model; the edit layout has no
            // appBarLayout.
            if (!isFromEdit) {
                setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
                appBarLayout?.addOnOffsetChangedListener(
                    VehicleDetailsAppBarListener(
                        this,
                        formatHelper.formatVehicleMakeModel(selectionDetails.vehicle)
                    )
                )
            }
        }

        vehicleImage?.apply {
            // Using the image URL as transition name lets the shared element transition inflated
            // in onCreateView pair this view with an image on the previous screen that carries the
            // same string.
            transitionName = selectionDetails.vehicle.imageUrl
            imageHelper.loadImage(this, selectionDetails.vehicle.imageUrl, R.drawable.vehicle_placeholder)
        }

        // The picker works in the pick-up location's time zone, not the device's.
        setUpDateAndTimePicker(selectionDetails.location.zoneId)
        // Both child fragments are added with replace into fixed containers, so a recreated view
        // swaps in new instances instead of stacking them.
        setUpVehicleLocationFragment(selectionDetails)
        setUpLocationMapFragment(selectionDetails)
        // The view model gets selection, tracking source and edit flag before observeLiveData
        // attaches any observer.
        viewModel.initialize(
            selectionDetails,
            screenSource,
            isFromEdit
        )

        observeLiveData()
        setupListeners()
        setUpAvailabilityView()
    }

    /**
     * Copies views from whichever binding onCreateView inflated; the cast matches because
     * isEditable and the binding choice both come from isChangingCar. The edit branch fills
     * tripDeltaCost, while the standard branch fills appBarLayout, tripOverageCost and
     * tripAddOnCostText, so each layout leaves the other's fields null.
     */
    private fun initViews(isEditable: Boolean) {
        if (isEditable) {
            with(binding as FragmentVehicleDetailsEditBinding) {
                // Inside with, bare names resolve to binding properties first, so
                // this@VehicleDetailsFragment is needed wherever a fragment field shares the
                // binding property's name.
                this@VehicleDetailsFragment.toolbar = this.toolbar
                bannersView = this.bannersCarousel
                this@VehicleDetailsFragment.vehicleImage = this.vehicleImage
                this@VehicleDetailsFragment.vehicleMakeAndModel = this.vehicleMakeAndModel
                this@VehicleDetailsFragment.vehicleNameAndPlate = this.vehicleNameAndPlate
                // searchTimePicker here and searchTimesPicker further down both point at the same
                // picker view.
                searchTimePicker = this.searchTimesPicker
                availabilityRecyclerView = this.availabilityLayout.availabilityView
                availabilityText = this.availabilityLayout.availabilityText
                availabilityProgress = this.availabilityLayout.availabilityProgressBar
                availabilityConflictText = this.availabilityLayout.conflictText
                featuresView = this.vehicleFeaturesView
                this@VehicleDetailsFragment.locationDescription = this.locationDescription
                this@VehicleDetailsFragment.estimateDetails = this.estimateDetails
                this@VehicleDetailsFragment.estimateLoading = this.estimateLoading
                this@VehicleDetailsFragment.pickup = this.pickup
                this@VehicleDetailsFragment.dropoff = this.dropoff
                loadingIndicator = this.loadingIndicatorView.loadingIndicator
                interceptorMask = this.clickInterceptorMask
                this@VehicleDetailsFragment.pickerBottomSheet = this.pickerBottomSheet
                this@VehicleDetailsFragment.searchTimesPicker = this.searchTimesPicker
                this@VehicleDetailsFragment.tripDeltaCost = this.tripDeltaCost
                this@VehicleDetailsFragment.nextButton = this.nextButton
            }
        } else {
            with(binding as FragmentVehicleDetailsBinding) {
                toolbar = vehicleToolbar.vehicleDetailsToolbar
                bannersView = vehicleToolbar.bannersCarousel
                appBarLayout = vehicleToolbar.vehicleDetailsAppBarLayout
                vehicleImage = vehicleToolbar.vehicleImage
                vehicleMakeAndModel = vehicleToolbar.vehicleMakeAndModel
                vehicleNameAndPlate = vehicleToolbar.vehicleNameAndPlate
                searchTimePicker = this.searchTimesPicker
                availabilityRecyclerView = this.availabilityLayout.availabilityView
                availabilityText = this.availabilityLayout.availabilityText
                availabilityProgress = this.availabilityLayout.availabilityProgressBar
                availabilityConflictText = this.availabilityLayout.conflictText
                featuresView = this.vehicleFeaturesView
                this@VehicleDetailsFragment.locationDescription = this.locationDescription
                this@VehicleDetailsFragment.estimateDetails = this.estimateDetails
                this@VehicleDetailsFragment.estimateLoading = this.estimateLoading
                this@VehicleDetailsFragment.pickup = this.pickup
                this@VehicleDetailsFragment.dropoff = this.dropoff
                loadingIndicator = this.loadingIndicatorView.loadingIndicator
                interceptorMask = this.clickInterceptorMask
                this@VehicleDetailsFragment.pickerBottomSheet = this.pickerBottomSheet
                this@VehicleDetailsFragment.searchTimesPicker = this.searchTimesPicker
                this@VehicleDetailsFragment.tripOverageCost = this.tripOverageCost
                this@VehicleDetailsFragment.nextButton = this.nextButton
                tripAddOnCostText = this.tripAddOnText
            }
        }
    }

    private fun observeLiveData() {
        // Each observer maps one view model stream to one handler: viewState drives full redraws,
        // the rest are one-time events such as navigation and bottom sheets.
        observeViewModelActions(viewModel)
        observe(viewModel.viewState, ::updateView)
        // Reads the label from the adapter built by updateAvailabilityGrid.
        observe(viewModel.updateAvailabilityLabelAction) {
            updateAvailabilityLabel()
        }
        observe(viewModel.showPicker, ::showPicker)
        observe(viewModel.reviewAndPay, ::navigateToReviewScreen)
        observe(viewModel.reviewChangesEvent, ::navigateToReviewChangesScreen)
        observe(viewModel.actionGotoVehicleFeatures, ::navigateToVehicleFeatures)
        observe(viewModel.showFuelIncludedBottomSheetEvent, ::showFuelBottomSheet)
        observe(
            viewModel.showTotalPriceModifierBottomSheetEvent,
            ::showTotalPriceModifierBottomSheet
        )
        observe(viewModel.showBannersEvent, ::showBanners)
        observe(
            viewModel.navigateToOverdueBalanceEvent,
            ::navigateToOverdueBalance
        )
        observe(viewModel.showErrorBottomSheetAction) { showComposeErrorBottomSheet() }
        observe(viewModel.showVehicleBannerBottomSheetEvent, ::showVehicleBannerBottomSheet)
    }

    /**
     * An empty list leaves the carousel as it was and does not hide one already shown; banner
     * clicks go straight to the view model.
     */
    internal fun showBanners(viewStatesList: List<BannerCardViewState>) {
        if (viewStatesList.isNotEmpty()) {
            bannersView?.show()
            bannersView?.setContent {
                BannersCarouselView(
                    bannerViewStates = viewStatesList,
                    onBannerClick = viewModel::onBannerSelected
                )
            }
        }
    }

    private fun showComposeErrorBottomSheet() {
        // Picks the sheet container from whichever binding is active; any other binding type gives
        // null and nothing is shown. Title and description are fixed error strings.
        when (val binding = binding) {
            is FragmentVehicleDetailsBinding -> binding.bottomSheetContainer
            is FragmentVehicleDetailsEditBinding -> binding.bottomSheetContainer
            else -> null
        }?.showSingleButtonBottomSheet(
            SingleButtonBottomSheetData(
                title = resourceHelper.getString(R.string.error_sheet_title),
                description = resourceHelper.getString(R.string.error_sheet_description).toAnnotatedString()
            )
        )
    }

    /**
     * Same container lookup as the error sheet; links tapped inside the sheet are handed to the
     * view model to open.
     */
    internal fun showVehicleBannerBottomSheet(bottomSheetData: SingleButtonBottomSheetData) {
        when (val binding = binding) {
            is FragmentVehicleDetailsBinding -> binding.bottomSheetContainer
            is FragmentVehicleDetailsEditBinding -> binding.bottomSheetContainer
            else -> null
        }?.showSingleButtonBottomSheet(
            bottomSheetData,
            onLinkClick = viewModel::openLink
        )
    }

    internal fun navigateToOverdueBalance(overdueBalanceNavigationRequest: OverdueBalanceNavigationRequest) {
        navigate(
            VehicleDetailsFragmentDirections.actionAccountToOverdueBalance(overdueBalanceNavigationRequest)
        )
    }

    /**
     * first is the existing trip and second the new booking data; both go to the review-changes
     * destination.
     */
    internal fun navigateToReviewChangesScreen(pair: Pair<Trip, ReviewAndPayNavigationData>) {
        val tripOldData = pair.first
        val tripData = pair.second
        navigate(
            VehicleDetailsFragmentDirections.actionDetailsToReviewUpdate(
                tripOldData, tripData
            )
        )
    }

    internal fun navigateToReviewScreen(request: ReviewAndPayNavigationData) {
        navigate(
            VehicleDetailsFragmentDirections.actionDetailsToReviewPay(request)
        )
    }

    /**
     * The features screen is told it was opened from the review reservation source.
     */
    internal fun navigateToVehicleFeatures(vehicleFeatures: VehicleFeatures) {
        navigate(
            VehicleDetailsFragmentDirections.actionDetailsToVehicleFeatures(
                EventAttribute.Attribute.REVIEW_RESERVATION_SOURCE, vehicleFeatures
            )
        )
    }

    private fun setupListeners() {
        // Pick-up and drop-off taps only ask the view model, which answers through showPicker with
        // times and mode.
        pickup?.setOnClickListener { viewModel.showPickUpPicker() }
        dropoff?.setOnClickListener { viewModel.showDropOffPicker() }
        nextButton?.setSingleOnClickListener { viewModel.onNextButtonClicked() }
        // A tap on the mask outside the sheet closes the picker the same way back does.
        interceptorMask?.setOnClickListener { dismissTimesPicker() }
        featuresView?.setButtonClickedListener(object :
            VehicleFeaturesView.ViewAllButtonClickedListener {
            override fun onViewAllButtonClicked() {
                viewModel.onViewAllFeaturesClicked()
            }
        })
    }

    private fun setUpDateAndTimePicker(zoneId: ZoneId) {
        // Confirmations and mode changes from the picker come back through a new PickerListener.
        searchTimePicker?.initialise(timeHelper, resourceHelper, PickerListener(), zoneId)
    }

    private fun setUpAvailabilityView() {
        availabilityRecyclerView?.apply {
            // Orientation 0 is DividerItemDecoration.HORIZONTAL, matching the horizontal layout
            // manager; the scroll tracker is given the view model to report grid scrolling to.
            layoutManager = HorizontalLayoutManager(requireContext(), true)
            addItemDecoration(DividerItemDecoration(requireContext(), 0))
            adapter = VehicleAvailabilityAdapter(requireContext())
            addOnScrollListener(AvailabilityGridScrollTracker(viewModel))
        }
    }

    private fun setUpVehicleLocationFragment(selectionDetails: SearchSelectionDetails) {
        val location = selectionDetails.location
        // Builds the location card from the location's directions and photo URLs, tagged with the
        // review reservation tracking source.
        val vehicleLocationFragment = VehicleLocationFragment.newInstance(
            LocationDetails(
                locationDirections = location.directions,
                thumbnailUrls = location.thumbnailUrls,
                fullPhotoUrls = location.fullPhotoUrls,
                trackingSource = EventAttribute.Attribute.REVIEW_RESERVATION_SOURCE
            )
        )
        with(childFragmentManager.beginTransaction()) {
            replace(R.id.vehicle_location_fragment, vehicleLocationFragment, null)
            commit()
        }
    }

    private fun setUpLocationMapFragment(selectionDetails: SearchSelectionDetails) {
        val locationMapFragment = LocationMapFragment()
        // The map receives position, service type, street address and VEHICLE_DETAILS_ZOOM_LEVEL
        // through its starting bundle, with the user's own location turned on.
        locationMapFragment.arguments = LocationMapFragment.getStartingBundle(
            selectionDetails.location.position,
            selectionDetails.vehicle.serviceType,
            streetAddress = selectionDetails.location.streetAddress,
            trackingSource = EventAttribute.Attribute.REVIEW_RESERVATION_SOURCE,
            showUserLocation = true,
            zoomLevel = VEHICLE_DETAILS_ZOOM_LEVEL
        )
        with(childFragmentManager.beginTransaction()) {
            replace(R.id.location_map_fragment, locationMapFragment, null)
            commit()
        }
    }

    /**
     * An inner class, so it can call the fragment's viewModel and dismissTimesPicker.
     */
    inner class PickerListener : SearchTimesPickerListener {
        override fun timesConfirmed(pickUpTime: LocalDateTime?, dropOffTime: LocalDateTime?) {
            // The sheet closes before the times are sent, so the resulting state arrives with the
            // picker already hidden; either time may be null and is passed on unchanged.
            dismissTimesPicker()
            viewModel.updateTimes(pickUpTime, dropOffTime)
        }

        /**
         * Mode changes are only tracked here; no picker state is changed.
         */
        override fun pickUpChanged() {
            viewModel.trackPickUpChanged()
        }

        override fun dropOffChanged() {
            viewModel.trackDropOffChanged()
        }
    }

    internal fun showPicker(pickerViewState: PickerViewState) {
        // Sets times and mode on the picker view that setUpDateAndTimePicker initialised through
        // searchTimePicker.
        searchTimesPicker?.setTimes(pickerViewState.pickUp, pickerViewState.dropOff)
        searchTimesPicker?.switchMode(pickerViewState.mode)

        // Mask first, then sheet; the mask catches taps outside the sheet, and
        // showPickerBottomSheet sets isDatePickerVisible for the back handler.
        showMask()
        showPickerBottomSheet()
    }

    private fun updateVehicleDetails(viewState: VehicleDetailsViewState) {
        vehicleMakeAndModel?.text = viewState.makeAndModelText
        vehicleNameAndPlate?.text = viewState.nameAndPlateText
    }

    private fun updateVehicleLocationDetails(viewState: VehicleDetailsViewState) {
        locationDescription?.text = viewState.location.description
    }

    private fun updateAvailabilityLabel() {
        // If no adapter has been built yet, this sets the label text to null.
        availabilityText?.text = vehicleAvailabilityAdapter?.getLabelText()
    }

    /**
     * A new adapter is built and attached when the availability or date range changes, or when the
     * grid does not hold the last one (a new view gets the empty one from setUpAvailabilityView),
     * so updateAvailabilityLabel always reads the label from the latest grid.
     */
    private fun updateAvailabilityGrid(viewState: VehicleDetailsViewState) {
        val availability = viewState.availability
        // Progress visibility follows the loading flag on every state, even when the grid is not
        // rebuilt.
        availabilityProgress?.visibility = if (viewState.availabilityLoading) View.VISIBLE else View.GONE

        // Built fresh from start and end on every state, so reuse of the adapter depends on
        // Range's equals.
        val dateRange = Range(viewState.start, viewState.end)
        if (availability != lastAvailability || dateRange != lastDateRange ||
            availabilityRecyclerView?.adapter !== vehicleAvailabilityAdapter) {
            lastAvailability = availability
            lastDateRange = dateRange
            vehicleAvailabilityAdapter = VehicleAvailabilityAdapter(
                requireContext(),
                availability,
                dateRange,
                timeHelper,
                formatHelper,
                false,
                null
            )

            availabilityRecyclerView?.adapter = vehicleAvailabilityAdapter
        }
        // Conflict visibility and text come straight from the state, whether or not the grid was
        // rebuilt.
        availabilityConflictText?.visibility = if (viewState.hasConflicts) View.VISIBLE else View.GONE
        availabilityConflictText?.text = viewState.conflictText
    }

    internal fun showFuelBottomSheet(fuelBottomSheetData: SingleButtonBottomSheetData) {
        when (val binding = binding) {
            is FragmentVehicleDetailsBinding -> binding.bottomSheetContainer
            is FragmentVehicleDetailsEditBinding -> binding.bottomSheetContainer
            else -> null
        }?.showSingleButtonBottomSheet(fuelBottomSheetData)
    }

    internal fun showTotalPriceModifierBottomSheet(tpmValue: TotalPriceModifierBottomSheetData) {
        // Shown with an empty tag, so unlike the fuel sheet no tag lookup guards against a second
        // copy.
        TotalPriceModifierBottomSheet.newInstance(tpmValue).apply {
            show(this@VehicleDetailsFragment.childFragmentManager, "")
        }
    }

    /**
     * Redraws the whole screen from one state. Order matters near the end: overage and delta
     * visibility are set first, then showEstimateLoading hides both while loading. Example:
     * hasOverageCost true with estimateLoading true first makes tripOverageCost visible, then
     * gone, and shows estimateLoading instead.
     */
    internal fun updateView(viewState: VehicleDetailsViewState) {
        updateVehicleDetails(viewState)
        updateDisplayedDatesAndTimes(viewState)
        updateVehicleLocationDetails(viewState)
        updateAvailabilityGrid(viewState)
        updateVehicleFeatures(viewState.features)
        updateFuelIncludedBanner(viewState)
        nextButton?.isEnabled = viewState.enableNextButton

        // The estimate text is built even while loading; only its visibility depends on the
        // loading flag.
        estimateDetails?.text = createEstimateText(viewState)
        estimateDetails?.visibility = if (viewState.estimateLoading) View.GONE else View.VISIBLE

        tripOverageCost?.visibility = if (viewState.hasOverageCost) View.VISIBLE else View.GONE
        tripOverageCost?.text = viewState.overageText

        estimateDetails?.apply {
            visibility = if (viewState.estimateLoading) View.GONE else View.VISIBLE
        }
        tripAddOnCostText?.apply {
            visibility = if (viewState.estimateLoading) View.GONE else View.VISIBLE
        }

        // Has to stay before showEstimateLoading, which hides the delta while the estimate is
        // loading.
        showDeltaIfNeeded(viewState.deltaState)
        showEstimateLoading(viewState.estimateLoading)
        loadingIndicator?.visibility = if (viewState.featuresLoading) View.VISIBLE else View.GONE
    }

    private fun onFuelBannerAction(isUkUser: Boolean, action: FuelBannerAction) {
        // InfoAction opens the fuel sheet at most once: the tag lookup skips a second sheet while
        // one is attached, and tracking fires only when a sheet is actually shown. CloseAction
        // hides the banner at once and asks the view model to save the close time.
        when (action) {
            is FuelBannerAction.InfoAction -> {
                if (childFragmentManager.findFragmentByTag("FUEL_BOTTOM_SHEET_TAG") == null) {
                    FuelIncludedBottomSheet.getInstance(isUkUser)
                        .show(childFragmentManager, "FUEL_BOTTOM_SHEET_TAG")
                    viewModel.trackFuelIncludedDetailsShown()
                }
            }
            is FuelBannerAction.CloseAction -> {
                fuelBanner?.visibility = View.GONE
                viewModel.saveFuelBannerClosedTime()
            }
        }
    }

    private fun updateFuelIncludedBanner(viewState: VehicleDetailsViewState) {
        // The action handler is bound again on every state, so it always uses the current
        // isUkDriver value.
        val banner = viewState.isFuelIncludedBannerVisible
        fuelBanner?.apply {
            visibility = if (banner) View.VISIBLE else View.GONE
            initView(viewState.isUkDriver) { action ->
                onFuelBannerAction(viewState.isUkDriver, action)
            }
        }
    }

    private fun updateVehicleFeatures(features: List<VehicleFeature>) {
        featuresView?.apply {
            // An empty feature list hides the section, though the list is still passed to it.
            visibility = if (features.isNotEmpty()) View.VISIBLE else View.GONE
            updateView(features)
        }
    }

    private fun updateDisplayedDatesAndTimes(viewState: VehicleDetailsViewState) {
        // Only the row texts change here; the picker's own times are set separately in showPicker.
        pickup?.setDateText(viewState.pickUpDateText)
        pickup?.setTimeText(viewState.pickUpTimeText)
        dropoff?.setDateText(viewState.dropOffDateText)
        dropoff?.setTimeText(viewState.dropOffTimeText)
    }

    private fun showMask() {
        interceptorMask?.apply {
            animateVisible()
        }
    }

    private fun hideMask() {
        interceptorMask?.apply {
            animateInvisible()
        }
    }

    private fun showPickerBottomSheet() {
        // The flag is set before the animation starts, so a back press during the animation
        // already closes the picker.
        isDatePickerVisible = true
        pickerBottomSheet?.apply {
            animateInUp()
        }
    }

    private fun hidePickerBottomSheet() {
        // Cleared before the exit animation, so a back press during it navigates up instead of
        // closing the sheet again.
        isDatePickerVisible = false
        pickerBottomSheet?.apply {
            animateOutDown()
        }
    }

    /**
     * Shared by back, mask taps and confirmation, so all three leave mask, sheet and flag in the
     * same state.
     */
    private fun dismissTimesPicker() {
        hideMask()
        hidePickerBottomSheet()
    }

    private fun setFragmentResultListener() {
        // Any result under this key is passed to the view model with its key and bundle unchanged.
        setFragmentResultListener("BOOKING_PRESERVE_DETAILS_KEY") { key, bundle ->
            viewModel.onNavGraphNavigationResult(key, bundle)
        }
    }

    private fun showDeltaIfNeeded(deltaDetailsState: DeltaDetailsState) {
        tripDeltaCost?.apply {
            // Visibility comes from the navigation args, not the state: shown only when changing
            // car, while colour and text still follow each state.
            if (args.selectionDetails.isChangingCar) {
                show()
            } else {
                gone()
            }
            // deltaTextColorId gives a colour resource id, turned into a colour value through
            // resourceHelper.
            setTextColor(resourceHelper.getColor(deltaDetailsState.deltaTextColorId()))
            text = deltaDetailsState.deltaText
        }
    }

    private fun showEstimateLoading(isLoading: Boolean) {
        // Loading hides overage and delta but never shows them again itself; when loading ends,
        // the next updateView sets their visibility before this runs.
        if (isLoading) {
            tripOverageCost?.gone()
            tripDeltaCost?.gone()
        }
        estimateLoading?.visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    private fun createEstimateText(viewState: VehicleDetailsViewState): CharSequence {
        val undiscountedEstimateCost = viewState.undiscountedEstimateCost
        // Example: undiscountedEstimateCost "$60" and estimateText "$45" outside edit mode give
        // "$60 $45" with the first price struck through and the second bold in brand colour; in
        // edit mode or with no undiscounted cost, estimateText is shown as it is.
        return if (undiscountedEstimateCost != null && !isFromEdit) {
            val undiscountedEstimateText = undiscountedEstimateCost
            getEstimateWithStruckThroughUndiscounted(viewState, undiscountedEstimateText)
        } else {
            viewState.estimateText
        }
    }

    private fun getEstimateWithStruckThroughUndiscounted(
        viewState: VehicleDetailsViewState,
        undiscountedEstimateText: CharSequence
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()

        // start is 0 because the builder is empty. SPAN_INCLUSIVE_EXCLUSIVE means text inserted at
        // a span's start joins it, while text appended at its end does not.
        val start = spannableStringBuilder.length
        spannableStringBuilder.append(undiscountedEstimateText)
        spannableStringBuilder.setSpan(
            StrikethroughSpan(),
            start,
            spannableStringBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The space separates the old and new prices and falls outside the strikethrough as well
        // as the bold and colour spans.
        spannableStringBuilder.append(' ')

        val colorSpan = ForegroundColorSpan(
            requireContext().getColor(com.zc.android.R.color.color_text_brand)
        )
        // Bold and brand colour cover exactly the same range, the estimateText appended next.
        val startBold = spannableStringBuilder.length
        spannableStringBuilder.append(viewState.estimateText)
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            startBold,
            spannableStringBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            colorSpan,
            startBold,
            spannableStringBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableStringBuilder.setSpan(
            spannableStringBuilder,
            start,
            spannableStringBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }
}

/**
 * Zoom level handed to the location map's starting bundle; private to this file.
 */
private const val VEHICLE_DETAILS_ZOOM_LEVEL = 16f
