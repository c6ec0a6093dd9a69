/*
 * Drives the trip detail screen: setUpWithArgs stores the trip and either refetches it (a new
 * upcoming booking) or calls initialize directly, and initialize starts the vehicle-feature load,
 * reverse geocoding and tracking. Repository results land in the handle* methods, which fill
 * private fields such as features, driver, location names and account name, and then trigger
 * updateView. updateView passes all of that state to TripDetailViewStateConverter and posts the
 * result to viewState. User actions are exposed as SingleLiveAction and SingleLiveEvent fields
 * that the view observes for navigation, dialogs and bottom sheets. trip is lateinit, so
 * setUpWithArgs or initialize must run before any method that reads it, including updateView and
 * onResume.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.android.uicomponents.BannerCardViewState
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.notifiers.CancelTripNotifier
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.HelpCenterRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository
import com.dranoza.dranoza.api.repositories.VehicleFeaturesRepository
import com.dranoza.dranoza.api.repositories.VehicleFeaturesResult
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.helpers.AlertDialogHelper
import com.dranoza.dranoza.helpers.AxleHelper
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.NetworkHelper
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.StatusType
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.WebRedirectHelper
import com.dranoza.dranoza.helpers.banners.VehicleBannersCarouselHelper
import com.dranoza.dranoza.helpers.isUkVehicle
import com.dranoza.dranoza.helpers.showDailyRateVehicleBottomSheet
import com.dranoza.dranoza.model.AxleBannerRecommendation
import com.dranoza.dranoza.model.AxleBannerType
import com.dranoza.dranoza.model.BannerType
import com.dranoza.dranoza.model.Charge
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.TripDetailPaymentItem
import com.dranoza.dranoza.model.VehicleFeature
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.getLocalyticsTrackingName
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetUseCase
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetViewState
import com.dranoza.dranoza.ui.book.review.reviewandreserve.CostLineItemType
import com.dranoza.dranoza.ui.book.review.update.TotalPriceModifierStatus
import com.dranoza.dranoza.ui.book.review.vehiclefeatures.VehicleFeatures
import com.dranoza.dranoza.ui.feedback.AppRatingPromptDialogFragment
import com.dranoza.dranoza.ui.feedback.AppRatingPromptHelper
import com.dranoza.dranoza.ui.helpcenter.ElectricVehicleHelpNavigationRequest
import com.dranoza.dranoza.ui.helpcenter.HelpNavigationRequest
import com.dranoza.dranoza.ui.shared.AlertDialogData
import com.dranoza.dranoza.ui.shared.TotalPriceModifierBottomSheetData
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Subscription
import rx.subscriptions.Subscriptions

/**
 * The internal dependencies can be reached from extension functions in this module;
 * launchElectricVehicleHelpCenter reads networkHelper and helpCenterRepository through them.
 */
