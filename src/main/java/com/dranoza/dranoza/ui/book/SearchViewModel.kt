/*
 * Runs the vehicle search map screen. It holds the current SearchCriteria, runs searches through
 * SearchUseCase, and turns each SearchResult into a SearchViewState, which it publishes both as
 * LiveData and as a StateFlow, plus one-shot events for navigation, dialogs and bottom sheets. A
 * search starts from a user choice such as current location, a favourite, the preferred address, a
 * map area or a resumed criteria, goes through updateSearchCriteria to doSearch, and its result
 * lands in handleSearchResults, which branches into success, empty-result, failure or prompt
 * handling. Successful results are filtered by service type in updateViewForServiceType into pager
 * cards and map locations. Driver data loaded by updateDriver gates searching through
 * isSearchAllowed and supplies the preferred location. The host calls start and onResume, and may
 * call initialize first to hand over a ready result or criteria.
 */
package com.dranoza.dranoza.ui.book

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.android.uicomponents.BannerData
import com.dranoza.android.uicomponents.BannerRightIcon
import com.dranoza.android.uicomponents.theme.bgInfo
import com.dranoza.android.uicomponents.theme.iconInverse
import com.dranoza.android.uicomponents.theme.textInverse
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.notifiers.AccountSwitchedNotifier
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.GeocodeResult
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository
import com.dranoza.dranoza.api.repositories.RewardsRepository
import com.dranoza.dranoza.api.repositories.SearchResult
import com.dranoza.dranoza.events.locations.LocationEvent
import com.dranoza.dranoza.events.search.SearchTrackingSource
import com.dranoza.dranoza.helpers.AlertDialogHelper
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.RateHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.StatusType
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.WebRedirectHelper
import com.dranoza.dranoza.helpers.getFormattedSearchBarText
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.map.ServiceMappable
import com.dranoza.dranoza.model.ChallengeDetail
import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.model.FavouriteHotspot
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.HomeZone
import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.model.LocationSearchType
import com.dranoza.dranoza.model.NULL_LOCATION
import com.dranoza.dranoza.model.NameableLocation
import com.dranoza.dranoza.model.NamedLocation
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.ServiceType.FLOATING
import com.dranoza.dranoza.model.ServiceType.ROUND_TRIP
import com.dranoza.dranoza.model.ServiceType.UNSPECIFIED
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.dranoza.model.VehicleWithLocation
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.shared.GlobalApiErrorListener
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.TrackedScreen
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.trackingScreen
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetUseCase
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetViewState
import com.dranoza.dranoza.ui.book.review.reviewandreserve.SearchSelectionDetails
import com.dranoza.dranoza.ui.drive.DriveScreenPermissionsTracker
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveEducationVariant
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveNavigationData
import com.dranoza.dranoza.ui.search.FavouritesUseCase
import com.dranoza.dranoza.ui.search.NULL_SEARCH_CRITERIA
import com.dranoza.dranoza.ui.search.SearchCriteria
import com.dranoza.dranoza.ui.search.SearchUseCase
import com.dranoza.dranoza.ui.shared.AlertDialogData
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * All collaborators are injected. viewModelTools is only passed to the base class, and
 * accountSwitchedNotifier is only used in init, so neither is kept as a field.
 */
