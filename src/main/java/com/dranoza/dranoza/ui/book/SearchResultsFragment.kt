/*
 * Shows vehicle search results for a chosen place and time, both on a Google map (markers plus a
 * paging card strip) and as a scrollable list, and sends the user's choices on to detail, review
 * and other screens. SearchViewModel publishes a SearchViewState and many one-shot actions.
 * observeLiveData routes them to handlers. updateView compares each new state with oldViewState,
 * so only the parts that changed are redrawn: bottom sheet, pager position, results, markers, home
 * zone and camera. Taps, map gestures, page changes, choice-sheet options and location updates go
 * back to the view model, which decides the next state. The map arrives asynchronously in
 * onMapReady, so every map call tolerates a null map and onMapReady replays marker drawing once
 * the map exists.
 */
package com.dranoza.dranoza.ui.book

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dranoza.android.uicomponents.Banner
import com.dranoza.android.uicomponents.BannerData
import com.dranoza.dranoza.shared.helpers.PERMISSIONS_REQUEST_CODE
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.SearchResult
import com.dranoza.dranoza.databinding.FragmentSearchBinding
import com.dranoza.dranoza.helpers.HomeZoneHelper
import com.dranoza.dranoza.helpers.MapHelper
import com.dranoza.dranoza.helpers.ParkingRulesHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SearchResultsMapHelper
import com.dranoza.dranoza.helpers.animateInvisible
import com.dranoza.dranoza.helpers.animateVisible
import com.dranoza.dranoza.helpers.convertDpToPixels
import com.dranoza.dranoza.helpers.gone
import com.dranoza.dranoza.helpers.hide
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.observeNullable
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.helpers.showZipSnackBar
import com.dranoza.dranoza.helpers.toGeoPosition
import com.dranoza.dranoza.map.MapLocationsManager
import com.dranoza.dranoza.model.ChallengeDetail
import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.model.FavouriteHotspot
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.HomeZone
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.VehicleWithLocation
import com.dranoza.dranoza.shared.PermissionsRequest
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.shared.helpers.locationPermissions
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetViewState
import com.dranoza.dranoza.ui.book.review.promotion_rewards.createAndShowComposePromotionBottomSheet
import com.dranoza.dranoza.ui.book.review.reviewandreserve.SearchSelectionDetails
import com.dranoza.dranoza.ui.drive.DriveScreenPermissionsTracker
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveNavigationData
import com.dranoza.dranoza.ui.home.HomeViewModel
import com.dranoza.dranoza.ui.search.FlexInfoDialog
import com.dranoza.dranoza.ui.search.SearchCriteria
import com.dranoza.dranoza.ui.shared.GoToLocationSettingsDialogFragment
import com.dranoza.dranoza.ui.shared.SearchedLocationKeeper
import com.dranoza.dranoza.ui.shared.location.LocationFragment
import com.dranoza.dranoza.ui.shared.permissions.PermissionsSoftPromptDialogFragment
import com.dranoza.dranoza.widgets.SnappingLinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * Tag under which the search choice sheet is placed in childFragmentManager.
 * createAndShowChoiceSheet looks it up by this tag and reuses an instance the manager already
 * holds instead of building a second one.
 */
const val SEARCH_CHOICE_SHEET_TAG = "SEARCH_CHOICE_SHEET_TAG"

const val MAP_TOP_PADDING = 53