class TripDetailViewModel @Inject constructor(
    private val converter: TripDetailViewStateConverter,
    tools: BaseViewModelTools,
    private val formatHelper: FormatHelper,
    private val savedReservationHelper: SavedReservationHelper,
    private val featureSwitch: FeatureSwitch,
    private val vehicleFeaturesRepository: VehicleFeaturesRepository,
    private val appRatingPromptHelper: AppRatingPromptHelper,
    private val reverseGeocodeRepository: ReverseGeocodeRepository,
    internal val driverRepository: DriverRepository,
    private val webRedirectHelper: WebRedirectHelper,
    internal val accountRepository: AccountRepository,
    private val statusHelper: StatusHelper,
    private val loggingHelper: LoggingHelper,
    cancelTripNotifier: CancelTripNotifier,
    internal val reservationRepository: ReservationRepository,
    private val persistenceHelper: PersistenceHelper,
    private val timeHelper: TimeHelper,
    internal val networkHelper: NetworkHelper,
    internal val helpCenterRepository: HelpCenterRepository,
    private val alertDialogHelper: AlertDialogHelper,
    private val vehicleBannersCarouselHelper: VehicleBannersCarouselHelper,
    private val axleHelper: AxleHelper
) : BaseViewModel(tools) {

    /**
     * Written only by updateView in this class, using postValue, so it can be updated from any
     * thread.
     */
    val viewState = MutableLiveData<TripDetailViewState>()

    /**
     * Triggers the view observes: actions are fired with call(), and events carry a payload set
     * with postValue.
     */
    val actionGoToDrive = SingleLiveAction()
    val actionGoToParkingRules = SingleLiveAction()
    val actionShowModifyOptions = SingleLiveAction()
    val actionShowAirportInstructions = SingleLiveAction()
    val actionShowAppRatingDialog = SingleLiveAction()
    val actionOpenGooglePlay = SingleLiveAction()
    /**
     * Posted by launchElectricVehicleHelpCenter with the trip and this screen's tracking name.
     */
    val actionToElectricVehicleCenter = SingleLiveEvent<ElectricVehicleHelpNavigationRequest>()
    /**
     * Handed to appRatingPromptHelper in onAppRatingPromptAction so the helper can fire
     * actionOpenGooglePlay.
     */
    val showGooglePlay: () -> Unit = { actionOpenGooglePlay.call() }
    val actionMoveBackToPreviousScreen = SingleLiveAction()
    val actionGoToMyTripsAction = SingleLiveAction()
    /**
     * Carries the current trip; posted by onClickEdit.
     */
    val actionGoToUpdateReservation = SingleLiveEvent<Trip>()
    val actionClearCache = SingleLiveAction()
    val actionGoToCancelTrip = SingleLiveAction()
    val actionGotoVehicleFeatures = SingleLiveEvent<VehicleFeatures>()
    val actionShowEditTooltip = SingleLiveAction()
    val actionShowCancelTripTooltip = SingleLiveAction()
    val navigateToHelpAction = SingleLiveEvent<HelpNavigationRequest>()

    /**
     * Carousel states built by getUpdateViewPager.
     */
    val showBannersEvent = SingleLiveEvent<List<BannerCardViewState>>()
    val showPromoBottomSheetEvent = SingleLiveEvent<PromotionBottomSheetViewState>()
    val hidePromoBottomSheetAction = SingleLiveAction()
    /**
     * Posted by showPaymentView with the selected account's role flag, the trip's payment items
     * and the account name.
     */
    val actionShowTripDetailPaymentView = SingleLiveEvent<TripDetailPaymentItem>()
    val actionShowPaymentAccountName = SingleLiveEvent<String>()

    // Re-renders the screen whenever the loading state changes
    private var isLoading by Delegates.observable(false) { _, _, _ -> updateView() }
    /**
     * Starts out as an unsubscribed subscription, so onPause can call unsubscribe on it at any
     * time.
     */
    private var statusSubscription: Subscription = Subscriptions.unsubscribed()
    /**
     * Set by driverSuccess. While it is null, isAxleEnabled returns false, cancelHoldClicked
     * passes null to the status check and onHelpClicked uses an empty disclaimer country.
     */
    private var driver: Driver? = null
    /**
     * Display names from reverse geocoding, filled only for floating trips; each one stays null
     * until its lookup returns a name.
     */
    private var pickUpLocation: String? = null
    private var dropOffLocation: String? = null
    /**
     * Filled by handleVehicleFeaturesResult and left unchanged when the request fails;
     * onViewAllFeaturesClicked copies it.
     */
    private var features: List<VehicleFeature> = emptyList()
    /**
     * Decides where onBackPressed goes: My Trips when true, the previous screen otherwise.
     */
    private var isTripCompleted: Boolean = false
    /**
     * Makes setUpWithArgs refetch an upcoming trip and lets onResume offer the rating prompt,
     * which clears it.
     */
    private var newFutureBooking: Boolean = false
    /**
     * Passed to the converter as notModifiable.
     */
    private var isFromRewardDetails: Boolean = false
    /**
     * Read once at construction, so later flag changes do not reach this instance.
     */
    private var isTimelinessEnabled: Boolean = featureSwitch.isEnabled(FeatureFlag.MEMBER_TIMELINESS)
    /**
     * Name of the account whose id equals trip.accountNumber, set in handleAccountsResult; null
     * when nothing matches.
     */
    private var tripBookedAccountName: String? = null

    /**
     * Assigned by setUpWithArgs and initialize; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var trip: Trip
    /**
     * Starts as emptyDriverAccount until SelectAccountHandler replaces it; used for the cancel
     * permission check and the payment view.
     */
    internal var selectedAccount: DriverAccount = emptyDriverAccount
    /**
     * Derived from the driver in driverSuccess and opened by showHelpURL.
     */
    var helpCenterUrl: String = ""
    /**
     * Country of the trip's start position, set in initialize and passed to the promo bottom
     * sheet; it is an empty string when the start position or its country is missing.
     */
    var vehicleCountryCode: String? = null

    /**
     * Opens links through openCustomTabsUrl and closes its sheet by firing
     * hidePromoBottomSheetAction; handleBack delegates to it.
     */
    val promotionBottomSheetUseCase =
        PromotionBottomSheetUseCase(formatHelper, ::openCustomTabsUrl, { hidePromoBottomSheetAction.call() })
    val showTotalPriceModifierBottomSheetEvent = SingleLiveEvent<TotalPriceModifierBottomSheetData>()

    init {
        // Cancellation results published on the notifier go through the same handleCancelResult as
        // confirmCancelHold, for as long as viewModelScope is active.
        cancelTripNotifier.collect(viewModelScope) {
            handleCancelResult(it)
        }
    }

    /**
     * Appends make, model, nickname and formatted cost, in that order, to a list that
     * trackViewDetails then extends.
     */
    private fun addCoreTripTrackingAttributes(eventAttributes: MutableList<EventAttribute>) {
        eventAttributes.add(EventAttribute("Vehicle Make", trip.vehicle().make))
        eventAttributes.add(EventAttribute("Vehicle Model", trip.vehicle().model))
        eventAttributes.add(EventAttribute("Vehicle Nickname", trip.vehicle().name))
        eventAttributes.add(EventAttribute("Reservation Cost", formatHelper.getFormattedCost(trip.cost())))
    }

    /**
     * Runs when the hold-cancel alert is confirmed; loading stays on until handleCancelResult
     * reaches onCancelSuccess or onCancelFailure.
     */
    private fun confirmCancelHold() {
        viewModelScope.launch(Dispatchers.Main) {
            setLoading(true)
            val cancelTripResult = reservationRepository.deleteReservation(trip)
            withContext(Dispatchers.Main) {
                handleCancelResult(cancelTripResult)
            }
        }
    }

    /**
     * Storing the driver is what later makes isAxleEnabled and the UK-driver branch of isUKVehicle
     * use real data.
     */
    internal fun driverSuccess(driver: Driver) {
        helpCenterUrl = webRedirectHelper.getHelperCenterUrl(driver)
        this.driver = driver
    }

    /**
     * Used for new upcoming bookings: shows loading, fetches the full trip by reservationId and
     * routes the result to handleTripDetailsResult, every branch of which ends in initialize.
     */
    private fun fetchAndInitializeTripDetail(trip: Trip) {
        setLoading(true)
        val reservationIds = ArrayList<Long?>()
        reservationIds.add(trip.reservationId.toLong())
        viewModelScope.launch(Dispatchers.Main) {
            val tripDetailsResult = reservationRepository.getTripDetail(trip.reservationId)
            withContext(Dispatchers.Main) {
                handleTripDetailsResult(tripDetailsResult)
            }
        }
    }

    /**
     * Chooses the UK or the default disclaimer from the country of the trip's start position; a
     * null start position makes the !! throw.
     */
    private fun getDiscountDisclaimerText(): String {
        val isUKTrip = reverseGeocodeRepository.vehicleCountry(trip.startPosition()!!).orEmpty().isUkVehicle()

        return if (isUKTrip) {
            resourceHelper.getString(R.string.disclaimer_discount_uk_text)
        } else {
            resourceHelper.getString(R.string.disclaimer_discount_text)
        }
    }

    /**
     * Builds the banner carousel from the trip's next-best price modifier, its daily-only flag and
     * the UK check.
     */
    internal fun getUpdateViewPager() {
        val nextBestBanner = if (trip.nextBestTpm != null) trip.nextBestTpm else null
        showBannersEvent.postValue(
            vehicleBannersCarouselHelper.createVehicleBannersStates(
                nextBestTpm = nextBestBanner,
                isDailyRate = trip.vehicle.dailyOnly,
                isForUkVehicle = isUKVehicle()
            )
        )
    }

    /**
     * Loading is turned off again in handleVehicleFeaturesResult, which receives the repository
     * response through the subscription.
     */
    private fun getVehicleFeatures() {
        setLoading(true)
        subscribe(
            vehicleFeaturesRepository.getVehicleFeatures(trip.vehicle.id),
            ::handleVehicleFeaturesResult
        )
    }

    /**
     * Only a Success updates the account name; any other result keeps the previous one, and
     * loading is cleared in every case.
     */
    internal fun handleAccountsResult(result: Result<out List<DriverAccount>?>?) {
        if (result is Result.Success) {
            tripBookedAccountName = result.data?.find { it.id == trip.accountNumber }?.name
        }
        setLoading(false)
    }

    /**
     * Attaches the axle banner type from the recommendation whose resKey matches the trip's
     * reservationId, then initializes. With no recommendations, or no match, the trip is
     * initialized unchanged. For example, recommendations keyed to reservations 7 and 9, with a
     * trip for reservation 9, produce a copy whose type is parsed from 9's resValue.
     */
    internal fun handleAxleBannerResult(result: List<AxleBannerRecommendation>?, trip: Trip) {
        if (result.isNullOrEmpty()) {
            initialize(trip)
        } else {
            val foundRecommendation = result.find { trip.reservationId == it.resKey }
            initialize(
                if (foundRecommendation != null) trip.copy(axleBannerType = AxleBannerType.parseAxleBannerType(foundRecommendation.resValue)) else trip
            )
        }
    }

    /**
     * Success clears the saved reservation and Failure shows and logs its message; a null result,
     * or any other result, does nothing.
     */
    internal fun handleCancelResult(cancelTripRepositoryResult: Result<*>?) {
        if (cancelTripRepositoryResult is Result.Success) {
            onCancelSuccess()
            return
        }

        if (cancelTripRepositoryResult is Result.Failure) {
            val message = cancelTripRepositoryResult.message
            onCancelFailure(message!!)
        }
    }

    /**
     * Falls back to the trip already held when the fetch fails or returns no data. With fresh data
     * and axle enabled, it first fetches banner recommendations for that single reservation;
     * isAxleEnabled is false here if no driver has been stored yet.
     */
    internal fun handleTripDetailsResult(result: Result<Trip?>?) {
        when (result) {
            is Result.Success -> {
                result.data?.let { tripDetailsList ->
                    if (isAxleEnabled()) {
                        val reservationIds = ArrayList<Long>()
                        reservationIds.add(tripDetailsList.reservationId.toLong())
                        setLoading(true)
                        viewModelScope.launch(Dispatchers.Main) {
                            val vehicleBannerRecommendationResult =
                                reservationRepository.getAxleBannerRecommendation(reservationIds)
                            withContext(Dispatchers.Main) {
                                handleAxleBannerResult(vehicleBannerRecommendationResult, tripDetailsList)
                            }
                        }
                    } else initialize(tripDetailsList)
                } ?: initialize(trip)
            }
            else -> initialize(trip)
        }
    }

    /**
     * A failed request leaves features unchanged. The edit tooltip is considered only for trips
     * that are neither completed nor missed, that allow member self-move and that start more than
     * 15 minutes from now.
     */
    internal fun handleVehicleFeaturesResult(repositoryResponse: VehicleFeaturesResult?) {
        if (repositoryResponse is VehicleFeaturesResult.Success) {
            features = (repositoryResponse as VehicleFeaturesResult.Success).features
        }
        setLoading(false)
        if (!trip.isCompletedOrMissed() && trip.isMemberSelfMoveEnabled() && isWithinChangeTripTime()) {
            checkTooltipCounter()
        }
    }

    /**
     * The first available source decides: a known start position settles the answer even when it
     * is not in the UK, without looking at the end position or the driver. With none of the three
     * available it returns false.
     */
    private fun isUKVehicle(): Boolean {
        return when {
            trip.startPosition() != null -> reverseGeocodeRepository.vehicleCountry(trip.startPosition()!!).orEmpty()
                .isUkVehicle()
            trip.endPosition() != null -> reverseGeocodeRepository.vehicleCountry(trip.endPosition()!!).orEmpty().isUkVehicle()
            driver != null -> driver?.isUKDriver ?: false
            else -> false
        }
    }

    /**
     * Shows the reason to the user, then logs it wrapped in a RuntimeException.
     */
    private fun onCancelFailure(reason: String) {
        setLoading(false)
        showErrorMessage(reason)
        loggingHelper.logException(
            RuntimeException(
                String.format(
                    "Requested - Cancel trip, Received - failure %s",
                    reason
                )
            )
        )
    }

    /**
     * Only floating trips are looked up, and both positions must be non-null or the !! throws.
     * Each lookup fills one name and re-renders on its own, so the two may arrive in either order;
     * a lookup with no display name changes nothing.
     */
    private fun reverseGeocodeLocations(trip: Trip) {
        trip.takeIf { it.isFloating }?.let {
            subscribe(
                reverseGeocodeRepository.lookup(trip.startPosition()!!),
                {
                    it.displayName()?.let { displayName ->
                        pickUpLocation = displayName
                        updateView()
                    }
                }
            )

            subscribe(
                reverseGeocodeRepository.lookup(trip.endPosition()!!),
                {
                    it.displayName()?.let { displayName ->
                        dropOffLocation = displayName
                        updateView()
                    }
                }
            )
        }
    }

    /**
     * Each assignment runs updateView through the observable delegate, even when the value does
     * not change.
     */
    internal fun setLoading(loading: Boolean) {
        this.isLoading = loading
    }

    private fun showCancelHoldTripAlert() {
        // Confirming the alert runs confirmCancelHold; the tag identifies this dialog.
        showAlert(
            AlertDialogData(
                tag = "CANCEL_HOLD_TRIP_ALERT",
                title = resourceHelper.getString(R.string.confirm_cancel_title),
                message = resourceHelper.getString(R.string.confirm_cancel_body),
                confirmLabel = resourceHelper.getString(R.string.confirm_button_label),
                cancelLabel = resourceHelper.getString(R.string.cancel_button_label),
                unmask = true,
                confirmAction = { confirmCancelHold() }
            )
        )
    }

    private fun showDailyRateVehicleBottomSheet() {
        // The two-argument call resolves to the imported top-level function, not to this method;
        // it passes the base class's bottom-sheet event and helper.
        showDailyRateVehicleBottomSheet(eventShowBottomSheetDialog, bottomSheetHelper)
    }

    /**
     * The account name is also posted on its own, but only for an account that is neither owner
     * nor admin.
     */
    internal fun showPaymentView() {
        actionShowTripDetailPaymentView.postValue(
            TripDetailPaymentItem(
                selectedAccount.isOwnerOrAdmin(),
                trip.order.paymentItems, selectedAccount.name
            )
        )

        if (!selectedAccount.isOwnerOrAdmin()) {
            actionShowPaymentAccountName.postValue(selectedAccount.name)
        }
    }

    /**
     * Optional charge fields are reported as "Unknown" when null, so each event has the same seven
     * keys.
     */
    private fun trackTotalPriceModifier(discount: Charge) {
        val properties = mapOf(
            "Screen" to getLocalyticsTrackingName(),
            "Description" to discount.description,
            "Line Amount" to discount.cost.toString(),
            "Undiscounted Line Amount" to
                    (discount.undiscountedCost?.toString() ?: "Unknown"),
            "Service Name" to (discount.serviceName ?: "Unknown"),
            "Rate Per Unit" to (discount.ratePerUnit?.toString() ?: "Unknown"),
            "Undiscounted Rate Per Unit" to (discount.undiscountedRatePerUnit?.toString() ?: "Unknown")
        )

        tracker.track(Tracker.TrackableAction.TOTAL_PRICE_MODIFIER_INFO, properties)
    }

    /**
     * Sends the core trip attributes plus status and trip type as one TRIP_DETAILS_VIEWED event.
     */
    private fun trackViewDetails() {
        val eventAttributes = ArrayList<EventAttribute>()
        addCoreTripTrackingAttributes(eventAttributes)
        eventAttributes.add(EventAttribute("Reservation Status", trip.status().orEmpty()))
        eventAttributes.add(EventAttribute("Trip Type", trip.vehicle().serviceType.trackableName))
        track(Tracker.TrackableAction.TRIP_DETAILS_VIEWED, eventAttributes)
    }

    /**
     * A null from the converter, for example for a service type that is neither round trip nor
     * floating, shows a generic failure message and leaves the screen.
     */
    internal fun updateView() {
        converter.convert(
            trip, pickUpLocation, dropOffLocation,
            { showCancellationPolicy() },
            isLoading,
            isTimelinessEnabled,
            features, tripBookedAccountName, isFromRewardDetails, isAxleEnabled()
        )?.let {
            viewState.postValue(it)
        } ?: run {
            showMessage(resourceHelper.getGenericFailureMessage())
            actionMoveBackToPreviousScreen.call()
        }
    }

    /**
     * Suspended accounts get their own alert and allowed ones get the confirmation; every other
     * status gets a generic failure message.
     */
    fun cancelHoldClicked() {
        when (statusHelper.canCancelBooking(driver, selectedAccount)) {
            StatusType.SUSPENDED_ERROR -> {
                showAccountSuspendedAlert()
            }
            StatusType.ALLOWED -> showCancelHoldTripAlert()
            else -> showMessage(resourceHelper.getGenericFailureMessage())
        }
    }

    // The edit tooltip is shown at most twice
    fun checkTooltipCounter() {
        // The stored count goes up by one each time the tooltip shows. For example, a stored 1
        // becomes 2 and the tooltip shows; on the next call 2 fails the check.
        val key = persistenceHelper.readIntEntry("CHANGE_CAR_TOOLTIP_COUNTER_KEY")
        if (key < 2) {
            persistenceHelper.saveIntEntry("CHANGE_CAR_TOOLTIP_COUNTER_KEY", key + 1)
            actionShowEditTooltip.call()
        }
    }

    /**
     * Returns the promotion use case's answer for the back press.
     */
    fun handleBack(): Boolean {
        return promotionBottomSheetUseCase.handleBack()
    }

    /**
     * Non-success results are ignored, so driver and helpCenterUrl keep their earlier values.
     */
    fun handleDriverResult(result: DriverResult) {
        if (result is DriverResult.Success) {
            driverSuccess((result as DriverResult.Success).driver)
        }
    }

    /**
     * Replaces the trip, tracks its discounts and then starts the loads; it can run more than
     * once, for example after a refetch or an axle lookup.
     */
    fun initialize(trip: Trip) {
        this.trip = trip
        // Every charge with the discount product key, in any cost item, produces one tracking
        // event; two such charges give two events.
        trip.costBreakdown().forEach { costItem ->
            costItem.chargeList
                .filter { it.productKey == "TOTAL_PRICE_MODIFIER_DISCOUNT" }
                .forEach { discountLineItem ->
                    trackTotalPriceModifier(discountLineItem)
                }
        }

        vehicleCountryCode = trip.startPosition()?.let { reverseGeocodeRepository.vehicleCountry(it) }.orEmpty()

        // The driver and its accounts are fetched again on each initialize. Until they arrive, helpCenterUrl stays
        // empty and isAxleEnabled returns false.
        viewModelScope.launch(Dispatchers.Main) {
            initializeLaunch(null, null)
        }

        // The feature and geocoding requests run independently, and each calls updateView when its
        // result arrives.
        getVehicleFeatures()
        reverseGeocodeLocations(trip)
        trackViewDetails()
    }

    /**
     * Returns false until driverSuccess has stored a driver.
     */
    fun isAxleEnabled(): Boolean {
        return driver?.let { axleHelper.isAxleEnabled(it) } ?: false
    }

    /**
     * True only with a known start time more than 15 minutes away. toMinutes truncates, so 16
     * minutes passes, while 15 minutes 59 seconds becomes 15 and fails.
     */
    fun isWithinChangeTripTime(): Boolean {
        val startTime = trip.startTime
        return startTime != null && timeHelper.durationUntil(startTime).toMinutes() > 15
    }

    fun modifyTripClicked() {
        actionShowModifyOptions.call()
    }

    fun onAirportInstructionsClicked() {
        actionShowAirportInstructions.call()
    }

    /**
     * Tracks the chosen answer before the helper acts on it, with showGooglePlay available for the
     * helper to open the store.
     */
    fun onAppRatingPromptAction(ratingAnswer: AppRatingPromptDialogFragment.AppRatingAnswer) {
        track(
            Tracker.TrackableAction.INTERACTED_WITH_RATING_PROMPT,
            EventAttribute("Selected", ratingAnswer.trackingName)
        )
        appRatingPromptHelper.handleRatingPromptResponse(ratingAnswer, showGooglePlay)
    }

    fun onBackPressed() {
        if (isTripCompleted) {
            actionGoToMyTripsAction.call()
        } else {
            actionMoveBackToPreviousScreen.call()
        }
    }

    /**
     * Types other than the price-modifier and daily-rate banners are ignored.
     */
    fun onBannerSelected(bannerType: String) {
        val selectedBannerType = BannerType.fromString(bannerType)
        when (selectedBannerType) {
            BannerType.TOTAL_PRICE_MODIFIER -> {
                (if (trip.nextBestTpm != null) trip.nextBestTpm else null)?.let {
                    showTotalPriceModifierBottomSheetEvent.postValue(
                        TotalPriceModifierBottomSheetData(getLocalyticsTrackingName(), TotalPriceModifierStatus.CURRENT, it, getDiscountDisclaimerText())
                    )
                }
            }
            BannerType.DAILY_RATE -> {
                showDailyRateVehicleBottomSheet()
            }
            else -> {
            }
        }
    }

    /**
     * Clears the saved reservation, ends loading and asks the view to clear its cache.
     */
    fun onCancelSuccess() {
        savedReservationHelper.clearReservation()
        setLoading(false)
        actionClearCache.call()
    }

    fun onClickBackToDrive() {
        actionGoToDrive.call()
    }

    /**
     * Only a trip that has not started goes to the cancel flow; for any other trip a tooltip is
     * shown instead.
     */
    fun onClickCancel() {
        if (trip.hasNotBeenStarted()) {
            actionGoToCancelTrip.call()
        } else {
            actionShowCancelTripTooltip.call()
        }
    }

    /**
     * Both callbacks are null, so errors from the help-center launch are swallowed.
     */
    fun onClickEVHelpCenter() {
        viewModelScope.launch(Dispatchers.Main) {
            launchElectricVehicleHelpCenter(null, null)
        }
    }

    fun onClickEdit() {
        actionGoToUpdateReservation.postValue(trip)
    }

    /**
     * The EV help entry is offered only for North American electric vehicles whose trip is not in
     * the past.
     */
    fun onHelpClicked() {
        val trackingName = EventAttribute.Attribute.DIRTY_CAR_REPORT_FROM_HELP_DRIVE
        val nativeDisclaimerCountry = driver?.homeCountryIso ?: ""
        val isNAElectricVehicle = trip.isNorthAmericanElectricVehicleAndTripNotInPast()
        val navigationRequest = HelpNavigationRequest(
            trip, trackingName, nativeDisclaimerCountry,
            showEVHelpCenter = isNAElectricVehicle
        )
        navigateToHelpAction.postValue(navigationRequest)
    }

    /**
     * Total price opens the modifier sheet and coupon opens the promo sheet, each only when the
     * value exists; every other line type opens the fees and fines page. Setting LiveData.value
     * directly requires the main thread.
     */
    fun onInfoClicked(costLineItemType: CostLineItemType) {
        when (costLineItemType) {
            CostLineItemType.TOTAL_PRICE -> {
                trip.totalPriceModifier?.let {
                    showTotalPriceModifierBottomSheetEvent.postValue(
                        TotalPriceModifierBottomSheetData(getLocalyticsTrackingName(), TotalPriceModifierStatus.CURRENT, it, getDiscountDisclaimerText())
                    )
                }
            }
            CostLineItemType.COUPON -> {
                trip.coupon?.let {
                    showPromoBottomSheetEvent.postValue(promotionBottomSheetUseCase.getPromoBottomSheetViewState(it, vehicleCountryCode))
                }
            }
            else -> actionOpenCustomTabsUrl.value = resourceHelper.getString(R.string.fees_and_fines_url)
        }
    }

    /**
     * Unsubscribes the status subscription.
     */
    fun onPause() {
        statusSubscription.unsubscribe()
    }

    /**
     * Re-renders, then shows the rating prompt if the show-every-time flag is on, or for a new
     * future booking when the helper agrees. && binds tighter than ||, so the flag alone is
     * enough. newFutureBooking is cleared, so the booking path fires once.
     */
    fun onResume() {
        updateView()
        val showAppRatingEveryTime =
            featureSwitch.isEnabled(FeatureFlag.SHOW_APP_RATING_EVERY_TRIP_DETAIL_VIEW)
        if (showAppRatingEveryTime || newFutureBooking && appRatingPromptHelper.isAppropriateToShowAppRatingPrompt()) {
            actionShowAppRatingDialog.call()
            track(Tracker.TrackableAction.VIEWED_RATING_PROMPT)
            newFutureBooking = false
        }
    }

    /**
     * Posts a mutable copy of the feature list.
     */
    fun onViewAllFeaturesClicked() {
        actionGotoVehicleFeatures.postValue(VehicleFeatures(features.toMutableList()))
    }

    fun onZipzoneParkingRulesClicked() {
        actionGoToParkingRules.call()
    }

    /**
     * Entry point with the navigation arguments: only a new booking that is still upcoming is
     * refetched, and every other trip is initialized as passed in.
     */
    fun setUpWithArgs(
        trip: Trip,
        newFutureBooking: Boolean,
        isTripCompleted: Boolean,
        isFromRewardDetails: Boolean
    ) {
        this.trip = trip
        this.newFutureBooking = newFutureBooking
        this.isTripCompleted = isTripCompleted
        this.isFromRewardDetails = isFromRewardDetails

        if (newFutureBooking && trip.isUpcoming()) {
            fetchAndInitializeTripDetail(trip)
        } else {
            initialize(trip)
        }
    }

    /**
     * Also handed to the converter as the cancellation policy action.
     */
    fun showCancellationPolicy() {
        track(
            Tracker.TrackableAction.VIEW_EXTERNAL_CANCELLATION_POLICY,
            EventAttribute.Attribute.TRIP_DETAIL_SOURCE
        )
        actionOpenCustomTabsUrl.value = resourceHelper.getString(R.string.cancellation_policy_url)
    }

    /**
     * Opens helpCenterUrl as it stands, which is an empty string until driverSuccess runs; the
     * method always returns true.
     */
    fun showHelpURL(): Boolean {
        track(Tracker.TrackableAction.HELP_TRIP_DETAIL_ACTION)
        openCustomTabsUrl(helpCenterUrl)
        return true
    }

    fun showNoHandsetConnectionAlert() {
        showAlert(alertDialogHelper.getNoHandsetConnectionData(R.string.no_connection_message))
    }
}

/**
 * Same key string that checkTooltipCounter reads and writes.
 */
const val CHANGE_CAR_TOOLTIP_COUNTER_KEY = "CHANGE_CAR_TOOLTIP_COUNTER_KEY"

/**
 * Matches the limit of 2 written out in checkTooltipCounter.
 */
private const val TOOLTIP_SHOWING_MAX_COUNTER = 2