class SearchViewModel @Inject constructor(
    private val timeHelper: TimeHelper,
    private val infoDialogViewController: SearchResultsInfoDialogViewController,
    private val searchUseCase: SearchUseCase,
    private val favouritesUseCase: FavouritesUseCase,
    viewModelTools: BaseViewModelTools,
    private val reverseGeocodeRepository: ReverseGeocodeRepository,
    private val statusHelper: StatusHelper,
    private val loggingHelper: LoggingHelper,
    private val globalApiErrorHandler: GlobalApiErrorListener,
    private val webRedirectHelper: WebRedirectHelper,
    private val savedReservationHelper: SavedReservationHelper,
    accountSwitchedNotifier: AccountSwitchedNotifier,
    private val promptUseCase: PromptUseCase,
    private val searchAccountDataUseCase: SearchAccountDataUseCase,
    private val searchLocationUseCase: SearchLocationUseCase,
    private val locationHelper: LocationHelper,
    private val driverRepository: DriverRepository,
    private val formatHelper: FormatHelper,
    private val alertDialogHelper: AlertDialogHelper,
    private val rewardsRepository: RewardsRepository,
    private val persistenceHelper: PersistenceHelper,
    private val featureSwitch: FeatureSwitch,
    private val rateHelper: RateHelper,
) : BaseViewModel(viewModelTools) {

    /**
     * In this class it is written only by the viewState delegate, so it always mirrors
     * searchViewState.
     */
    val viewStateLiveData = MutableLiveData<SearchViewState>()
    val viewLoadingStateLiveData = MutableLiveData<SearchViewLoadingState>()
    /**
     * Carries a marker location id. onMapMarkerSelected posts here for user taps and to the zoom
     * variant below for programmatic selections.
     */
    val animateMapCameraLiveAction = SingleLiveEvent<String>()
    val animateMapCameraWithZoomLiveAction = SingleLiveEvent<String>()
    val showSetLocationAction = SingleLiveAction()
    val showSearchChoiceSheetAction = SingleLiveAction()
    val vehicleSelectedAction = SingleLiveEvent<VehicleSelectedData>()
    /**
     * Posted by searchStarted with searchUseCase.pendingSearch at the moment of the call.
     */
    val pendingSearchAction = SingleLiveEvent<Boolean>()
    /**
     * A null value tells the view to close the banner, as closeAccountBanner does.
     */
    val showAccountBannerEvent = SingleLiveEvent<BannerData?>()
    val redirectToSearchFilterScreen = SingleLiveEvent<SearchCriteria>()

    val flexDialogLiveAction = SingleLiveAction()
    val getLocationLiveAction = SingleLiveAction()
    val locateMeLiveEvent = SingleLiveEvent<GeoPosition>()
    val showParkingRulesLiveAction = SingleLiveAction()
    val hideSearchChoiceSheetAction = SingleLiveAction()
    val onBackPressedCalledAction = SingleLiveAction()
    val updateLicenseAction = SingleLiveAction()
    val navigateToFirstDriveEducationEvent = SingleLiveEvent<FirstDriveNavigationData>()
    val cameraCenteredLocationEvent = SingleLiveEvent<GeoPosition?>()
    val triggerInitialSearchAction = SingleLiveAction()
    val showPromoBottomSheetEvent = SingleLiveEvent<PromotionBottomSheetViewState>()
    val hidePromoBottomSheetAction = SingleLiveAction()
    val actionToLocationSettings = SingleLiveAction()
    val showPermissionsSoftPromptEvent = SingleLiveEvent<DriveScreenPermissionsTracker.ActionType>()
    val challengeCompletedEvent = SingleLiveEvent<ChallengeDetail>()
    val actionToShowCrystalClearScreen = SingleLiveAction()
    val navigateToVehicleDetailsEvent = SingleLiveEvent<VehicleRedirectionData>()
    val navigateToFlexReviewEvent = SingleLiveEvent<VehicleRedirectionData>()
    val showFavouritesLimitReachedAction = SingleLiveAction()
    val showNoFavouriteInSearchResultsAction = SingleLiveAction()
    /**
     * The promotion sheet opens links through openCustomTabsUrl, and its close callback fires
     * hidePromoBottomSheetAction.
     */
    val promotionBottomSheetUseCase = PromotionBottomSheetUseCase(
        formatHelper,
        ::openCustomTabsUrl
    ) { hidePromoBottomSheetAction.call() }

    /**
     * Guards the one-time branch of start. Nothing in this class sets it back to false.
     */
    var initialized = false
    /**
     * This is the result replayed by onResume. initialize(SearchResult) and each successful search
     * set it, and the reset paths clear it. While it is non-null, initialize(SearchCriteria) is
     * ignored.
     */
    var resultOnResume: SearchResult? = null
    /**
     * This is the favourite behind the search in flight. handleSearchResults reads it and clears
     * it, so only that one result is checked for the no-favourite snackbar.
     */
    var selectedFavourite: FavouriteHotspot? = null
    /**
     * Once set, the account banner is not built again for this instance, because nothing here
     * resets the flag.
     */
    var isAccountTooltipAlertShown = false
    /**
     * initialize(SearchCriteria) sets it. onResume consumes it and runs a search with the stored
     * criteria.
     */
    var searchOnResume = false
    /**
     * Set by every non-empty or empty Success. It stops handleDriverResult from reopening the
     * search choice sheet, and showInitialSearchIfNeeded only resets the screen while it is true.
     */
    var successfullySearched = false
    /**
     * True only after a success with at least one location. getGetLocationName uses it to decide
     * whether to prefill the location name.
     */
    private var searchResultHasList = false
    /**
     * Reverse-geocoded from the search position on each successful non-empty search. The promotion
     * sheet receives it, and it is null before any such search.
     */
    private var vehicleCountryCode: String? = null
    /**
     * True from the start of doSearch until handleSearchResults. It stops a driver load that
     * finishes mid-search from popping up the search choice sheet.
     */
    private var searching = false
    /**
     * This is the last position the camera was centred on for the user. onCameraIdle compares it
     * by equality to set the locate-me button state.
     */
    private var myLocationCenteredPosition: GeoPosition? = null

    /**
     * The setter reports a screen change only when the value differs. For example, setting
     * SEARCH_RESULTS_MAP twice tracks once. The comparison reads the old value before field is
     * assigned.
     */
    override var trackingScreenFullstory: TrackedScreen = TrackedScreen.SEARCH_DEFAULT
        set(value) {
            if (trackingScreenFullstory != value) tracker.trackFullstoryScreenResumed(value)
            field = value
        }

    // Variable to cached last know home zone
    private var homeZone: HomeZone = HomeZone.EMPTY_HOMEZONE

    /**
     * With default settings this flow has no replay, so a scroll emitted while nothing collects is
     * dropped.
     */
    private val _scrollEvent = MutableSharedFlow<SearchViewEvent>()
    val scrollEvent = _scrollEvent.asSharedFlow()

    /**
     * Turns each VehicleWithLocation into card state inside createSearchResultViewState.
     */
    val detailsCardConverter = VehicleDetailsCardViewStateConverter(formatHelper, timeHelper, rateHelper, featureSwitch, resourceHelper, reverseGeocodeRepository)

    /**
     * This is the StateFlow copy of viewState. It is kept in step by the viewState delegate.
     */
    private val _searchViewState = MutableStateFlow(SearchViewState())
    val searchViewState = _searchViewState.asStateFlow()

    /**
     * Every assignment pushes the new state synchronously to both the LiveData and the StateFlow.
     * LiveData.value must be set on the main thread, which is why the coroutines that assign
     * viewState launch on Dispatchers.Main. Consecutive copies, as in updateSearchCriteria,
     * publish once per assignment.
     */
    var viewState: SearchViewState by Delegates.observable(SearchViewState()) { _, _, newValue ->
        viewStateLiveData.value = newValue
        _searchViewState.value = newValue
    }

    /**
     * LiveData.value is set directly here as well, so writes must come from the main thread.
     */
    var viewLoadingState: SearchViewLoadingState by Delegates.observable(SearchViewLoadingState.IDLE) { _, _, newValue ->
        viewLoadingStateLiveData.value = newValue
    }

    /**
     * This is the single source for the next search. Most handlers copy it with changes and write
     * it back. It stays NULL_SEARCH_CRITERIA until start, initialize or a reset fills it.
     */
    var searchCriteria: SearchCriteria = NULL_SEARCH_CRITERIA
    /**
     * Built from the driver's preferred address in handleDriverResult. NULL_LOCATION marks that no
     * address is present, and usePreferredDriverAddressForSearch checks for that.
     */
    private var preferredLocation: NamedLocation = NULL_LOCATION

    /**
     * Filled from the driver in handleDriverResult. It keys the crystal clear screen flag per
     * driver.
     */
    private var driverId: String = ""

    /**
     * Both collections are bound to viewModelScope, so they end when the view model is cleared.
     * Map location events are routed into marker selection and deselection.
     */
    init {
        accountSwitchedNotifier.collect(viewModelScope) { onAccountSwitched() }
        searchLocationUseCase.locationNotifications.collect(viewModelScope, ::handleOnLocation)
    }

    /**
     * The search waits for the geocoded name: handleGeocodeResult writes the name into the
     * criteria and only then calls doSearch.
     */
    private fun updateSearchAddressAndPerformSearch() {
        subscribe(reverseGeocodeRepository.lookup(searchCriteria.searchLocation.position), ::handleGeocodeResult)
    }

    /**
     * Without a display name the default selected-location string is used. The search bar text is
     * refreshed before the search starts, so the bar shows the new name while results load.
     */
    fun handleGeocodeResult(geoResult: GeocodeResult) {
        val name = geoResult.displayName() ?: defaultLocationName()
        searchCriteria = updateCriteriaWithLocationName(name)
        viewState = viewState.copy(
            searchBarText = searchBarText()
        )
        doSearch()
    }

    /**
     * Only the name is replaced. The position and the search type are carried over from the
     * current search location.
     */
    private fun updateCriteriaWithLocationName(locationName: String): SearchCriteria {
        return searchCriteria.copy(searchLocation = NamedLocation(searchCriteria.searchLocation.position, locationName, searchCriteria.searchLocation.locationSearchType))
    }

    /**
     * The text is built from the current searchCriteria, so callers update the criteria before
     * calling this.
     */
    private fun searchBarText(): String =
        getFormattedSearchBarText(searchCriteria, timeHelper, resourceHelper, true)

    private fun defaultLocationName() =
        resourceHelper.getString(R.string.selected_location_default_text)

    private fun closeAccountBanner() {
        showAccountBannerEvent.postValue(null)
    }

    /**
     * The criteria are stored first, because searchBarText reads them. The marker is hidden when
     * the criteria imply it, which gives a null marker position. The search-this-area button is
     * hidden because the map now matches the criteria. performSearch false lets
     * onSearchThisAreaSelected geocode before searching.
     */
    fun updateSearchCriteria(newSearchCriteria: SearchCriteria, performSearch: Boolean = true) {
        searchCriteria = newSearchCriteria
        val searchPosition = if (newSearchCriteria.impliesHideSearchLocationMarker) {
            null
        } else {
            searchCriteria.searchPosition
        }
        viewState = viewState.updateFromSearchCriteria(newSearchCriteria)
        viewState = viewState.copy(
            searchBarText = searchBarText(),
            searchThisAreaVisibility = View.INVISIBLE,
            searchLocationMarkerPosition = searchPosition
        )
        if (performSearch) doSearch()
    }

    /**
     * The searching flag and the loading state are set before the suspending search call. Whatever
     * the use case returns, including failures, flows into handleSearchResults on the main thread.
     */
    private fun doSearch() {
        viewModelScope.launch(Dispatchers.Main) {
            searching = true
            viewLoadingState = SearchViewLoadingState.IN_PROGRESS
            handleSearchResults(searchUseCase.search(searchCriteria))
        }
    }

    /**
     * The position is not fetched here. The view is asked through getLocationLiveAction and
     * answers with onGeoPositionAcquired or onGeoPositionTimeout, and both of those reset the
     * loading state. With location services off, the alert is shown instead.
     */
    private fun acquireGeoPosition() {
        if (searchLocationUseCase.isLocationServicesEnabled) {
            viewLoadingState = SearchViewLoadingState.IN_PROGRESS
            hideSearchChoiceSheetAction.call()
            getLocationLiveAction.call()
        } else {
            showEnableLocationServicesAlert()
        }
    }

    /**
     * Suspends until the permission flow started through actionRequestPermissions reports a state.
     */
    private suspend fun requestPermissions(): PermissionsState =
        searchLocationUseCase.requestLocationPermissions(actionRequestPermissions)

    /**
     * Permissions are requested only when they are not already all granted. For example, a DENIED
     * state becomes ALL_GRANTED after the user accepts, and then the position is acquired. Any
     * other outcome falls back to the driver's preferred address.
     */
    private fun obtainLocationThenPerformSearch(existingPermissionState: PermissionsState) {
        viewModelScope.launch(Dispatchers.Main) {
            val permissionsState = if (existingPermissionState != PermissionsState.ALL_GRANTED) {
                requestPermissions()
            } else {
                existingPermissionState
            }
            if (permissionsState == PermissionsState.ALL_GRANTED) {
                acquireGeoPosition()
            } else {
                usePreferredDriverAddressForSearch(permissionsState)
            }
        }
    }

    /**
     * The current name is offered only after a result list has been shown. Otherwise the filter
     * screen receives an empty name.
     */
    private fun getGetLocationName(): String {
        return searchCriteria.searchLocation.name.takeIf { searchResultHasList } ?: ""
    }

    /**
     * The check uses the cached driver. An expired licence opens a dialog whose button fires
     * updateLicenseAction, and suspension shows its own alert. ALLOWED returns true, and every
     * other status shows the generic failure alert and returns false.
     */
    private fun isSearchAllowed(): Boolean {
        val status =
            statusHelper.canSearch(searchAccountDataUseCase.getDriverCache())

        if (status == StatusType.LICENSE_EXPIRED_ERROR) {
            showExpiredLicense(::onUpdateLicenseButtonClicked)
            return false
        }

        if (status == StatusType.SUSPENDED_ERROR) {
            showAccountSuspendedAlert()
            return false
        }

        if (status == StatusType.ALLOWED) {
            return true
        }

        showErrorAlert(resourceHelper.getGenericFailureMessage())
        return false
    }

    /**
     * postValue lets this be called from any thread. The filter screen receives the criteria as
     * given.
     */
    private fun goToSearchFilterScreen(initialSearchCriteria: SearchCriteria) {
        redirectToSearchFilterScreen.postValue(initialSearchCriteria)
    }

    private fun onFinishApplicationClicked() {
        openCustomTabsUrl(webRedirectHelper.finishIncompleteApplicationUrl)
    }

    private fun onSettingsButtonClicked() {
        actionGoToSettingScreen.call()
    }

    private fun onUpdateLicenseButtonClicked() {
        updateLicenseAction.call()
    }

    /**
     * The cached home zone is replaced only on success while the view is in FLOATING mode. A null
     * payload becomes EMPTY_HOMEZONE. For example, a success arriving in ROUND_TRIP mode, or a
     * failure, just re-applies the cached zone.
     */
    fun handleHomeZoneResults(homeZoneResult: Result<HomeZone?>) {
        if (homeZoneResult is Result.Success && viewState.serviceType == FLOATING) {
            homeZone = homeZoneResult.data ?: HomeZone.EMPTY_HOMEZONE
            val newViewState = viewState.copy(homeZone = homeZone)
            viewState = newViewState
        } else {
            val newViewState = viewState.copy(homeZone = homeZone)
            viewState = newViewState
        }
    }

    /**
     * Shared state is reset before dispatching on the result type, so every branch starts from the
     * same state. searching is cleared, loading goes idle, searchPurpose is emptied so only the one
     * search carries it, and the pager is shown again.
     */
    fun handleSearchResults(searchResult: SearchResult) {
        this.searchResultHasList = false
        searching = false
        // The list button stays disabled until a non-empty success turns it back on in
        // updateViewForSearchResults.
        viewState = viewState.copy(isSearchCro = isSearchCroEnable(), isListButtonEnabled = false)
        searchCriteria = searchCriteria.copy(searchPurpose = "")
        viewLoadingState = SearchViewLoadingState.IDLE
        showPager()
        // The favourite is taken and cleared before dispatch, so a later search cannot reuse it.
        val favourite = selectedFavourite
        selectedFavourite = null
        when (searchResult) {
            is SearchResult.Success -> onSearchSuccess(searchResult, favourite)
            is SearchResult.Failure -> onSearchFailure(searchResult)
            is SearchResult.NonHotSpotFailure -> showChangeLocation()
            is SearchResult.UpdateRequired -> showUpdateRequired(searchResult.message)
            is SearchResult.ApplicationInReviewError -> showApplicationInReviewBanner()
            is SearchResult.ApplicationPendingError -> showApplicationPendingBanner()
            is SearchResult.SearchLimitExceeded -> showSearchLimitError()
            is SearchResult.NetworkFailure -> {
                // In the change-car flow, the no-connection prompt retries doSearch with the same
                // criteria. Elsewhere the shared no-internet dialog is used.
                if (isFromChangeCar()) {
                    val prompt =
                        promptUseCase.createNoConnectionPromptForEdit(::doSearch)
                    showBottomSheet(prompt)
                } else {
                    actionShowNoInternetDialog.call()
                }
            }
        }
    }

    /**
     * The snackbar check runs before anything else changes. An empty result list goes to
     * offerSearchAgain instead of the result views, and searchResultHasList is set only when
     * locations exist.
     */
    private fun onSearchSuccess(success: SearchResult.Success, selected: FavouriteHotspot?) {
        val noFavouriteSnackBarVisible = isNoFavouriteCarSnackBarVisible(success, selected)
        if (noFavouriteSnackBarVisible ) {
            showNoFavouriteInSearchResultsAction.call()
        }
        hideBottomSheet()
        searchUseCase.trackSearchSucceeded(
            success,
            viewState.resultsView.screenName,
            success.searchCriteria.fromChangeCar
        )
        successfullySearched = true
        hideSearchChoiceSheetAction.call()
        if (success.locations.isEmpty()) {
            offerSearchAgain()
        } else {
            searchResultHasList = true
            updateViewForSearchResults(success, noFavouriteSnackBarVisible)
        }
    }

    private fun updateViewForSearchResults(event: SearchResult.Success, isFavSnackBarVisible: Boolean) {
        // Only the default tracked screen is moved to the map result screen. A list view that is
        // already tracked is kept.
        if (trackingScreenFullstory == TrackedScreen.SEARCH_DEFAULT) {
            trackingScreenFullstory = TrackedScreen.SEARCH_RESULTS_MAP
        }
        showAccountBanner(isFavSnackBarVisible)
        checkForFirstTimeServicesSeen(event.serviceTypes)
        // The country is looked up for the current search position and later passed to the
        // promotion sheet.
        vehicleCountryCode = reverseGeocodeRepository.vehicleCountry(searchCriteria.searchLocation.position)
        viewState = viewState.updateViewShowSearchResults()
        // The selector is shown only when more than one service type came back. The flexible
        // banner flag is read here, before resetAutoFlexibleSearch clears it below, so this order
        // keeps the banner visible for an automatic flexible retry.
        viewState = viewState.copy(
            serviceSelectorVisibility = if (event.serviceTypes.size > 1) View.VISIBLE else View.GONE,
            locations = event.locations,
            showFlexibleSearchBanner = isFlexibleSearchBannerWanted(),
            isListButtonEnabled = event.locations.isNotEmpty()
        )
        // Stored so that onResume can replay this result.
        resultOnResume = event
        updateViewForServiceType(initialServiceType(event.serviceTypes))
        if (searchCriteria.autoFlexibleSearch) {
            resetAutoFlexibleSearch()
        }
    }

    /**
     * Returns true only when a favourite was selected, results exist, and no location id matches
     * its entityId. For example, favourite "A" against ids ["B","C"] gives true, and a null
     * favourite or an empty list gives false.
     */
    fun isNoFavouriteCarSnackBarVisible(
        success: SearchResult.Success,
        selected: FavouriteHotspot?
    ): Boolean {
        return if (selected != null && success.locations.isNotEmpty()) {
            success.locations.all { it.id != selected.entityId }
        } else {
            false
        }
    }

    /**
     * FLOATING wins whenever it is present or the list is empty. For example, [ROUND_TRIP] gives
     * ROUND_TRIP, [ROUND_TRIP, FLOATING] gives FLOATING, and [] gives FLOATING.
     */
    private fun initialServiceType(serviceTypes: List<ServiceType>): ServiceType = if (serviceTypes.isNotEmpty() && !serviceTypes.contains(FLOATING)) {
            ROUND_TRIP
        } else {
            FLOATING
        }

    private fun isFromChangeCar() = searchCriteria.fromChangeCar

    /**
     * The CRO layout is used only outside the change-car flow.
     */
    private fun isSearchCroEnable() = !isFromChangeCar()

    /**
     * A first empty result in non-flexible mode gets one automatic flexible retry. If the criteria
     * are already flexible, the change-location prompt is shown instead.
     */
    private fun offerSearchAgain() {
        if (searchCriteria.isFlexible) {
            showChangeLocation()
        } else {
            offerFlexibleSearch()
        }
    }

    /**
     * All three criteria fields are set in one copy before searching. isFlexible stops a second
     * retry, autoFlexibleSearch turns on the flexible-search banner, and searchPurpose tags only this
     * search, because handleSearchResults clears it.
     */
    private fun offerFlexibleSearch() {
        viewLoadingState = SearchViewLoadingState.IDLE
        // Old vehicles are cleared and the no-results layout is shown while the flexible retry
        // runs.
        viewState = viewState.clearData().updateViewForNoSearchResults()
        updateSearchCriteria(searchCriteria.copy(isFlexible = true, autoFlexibleSearch = true, searchPurpose = "no-results-response-flexible"))
    }

    /**
     * The change-car variant uses the edit strings, and its dismissal finishes the screen. The
     * normal variant's dismissal reopens the search choice sheet. In both variants the button
     * opens the filter screen.
     */
    fun showChangeLocation() {
        viewState = viewState.clearData()
        viewState = viewState.updateViewForNoSearchResults()
        val bottomSheetData = if (isFromChangeCar()) {
            promptUseCase.createNoCarsAvailablePrompt(
                ::onNoResultsSheetButtonClicked,
                ::backToBooking,
                R.string.no_cars_found_title_edit,
                R.string.no_cars_found_description_edit,
                R.string.no_cars_found_button_label_edit
            )
        } else {
            promptUseCase.createNoCarsAvailablePrompt(
                ::onNoResultsSheetButtonClicked,
                ::onNoResultsDialogDismissed
            )
        }
        showBottomSheet(bottomSheetData)
    }

    /**
     * The server message is handed to the global handler, which forces the upgrade.
     */
    private fun showUpdateRequired(message: String?) {
        globalApiErrorHandler.forceAppUpgrade(message)
    }

    /**
     * The flag is set only when a tooltip message exists, so a null message allows another attempt
     * on a later success. The successful-trips banner text is refreshed on every call, whatever
     * happens with the tooltip.
     */
    private fun showAccountBanner(isFavSnackBarVisible: Boolean = false) {
        if (!isAccountTooltipAlertShown) {
            val accountTooltipMessage =
                searchAccountDataUseCase.getAccountTooltipMessage(isFavSnackBarVisible)

            accountTooltipMessage?.let {
                val data = BannerData(
                    leftDrawableId = com.zc.android.R.drawable.ic_error,
                    descriptionText = it,
                    bgColor = bgInfo,
                    textColor = textInverse,
                    iconColor = iconInverse,
                    rightIcon = BannerRightIcon.CLOSE,
                    onRightIconClick = ::closeAccountBanner
                )
                showAccountBannerEvent.postValue(data)
                isAccountTooltipAlertShown = true
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            val successfulTripsNumber = searchUseCase.getSuccessfulTripsNumber()
            viewState = viewState.copy(
                successfulTripsBannerText = searchUseCase.getSuccessfulTripsNumberBannerText(successfulTripsNumber)
            )
        }
    }

    /**
     * True only for the automatic flexible retry set by offerFlexibleSearch.
     */
    private fun isFlexibleSearchBannerWanted() = searchCriteria.autoFlexibleSearch

    /**
     * Clears isFlexible together with autoFlexibleSearch, so the next search starts non-flexible
     * again.
     */
    private fun resetAutoFlexibleSearch() {
        if (searchCriteria.autoFlexibleSearch) {
            searchCriteria = searchCriteria.copy(isFlexible = false, autoFlexibleSearch = false)
        }
    }

    /**
     * The change-car flow gets a prompt that leads back to booking, and other flows get an error
     * message. The reason is always logged as an exception, and the automatic flexible flags are
     * cleared so a failed retry does not linger.
     */
    private fun onSearchFailure(failure: SearchResult.Failure) {
        hideBottomSheet()
        viewState = viewState.clearData()
        viewState = viewState.updateViewForNoSearchResults()

        if (isFromChangeCar()) {
            showBottomSheet(
                promptUseCase.createSearchFailureForEdit(::backToBooking)
            )
        } else {
            showErrorMessage(failure.reason)
        }
        loggingHelper.logException(RuntimeException(failure.reason))
        resetAutoFlexibleSearch()
    }

    /**
     * The checks run in order. A ROUND_TRIP vehicle with no selected account shows an error and is
     * logged, even if the application is also pending. A pending application comes next, and a
     * null driver cache counts as not pending. Only then does it navigate.
     */
    fun onVehicleSelected(vehicleWithLocation: VehicleWithLocation, trackingSource: String) {
        val vehicle = vehicleWithLocation.vehicle
        val isApplicationPending =
            searchAccountDataUseCase.getDriverCache()?.isApplicationPending ?: false
        when {
            noAccountForRoundTrip(vehicle) -> {
                val message = resourceHelper.getString(R.string.account_is_missing)
                showErrorAlert(message)
                loggingHelper.logException(IllegalStateException(message))
            }
            isApplicationPending -> showApplicationPendingBanner()
            else -> redirectToDetails(vehicleWithLocation, trackingSource)
        }
    }

    /**
     * Only round-trip vehicles need an account. Other service types always pass this check.
     */
    private fun noAccountForRoundTrip(vehicle: Vehicle) =
        vehicle.serviceType == ROUND_TRIP && searchAccountDataUseCase.getSelectedAccountCache() == emptyDriverAccount

    private fun showErrorAlert(errorMessage: String) {
        val errorData = AlertDialogData(
            tag = "SEARCH_FAILED_ALERT",
            title = resourceHelper.getString(R.string.something_went_wrong),
            message = errorMessage,
            confirmLabel = resourceHelper.getString(R.string.dialog_ok),
            cancelable = true
        )
        showAlert(errorData)
    }

    /**
     * Every way out of the dialog reopens the search choice sheet. Confirm also opens the device
     * location settings.
     */
    private fun showEnableLocationServicesAlert() {
        showAlert(
            alertDialogHelper.getEnableLocationServicesData().copy(
                confirmAction = {
                    actionToLocationSettings.call()
                    onLocationDialogDismissed()
                },
                cancelAction = { onLocationDialogDismissed() },
                onDismissAction = { onLocationDialogDismissed() }
            )
        )
    }

    /**
     * The position may be null, and it is still stored and posted. It becomes the reference that
     * onCameraIdle compares against.
     */
    fun defineCenteredCameraLocation() {
        viewModelScope.launch(Dispatchers.Main) {
            val position = searchLocationUseCase.defineCenteredCameraLocation()
            myLocationCenteredPosition = position
            cameraCenteredLocationEvent.postValue(position)
        }
    }

    /**
     * The limit prompt's button opens the same finish-application URL as the pending-application
     * prompt.
     */
    private fun showSearchLimitError() {
        val prompt = promptUseCase.createSearchLimitReachedPrompt {
            openCustomTabsUrl(webRedirectHelper.finishIncompleteApplicationUrl)
        }
        showBottomSheet(prompt)
    }

    private fun showApplicationInReviewBanner() {
        val prompt = promptUseCase.createApplicationInReviewPrompt()
        showBottomSheet(prompt)
    }

    private fun showApplicationPendingBanner() {
        val prompt = promptUseCase.createApplicationPendingPrompt(::onFinishApplicationClicked)
        showBottomSheet(prompt)
    }

    /**
     * Finishes the screen, which returns the change-car flow to its booking.
     */
    private fun backToBooking() {
        actionFinish.call()
    }

    fun onLocationDialogDismissed() {
        showSearchChoiceSheetAction.call()
    }

    /**
     * Closing the sheet without a choice runs the default nearby search without the all-cars
     * override.
     */
    fun onSearchSheetDismissed(permissionsState: PermissionsState) {
        performDefaultSearch(permissionsState, false)
    }

    fun onNoResultsDialogDismissed() {
        showSearchChoiceSheetAction.call()
    }

    /**
     * The tap is tracked, along with an interruption when a search is still pending. The filter
     * screen receives the current position, the conditional name, and the service type shown in
     * the view.
     */
    fun onSearchToolbarClicked() {
        if (isSearchAllowed()) {
            tracker.track(Tracker.TrackableAction.TAPPED_MAP_SEARCH_BAR)
            if (searchUseCase.pendingSearch) {
                tracker.track(Tracker.TrackableAction.INTERUPTED_SEARCH)
            }
            goToSearchFilterScreen(
                searchCriteria.copy(
                    searchLocation = NamedLocation(
                        searchCriteria.searchLocation.position,
                        getGetLocationName(),
                        searchCriteria.searchLocation.locationSearchType
                    ),
                    serviceType = viewState.serviceType
                )
            )
        }
    }

    /**
     * A null position is ignored. An account-level block shows its prompt and returns before the
     * driver status check. The criteria are updated without searching, and the search runs after
     * geocoding names the area.
     */
    fun onSearchThisAreaSelected(position: GeoPosition?) {
        if (position != null) {
            if (searchAccountDataUseCase.getSelectedAccountCache().isSearchNotAllowed()) {
                showBottomSheet(promptUseCase.createSearchNotAllowedPrompt())
                return
            }
            if (isSearchAllowed()) {
                val location = NamedLocation(
                    position,
                    resourceHelper.getString(R.string.selected_location_default_text)!!,
                    LocationSearchType.MAP_MOVED
                )
                val criteria = searchCriteria.copy(
                    searchLocation = location,
                    searchTrackingSource = SearchTrackingSource.SEARCH_THIS_AREA
                )
                viewState = viewState.copy(mapPosition = position)
                updateSearchCriteria(criteria, false)
                updateSearchAddressAndPerformSearch()
            }
        }
    }

    /**
     * Stops the spinner started by acquireGeoPosition and asks the user to set a location by hand.
     */
    fun onGeoPositionTimeout() {
        viewLoadingState = SearchViewLoadingState.IDLE
        showSetLocationAction.call()
    }

    /**
     * Nothing happens during change car. Otherwise the repository cache is cleared and every
     * search flag is reset. The criteria restart from NULL_SEARCH_CRITERIA with the new account
     * id, the view shows loading until a new search, and the driver and camera position are
     * reloaded.
     */
    fun onAccountSwitched() {
        if (!searchCriteria.fromChangeCar) {
            searchUseCase.searchRepository.clearCache()

            searchCriteria = NULL_SEARCH_CRITERIA.copy(accountId = searchAccountDataUseCase.getAccountId())
            resultOnResume = null
            successfullySearched = false
            searching = false
            viewState = SearchViewState(
                    loadingVisibility = View.VISIBLE,
                    isAwaitingResults = true,
                    isSearchCro = isSearchCroEnable()
                )
            triggerInitialSearchAction.call()
            trackingScreenFullstory = TrackedScreen.SEARCH_DEFAULT

            updateDriver()
            defineCenteredCameraLocation()
        }
    }

    /**
     * This is the same reset as onAccountSwitched, but it runs only after a successful search and
     * does not clear the repository cache.
     */
    fun showInitialSearchIfNeeded() {
        if (!searchCriteria.fromChangeCar && successfullySearched) {
            searchCriteria = NULL_SEARCH_CRITERIA.copy(accountId = searchAccountDataUseCase.getAccountId())
            resultOnResume = null
            successfullySearched = false
            searching = false
            viewState = SearchViewState(
                    loadingVisibility = View.VISIBLE,
                    isAwaitingResults = true,
                    isSearchCro = isSearchCroEnable()
                )
            triggerInitialSearchAction.call()
            trackingScreenFullstory = TrackedScreen.SEARCH_DEFAULT

            updateDriver()
            defineCenteredCameraLocation()
        }
    }

    /**
     * One-time setup runs on the first call only. The deep-link flag is cleared once it has been
     * copied into the criteria. isSearchCro is refreshed on every call.
     */
    fun start() {
        if (!initialized) {
            if (!searchCriteria.fromChangeCar) {
                searchCriteria = searchCriteria.copy(accountId = searchAccountDataUseCase.getAccountId())
            }
            if (tracker.isFromSearchDeepLink) {
                searchCriteria = searchCriteria.copy(searchTrackingSource = SearchTrackingSource.DEEP_LINK)
                tracker.isFromSearchDeepLink = false
            }
            viewState = viewState.switchToMap()
            // The home zone stream is subscribed once. Its values go to handleHomeZoneResults
            // after each getHomezone request.
            subscribe(searchUseCase.getHomezoneResultStream(), ::handleHomeZoneResults)
            updateDriver()
            initialized = true
        } else if (savedReservationHelper.isNewTripBooked()) {
            viewState = viewState.copy(searchBarText = resourceHelper.getString(R.string.search_bar_prompt))
            savedReservationHelper.clearNewTripBookingFlag()
        }
        viewState = viewState.copy(isSearchCro = isSearchCroEnable())
    }

    fun onResume() {
        // Screen views are tracked here, and the trackScreenView override is empty.
        tracker.trackScreenView(trackingScreen())

        updateDriver()

        checkChallengeCompletion()

        // The flag is cleared before searching so that a second resume does not repeat the search.
        // In change car the accept-invitation view is shown first. Without a pending search, any
        // stored result is replayed.
        if (searchOnResume) {
            searchOnResume = false

            if (searchCriteria.fromChangeCar) {
                viewState = viewState.copy(showAcceptInvitation = true)
            }
            updateSearchCriteria(searchCriteria)
        } else {
            resultOnResume?.let(::handlesResultsOnResume)
        }
    }

    /**
     * A Success whose criteria carry UNSPECIFIED service type is ignored. Other successes restore
     * their criteria without a new search and then replay the result. Non-success results are
     * replayed directly, so their prompts reappear on each resume while they stay stored.
     */
    private fun handlesResultsOnResume(searchResult: SearchResult) {
        searchOnResume = false
        when (searchResult) {
            is SearchResult.Success -> {
                if (searchResult.searchCriteria.serviceType != UNSPECIFIED) {
                    updateSearchCriteria(searchResult.searchCriteria, performSearch = false)
                    handleSearchResults(searchResult)
                }
            }
            else -> handleSearchResults(searchResult)
        }
    }

    /**
     * The selected favourite is taken from the result's criteria, so the replay still checks for
     * the no-favourite snackbar. Any pending resume search is cancelled.
     */
    fun initialize(searchResult: SearchResult) {
        resultOnResume = searchResult
        selectedFavourite = (searchResult as? SearchResult.Success)?.searchCriteria?.searchLocation?.selectedFavouriteHotspot
        searchOnResume = false
    }

    /**
     * A stored result wins. For example, initialize(result) followed by initialize(criteria) drops
     * the criteria.
     */
    fun initialize(newSearchCriteria: SearchCriteria) {
        if (resultOnResume != null) return
        searchCriteria = newSearchCriteria
        searchOnResume = true
    }

    /**
     * clearCache is passed through to the use case. The change-car no-connection retry passes
     * true.
     */
    fun updateDriver(clearCache: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            // Through the use case, whose driver cache isSearchAllowed reads.
            handleDriverResult(searchAccountDataUseCase.initializeDriver(clearCache))
        }
    }

    /**
     * Writes only on a change, which avoids publishing an identical state.
     */
    private fun updateLocateMeButton(cameraCenteredOnMyLocation: Boolean) {
        if (cameraCenteredOnMyLocation != viewState.mapCameraCenteredOnMyLocation) {
            viewState = viewState.copy(mapCameraCenteredOnMyLocation = cameraCenteredOnMyLocation)
        }
    }

    /**
     * On success the eligibility, preferred location and driver id are refreshed. The search
     * choice sheet opens only before any successful search, with none in flight, outside change
     * car. For example, a first launch whose driver loads before any search shows the sheet. Other
     * failures are handled only in change car.
     */
    fun handleDriverResult(driverResult: DriverResult) {
        when (driverResult) {
            is DriverResult.Success -> {
                viewState = viewState.copy(eligibilityStatus = driverResult.driver.eligibilityStatus)
                preferredLocation =
                    driverResult.driver.namedLocationFromPreferredAddress() ?: NULL_LOCATION
                driverId = driverResult.driver.id

                if (!successfullySearched && !searching && !isFromChangeCar()) {
                    showSearchChoiceSheetAction.call()
                }
            }
            is DriverResult.NetworkFailure -> {
                if (isFromChangeCar()) {
                    val prompt =
                        promptUseCase.createNoConnectionPromptForEdit {
                            updateDriver(true)
                        }
                    showBottomSheet(prompt)
                } else {
                    actionShowNoInternetDialog.call()
                }
            }
            else -> {
                if (isFromChangeCar()) {
                    showChangeCarErrorDialog(resourceHelper, ::showBottomSheet, listener = ::backToBooking)
                }
            }
        }
    }

    fun onLocateMeButtonClick(existingPermissionState: PermissionsState) {
        viewModelScope.launch(Dispatchers.Main) {
            // Same permission step as obtainLocationThenPerformSearch, but here a grant only moves
            // the camera and does not search.
            val updatedPermissionsState = if (existingPermissionState != PermissionsState.ALL_GRANTED) {
                requestPermissions()
            } else {
                existingPermissionState
            }
            // The map moves to the device's last known position; without one nothing moves.
            if (updatedPermissionsState == PermissionsState.ALL_GRANTED) {
                searchLocationUseCase.defineCenteredCameraLocation()?.let { position ->
                    myLocationCenteredPosition = position
                    // The button state is set before posting, so the onCameraIdle equality check
                    // that follows agrees with it.
                    updateLocateMeButton(true)
                    locateMeLiveEvent.postValue(position)
                }
            }
        }
    }

    /**
     * Always searches ROUND_TRIP at the device position, named with the current-location string.
     * The map position is set before the search starts.
     */
    fun onGeoPositionAcquired(geoPosition: GeoPosition) {
        hideSearchChoiceSheetAction.call()
        viewState = viewState.copy(mapPosition = geoPosition)
        updateSearchCriteria(
            searchCriteria.copy(
                searchLocation = NamedLocation(
                    geoPosition,
                    resourceHelper.getString(R.string.search_current_location)!!,
                    LocationSearchType.CURRENT_LOCATION
                ),
                serviceType = ROUND_TRIP
            )
        )
    }

    /**
     * The favourite is recorded for the snackbar check. The search uses its position and name as a
     * suggestion, with ROUND_TRIP and the current account id.
     */
    fun onFavouriteClicked(favouriteHotspot: FavouriteHotspot) {
        selectedFavourite = favouriteHotspot
        hideSearchChoiceSheetAction.call()
        updateSearchCriteria(
            searchCriteria.copy(
                searchLocation = NamedLocation(
                    favouriteHotspot.entityAttributes.position,
                    favouriteHotspot.entityName,
                    LocationSearchType.SUGGESTION
                ),
                serviceType = ROUND_TRIP,
                accountId = searchAccountDataUseCase.getAccountId()
            )
        )
    }

    /**
     * Only selectable toggles switch to the map, change the tracked screen and record the toggle.
     */
    fun onMapClicked(isSelectable: Boolean) {
        if (isSelectable) {
            viewState = viewState.switchToMap()
            trackingScreenFullstory = TrackedScreen.SEARCH_RESULTS_MAP
            trackToggledSearchView(ResultsView.MAP_RESULTS_VIEW)
        }
    }

    fun onListClicked(isSelectable: Boolean) {
        // Switching to the list is also blocked while a search is pending.
        if (isSelectable && !searchUseCase.pendingSearch) {
            viewState = viewState.switchToList()
            trackingScreenFullstory = TrackedScreen.SEARCH_RESULTS_LIST
            trackToggledSearchView(ResultsView.LIST_RESULTS_VIEW)
        }
    }

    private fun trackToggledSearchView(resultsView: ResultsView) {
        tracker.track(
            Tracker.TrackableAction.TOGGLED_SEARCH_VIEW,
            mapOf("Selected Results View" to resultsView.screenName)
        )
    }

    /**
     * The marker id encodes a service type and a base location id, both read through
     * ServiceMappable. When the service type differs, the filters switch first so the index is
     * looked up in the right list. A missing vehicle gives index 0 and a tracked vehicle id of -1.
     */
    fun onMapMarkerSelected(markerSelected: LocationEvent.LocationSelected) {
        val locationId = markerSelected.locationId
        val currentServiceType = ServiceMappable.getServiceType(locationId)
        if (currentServiceType != viewState.serviceType) {
            updateViewForServiceType(currentServiceType)
        }
        val selectedLocationId = ServiceMappable.getBaseLocationId(locationId)
        val selectedVehicleLocation =
            firstVehicleWithLocationAtLocationId(viewState.filteredVehiclesWithLocations, selectedLocationId)
        val searchResultIndex =
            selectedVehicleLocation?.let { viewState.filteredVehiclesWithLocations.indexOf(it) } ?: 0
        viewState = viewState.copy(
            mapMarkerVehicleIndex = searchResultIndex,
            isCarouselVisible = true,
            serviceTypeChanged = false
        )
        // emit suspends, so the scroll is sent from a coroutine.
        viewModelScope.launch(Dispatchers.Main) {
            _scrollEvent.emit(
                SmoothScrollRecycler(
                    searchResultIndex
                )
            )
        }
        if (markerSelected.isUserSelection) {
            val vehicleId = selectedVehicleLocation?.vehicle?.id ?: -1
            tracker.track(Tracker.TrackableAction.TAPPED_MAP_PINS, mapOf("Vehicle ID" to vehicleId))
            animateMapCameraLiveAction.postValue(locationId)
        } else {
            animateMapCameraWithZoomLiveAction.postValue(locationId)
        }
    }

    fun showPager() {
        viewState = viewState.updateViewShowSearchResultPager()
    }

    fun hidePager() {
        viewState = viewState.hideShowSearchResultPager()
    }

    // ********************************* Vehicles and Location Filters methods *********************************

    fun updateViewForServiceType(serviceType: ServiceType) {
        val newFilteredVehiclesWithLocations =
            getVehiclesWithLocationsFilteredByServiceType(
                viewState.locations,
                serviceType
            )
        val filteredLocation = getLocationsFilteredByServiceType(
            viewState.locations,
            serviceType
        )
        // The flag is computed before the copy below overwrites serviceType. Moving it after
        // it would always give serviceChanged = false.
        val serviceChanged = viewState.serviceType != serviceType
        val resultViewState =
            createSearchResultViewState(newFilteredVehiclesWithLocations, serviceType)
        viewState = viewState.copy(
            filteredLocations = filteredLocation,
            filteredVehiclesWithLocations = newFilteredVehiclesWithLocations,
            serviceTypeChanged = serviceChanged,
            serviceType = serviceType,
            pagerViewState = resultViewState
        )
        searchUseCase.getHomezone(searchCriteria.searchPosition)
    }

    /**
     * Keeps locations that offer the service type and wraps each one as a NameableLocation, in the
     * original order.
     */
    private fun getLocationsFilteredByServiceType(
        locations: List<Location>,
        serviceType: ServiceType
    ): List<NameableLocation> {
        return locations
            .asSequence()
            .filter { location -> location.serviceTypes.contains(serviceType) }
            .map(::NameableLocation)
            .toMutableList()
    }

    private fun getVehiclesWithLocationsFilteredByServiceType(
        locations: List<Location>,
        serviceType: ServiceType
    ): MutableList<VehicleWithLocation> {
        // The counter numbers vehicles from 1 across all matching locations, in order. For
        // example, location A with two vehicles and B with one gives 1, 2, 3. The sequence is
        // consumed once by toMutableList, so each vehicle is numbered once.
        var searchResultsIndex = 0
        return locations
            .asSequence()
            .filter { location -> location.serviceTypes.contains(serviceType) }
            .flatMap { location ->
                location.vehicles.asSequence().map { vehicle ->
                    VehicleWithLocation(
                        vehicle,
                        NameableLocation(location),
                        ++searchResultsIndex
                    )
                }
            }
            .toMutableList()
    }

    private fun createSearchResultViewState(
        vehicleWithLocations: List<VehicleWithLocation>,
        serviceType: ServiceType = viewState.serviceType
    ): SearchResultsViewState {
        // Card conversion reads the current view dates and eligibility. Cards are grouped by
        // location id, so a marker's cards can be found directly.
        val cards = vehicleWithLocations.map {
            detailsCardConverter.convert(it, viewState.startDateTime, viewState.endDateTime, serviceType, true, viewState.eligibilityStatus.isApplicationPending())
        }
        val cardsMapByLocationId = cards.groupBy { it.vehicleWithLocation.nameableLocation.location.id }
        return SearchResultsViewState(cards, cardsMapByLocationId)
    }

    private fun firstVehicleWithLocationAtLocationId(
        vehiclesWithLocations: List<VehicleWithLocation>,
        locationId: String
    ): VehicleWithLocation? {
        // Returns the first vehicle at the location, or null when there is none.
        return vehiclesWithLocations.find {
            it.nameableLocation.location.id == locationId
        }
    }

    /**
     * Runs the same checks, in the same order, as onVehicleSelected. On success it posts the data,
     * including the image view and list position, so the view performs the navigation itself.
     */
    fun onVehicleSelectedClicked(
        vehicleWithLocation: VehicleWithLocation,
        imageView: ImageView,
        trackingSource: String,
        position: Int = 0
    ) {
        val vehicle = vehicleWithLocation.vehicle
        val isApplicationPending =
            searchAccountDataUseCase.getDriverCache()?.isApplicationPending ?: false
        when {
            noAccountForRoundTrip(vehicle) -> {
                val message = resourceHelper.getString(R.string.account_is_missing)
                showErrorAlert(message)
                loggingHelper.logException(IllegalStateException(message))
            }
            isApplicationPending -> showApplicationPendingBanner()
            else -> {
                val vehicleSelectedData = VehicleSelectedData(
                    vehicleWithLocation,
                    imageView,
                    trackingSource,
                    isFromChangeCar(),
                    searchCriteria.bookingId,
                    searchCriteria.accountId,
                    position
                )
                vehicleSelectedAction.postValue(vehicleSelectedData)
            }
        }
    }

    fun onVehicleSelectedClicked(vehicleSelectedData: VehicleSelectedData) {
        when {
            noAccountForRoundTrip(vehicleSelectedData.vehicleWithLocation.vehicle) -> {
                val message = resourceHelper.getString(R.string.account_is_missing)
                showErrorAlert(message)
                loggingHelper.logException(IllegalStateException(message))
            }
            searchAccountDataUseCase.getDriverCache()?.isApplicationPending == true -> showApplicationPendingBanner()
            else -> {
                // The change-car flag, reservation id and account id are always overwritten from
                // the current criteria, whatever the caller supplied.
                val newVehicleSelectedData = vehicleSelectedData.copy(
                    isFromChangeCar = isFromChangeCar(),
                    reservationId = searchCriteria.bookingId,
                    accountId = searchCriteria.accountId
                )
                vehicleSelectedAction.postValue(newVehicleSelectedData)
            }
        }
    }

    fun redirectToDetails(vehicleWithLocation: VehicleWithLocation, trackingSource: String) {
        // The filtered-list index is -1 when the vehicle is not in the current filtered list. The
        // cached home zone and the current view dates travel with the selection.
        val vehicleDetails = SearchSelectionDetails(
            searchCriteria.bookingId,
            vehicleWithLocation.vehicle,
            vehicleWithLocation.searchResultsIndex,
            0,
            vehicleWithLocation.nameableLocation.name ?: "",
            vehicleWithLocation.nameableLocation.location,
            viewState.startDateTime,
            viewState.endDateTime,
            viewState.isBrowseByDay,
            viewState.filteredVehiclesWithLocations.indexOf(vehicleWithLocation),
            homeZone,
            isUkDriver = isUkDriver(),
            isChangingCar = isFromChangeCar(),
            accountId = searchCriteria.accountId,
            isImpactedByLateness = searchCriteria.isImpactedByLateness
        )

        val data = VehicleRedirectionData(vehicleDetails, trackingSource)

        // Round-trip vehicles open the details screen, and all other vehicles open the flexible
        // review.
        if (vehicleWithLocation.vehicle.isRoundTrip()) {
            navigateToVehicleDetailsEvent.postValue(data)
        } else {
            navigateToFlexReviewEvent.postValue(data)
        }
    }

    fun isUkDriver(): Boolean {
        // A missing driver cache counts as not a UK driver.
        return searchAccountDataUseCase.getDriverCache()?.isUKDriver == true
    }

    /**
     * Posts a new value to [navigateToFirstDriveEducationEvent] if there
     * is an existing value for [deepLinkQueryString]
     */
    fun redirectToFirstDriveEducationIfRequired(deepLinkQueryString: String) {
        if (deepLinkQueryString.isNotEmpty()) {
            // Only the three listed query values map to a variant. Any other value gives null, and
            // nothing is posted. The NA variant depends on whether gas is included.
            val variant: FirstDriveEducationVariant? = when (deepLinkQueryString) {
                "howitworksUKflex" -> FirstDriveEducationVariant.UK_FLEX
                "howitworksUK" -> FirstDriveEducationVariant.UK_RT
                "howitworksNA" -> {
                    if (searchAccountDataUseCase.isGasIncluded()) {
                        FirstDriveEducationVariant.NA_RT
                    } else {
                        FirstDriveEducationVariant.NA_RT_NO_GAS
                    }
                }
                else -> null
            }

            variant?.let(::redirectToFirstDriveEducation)
        }
    }

    private fun redirectToFirstDriveEducation(variant: FirstDriveEducationVariant) {
        navigateToFirstDriveEducationEvent.postValue(FirstDriveNavigationData(variant))
    }

    fun selectLocationAndTimeOptionPressed(numberOfOptions: Int) {
        // The option is tracked before the filter screen opens.
        trackSearchSelectedOption("Search Input", numberOfOptions)

        searchLocationAndTime()
    }

    fun searchLocationAndTime() {
        if (isSearchAllowed()) {
            goToSearchFilterScreen(
                searchCriteria.copy(
                    searchLocation = NamedLocation(
                        searchCriteria.searchLocation.position,
                        getGetLocationName(),
                        searchCriteria.searchLocation.locationSearchType
                    ),
                    serviceType = viewState.serviceType
                )
            )
        }
    }

    fun searchNowNearbyOptionPressed(numberOfOptions: Int, permissionsState: PermissionsState) {
        // Tracking is skipped when the sheet offered zero options.
        if (numberOfOptions != 0) {
            trackSearchSelectedOption("Nearby Now By Closing Sheet", numberOfOptions)
        }

        performDefaultSearch(permissionsState, false)
    }

    /**
     * An account-level block is checked before the driver status. allCars switches the criteria to
     * flexible ROUND_TRIP before the location is resolved, and the search itself runs later, once
     * a location is known.
     */
    fun performDefaultSearch(permissionsState: PermissionsState, allCars: Boolean) {
        if (searchAccountDataUseCase.getSelectedAccountCache().isSearchNotAllowed()) {
            showBottomSheet(promptUseCase.createSearchNotAllowedPrompt())
            return
        }
        if (isSearchAllowed()) {
            hideSearchChoiceSheetAction.call()
            if (allCars) {
                searchCriteria = searchCriteria.copy(serviceType = ROUND_TRIP, isFlexible = true)
            }
            obtainLocationThenPerformSearch(permissionsState)
        }
    }

    fun searchRecentOptionPressed(numberOfOptions: Int) {
        trackSearchSelectedOption("Recent", numberOfOptions)

        searchRecent()
    }

    fun searchRecent() {
        if (isSearchAllowed()) {
            // The saved location is used with SEARCHED_ADDRESS as its type. A null name becomes an
            // empty string.
            val recent = searchLocationUseCase.savedLocation
            goToSearchFilterScreen(
                searchCriteria.copy(
                    searchLocation = NamedLocation(
                        recent.position,
                        recent.name
                            ?: "",
                        LocationSearchType.SEARCHED_ADDRESS
                    ),
                    serviceType = viewState.serviceType
                )
            )
        }
    }

    fun searchFavouriteOptionPressed(numberOfOptions: Int) {
        trackSearchSelectedOption("Favorite", numberOfOptions)

        searchFuture()
    }

    fun searchFuture() {
        if (isSearchAllowed()) {
            // The driver's preferred location is passed as it stands, with the view's current
            // service type.
            goToSearchFilterScreen(
                searchCriteria.copy(
                    searchLocation = preferredLocation,
                    serviceType = viewState.serviceType
                )
            )
        }
    }

    /**
     * Permanent denial reopens the sheet and shows the soft permission prompt. Without a preferred
     * address the sheet simply reopens. Otherwise the map moves to that address and a search runs
     * there.
     */
    private fun usePreferredDriverAddressForSearch(permissionsState: PermissionsState) {
        if (permissionsState == PermissionsState.PERMANENTLY_DENIED) {

            onLocationDialogDismissed()

            showPermissionsSoftPromptEvent.postValue(DriveScreenPermissionsTracker.ActionType.SEARCH_SCREEN_ENTERED)

            return
        }
        if (preferredLocation == NULL_LOCATION) onLocationDialogDismissed() else {
            viewState = viewState.copy(mapPosition = preferredLocation.position)
            updateSearchCriteria(searchCriteria.copy(searchLocation = preferredLocation))
        }
    }

    /**
     * A null position is ignored. The search-this-area button appears once the camera is not near
     * enough to the search position. Locate-me stays active only when the camera sits exactly on
     * the centred user position.
     */
    fun onCameraIdle(newCameraPosition: GeoPosition?) {
        newCameraPosition?.let {
            val isLocationNearEnough =
                searchLocationUseCase.isNearEnough(
                newCameraPosition,
                searchCriteria.searchPosition
            )
            updateLocateMeButton(myLocationCenteredPosition == newCameraPosition)
            viewState = viewState.copy(
                searchThisAreaVisibility = if (!isLocationNearEnough) View.VISIBLE else View.INVISIBLE,
                mapPosition = newCameraPosition,
                isCameraMoving = false
            )
        }
    }

    fun onParkingRulesSelected() {
        tracker.track(
            Tracker.TrackableAction.FLEX_PARKING_RULES_ACTION,
            EventAttribute.Attribute.FLEX_DIALOG_SOURCE
        )
        showParkingRulesLiveAction.pending.set(true)
        showParkingRulesLiveAction.postValue(Unit)
    }

    /**
     * The current criteria are reopened in the filter screen with the service type now shown.
     */
    private fun onNoResultsSheetButtonClicked() {
        val searchCriteria = searchCriteria.copy(
            serviceType = viewState.serviceType
        )
        goToSearchFilterScreen(searchCriteria)
    }

    fun searchStarted() {
        pendingSearchAction.postValue(searchUseCase.pendingSearch)
    }

    fun trackSearchSelectedOption(selectedOption: String, numberOfOptions: Int) {
        val trackingAttribute =
            EventAttribute("Search Selection", selectedOption)
        val numberOfOptionsAttribute =
            EventAttribute("Number Of Options", numberOfOptions)

        // Both the chosen option and the number of offered options are sent with one event.
        tracker.track(Tracker.TrackableAction.TAPPED_TEST_SEARCH_MODAL, trackingAttribute, numberOfOptionsAttribute)
    }

    fun onParkingRulesLoading() {
        viewLoadingState = SearchViewLoadingState.IN_PROGRESS
    }

    fun onParkingRulesError() {
        showErrorAlert(resourceHelper.getString(R.string.generic_failure_message))
    }

    fun onParkingRulesNotLoading() {
        viewLoadingState = SearchViewLoadingState.IDLE
    }

    fun flexibleSearchCancelButtonClicked() {
        // Both flexible flags are cleared and the banner is hidden. No new search is started.
        searchCriteria = searchCriteria.copy(isFlexible = false, autoFlexibleSearch = false)

        viewState = viewState.copy(
            showFlexibleSearchBanner = false
        )
    }

    /**
     * The flexible info dialog is requested only when results include FLOATING and the controller
     * reports the first time it has been seen.
     */
    private fun checkForFirstTimeServicesSeen(serviceTypes: List<ServiceType>) {
        if (serviceTypes.contains(FLOATING) &&
            infoDialogViewController.isFirstTimeSeenFloating()
        ) {
            flexDialogLiveAction.call()
        }
    }

    private fun crystalClearScreenViewKey(driverId: String) = "CRYSTAL_CLEAR_KEY+$driverId"

    /**
     * Only ROUND_TRIP can trigger it. The flag is saved before the action fires, so each key shows
     * the screen at most once.
     */
    fun checkForCrystalClearScreenVisibility(serviceType: ServiceType) {
        val alreadyShown = persistenceHelper.readBooleanEntry(crystalClearScreenViewKey(driverId))
        if (serviceType == ROUND_TRIP && !alreadyShown) {
            persistenceHelper.saveEntry(crystalClearScreenViewKey(driverId), true)
            actionToShowCrystalClearScreen.call()
        }
    }

    /**
     * Looks for a challenge flagged for a completion notification and loads its details.
     */
    private fun checkChallengeCompletion() {
        viewModelScope.launch(Dispatchers.Main) {
            val result = rewardsRepository.getChallenges()
            // Only the first flagged challenge is loaded. A failure or no flagged entry ends here
            // without posting an event.
            if (result is Result.Success) {
                result.data?.find { it.showCompletedNotification }?.let { fetchCompletedChallengeDetail(it.id) }
            }
        }
    }

    private fun fetchCompletedChallengeDetail(completedChallengeId: String) {
        // The event is posted only for a successful lookup with non-null data.
        viewModelScope.launch(Dispatchers.Main) {
            val result = rewardsRepository.getChallengeDetail(completedChallengeId)
            if (result is Result.Success) {
                result.data?.let { challengeCompletedEvent.postValue(it) }
            }
        }
    }

    // Screen views are tracked from onResume
    override fun trackScreenView() {
    }

    /**
     * Map location events either select a marker or hide the carousel.
     */
    private fun handleOnLocation(locationEvent: LocationEvent) {
        when(locationEvent){
            is LocationEvent.LocationSelected -> onMapMarkerSelected(locationEvent)
            is LocationEvent.LocationDeselected -> onMapMarkerDeselected()
        }
    }

    fun onMapMarkerDeselected() {
        viewState = viewState.copy(isCarouselVisible = false)
    }

    /**
     * The location id is marked as updating first. An existing favourite is toggled without a
     * limit check. A new one is added only below the limit, setting showFavouritesMaxReached to
     * true, and otherwise the limit-reached action fires.
     */
    fun onFavouriteSelected(location: Location) {
        viewState = viewState.copy(
                        favouriteLocationIdUpdated = location.id
                )
        if (location.isFavouriteHotspot) {
            postFavourite(location)
            return
        } else {

            val canCreateFavourite = !favouritesUseCase.isLimitReached
            if (canCreateFavourite) {
                viewState = viewState.copy(showFavouritesMaxReached = true)
                postFavourite(location)
                return
            }
            showFavouritesLimitReachedAction.call()
        }
    }

    fun postFavourite(location: Location) {
        // The updating marker is cleared only after the toggle call returns.
        viewModelScope.launch(Dispatchers.Main) {
            favouritesUseCase.toggleFavourite(location)
            viewState = viewState.copy(favouriteLocationIdUpdated = null)
        }
    }

    fun onServiceTypeSelection(serviceType: ServiceType) {
        // The view is updated before the selection is tracked.
        updateViewForServiceType(serviceType)
        tracker.track(
            Tracker.TrackableAction.MAP_SERVICE_DROPDOWN_SELECTED, (
                EventAttribute(
                    "Service Type",
                    serviceType.trackableName
                )
                )
        )
    }

    /**
     * A null coupon is ignored. The country code is null until a successful search has set it.
     */
    fun onSeeDetailsClicked(coupon: Coupon?) {
        if (coupon != null) showPromoBottomSheetEvent.postValue(
            promotionBottomSheetUseCase.getPromoBottomSheetViewState(
                coupon,
                vehicleCountryCode
            )
        )
    }

    fun setSearchBarText(text: String) {
        viewState = viewState.copy(searchBarText = text)
    }
}