@AndroidEntryPoint
open class SearchResultsFragment :
    Hilt_SearchResultsFragment<SearchViewModel>(),
    OnMapReadyCallback,
    FlexInfoDialog.FlexDialogListener,
    SearchLocationPagerAdapter.SearchLocationPagerAdapterClient,
    VehicleSelectedListener,
    LocationFragment.LocationUpdate,
    SearchChoiceListener,
    SearchView {

    /**
     * Adapter for the plain vehicle RecyclerView. Besides showing rows, it converts between list
     * positions and vehicle indexes and supplies the exact result index used when building
     * SearchSelectionDetails.
     */
    @Inject
    lateinit var searchResultsListAdapter: SearchResultsAdapter

    @Inject
    lateinit var searchedLocationKeeper: SearchedLocationKeeper

    /**
     * Added in onCreate as a child fragment without a container, so it has no view of its own.
     * Location requests go out through fetchLocation, and answers come back through
     * onGeoPositionUpdated and onGeoPositionTimeout.
     */
    @Inject
    lateinit var locationFragment: LocationFragment

    /**
     * Owns the markers drawn on the map and the current marker selection. It is also installed as
     * the map's marker click listener in onMapReady.
     */
    @Inject
    lateinit var mapLocationsManager: MapLocationsManager

    @Inject
    lateinit var mapHelper: MapHelper

    /**
     * Turns locations into mappable items for mapLocationsManager and finds the marker for a
     * location id within a service type.
     */
    @Inject
    lateinit var searchResultsMapHelper: SearchResultsMapHelper

    @Inject
    lateinit var parkingRulesHelper: ParkingRulesHelper

    @Inject
    lateinit var homeZoneHelper: HomeZoneHelper

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var featureSwitch: FeatureSwitch

    /**
     * Created in onCreate with childFragmentManager. It is nullable because it does not exist at
     * construction time, so every use goes through ?. and does nothing before onCreate has run.
     */
    private var searchLocationPagerAdapter: SearchLocationPagerAdapter? = null

    override val binding: FragmentSearchBinding by viewBinding(FragmentSearchBinding::inflate)

    override val viewModel: SearchViewModel by viewModels()
    /**
     * Activity-scoped view model shared with the hosting screen. It can trigger the initial search
     * and ask whether a search has already succeeded.
     */
    private val sharedViewModel: HomeViewModel by activityViewModels()
    /**
     * searchCriteria may be null. In that case initializeViewModel does nothing and
     * isFromChangeCar() returns false.
     */
    private val args: SearchResultsFragmentArgs by navArgs()

    /**
     * Null until onMapReady. Every map operation goes through ?. or let, so map work requested
     * earlier is silently skipped.
     */
    private var map: GoogleMap? = null
    /**
     * Marker remembered by saveLastSelectedMarker so restoreLastSelectedMarker can select it
     * again. It is cleared whenever the markers are rebuilt or wiped, because the old Marker
     * objects are no longer on the map.
     */
    private var lastSelectedMarker: Marker? = null
    /**
     * Reset to 0 when new results arrive and set to the tapped item's position in
     * vehicleSelectedRedirect.
     */
    private var scrollPosition: Int = 0
    /**
     * One-shot flag set by openNearbyFromDeeplink. createAndShowChoiceSheet consumes it, runs a
     * nearby search instead of showing the sheet, and resets it.
     */
    private var isFromSearchDeeplink: Boolean = false

    private var searchChoiceSheet: SearchChoiceSheetFragment? = null
    /**
     * Null until setupResultsBottomSheet runs in onViewCreated, so state changes requested earlier
     * are no-ops.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Registered on the bottom sheet in setupResultsBottomSheet and set to null in onDestroy, so
     * the fragment no longer holds the listener after it is destroyed.
     */
    private var searchBottomSheetListener: BottomSheetBehavior.BottomSheetCallback? = SearchBottomSheetListener(this)
    /**
     * Promotion view currently attached to bottomSheetContent, or null when none is shown.
     * hideComposeBottomSheet uses it to animate the view out and then clears it.
     */
    private var promoDetailBottomSheet: View? = null

    /**
     * Last state applied by updateView. Helper methods read from it, so it is assigned before any
     * of them run.
     */
    private var viewState = SearchViewState()
    /**
     * Previous state, used only for change detection in updateView. Both fields start as a default
     * SearchViewState, so fields of the first real state that equal the defaults are not treated
     * as changes.
     */
    private var oldViewState = SearchViewState()
    /**
     * Copy of the latest state's home zone, passed into SearchSelectionDetails when a vehicle is
     * chosen. It stays EMPTY_HOMEZONE until a state arrives.
     */
    private var savedHomeZone: HomeZone = HomeZone.EMPTY_HOMEZONE

    /**
     * Empty unless handleDeepLinkIfNeeded finds the deep-link extra on the activity intent. It is
     * then passed to redirectToFirstDriveEducation.
     */
    private var queryString: String = ""

    /**
     * Reports the camera target to the view model only after moves the user started. Both lambdas
     * share the local movedByUser. For example, a drag starts with REASON_GESTURE, sets the flag
     * to true, and the following idle calls onCameraIdle. An animation started by this fragment
     * (such as moving to a marker) starts with another reason, sets the flag to false, and its
     * idle is ignored.
     */
    private fun addCameraMoveListenersToMap() {
        var movedByUser = false

        map?.setOnCameraMoveStartedListener { reason ->
            movedByUser = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
        }

        // The flag is not reset here. The next move-started event overwrites it.
        map?.setOnCameraIdleListener {
            if (movedByUser) {
                viewModel.onCameraIdle(calculateCurrentCameraPosition())
            }
        }
    }

    /**
     * No container id is given, so the location fragment is attached without a view and is used
     * only for its location callbacks.
     */
    private fun addLocationFragment() {
        childFragmentManager.commit {
            add(locationFragment, "locationFragmentTag")
        }
    }

    /**
     * Pans to the marker of the given location id while keeping the current zoom. If the manager
     * has no marker for that id, the Optional is empty and nothing happens.
     */
    private fun animateMapCameraToMarker(eventLocationId: String) {
        mapLocationsManager
            .getMarkerToSelect(eventLocationId)
            .ifPresent { marker -> mapHelper.animateCameraToLatLng(map, marker.position, false) }
    }

    /**
     * Same lookup as animateMapCameraToMarker, but the zoom is reset and the marker is raised.
     */
    private fun animateMapCameraToMarkerResetZoom(eventLocationId: String) {
        mapLocationsManager
            .getMarkerToSelect(eventLocationId)
            .ifPresent { marker -> animateMapCameraToMarkerResetZoom(marker) }
    }

    /**
     * A z-index of 2 draws this marker above markers with lower z-index values, so the focused
     * marker is not hidden by overlapping ones.
     */
    private fun animateMapCameraToMarkerResetZoom(marker: Marker) {
        mapHelper.animateCameraToLatLng(map, marker.position, true)
        marker.zIndex = 2F
    }

    /**
     * Returns null both when the map is not ready and when reading the target fails. Callers pass
     * the nullable result straight to the view model.
     */
    private fun calculateCurrentCameraPosition(): GeoPosition? {
        return try {
            map?.cameraPosition?.target?.toGeoPosition() // can throw exception
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reuses a sheet already registered under SEARCH_CHOICE_SHEET_TAG (for example, one restored
     * by the fragment manager) or creates a new one. On the deep-link path it skips the sheet
     * entirely and starts a nearby search once. Otherwise it hides the results sheet before
     * showing the choice sheet.
     */
    private fun createAndShowChoiceSheet() {
        val choiceSheet = childFragmentManager.findFragmentByTag(SEARCH_CHOICE_SHEET_TAG) as? SearchChoiceSheetFragment
        searchChoiceSheet = choiceSheet ?: SearchChoiceSheetFragment()
        if (isFromSearchDeeplink) {
            isFromSearchDeeplink = false
            searchNowNearby()
            return
        }
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        showSearchChoice()
    }

    /**
     * Combines the tapped vehicle with the current view state into the payload for the detail and
     * review screens. vehicleSearchIndex comes from the caller (the adapter's index), while
     * vehicleSearchResultIndex is looked up here in filteredVehiclesWithLocations, so the two can
     * differ.
     */
    private fun createSearchSelectionDetails(vehicleSelectedData: VehicleSelectedData, vehicleSearchIndex: Int, locationHotspotViewCount: Int): SearchSelectionDetails {
        val vehicleWithLocation = vehicleSelectedData.vehicleWithLocation
        val reservationId: String? = vehicleSelectedData.reservationId
        val location = vehicleWithLocation.nameableLocation.location
        val vehicle = vehicleWithLocation.vehicle
        // A location without a name is passed on as an empty string.
        val locationName = vehicleWithLocation.nameableLocation.name ?: ""
        val startTime = viewState.startDateTime
        val endTime = viewState.endDateTime
        val isBrowseByDay = viewState.isBrowseByDay
        // indexOf compares with equals and yields -1 when the vehicle is no longer in the filtered
        // list.
        val vehicleSearchResultIndex = viewState.filteredVehiclesWithLocations.indexOf(vehicleWithLocation)
        val homeZone = savedHomeZone
        val isUkDriver: Boolean = viewModel.isUkDriver()
        val isFromChangeCar: Boolean = vehicleSelectedData.isFromChangeCar
        val sessionId: String = vehicleSelectedData.accountId
        val impactedByLateness: Boolean? = isImpactedByLateness()
        return SearchSelectionDetails(
            reservationId,
            vehicle,
            vehicleSearchIndex,
            locationHotspotViewCount,
            locationName,
            location,
            startTime,
            endTime,
            isBrowseByDay,
            vehicleSearchResultIndex,
            homeZone,
            isUkDriver = isUkDriver,
            isChangingCar = isFromChangeCar,
            accountId = sessionId,
            isImpactedByLateness = impactedByLateness
        )
    }

    /**
     * Pushes the current filtered results into both views. The pager receives a new mutable copy
     * of the vehicles list, and the list adapter receives locations grouped by service type along
     * with the time window and eligibility. The results sheet is then expanded and the loading
     * shimmer removed.
     */
    private fun displaySearchResults() {
        val start = viewState.startDateTime
        val end = viewState.endDateTime
        searchLocationPagerAdapter?.setData(viewState.filteredVehiclesWithLocations.toMutableList())
        searchResultsListAdapter.setData(
            viewState.serviceType,
            viewState.filteredLocations,
            start,
            end,
            viewState.eligibilityStatus
        )
        updateBottomSheetVisibility(true)
        stopShimmerFeedback()
    }

    /**
     * Navigates without shared-element extras, unlike the flex-review path taken from
     * vehicleSelectedRedirect.
     */
    private fun flexReviewRedirect(redirectionData: VehicleRedirectionData) {
        navigateToFlexReview(redirectionData.trackingSource, redirectionData.searchSelectionDetails)
    }

    /**
     * Returns the first fully visible row, or RecyclerView.NO_POSITION (-1) when no row is fully
     * visible. The cast throws if the layout manager is not a LinearLayoutManager.
     */
    private fun getListPosition(): Int {
        val layoutManager = binding.vehicleListView.vehiclesList.layoutManager as LinearLayoutManager
        return layoutManager.findFirstCompletelyVisibleItemPosition()
    }

    /**
     * Converts the pager's current page, which is a vehicle index, into the matching list row
     * through the adapter.
     */
    private fun getListPositionFromMapView(): Int =
        searchResultsListAdapter.getListPositionFromVehicleIndex(binding.viewPager.currentItem)

    /**
     * Inverse of getListPositionFromMapView: converts the first fully visible row into a vehicle
     * index.
     */
    private fun getVehicleIndexFromListView(): Int =
        searchResultsListAdapter.getVehicleIndexFromListPosition(getListPosition())

    /**
     * Returns early when the fragment is not attached, since requireActivity would throw. When the
     * intent carries the query-string extra, it copies the value into queryString and clears the
     * intent's data URI.
     */
    private fun handleDeepLinkIfNeeded() {
        if (!isAdded || isDetached) return
        requireActivity().apply {
            if (intent?.hasExtra("BUNDLE_DEEPLINK_QUERY_STRING") == true) {
                queryString = intent?.getStringExtra("BUNDLE_DEEPLINK_QUERY_STRING").orEmpty()
                intent?.data = null
            }
        }
    }

    /**
     * Slides the promotion view down by the content container's height. Only when the animation
     * ends are the views removed, the reference cleared and the container hidden. When no
     * promotion view is shown, nothing happens. The binding is captured in a local so the end
     * action uses the same instance.
     */
    private fun hideComposeBottomSheet() {
        val binding = binding
        promoDetailBottomSheet?.animate()?.apply {
            translationY(binding.bottomSheetContent.height.toFloat())
            withEndAction {
                binding.bottomSheetContent.removeAllViews()
                promoDetailBottomSheet = null
                binding.promoDetailsBottomSheetContainer.hide()
            }
            start()
        }
    }

    /**
     * Dismisses the choice sheet only when it is both added and visible. Otherwise the call does
     * nothing.
     */
    private fun hideSearchChoice() {
        searchChoiceSheet?.takeIf { it.isAdded && it.isVisible }
            ?.let {
                it.dismiss()
            }
    }

    /**
     * Initializes the view model only when navigation arguments carry search criteria. Results
     * delivered later through SEARCH_RESULTS_KEY initialize it again.
     */
    private fun initializeViewModel() {
        args.searchCriteria?.let(viewModel::initialize)
    }

    private fun isFromChangeCar(): Boolean =
        args.searchCriteria?.fromChangeCar ?: false

    /**
     * Null when there are no search criteria, and passed on unchanged into SearchSelectionDetails.
     */
    private fun isImpactedByLateness(): Boolean? =
        args.searchCriteria?.isImpactedByLateness

    private fun navigateToFirstDriveEducation(data: FirstDriveNavigationData) {
        val action = SearchResultsFragmentDirections.actionSearchToFirstDrive(data = data)
        navigate(action)
    }

    /**
     * With extras, the navigation carries a shared-element transition. Without them, it is a plain
     * navigation.
     */
    private fun navigateToFlexReview(trackingSource: String, searchDetails: SearchSelectionDetails, extras: FragmentNavigator.Extras? = null) {
        val action = SearchResultsFragmentDirections.actionSearchToFlexReview(
            trackingSource = trackingSource,
            selectionDetails = searchDetails
        )
        if (extras != null) {
            navigate(action, extras)
        } else {
            navigate(action)
        }
    }

    /**
     * Wires every view-model output to a handler. observeNullable is used where a null payload
     * matters: a null banner hides the banner view, and the choice-sheet action's payload is
     * ignored. Most handlers only navigate, show a dialog, or move the map.
     */
    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        observe(viewModel.showSetLocationAction) { showSetLocationSnackBar() }
        observe(viewModel.viewLoadingStateLiveData) { newLoadingState -> updateLoadingState(newLoadingState) }
        observe(viewModel.getLocationLiveAction) { locationFragment.fetchLocation() }
        observe(viewModel.locateMeLiveEvent) { position -> updateMapWitMyLocation(position) }
        observe(viewModel.flexDialogLiveAction) { showFlexDialog() }
        observe(viewModel.animateMapCameraLiveAction) { eventLocationId -> animateMapCameraToMarker(eventLocationId) }
        observe(viewModel.animateMapCameraWithZoomLiveAction) { eventLocationId -> animateMapCameraToMarkerResetZoom(eventLocationId) }
        observe(viewModel.showParkingRulesLiveAction) { showParkingRulesDialog() }
        observeNullable(viewModel.showSearchChoiceSheetAction) { createAndShowChoiceSheet() }
        observe(viewModel.hideSearchChoiceSheetAction) { hideSearchChoice() }
        // Hands back navigation to the activity's dispatcher so any registered back callbacks run.
        observe(viewModel.onBackPressedCalledAction) { requireActivity().onBackPressedDispatcher.onBackPressed() }
        observe(viewModel.vehicleSelectedAction) { vehicleDetailViewState -> vehicleSelectedRedirect(vehicleDetailViewState) }
        observe(viewModel.pendingSearchAction) { pendingSearch -> pendingSearchResult(pendingSearch) }
        observeNullable(viewModel.showAccountBannerEvent) { banner -> this.showSearchBanner(banner) }
        // Main state stream. Every emission goes through updateView's change detection.
        observe(viewModel.viewStateLiveData) { newViewState -> updateView(newViewState) }
        observe(viewModel.redirectToSearchFilterScreen) { searchCriteria -> goToSearchFilterScreen(searchCriteria) }
        observe(viewModel.updateLicenseAction) {
            val action = SearchResultsFragmentDirections.actionSearchToUpdateLicense()
            navigate(action)
        }
        observe(viewModel.navigateToFirstDriveEducationEvent) { data -> navigateToFirstDriveEducation(data) }
        observe(viewModel.cameraCenteredLocationEvent) { centeredLocation -> showCenteredDriverCountryLocation(centeredLocation) }
        observe(viewModel.triggerInitialSearchAction) { restartSearch() }
        observe(viewModel.showPromoBottomSheetEvent) { promotionBottomSheetViewState -> showComposePromotionBottomSheet(promotionBottomSheetViewState) }
        observe(viewModel.hidePromoBottomSheetAction) { hideComposeBottomSheet() }
        observe(viewModel.showPermissionsSoftPromptEvent) { actionType -> showPermissionsSoftPrompt(actionType) }
        observe(viewModel.actionToLocationSettings) { toLocationSettings() }
        observe(viewModel.challengeCompletedEvent) { data -> showCompletedChallenge(data) }
        observe(viewModel.actionToShowCrystalClearScreen) { showCrystalClearScreen() }
        observe(viewModel.navigateToVehicleDetailsEvent) { vehicleRedirectionData -> vehicleDetailsRedirect(vehicleRedirectionData) }
        observe(viewModel.navigateToFlexReviewEvent) { flexReviewRedirectionData -> flexReviewRedirect(flexReviewRedirectionData) }
        observe(viewModel.showFavouritesLimitReachedAction) { showFavouritesLimitReachedSnackbar() }
        observe(viewModel.showNoFavouriteInSearchResultsAction) { showNoFavouriteInSearchResultSnackbar() }
        observe(viewModel.actionFinish) { findNavController().navigateUp() }
        // Answers the shared view model's requests: it can trigger the initial search here, and it
        // receives whether this screen has already searched successfully.
        observe(sharedViewModel.showInitialSearchAction) { viewModel.showInitialSearchIfNeeded() }
        observe(sharedViewModel.requestSearchStateAction) {
            sharedViewModel.postSearchStateResult(viewModel.successfullySearched)
        }
    }

    /**
     * Only true clears the display. False is ignored.
     */
    private fun pendingSearchResult(pendingSearch: Boolean) {
        if (pendingSearch) {
            restartSearch()
        }
    }

    /**
     * Checks the location permissions against the activity. The result goes to the view model on
     * locate-me taps, on sheet dismissal and on nearby searches. The spread operator passes the
     * permission array as varargs.
     */
    private fun permissionsState(): PermissionsState = permissionsHelper.getPermissionsState(
        requireActivity(),
        *locationPermissions()
    )

    private fun redirectToFirstDriveEducation(deepLinkQueryString: String) {
        viewModel.redirectToFirstDriveEducationIfRequired(deepLinkQueryString)
    }

    /**
     * Clears everything shown from the previous results: pager, list, markers and the remembered
     * marker. It then hides the results sheet, unless the change-car flow keeps it expanded. It
     * does not call the view model.
     */
    private fun restartSearch() {
        searchLocationPagerAdapter?.clearData()
        searchResultsListAdapter.clearData()
        mapLocationsManager.clearMarkers()
        lastSelectedMarker = null
        updateBottomSheetVisibility(false)
    }

    /**
     * Jumps without animation by default. updateView passes true for marker-driven changes.
     */
    private fun scrollPageToPosition(position: Int, smoothScroll: Boolean = false) {
        binding.viewPager.setCurrentItem(position, smoothScroll)
    }

    /**
     * Selects the marker the manager considers closest and focuses the camera on it. When the
     * manager returns null, the camera stays where it is.
     */
    private fun selectAndMoveToClosestMarker() {
        mapLocationsManager.selectClosestMarker()?.let { marker ->
            animateMapCameraToMarkerResetZoom(marker)
        }
    }

    private fun selectAndMoveToClosestMarkerForServiceType() {
        mapLocationsManager.selectClosestMarkerForServiceType(viewState.serviceType, true)?.let { marker ->
            animateMapCameraToMarkerResetZoom(marker)
        }
    }

    /**
     * Finds the marker for a location within the current service type. It selects the marker and
     * moves the camera only when that marker is not already selected, so repeated page changes to
     * the same location do not re-animate the camera. The cast throws if the found item is not a
     * Marker.
     */
    private fun setActiveMarker(locationId: String) {
        searchResultsMapHelper.getMarker(
            viewState.serviceType,
            locationId,
            mapLocationsManager
        ).ifPresent { found ->
            val marker = found as Marker
            if (!mapLocationsManager.alreadySelected(marker)) {
                mapLocationsManager.selectMarker(marker)
                animateMapCameraToMarkerResetZoom(marker)
            }
        }
    }

    /**
     * SEARCH_RESULTS_KEY delivers a new SearchResult that re-initializes the view model. On API 33
     * and above the type-safe getParcelable is used, and the deprecated form is used below that.
     * checkNotNull throws IllegalStateException when the bundle lacks the parcelable.
     * UPDATE_SUCCESS_KEY triggers a driver refresh.
     */
    private fun setFragmentResultListeners() {
        setFragmentResultListener("SEARCH_RESULTS_KEY") { _, bundle ->
            val searchResult =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("SEARCH_RESULT_EXTRA", SearchResult::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<SearchResult>("SEARCH_RESULT_EXTRA")
                }
            viewModel.initialize(checkNotNull(searchResult))
        }

        setFragmentResultListener("UPDATE_SUCCESS_KEY") { _, _ ->
            viewModel.updateDriver(true)
        }
    }

    /**
     * Compose card pager shown on the map view. centerAtIndexFlow keeps only SmoothScrollRecycler
     * scroll events and maps them to their positions. A page change moves the active marker
     * through onPageChanged, and card taps are reported with the "Map" tracking source.
     */
    private fun setLocationDetailPager() {
        binding.composePager.setContent {
            SearchResultsMapView(
                searchViewState = viewModel.searchViewState.collectAsState(),
                centerAtIndexFlow = viewModel.scrollEvent.filterIsInstance<SmoothScrollRecycler>().map { it.position },
                onPageChanged = { id -> onPageChanged(id) },
                onCardClicked = { vwl ->
                    viewModel.onVehicleSelected(vwl, "Map")
                },
                onLocationClicked = viewModel::onFavouriteSelected
            )
        }
    }

    /**
     * Compose list with sticky headers, fed from the same searchViewState as the pager. Taps are
     * reported with the "List" tracking source, and location taps go to onFavouriteSelected.
     */
    private fun setLocationListWithStickyHeader() {
        binding.vehicleListView.stickyHeaderVehiclesList.setContent {
            SearchResultsListView(
                state = viewModel.searchViewState.collectAsState(),
                onVehicleClick = { vwl ->
                    viewModel.onVehicleSelected(vwl, "List")
                },
                onLocationClick = viewModel::onFavouriteSelected
            )
        }
    }

    /**
     * "Search this area" sends the current camera center (possibly null) and shows the shimmer
     * right away, before results arrive. The service selector passes the button's on-screen y
     * coordinate to the dialog and applies the chosen service type through
     * updateMapForServiceType.
     */
    private fun setOnClickListeners() {
        binding.searchMapOverlay.apply {
            locateMeButton.setSingleOnClickListener { viewModel.onLocateMeButtonClick(permissionsState()) }

            searchThisAreaButton.setSingleOnClickListener {
                viewModel.onSearchThisAreaSelected(calculateCurrentCameraPosition())
                showShimmerFeedback()
            }
            serviceSelectorButton.setSingleOnClickListener {
                val serviceDialog = ServiceDialog()
                val intArray = IntArray(2)
                // getLocationOnScreen fills the array as [x, y], so intArray[1] is the vertical
                // position.
                it.getLocationOnScreen(intArray)
                serviceDialog.show(childFragmentManager, intArray[1], ::updateMapForServiceType)
            }
        }

        binding.flexibleSearchBanner.close.setOnClickListener {
            viewModel.flexibleSearchCancelButtonClicked()
        }
    }

    private fun setUpRecyclerView() {
        binding.vehicleListView.vehiclesList.apply {
            layoutManager = SnappingLinearLayoutManager(context)
            adapter = searchResultsListAdapter
        }
    }

    /**
     * The sheet starts hidden and cannot be dragged, so its state changes only through code such
     * as updateBottomSheetVisibility and createAndShowChoiceSheet.
     */
    private fun setupResultsBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet).apply {
            searchBottomSheetListener?.let { addBottomSheetCallback(it) }
            state = BottomSheetBehavior.STATE_HIDDEN
            isDraggable = false
        }
    }

    /**
     * The map and list buttons tell the view model whether their target view is currently
     * invisible. A tap on the search bar disables it until onResume or updateLoadingState enables
     * it again. The separate search button is never disabled here.
     */
    private fun setupSearchBar() {
        binding.searchbar.apply {
            mapButton.setSingleOnClickListener { viewModel.onMapClicked(binding.mapView.isInvisible) }
            listButton.setSingleOnClickListener { viewModel.onListClicked(binding.vehicleListView.vehicleListContainer.isInvisible) }
            searchBar.setOnClickListener {
                viewModel.onSearchToolbarClicked()
                it.isEnabled = false
            }
            searchButton.setOnClickListener { viewModel.onSearchToolbarClicked() }
        }
    }

    private fun setupUserInterface() {
        setupSearchBar()
        searchResultsListAdapter.setVehicleSelectedListener(this)
        setOnClickListeners()
        setupResultsBottomSheet()
    }

    /**
     * Runs only when the adapter exists, which onCreate guarantees before onViewCreated. The
     * adapter also acts as the page-change listener. The 16 dp page margin is converted to pixels.
     */
    private fun setupViewPager() {
        searchLocationPagerAdapter?.let {
            binding.viewPager.apply {
                addOnPageChangeListener(it)
                adapter = it
                pageMargin = VIEW_PAGER_PADDING.convertDpToPixels(requireContext())
            }
        }
    }

    private fun showCenteredDriverCountryLocation(centeredLocation: GeoPosition?) {
        // Without a known position the map stays where it is.
        centeredLocation?.let { mapHelper.animateCameraToPosition(map, it, true) }
    }

    private fun showCompletedChallenge(challengeDetail: ChallengeDetail) {
        val action = SearchResultsFragmentDirections.actionSearchToChallengeCompleted(challengeDetail)
        navigate(action)
    }

    /**
     * Builds the promotion view with callbacks into the promotion use case and attaches it to
     * bottomSheetContent. The container is shown, and bottomSheetContent is invalidated again
     * after each layout pass of the new view.
     */
    private fun showComposePromotionBottomSheet(promotionBottomSheetViewState: PromotionBottomSheetViewState) {
        val bottomSheet = createAndShowComposePromotionBottomSheet(
            context = requireContext(),
            viewState = promotionBottomSheetViewState,
            onLearnMore = viewModel.promotionBottomSheetUseCase::openLink,
            onClose = viewModel.promotionBottomSheetUseCase::closePromoBottomSheet,
            fromSearch = true
        )

        promoDetailBottomSheet = bottomSheet

        binding.apply {
            bottomSheetContent.invalidate()
            bottomSheetContent.addView(bottomSheet)
            promoDetailsBottomSheetContainer.show()

            bottomSheet.viewTreeObserver.addOnGlobalLayoutListener {
                bottomSheetContent.invalidate()
            }
        }
    }

    private fun showCrystalClearScreen() {
        val action = SearchResultsFragmentDirections.actionSearchToCrystalClear()
        navigate(action)
    }

    private fun showFavouritesLimitReachedSnackbar() {
        binding.root.showZipSnackBar(
            message = getString(R.string.favourites_limit_reached_message),
            showIcon = true,
            drawableId = R.drawable.ic_warning_white
        )
    }

    /**
     * The fragment passes itself as FlexDialogListener, so onParkingRulesSelected and
     * promoSeeDetailsClicked come back here.
     */
    private fun showFlexDialog() {
        FlexInfoDialog
            .newInstance(this)
            .show(childFragmentManager, DIALOG_TAG)
    }

    private fun showNoFavouriteInSearchResultSnackbar() {
        binding.root.showZipSnackBar(
            message = getString(R.string.no_favourite_in_search_message),
            showIcon = true,
            drawableId = R.drawable.ic_warning_white
        )
    }

    /**
     * The loading, error and success callbacks report progress to the view model. A loaded URL is
     * opened in a custom tab.
     */
    private fun showParkingRulesDialog() {
        parkingRulesHelper.displayParkingRules(
            showLoading = { viewModel.onParkingRulesLoading() },
            hideLoading = { viewModel.onParkingRulesNotLoading() },
            showError = { viewModel.onParkingRulesError() },
            loaded = { url -> openCustomTabsUrl(url) }
        )
    }

    private fun showPermissionsSoftPrompt(actionType: DriveScreenPermissionsTracker.ActionType) {
        PermissionsSoftPromptDialogFragment.newInstance(actionType)
            .show(childFragmentManager, null)
    }

    /**
     * A null banner hides the view but keeps its previous content. A non-null banner replaces the
     * content, with 16 dp padding.
     */
    private fun showSearchBanner(data: BannerData?) {
        binding.searchMapOverlay.searchBannerView.apply {
            isVisible = data != null

            data?.let {
                setContent { Banner(modifier = Modifier.padding(16.dp), data = it) }
            }
        }
    }

    /**
     * Replaces whatever is in bottomSheetSearchContainer with the choice sheet. The search-bar
     * prompt is reset even when no sheet instance exists.
     */
    private fun showSearchChoice() {
        searchChoiceSheet?.let { choiceSheet ->
            childFragmentManager.commit {
                replace(
                    binding.bottomSheetSearchContainer.id,
                    choiceSheet,
                    SEARCH_CHOICE_SHEET_TAG
                )
            }
        }
        viewModel.setSearchBarText(getString(R.string.search_bar_prompt))
    }

    /**
     * Hides the results first, then offers a snackbar action that opens location and time
     * selection.
     */
    private fun showSetLocationSnackBar() {
        updateBottomSheetVisibility(false)
        binding.root.showZipSnackBar(
            message = getString(R.string.on_demand_car_search_location_not_set),
            actionName = getString(R.string.choose),
            action = { viewModel.searchLocationAndTime() }
        )
    }

    /**
     * Expands the results sheet and hides the card pager, so the shimmer placeholder occupies the
     * sheet while loading.
     */
    private fun showShimmerFeedback() {
        updateBottomSheetVisibility(true)
        viewModel.hidePager()
        binding.shimmerFeedback.apply {
            show()
            // startShimmer starts the animator only when it exists, is not already running and
            // the drawable has a callback attached.
            startShimmer()
        }
    }

    /**
     * Brings the pager back and removes the shimmer. It is called from displaySearchResults and
     * from updateBottomSheetVisibility(true).
     */
    private fun stopShimmerFeedback() {
        viewModel.showPager()
        binding.shimmerFeedback.apply {
            gone()
            stopShimmer()
        }
    }

    private fun toLocationSettings() {
        val action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        requireActivity().startActivity(Intent(action))
    }

    /**
     * In the change-car flow the sheet stays expanded even without results. The map's bottom
     * padding follows the sheet height only when results are visible. For example, a sheet height
     * of 400 px pads the map by 400 px, while false always pads by 0. The height is read at call
     * time, so a sheet that has not been laid out yet reports 0.
     */
    private fun updateBottomSheetVisibility(areResultsVisible: Boolean) {
        bottomSheetBehavior?.state =
            if (areResultsVisible || isFromChangeCar()) {
                BottomSheetBehavior.STATE_EXPANDED
            } else {
                BottomSheetBehavior.STATE_HIDDEN
            }

        val bottomSheetHeight = if (areResultsVisible) binding.bottomSheet.height else ZERO_HEIGHT

        map?.let { mapHelper.setBottomPadding(it, bottomSheetHeight) }

        if (areResultsVisible) {
            stopShimmerFeedback()
        }
    }

    /**
     * Moves the camera without animation to the state's mapPosition, resetting the zoom when the
     * state asks for it. It does nothing before the map exists.
     */
    private fun updateCameraPosition() =
        map?.let {
            mapHelper.moveCameraToLatLng(
                map = it,
                position = viewState.mapPosition,
                resetZoom = viewState.resetZoom
            )
        }

    /**
     * Always removes the drawn zone first, so a change to EMPTY_HOMEZONE leaves the map without
     * one. Nothing is drawn while the map is null.
     */
    private fun updateHomeZone() {
        map?.let {
            homeZoneHelper.clearHomeZone()

            if (viewState.homeZone != HomeZone.EMPTY_HOMEZONE) {
                homeZoneHelper.addHomeZoneToMap(it, viewState.homeZone)
            }
        }
    }

    /**
     * Applies the loading state to the progress bar, loading text, search bar and map buttons. In
     * the change-car flow, a visible progress indicator also starts the shimmer.
     */
    private fun updateLoadingState(newLoadingState: SearchViewLoadingState) {
        binding.linearLoadingIndicator.visibility = newLoadingState.progressIndicatorVisibility
        binding.vehicleListView.loadingTextView.visibility = newLoadingState.loadingTextViewVisibility
        binding.searchbar.searchBar.isEnabled = newLoadingState.toolbarEnabled
        binding.searchMapOverlay.locateMeButton.apply {
            isEnabled = newLoadingState.locateMeButtonEnabled
            alpha = newLoadingState.locateMeButtonAlpha
        }
        binding.searchMapOverlay.serviceSelectorButton.apply {
            isEnabled = newLoadingState.serviceSelectorButtonEnabled
            alpha = newLoadingState.serviceSelectorButtonAlpha
        }
        if (newLoadingState.progressIndicatorVisibility == View.VISIBLE && isFromChangeCar()) {
            showShimmerFeedback()
        }
    }

    /**
     * Ignored when there are no locations, since there is no marker to select.
     */
    private fun updateMapForServiceType(serviceType: ServiceType) {
        if (viewState.locations.isNotEmpty()) {
            mapLocationsManager.selectActiveServiceType(serviceType)
            selectAndMoveToClosestMarkerForServiceType()
        }
    }

    /**
     * With no locations, markers are cleared even before the map exists. With locations but no
     * map, nothing happens yet; onMapReady calls this again. Otherwise markers are rebuilt from
     * scratch, and the selection goes to the sticky header's location id when one is set, or to
     * the closest marker.
     */
    private fun updateMapLocations() {
        when {
            viewState.locations.isEmpty() -> mapLocationsManager.clearMarkers()
            map != null -> {
                lastSelectedMarker = null
                mapLocationsManager.clearMarkers()
                val list = searchResultsMapHelper.synthesizeMappables(viewState.locations, isFromChangeCar())
                mapLocationsManager.addMarkers(map, list)
                if (viewState.selectedLocationIdFromStickyHeader.isNotEmpty()) {
                    setActiveMarker(viewState.selectedLocationIdFromStickyHeader)
                } else {
                    selectAndMoveToClosestMarker()
                }
            }
        }
    }

    private fun updateMapWitMyLocation(position: GeoPosition) {
        mapHelper.animateCameraToPosition(map, position, resetZoom = false)
    }

    /**
     * New results always restart at page 0, without animation, before the adapters are filled or
     * cleared.
     */
    private fun updateSearchResults() {
        scrollPosition = 0
        scrollPageToPosition(position = 0)
        if (viewState.filteredLocations.isEmpty()) {
            searchLocationPagerAdapter?.clearData()
            searchResultsListAdapter.clearData()
        } else {
            displaySearchResults()
        }
    }

    /**
     * viewState is replaced first so every helper called below reads the new state. Plain view
     * properties are applied on every emission. The map, sheet and results work runs only for
     * fields that differ from oldViewState. For example, a state with new filtered lists but
     * unchanged locations refreshes the adapters and leaves the markers alone. oldViewState is
     * updated last.
     */
    @SuppressLint("MissingPermission")
    private fun updateView(newViewState: SearchViewState) {
        viewState = newViewState

        binding.apply {
            toolbar.isVisible = newViewState.showTitleBar
            searchbar.searchBarText.text = newViewState.searchBarText
            searchbar.listButton.visibility = newViewState.listButtonVisibility
            searchbar.mapButton.visibility = newViewState.mapButtonVisibility
            searchMapOverlay.serviceSelectorButton.visibility = newViewState.serviceSelectorVisibility

            vehicleListView.vehicleListContainer.apply {
                // Animates only when the visibility actually changes, so repeated emissions do not
                // restart the animation.
                if (this.isVisible != newViewState.vehicleListContainerVisible) {
                    if (newViewState.vehicleListContainerVisible) animateVisible() else animateInvisible()
                }
            }

            // Runs on every state in which the list is visible, not only when it becomes visible.
            if (newViewState.vehicleListVisibility == View.VISIBLE) {
                viewModel.checkForCrystalClearScreenVisibility(newViewState.serviceType)
            }
            vehicleListView.vehiclesList.visibility = newViewState.vehicleListVisibility
            vehicleListView.stickyHeaderVehiclesList.visibility = newViewState.stickyHeaderVehicleListVisibility
            viewPager.visibility = newViewState.vehiclePagerVisibility
            composePager.visibility = newViewState.stickyHeaderVehiclePagerVisibility
            searchMapOverlay.searchThisAreaButton.visibility = newViewState.searchThisAreaVisibility
            searchMapOverlay.locateMeButton.isActivated = newViewState.mapCameraCenteredOnMyLocation

            mapView.apply {
                if (this.isVisible != newViewState.mapContainerVisible) {
                    if (newViewState.mapContainerVisible) animateVisible() else animateInvisible()
                }
            }

            // Applied only on change. onMapReady sets the current value separately for a map that
            // arrives later.
            if (newViewState.myLocationEnabled != oldViewState.myLocationEnabled) map?.isMyLocationEnabled = newViewState.myLocationEnabled
            vehicleListView.noResultsView.root.visibility = newViewState.listNoResultsLayoutVisibility
        }

        /**
        The function performs certain actions based on differences between the new view state and the old view state,
        such as updating the bottom sheet visibility, scrolling to a specific position in a map marker view, updating
        search results, locations, and features.
         */
        if (newViewState.bottomSheetVisible != oldViewState.bottomSheetVisible) {
            updateBottomSheetVisibility(newViewState.bottomSheetVisible)
        }

        // Marker-driven page changes scroll the pager with animation.
        if (newViewState.mapMarkerVehicleIndex != oldViewState.mapMarkerVehicleIndex) {
            scrollPageToPosition(newViewState.mapMarkerVehicleIndex, true)
        }

        // The lists are compared with equals, so a new list with equal contents does not refresh
        // the results.
        if (newViewState.filteredVehiclesWithLocations != oldViewState.filteredVehiclesWithLocations ||
            newViewState.filteredLocations != oldViewState.filteredLocations
        ) {
            updateSearchResults()
        }

        if (newViewState.locations != oldViewState.locations) {
            updateMapLocations()
        }

        // This is a flag, not a difference, so every state with it set re-applies the service-type
        // selection.
        if (newViewState.changeFilterSelection) {
            updateMapForServiceType(newViewState.serviceType)
        }

        // Called on every update, including while map is still null.
        mapHelper.updateSearchLocationMarker(map, newViewState.searchLocationMarkerPosition)

        savedHomeZone = newViewState.homeZone

        if (newViewState.homeZone != oldViewState.homeZone) {
            updateHomeZone()
        }

        if (newViewState.mapPosition != oldViewState.mapPosition) {
            updateCameraPosition()
        }

        binding.flexibleSearchBanner.root.isVisible = newViewState.showFlexibleSearchBanner

        binding.searchbar.listButton.isEnabled = newViewState.isListButtonEnabled

        oldViewState = newViewState
        // Reported after each applied state, including states that changed nothing visible.
        viewModel.searchStarted()
    }

    private fun vehicleDetailsRedirect(redirectionData: VehicleRedirectionData) {
        navigateToVehicleDetails(redirectionData.trackingSource, redirectionData.searchSelectionDetails)
    }

    /**
     * The index comes from the adapter, and the hotspot view count is fixed at 0. The image's
     * transition name and the extras both use the image URL, which links the shared element to the
     * destination. Round-trip vehicles go to vehicle details, and all others go to flex review.
     */
    private fun vehicleSelectedRedirect(vehicleDetailViewState: VehicleSelectedData) {
        val searchSelectionDetails = createSearchSelectionDetails(
            vehicleDetailViewState,
            searchResultsListAdapter.getExactVehicleSearchResultIndex(vehicleDetailViewState.vehicleWithLocation),
            0
        )
        with(vehicleDetailViewState) {
            imageView.transitionName = vehicleWithLocation.vehicle.imageUrl
            val extras = FragmentNavigatorExtras(imageView to vehicleWithLocation.vehicle.imageUrl)
            scrollPosition = position
            if (vehicleWithLocation.vehicle.isRoundTrip()) {
                navigateToVehicleDetails(trackingSource, searchSelectionDetails, extras)
            } else {
                navigateToFlexReview(trackingSource, searchSelectionDetails, extras)
            }
        }
    }

    /**
     * Passes the current permission state so the view model can choose the next step after the
     * sheet closes.
     */
    override fun dismissSearchSheet() {
        viewModel.onSearchSheetDismissed(permissionsState())
    }

    /**
     * Open so a subclass can override the navigation.
     */
    open fun goToSearchFilterScreen(searchCriteria: SearchCriteria) {
        val action = SearchResultsFragmentDirections.actionSearchToSearchFilter(searchCriteria)
        navigate(action)
    }

    /**
     * Overload with shared-element extras, used from vehicleSelectedRedirect.
     */
    open fun navigateToVehicleDetails(
        trackingSource: String,
        searchDetails: SearchSelectionDetails,
        extras: FragmentNavigator.Extras
    ) {
        val action = SearchResultsFragmentDirections.actionSearchToVehicleDetails(trackingSource, searchDetails)
        navigate(action, extras)
    }

    /**
     * Overload without extras, used for redirects coming from the view model.
     */
    open fun navigateToVehicleDetails(
        trackingSource: String,
        searchDetails: SearchSelectionDetails
    ) {
        val action = SearchResultsFragmentDirections.actionSearchToVehicleDetails(trackingSource, searchDetails)
        navigate(action)
    }

    /**
     * A new SupportMapFragment is put into R.id.search_map, and onMapReady will receive its map
     * asynchronously. The pager adapter is built here so setupViewPager in onViewCreated can find
     * it. The location fragment is attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SupportMapFragment.newInstance().apply {
            getMapAsync(this@SearchResultsFragment)
            this@SearchResultsFragment.childFragmentManager.commit {
                replace(R.id.search_map, this@apply)
            }
        }

        searchLocationPagerAdapter =
            SearchLocationPagerAdapter(
                childFragmentManager,
                this, tracker
            )
        addLocationFragment()
    }

    /**
     * Drops the bottom sheet callback reference before the fragment is destroyed.
     */
    override fun onDestroy() {
        searchBottomSheetListener = null
        super.onDestroy()
    }

    override fun onGeoPositionTimeout() {
        viewModel.onGeoPositionTimeout()
    }

    override fun onGeoPositionUpdated(devicePosition: GeoPosition) {
        viewModel.onGeoPositionAcquired(devicePosition)
    }

    /**
     * The built-in my-location button is turned off because the overlay has its own locate-me
     * button. map is assigned before updateMapLocations, which needs it to be non-null. If
     * locations were already received, markers are drawn now. Otherwise the view model chooses
     * where to center the camera. The top padding is Z_INDEX dp converted to pixels.
     */
    @SuppressLint("MissingPermission", "PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.setOnMarkerClickListener(mapLocationsManager)
        map = googleMap
        googleMap.isMyLocationEnabled = viewState.myLocationEnabled
        mapHelper.setTopPadding(googleMap, Z_INDEX.convertDpToPixels(requireContext()))
        addCameraMoveListenersToMap()
        if (viewState.locations.isNotEmpty()) {
            updateMapLocations()
        } else {
            viewModel.defineCenteredCameraLocation()
        }
    }

    /**
     * Called when the pager page changes, so the map highlights the marker for the page's
     * location.
     */
    override fun onPageChanged(locationId: String) {
        setActiveMarker(locationId)
    }

    override fun onParkingRulesSelected() {
        viewModel.onParkingRulesSelected()
    }

    /**
     * Re-enables the search bar that a tap in setupSearchBar disabled.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        binding.searchbar.searchBar.isEnabled = true
    }

    override fun onStart() {
        super.onStart()
        viewModel.start()
    }

    /**
     * The ImageView is passed on along with the rest. vehicleSelectedRedirect later reads an
     * imageView from VehicleSelectedData for the shared-element transition.
     */
    override fun onVehicleSelected(vehicleWithLocation: VehicleWithLocation, imageView: ImageView, trackingSource: String, position: Int) {
        viewModel.onVehicleSelectedClicked(vehicleWithLocation, imageView, trackingSource, position)
    }

    /**
     * Order matters. Views and adapters are set up before observers start delivering state.
     * handleDeepLinkIfNeeded fills queryString before redirectToFirstDriveEducation reads it. The
     * Compose views are attached last. The toolbar gets back navigation only in the change-car
     * flow.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFromChangeCar()) {
            binding.toolbar.apply {
                setupWithNavController(findNavController())
                setNavigationIcon(R.drawable.ic_arrow_back)
            }
        }
        setupUserInterface()
        setupViewPager()
        setUpRecyclerView()
        observeLiveData()
        handleDeepLinkIfNeeded()
        redirectToFirstDriveEducation(queryString)
        initializeViewModel()
        setFragmentResultListeners()
        setLocationDetailPager()
        setLocationListWithStickyHeader()
    }

    /**
     * Takes effect only if called before the next show-choice-sheet action reaches
     * createAndShowChoiceSheet.
     */
    fun openNearbyFromDeeplink() {
        isFromSearchDeeplink = true
    }

    override fun promoSeeDetailsClicked(coupon: Coupon) {
        viewModel.onSeeDetailsClicked(coupon)
    }

    /**
     * Stores the callback and permissions in inherited fields for handling the result. The
     * settings dialog is shown only when one is not already showing in childFragmentManager.
     */
    override fun requestPermissionsViaSettings(permissionsRequest: PermissionsRequest) {
        permissionsCallback = permissionsRequest.permissionsCallback
        requestedPermissions = permissionsRequest.permissions
        GoToLocationSettingsDialogFragment.newInstance(PERMISSIONS_REQUEST_CODE)
            .takeIf { GoToLocationSettingsDialogFragment.Companion.isNotAlreadyShowing(childFragmentManager) }
            ?.show(childFragmentManager, "TAG_GO_TO_SETTINGS_DIALOG")
    }

    /**
     * Restores only when the manager has no selection of its own and a marker was saved. Otherwise
     * the current selection is kept.
     */
    override fun restoreLastSelectedMarker() {
        if (mapLocationsManager.lastSelectedMarker == null && lastSelectedMarker != null) {
            mapLocationsManager.selectMarker(lastSelectedMarker)
        }
    }

    /**
     * Remembers the manager's selection and then clears it on the map, so
     * restoreLastSelectedMarker can bring it back.
     */
    override fun saveLastSelectedMarker() {
        lastSelectedMarker = mapLocationsManager.lastSelectedMarker
        mapLocationsManager.deselectSelectedMarker()
    }

    override fun searchFavourite(favouriteHotspot: FavouriteHotspot) {
        viewModel.onFavouriteClicked(favouriteHotspot)
    }

    override fun searchFirstPreferred(numberOfRows: Int) {
        viewModel.searchFavouriteOptionPressed(numberOfRows)
    }

    override fun searchFirstRecent(numberOfRows: Int) {
        viewModel.searchRecentOptionPressed(numberOfRows)
    }

    /**
     * Shows the shimmer right away, while the view model runs the nearby search with the current
     * permission state.
     */
    override fun searchNowNearby(numberOfRows: Int) {
        viewModel.searchNowNearbyOptionPressed(numberOfRows, permissionsState())
        showShimmerFeedback()
    }

    override fun selectLocationAndTime(numberOfRows: Int) {
        viewModel.selectLocationAndTimeOptionPressed(numberOfRows)
    }

    /**
     * Passes the value straight to the helper, which updateBottomSheetVisibility also calls with
     * the sheet's pixel height.
     */
    override fun setMapBottomPaddingDp(paddingDp: Int) {
        mapHelper.setBottomPadding(map, paddingDp)
    }

    /**
     * Z_INDEX is the map top padding in dp used in onMapReady. VIEW_PAGER_PADDING is the pager's
     * page margin in dp. ZERO_HEIGHT is the map bottom padding when results are hidden. DIALOG_TAG
     * tags the flex dialog.
     */
    companion object {
        private const val ZERO_HEIGHT = 0
        private const val Z_INDEX = 53
        private const val VIEW_PAGER_PADDING = 16
        private const val DIALOG_TAG = "tag"
    }
}
