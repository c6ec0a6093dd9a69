/*
 * Drives the screen where an existing trip reservation is reviewed with new times, vehicle,
 * protection products and memo, and then updated. initialize seeds the private fields from the
 * original Trip and the ReviewAndPayNavigationData, posts a header-only view state, then launches
 * the cost estimate, vehicle availability and insurance requests. Each handle method takes one
 * result, updates fields and calls updateView, which rebuilds the whole ReservationViewState
 * through the converter. initialize must therefore run first, since updateView dereferences trip
 * and the lateinit availability. confirm leads through a status check to an
 * UpdateReservationRequest, and one-shot navigation and dialogs leave through SingleLiveEvent and
 * SingleLiveAction fields.
 */
package com.dranoza.dranoza.ui.book.review.reviewandupdate

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.googleapi.gpay.GPayHelper
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.CostEstimateRepository
import com.dranoza.dranoza.api.repositories.CostEstimateResult
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.InsuranceRatesRepository
import com.dranoza.dranoza.api.repositories.InsuranceRatesResult
import com.dranoza.dranoza.api.repositories.PausedMembershipRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository
import com.dranoza.dranoza.api.repositories.RewardsRepository
import com.dranoza.dranoza.api.repositories.VehicleAvailabilityRepository
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.api.repositories.reservation.TripUpdateResult
import com.dranoza.dranoza.events.availability.VehicleAvailabilityRequest
import com.dranoza.dranoza.events.reservationestimate.CostEstimateRequest
import com.dranoza.dranoza.events.update.UpdateReservationRequest
import com.dranoza.dranoza.helpers.AlertDialogHelper
import com.dranoza.dranoza.helpers.ErrorHelper
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper
import com.dranoza.dranoza.helpers.PaymentFailureViewStatus
import com.dranoza.dranoza.helpers.PaymentUpdateHelper
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.ReservationHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.StatusType
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.getBooleanSerializable
import com.dranoza.dranoza.helpers.isUkVehicle
import com.dranoza.dranoza.helpers.toZoned
import com.dranoza.dranoza.helpers.withTimeAtStartOfDay
import com.dranoza.dranoza.model.Cost
import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.Estimate
import com.dranoza.dranoza.model.NO_COST
import com.dranoza.dranoza.model.PaymentType
import com.dranoza.dranoza.model.Range
import com.dranoza.dranoza.model.ReservationNew
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.TotalPriceModifier
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.VehicleAvailability
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.tracking.EventAttribute.Attribute.EDIT_TRIP_SOURCE
import com.dranoza.dranoza.tracking.EventAttribute.Attribute.REVIEW_UPDATE_SOURCE
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.ALI_PURCHASED
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.PAUSE_MEMBERSHIP_NOTIFIED
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.PTDP_DISPLAYED
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.PTDP_PURCHASED
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.RESERVATION_EDIT
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.VIEW_EXTERNAL_CANCELLATION_POLICY
import com.dranoza.dranoza.tracking.getLocalyticsTrackingName
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.book.InsuranceOptionsActionState
import com.dranoza.dranoza.ui.book.InsuranceOptionsViewStateConverter
import com.dranoza.dranoza.ui.book.review.MemoViewState
import com.dranoza.dranoza.ui.book.review.ReservationDetailsState
import com.dranoza.dranoza.ui.book.review.ReservationProcessState
import com.dranoza.dranoza.ui.book.review.ReservationViewState
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetUseCase
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionDiscountBannerViewStateConverter
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionHelper
import com.dranoza.dranoza.ui.book.review.protectionoptions.InsuranceOptionsNavigationRequest
import com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayNavigationData
import com.dranoza.dranoza.ui.book.review.reviewandreserve.CostLineItemType
import com.dranoza.dranoza.ui.book.review.update.TotalPriceModifierStatus
import com.dranoza.dranoza.ui.book.review.update.UpdateReservationViewStateConverter
import com.dranoza.dranoza.ui.drive.CantFindCarUseCase
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import com.dranoza.dranoza.ui.rewards.RewardsConverter
import com.dranoza.dranoza.ui.rewards.RewardsHowItWorkHelper
import com.dranoza.dranoza.ui.rewards.RewardsHowItWorksViewState
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetViewState
import com.dranoza.dranoza.ui.shared.BottomSheetData
import com.dranoza.dranoza.ui.shared.TotalPriceModifierBottomSheetData
import com.dranoza.dranoza.widgets.InsuranceOptionViewState
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReviewAndUpdateViewModel @Inject constructor(
    tools: BaseViewModelTools,
    internal val accountRepository: AccountRepository,
    private val reservationHelper: ReservationHelper,
    private val formatHelper: FormatHelper,
    private val timeHelper: TimeHelper,
    var persistenceHelper: PersistenceHelper,
    val registrationCredentialsHelper: RegistrationCredentialsHelper,
    internal val reservationRepository: ReservationRepository,
    val savedReservationHelper: SavedReservationHelper,
    internal val driverRepository: DriverRepository,
    internal val paymentFailureMessageHelper: PaymentFailureMessageHelper,
    private val statusHelper: StatusHelper,
    private val loggingHelper: LoggingHelper,
    internal val insuranceRatesRepository: InsuranceRatesRepository,
    internal val costEstimateRepository: CostEstimateRepository,
    internal val vehicleAvailabilityRepository: VehicleAvailabilityRepository,
    private val insuranceOptionsViewStateConverter: InsuranceOptionsViewStateConverter,
    private val promotionDiscountBannerViewStateConverter: PromotionDiscountBannerViewStateConverter,
    private val converter: UpdateReservationViewStateConverter,
    private val estimateIdentifierHelper: EstimateIdentifierHelper,
    private val paymentUpdateHelper: PaymentUpdateHelper,
    internal val updatePauseMembershipRepository: PausedMembershipRepository,
    private val gPayHelper: GPayHelper,
    private val errorHelper: ErrorHelper,
    private val reverseGeocodeRepository: ReverseGeocodeRepository,
    private val promotionHelper: PromotionHelper,
    private val alertDialogHelper: AlertDialogHelper,
    rewardsRepository: RewardsRepository,
    rewardsConverter: RewardsConverter,
    internal val cantFindCarUseCase: CantFindCarUseCase
) : BaseViewModel(tools) {

    // Set to true only as the last step of initialize, so any later call to initialize returns
    // before touching state.
    var initialized = false

    // Current selection state of each protection option, including a product the trip already had;
    // these flags feed the cost estimate product list, the insurance options state and the
    // options-screen request.
    private var isALIOptionSelected: Boolean = false
    private var isPTDPOptionSelected: Boolean = false
    // Both start false and are set in selectedProducts to the negation of the matching
    // previously-purchased flag, so an option the trip already has cannot be clicked again.
    private var ptdpOptionIsClickable = false
    private var aliOptionIsClickable = false
    // Set from the insurance rates in handleInsuranceResult, and only on success; a false value
    // makes tracking report "Unavailable" unless the product was already on the trip.
    private var wasAliAvailable = false
    private var wasPtdpAvailable = false
    // Holds the last successful estimate. isEstimateLoaded turns true after any estimate result,
    // including failures, and is updateView's default for isEstimateFetched.
    var costEstimate: Estimate? = null
    var isEstimateLoaded = false

    // Changed only by choices made during this edit (option clicks or the options screen result);
    // they decide the update request products, the "Purchased" tracking value and the selected
    // flags given to the converter.
    private var aliPurchased = false
    private var ptdpPurchased = false

    // Copied from the trip by selectedProducts during initialize; when true, tracking reports
    // "Already" for that product whatever else happened.
    private var wasAliPreviouslyPurchased: Boolean = false
    private var wasPtdpPreviouslyPurchased: Boolean = false
    private var tripHasNotBeenStarted: Boolean = false
    // Passed straight through to the converter on every updateView.
    var gridScrolled = false

    // Seeded from the navigation data in initialize; many methods below use !! on them, so they
    // must stay non-null after initialize.
    var selectedStart: LocalDateTime? = null
    var selectedEnd: LocalDateTime? = null
    // Replaced when a driver result arrives; until then the empty account decides
    // isPaymentMethodAvailable in isConfirmAllowed.
    var selectedAccount: DriverAccount = emptyDriverAccount
    private var isGPayAvailable = false

    private var zoneId: ZoneId? = null

    // originalTrip is kept as it was; trip is a copy carrying the newly chosen vehicle.
    // originalTrip supplies fallback products, the promo session id for estimates and
    // originalTripDetails for the update request.
    private var originalTrip: Trip? = null
    internal var trip: Trip? = null
    // Built once in initialize and forced onto every converter result in updateView, so the header
    // never comes from the converter.
    private var reservationDetailsState: ReservationDetailsState = ReservationDetailsState.EMPTY_STATE
    // Cost of the original trip, shown as oldTotalPrice alongside deltaCost from the estimate.
    private var oldCost: Cost = NO_COST
    var memoText: String = ""
    private var memoInError: Boolean = false
    var vehicleCountryCode: String? = null
    // Sent as the "Source" property of the reservation edit event; initialize passes it back to
    // setTrackingSource unchanged.
    private var source: String = EDIT_TRIP_SOURCE.value.toString()

    // Assigned in initialize before the first updateView; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var availability: VehicleAvailability

    // Formatted cost texts taken from a successful estimate, empty until one arrives.
    private var originalCost: CharSequence = ""
    private var totalCost: CharSequence = ""
    private var changesToCost: CharSequence = ""
    private var isChangeCostsAvailable: Boolean = false
    // True after a non-network estimate failure; confirm then shows an alert before updating.
    private var hasCostError: Boolean = false

    internal var driver: Driver? = null
    // Produced by the converter in handleInsuranceResult and then patched by the option click
    // handlers and the options screen result.
    private var insuranceOptionViewState: InsuranceOptionViewState = InsuranceOptionViewState()
    private var reviewAndUpdateData: ReviewAndPayNavigationData? = null

    var coupon: Coupon? = null

    // Built here from the two constructor parameters that are not kept as properties.
    internal val rewardsHowItWorkHelper: RewardsHowItWorkHelper = RewardsHowItWorkHelper(rewardsRepository, rewardsConverter)

    // Written only through postValue, so it can be updated from any thread and the new value
    // reaches observers later on the main thread.
    private val _viewState = MutableLiveData<ReservationViewState>()
    val viewState: LiveData<ReservationViewState> = _viewState

    // Delta from the last successful estimate, passed to the converter as totalPriceDelta.
    private var deltaCost: Cost = NO_COST

    val editCompleted = SingleLiveEvent<ReservationNew>()
    val showInsuranceOptionsAction = SingleLiveEvent<InsuranceOptionsNavigationRequest>()
    val updateLicenseAction = SingleLiveAction()
    val navigateBackAction = SingleLiveAction()
    val actionShowTotalPriceModifierBottomSheet = SingleLiveEvent<TotalPriceModifierBottomSheetData>()
    // The use case gets showViewPolicy to open policy links and a lambda that fires
    // hidePromoBottomSheetAction; handleBack delegates to it.
    val promotionBottomSheetUseCase = PromotionBottomSheetUseCase(
        formatHelper,
        ::showViewPolicy
    ) { hidePromoBottomSheetAction.call() }
    val showPromoBottomSheetEvent = SingleLiveEvent<PromotionBottomSheetViewState>()
    val hidePromoBottomSheetAction = SingleLiveAction()

    val navigateToOverdueBalanceEvent = SingleLiveEvent<OverdueBalanceNavigationRequest>()
    val showRewardsWelcomeEvent = SingleLiveEvent<RewardsHowItWorksViewState>()

    internal fun navigateBack() {
        navigateBackAction.call()
    }

    // A success with null data and a network failure both keep the current availability; any other
    // failure replaces it with whole-day availability for the start of selectedStart's day. Every
    // branch ends in updateView, so the conflict check and confirm button are recomputed.
    fun handleVehicleAvailabilityResult(vehicleAvailabilityResult: Result<VehicleAvailability>) {
        when (vehicleAvailabilityResult) {
            is Result.Success -> {
                vehicleAvailabilityResult.data?.let {
                    availability = it
                }
            }
            is Result.NetworkFailure -> showNoConnectionBottomSheet()
            else -> {
                availability = VehicleAvailability.createWholeDayAvailabilityFor(
                    selectedStart!!.withTimeAtStartOfDay()
                )
            }
        }
        updateView()
    }

    // Reports only whether a start time is set; it does not compare against the trip's original
    // start.
    private fun hasStartDateChanged() = selectedStart != null

    // Requires the trip to report it has not been started; on top of that, either a start is set
    // or reservationHelper reports the start time editable.
    private fun isStartEditable(): Boolean {
        return (hasStartDateChanged() || reservationHelper.isStartTimeEditable(
            selectedStart,
            selectedEnd
        )) && trip?.hasNotBeenStarted() == true
    }

    // Products come from the current selection flags; with PTDP selected and ALI not, the list is
    // "PER_TRIP_DAMAGE_PROTECTION". Throws if times, trip, its account number or the navigation
    // data are null.
    private fun createCostEstimateRequest(
        selectedStart: LocalDateTime?,
        selectedEnd: LocalDateTime?
    ): CostEstimateRequest {
        val products = ArrayList<String>()
        if (isALIOptionSelected) {
            products.add("ali")
        }
        if (isPTDPOptionSelected) {
            products.add("PER_TRIP_DAMAGE_PROTECTION")
        }
        // With nothing selected the request falls back to the products on the original trip; an
        // original trip with ALI only gives "ali".
        if (products.isEmpty()) {
            products.clear()
            products.addAll(tripAlreadyHasProduct(originalTrip))
        }

        // Times are converted to zoned values through the trip, and the vehicle id comes from the
        // navigation data rather than from the trip.
        return CostEstimateRequest(
            startTime = selectedStart!!.toZoned(trip!!),
            endTime = selectedEnd!!.toZoned(trip!!),
            accountId = trip!!.accountNumber!!,
            poolId = trip!!.vehicle().poolId,
            reservationId = trip!!.reservationId(),
            products = products.joinToString(","),
            vehicleId = reviewAndUpdateData!!.searchSelectionDetails.vehicle.id,
            isImpactedByLateness = reviewAndUpdateData?.isImpactedByLateness,
            promoSessionId = originalTrip?.coupon?.promoSessionId.orEmpty()
        )
    }

    // After an estimate failure the user first confirms an alert whose confirm action calls
    // updateReservation.
    fun confirm() {
        if (hasCostError) showUpdateConfirmationWithoutCostAlert() else updateReservation()
    }

    fun initialize(
        oldTrip: Trip,
        data: ReviewAndPayNavigationData
    ) {
        if (initialized)
            return
        // trip takes the vehicle chosen in search while originalTrip keeps the old one, so the
        // update request and tracking can compare them.
        reviewAndUpdateData = data
        this.originalTrip = oldTrip
        trip = oldTrip.copy(vehicle = data.searchSelectionDetails.vehicle)
        memoText = oldTrip.memo()

        // Country code is used for the discount disclaimer, the promotion and trip protection
        // sheets and the insurance options request.
        vehicleCountryCode = reverseGeocodeRepository.vehicleCountry(data.searchSelectionDetails.vehicle.position)

        // Compares raw prices: an estimate of 54.0 against an original 48.0 sets
        // hasPriceDifference, so the header shows both formatted totals.
        val hasPriceChanged = data.estimate.totalCost.price != oldTrip.cost.price
        val totalCost = formatHelper.getFormattedCost(data.estimate.totalCost)
        oldCost = oldTrip.cost
        val originalCost = formatHelper.getFormattedCost(oldTrip.cost)

        selectedStart = data.startTime
        selectedEnd = data.endTime
        val vehicleMakeName = formatHelper.formatVehicleMakeModel(data.searchSelectionDetails.vehicle)
        val vehicleImageUrl = data.searchSelectionDetails.vehicle.imageUrl
        val address = data.searchSelectionDetails.location.description
        val startTime = getStartTime(
            time = data.startTime,
            zoneId = data.searchSelectionDetails.location.zoneId
        )

        val endTime = getEndTime(
            time = data.endTime,
            zoneId = data.searchSelectionDetails.location.zoneId
        )

        // Both totals go through the same total_cost string so the old and new prices read alike.
        val totalCostText = resourceHelper.getString(R.string.total_cost, totalCost)

        val originalTotalCostText = resourceHelper.getString(R.string.total_cost, originalCost)
        reservationDetailsState = ReservationDetailsState(
            makeAndModel = vehicleMakeName,
            imageUrl = vehicleImageUrl,
            location = address,
            startDateTime = startTime,
            endDateTime = endTime,
            currentPrice = totalCostText,
            hasPriceDifference = hasPriceChanged,
            oldPrice = originalTotalCostText
        )

        // First state holds only the header, empty insurance options, an allowed confirm and the
        // original memo; the updateView at the end of initialize replaces it.
        val viewState = ReservationViewState(
            reservationDetailsState = reservationDetailsState,
            insuranceOptionViewState = InsuranceOptionViewState(),
            reservationProcessState = ReservationProcessState(
                isConfirmAllowed = true
            ),
            memoState = MemoViewState(memo = oldTrip.memo)
        )

        _viewState.postValue(viewState)

        // At this point selectedProducts has not yet run, so both selection flags are false and
        // the estimate products fall back to the original trip's products.
        requestCostEstimate(
            selectedStart = selectedStart,
            selectedEnd = selectedEnd
        )

        // Placeholder availability covering the start's day in the search location's zone, so
        // hasConflicts and updateView can run before the availability result arrives.
        zoneId = data.searchSelectionDetails.location.zoneId
        availability = VehicleAvailability.createWholeDayAvailabilityFor(
            selectedStart!!.withTimeAtStartOfDay(
                zoneId!!
            )
        )
        // selectedProducts must run before the insurance flow starts, because
        // handleInsuranceResult reads the selection and clickability flags it sets.
        selectedProducts()
        requestVehicleAvailability()
        initializeInsurancePurchaseFlow()

        setTrackingSource(source)

        // Shows the loading state until the estimate and other results call updateView again.
        updateView(isLoading = true)
        initialized = true
    }

    // Diagnostic properties for a pre-authorization failure; a missing driver id or error code
    // becomes "unknown", and account_status_normal is the negation of accountStatusIsNotNormal.
    private fun mapPreAutFailure(it: TripUpdateResult.Failure.PreAuthenticationFailure) =
        mapOf(
            "driver_id" to (driver?.id ?: "unknown"),
            "account_id" to selectedAccount.id,
            "status_code" to it.status.toString(),
            "error_code" to (it.code ?: "unknown"),
            "account_status_normal" to selectedAccount.accountStatusIsNotNormal.not().toString()
        )

    internal fun onUpdateLicenseButtonClicked() = updateLicenseAction.call()

    internal fun onUpdateCardButtonClicked() = goToPaymentUpdateScreen()

    // Hands the driver, account, edit source and the base view model's payment dialog and message
    // actions to the helper.
    private fun goToPaymentUpdateScreen() = paymentUpdateHelper.goToPaymentUpdateScreen(
        driver,
        selectedAccount,
        EDIT_TRIP_SOURCE,
        showAdyenPaymentDialogAction,
        actionShowMessage
    )

    // When timeHelper reports the search zone differs, the zone's name key is appended after the
    // formatted time; otherwise the time is returned as is.
    private fun getFormattedTime(
        time: String,
        zoneId: ZoneId
    ) = when (timeHelper.isSearchInDifferentTimezone(zoneId.toString())) {
        true -> "$time ${timeHelper.getTimezoneNameKey(zoneId.toString())}"
        else -> time
    }

    // Adds a trailing dash so the header reads start — end together with getEndTime.
    private fun getStartTime(
        time: LocalDateTime,
        zoneId: ZoneId
    ) = "${getFormattedTime(
        time = timeHelper.longFriendlyDayTimeFormat(time),
        zoneId = zoneId
    )} —"

    private fun getEndTime(
        time: LocalDateTime,
        zoneId: ZoneId
    ) = getFormattedTime(
        time = timeHelper.longFriendlyDayTimeFormat(time),
        zoneId = zoneId
    )

    // A null trip yields an empty list; otherwise "ali" precedes "PER_TRIP_DAMAGE_PROTECTION" when
    // both are present.
    private fun tripAlreadyHasProduct(trip: Trip?): ArrayList<String> {
        val products = ArrayList<String>()
        trip?.let {
            if (it.isALI()) {
                products.add("ali")
            }
            if (it.isPTDP()) {
                products.add("PER_TRIP_DAMAGE_PROTECTION")
            }
        }
        return products
    }

    // The request is built synchronously, so missing data fails in the caller; the launch block
    // receives this view model and the request and runs on Dispatchers.Main.
    private fun requestCostEstimate(
        selectedStart: LocalDateTime?,
        selectedEnd: LocalDateTime?
    ) {
        val costEstimateRequest = createCostEstimateRequest(selectedStart, selectedEnd)
        viewModelScope.launch(Dispatchers.Main, block = RequestCostEstimateLaunch(null, null, this, costEstimateRequest))
    }

    // A success stores the estimate, formatted totals, delta and coupon and clears hasCostError. A
    // network failure only shows the connection sheet and leaves earlier values. Any other result
    // sets hasCostError and shows the error sheet. All paths end in updateView.
    fun handleCostEstimateResult(costEstimateResult: CostEstimateResult) {
        isEstimateLoaded = true
        when (costEstimateResult) {
            is CostEstimateResult.Success -> {
                hasCostError = false
                costEstimate = costEstimateResult.estimate
                originalCost = formatHelper.getFormattedCost(costEstimateResult.estimate.originalCost)
                totalCost = formatHelper.getFormattedCost(costEstimateResult.estimate.totalCost)
                deltaCost = costEstimateResult.estimate.deltaCost

                // changesToCost is rewritten only when the estimate reports changes; otherwise the
                // previous text stays.
                if (costEstimateResult.estimate.changesMade) {
                    changesToCost = formatHelper.getFormattedChangeCost(costEstimateResult.estimate.deltaCost)
                    isChangeCostsAvailable = false
                } else {
                    isChangeCostsAvailable = false
                }
                // Replaced on every successful estimate, so an estimate without a coupon clears it
                // and the COUPON info action then does nothing.
                coupon = costEstimateResult.estimate.coupon
            }
            is CostEstimateResult.NetworkFailure -> showNoConnectionBottomSheet()
            else -> {
                hasCostError = true
                isChangeCostsAvailable = false
                showErrorBottomSheet()
            }
        }
        updateView()
    }

    // Rebuilds the full state on each call from the fields above; confirm allowance, conflicts and
    // start editability are recomputed every time. The sheet lambdas read vehicleCountryCode when
    // tapped, not when built, and the converter's header is replaced by reservationDetailsState.
    fun updateView(isLoading: Boolean = false, isEstimateFetched: Boolean = isEstimateLoaded) {
        _viewState.postValue(
            converter.toViewState(
                isLoading = isLoading,
                trip = trip!!,
                account = selectedAccount,
                costEstimate = costEstimate,
                start = selectedStart,
                end = selectedEnd,
                memo = memoText,
                isMemoInError = memoInError,
                canConfirm = isConfirmAllowed(),
                isAliSelected = aliPurchased,
                isPtdpSelected = ptdpPurchased,
                originalCost = originalCost,
                changesToCost = changesToCost,
                costForTrip = totalCost,
                isChangeCostsAvailable = isChangeCostsAvailable,
                hasConflict = hasConflicts(),
                gridScrolled = gridScrolled,
                isStartEditable = isStartEditable(),
                availability = availability,
                insuranceOptionViewState = insuranceOptionViewState,
                promotionDiscountBannerViewStateConverter = promotionDiscountBannerViewStateConverter,
                eventShowBottomSheetDialog = eventShowBottomSheetDialog,
                isTotalPriceModifierInfoAvailable = true,
                oldTotalPrice = oldCost,
                totalPriceDelta = deltaCost,
                isEstimateLoaded = isEstimateFetched,
                showDailyRateBottomSheet = {
                    showBottomSheet(promotionHelper.getBottomSheetDataForDailyRateOnly(::showDailyRatePolicy))
                },
                showCancellationPolicyBottomSheet = { showCancellationPolicy() },
                showPromotionBottomSheet = {
                    showBottomSheet(promotionHelper.getBottomSheetDataForPromotionAndDiscount(vehicleCountryCode))
                },
                showTripProtectionBottomSheet = {
                    showBottomSheet(promotionHelper.getBottomSheetDataForTripProtection(vehicleCountryCode))
                },
                coupon = coupon,
                driverId = driver?.id ?: "",
                impactedByLateness = reviewAndUpdateData?.isImpactedByLateness ?: false
            ).copy(reservationDetailsState = reservationDetailsState)
        )
    }

    // Opened from the daily-rate bottom sheet built in updateView.
    internal fun showDailyRatePolicy() {
        openCustomTabsUrl(resourceHelper.getString(R.string.daily_rate_policy_url))
    }

    internal fun onSettingsButtonClicked() {
        actionGoToSettingScreen.call()
    }

    // updateView runs before the driver is stored, so that state still uses the previous account.
    // On success the account is the driver's account for this trip, else the repository's selected
    // account, and its billing option is then matched to the trip's payment.
    internal fun handleDriverResult(result: DriverResult) {
        updateView()
        when (result) {
            is DriverResult.Success -> {
                driver = result.driver
                selectedAccount = result.driver.getTripAccount(trip) ?: accountRepository.selectedAccount
                trip?.let { updateAccountBillingOption(it) }
            }
            is DriverResult.NetworkFailure -> showNoConnectionBottomSheet()
            else -> showErrorBottomSheet(goBackOnAction = true)
        }
    }

    // Shown for the AnotherTripScheduledError update failure; its button has no listener.
    private fun showAnotherTripScheduledDialog() =
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.another_trip_scheduled_dialog_title,
                promptTextId = R.string.another_trip_scheduled_dialog_message,
                buttonLabelId = R.string.another_trip_scheduled_dialog_button_label,
                isCancelable = true
            )
        )

    // The button opens the settings screen through OnSettingsButtonClicked.
    private fun showNoConnectionBottomSheet() =
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.no_connection_found_title_edit,
                promptTextId = R.string.no_connection_found_description_edit,
                buttonLabelId = R.string.settings_dialog_affirmative_button,
                buttonListener = OnSettingsButtonClicked(this),
                isCancelable = true
            )
        )

    private fun getUserAction() =
        if (timeHelper.getDurationInMinutes(selectedStart!!, selectedEnd!!) >
            timeHelper.getDurationInMinutes(selectedStart!!, selectedEnd!!)
        ) {
            "Extended Trip"
        } else if (
            timeHelper.getDurationInMinutes(selectedStart!!, selectedEnd!!) ==
            timeHelper.getDurationInMinutes(selectedStart!!, selectedEnd!!)
        ) {
            "Rescheduled Trip"
        } else {
            "Shortened Trip"
        }

    // Price times 100, rounded: a total of 19.5 gives "1950".
    private fun getTrackingRevenue(estimate: Estimate) =
        (100.0f * estimate.totalCost.price).roundToInt().toString()

    private fun getTrackingCurrency(estimate: Estimate): String =
        estimate.totalCost.currencyIso ?: "Unavailable"

    // Checks run in order, so a product already on the trip reports "Already" even if it was
    // unavailable; available, not already present and not purchased gives "Declined".
    private fun getAliTrackingAttributeValue(): String {
        return when {
            wasAliPreviouslyPurchased -> "Already"
            !wasAliAvailable -> "Unavailable"
            aliPurchased -> "Purchased"
            else -> "Declined"
        }
    }

    private fun getPtdpTrackingAttributeValue(): String {
        return when {
            wasPtdpPreviouslyPurchased -> "Already"
            !wasPtdpAvailable -> "Unavailable"
            ptdpPurchased -> "Purchased"
            else -> "Declined"
        }
    }

    // "Self Move" is the inverse of the lateness flag; "Reason" is "Success" or the failure's
    // detail. The request must carry a vehicle id, and a non-success result is cast to Failure.
    private fun trackReservationEdit(request: UpdateReservationRequest, result: TripUpdateResult) {
        val impactedByLateness = reviewAndUpdateData?.isImpactedByLateness == true
        val wasImpactedByLateness = impactedByLateness.toString()
        val isSelfMove = impactedByLateness.not().toString()

        val properties =
            mapOf(
                "Source" to source,
                "Trip Type" to trip!!.vehicle().serviceType.trackableName,
                "User Action" to getUserAction(),
                "Reservation ID" to trip!!.reservationId,
                "Currency" to (costEstimate?.let { getTrackingCurrency(it) } ?: "Unavailable"),
                "Revenue" to (costEstimate?.let { getTrackingRevenue(it) } ?: "0"),
                "ALI" to getAliTrackingAttributeValue(),
                "PTDP" to getPtdpTrackingAttributeValue(),
                "Self Move" to isSelfMove,
                "Is Impact By Lateness" to wasImpactedByLateness,
                "Previous Vehicle ID" to request.originalTripDetails.vehicle.id,
                "New Vehicle ID" to request.vehicleId!!,
                "Success" to (result is TripUpdateResult.Success).toString(),
                "Reason" to if (result is TripUpdateResult.Success) "Success" else (result as TripUpdateResult.Failure).detail
            )

        // Separate purchase events are sent for products bought during this edit, after the
        // general edit event.
        track(RESERVATION_EDIT, properties)
        if (aliPurchased)
            track(ALI_PURCHASED, EDIT_TRIP_SOURCE)
        if (ptdpPurchased)
            track(PTDP_PURCHASED, EDIT_TRIP_SOURCE)
    }

    private fun setTrackingSource(source: String) {
        this.source = source
    }

    // With goBackOnAction the button reads go back and its action navigates back; otherwise it
    // reads try again with no action. A given reason replaces the default prompt.
    internal fun showErrorBottomSheet(reason: String? = null, goBackOnAction: Boolean = false) {
        showBottomSheet(
            BottomSheetData(
                titleText = getErrorPromptText(),
                promptText = reason ?: getTryAgainPrompt(),
                buttonLabel = if (goBackOnAction) getBackPromptText() else getErrorTryAgainPromptText(),
                confirmAction = if (goBackOnAction) NavigateBack(this) else null,
                cancelableFlag = true
            )
        )
    }

    // Loading is shown or hidden by re-rendering the whole state with that flag.
    internal fun showLoading(showLoadingIndicator: Boolean) {
        updateView(isLoading = showLoadingIndicator)
    }

    // Any blocking account or driver status shows its own sheet or dialog and sends nothing; only
    // ALLOWED builds and launches the request, and any other status shows the generic failure
    // message.
    fun updateReservation() {
        when (statusHelper.canModifyExistingBooking(driver, selectedAccount, selectedStart, selectedEnd)) {
            StatusType.SUSPENDED_ERROR -> showAccountSuspendedAlert()
            StatusType.LICENSE_EXPIRED_ERROR -> showExpiredLicense(::onUpdateLicenseButtonClicked)
            StatusType.PAYMENT_METHOD_EXPIRED_ERROR -> showPaymentMethodExpired(selectedAccount, ::onUpdateCardButtonClicked)
            StatusType.DELINQUENT_ERROR ->
                showOverDueBalanceSheet(
                    selectedAccount,
                    ::onOverDueButtonClicked
                )
            StatusType.NO_PAYMENT_METHOD_ERROR -> showNoPaymentMethod(::onPaymentClicked)
            StatusType.MEMBERSHIP_PAUSED_ERROR -> showMembershipPauseError()
            StatusType.MEMBERSHIP_FUTURE_PAUSED_ERROR -> showMembershipPauseBookingConflictError()
            StatusType.ALLOWED ->
                {
                    // The spinner stays until handleTripUpdateResult calls updateView with
                    // isLoading false.
                    showLoading(true)
                    // Products come from this edit's purchases or the trip's existing ones, the
                    // estimate id comes from estimateIdentifierHelper, and the untouched
                    // originalTrip is sent alongside so the old and new vehicle can be compared.
                    val request =
                        UpdateReservationRequest(
                            vehicleId = reviewAndUpdateData!!.searchSelectionDetails.vehicle.id,
                            serviceType = trip!!.vehicle.serviceType,
                            reservationId = trip!!.reservationId,
                            startTime = selectedStart?.toZoned(trip!!),
                            endTime = selectedEnd?.toZoned(trip!!),
                            endLocationId = trip!!.endLocation.id,
                            memo = memoText,
                            deviceId = registrationCredentialsHelper.getDeviceId(),
                            products = getSelectedProducts(trip),
                            estimateId = estimateIdentifierHelper.estimateId,
                            allowVehicleChange = true,
                            originalTripDetails = originalTrip!!,
                            promoSessionId = trip?.coupon?.promoSessionId,
                            isImpactedByLateness = reviewAndUpdateData?.isImpactedByLateness
                        )
                    updateReservationLaunch(updateReservationRequest = request)
                }
            else -> showMessage(resourceHelper.getGenericFailureMessage())
        }
    }

    // Clears the loading state, records the edit event for every outcome, then routes success,
    // network failure and other failures.
    internal fun handleTripUpdateResult(request: UpdateReservationRequest, tripUpdateResult: TripUpdateResult) {
        updateView()
        trackReservationEdit(request, tripUpdateResult)
        when (tripUpdateResult) {
            is TripUpdateResult.Success -> onUpdateSuccess(tripUpdateResult)
            is TripUpdateResult.NetworkFailure -> showNoConnectionBottomSheet()
            else -> onUpdateFailure(tripUpdateResult as TripUpdateResult.Failure)
        }
    }

    // Blank reason becomes an empty string; the helper shows the sheet under the can't-edit-trip
    // title.
    private fun showReservationDurationExceedDialog(reason: String?, hours: Int?) {
        errorHelper.showReservationDurationExceedDialog(
            failure = reason.orEmpty(),
            hours = hours,
            title = resourceHelper.getString(R.string.cant_edit_trip_label),
            actionShowBottomSheetDialog = eventShowBottomSheetDialog
        )
    }

    private fun showMembershipPauseError() {
        errorHelper.showMembershipPauseError(
            selectedAccount = selectedAccount,
            actionShowBottomSheetDialog = eventShowBottomSheetDialog
        ) {
            // The "Current" or "Future" label tells tracking and the resume flow which kind of
            // pause blocked the update.
            resumePauseMemberShipButtonClicked("Current")
        }
    }

    private fun showMembershipPauseBookingConflictError() {
        errorHelper.showMembershipPauseBookingConflictError(
            selectedAccount = selectedAccount,
            actionShowBottomSheetDialog = eventShowBottomSheetDialog
        ) {
            resumePauseMemberShipButtonClicked("Future")
        }
    }

    // Only owners and admins may resume a paused membership; other members are just tracked
    private fun resumePauseMemberShipButtonClicked(pauseStatus: String) {
        if (!selectedAccount.isOwnerOrAdmin()) {
            trackAccountPauseMembershipAction(pauseStatus)
            return
        }
        showResumeConfirmationModal(pauseStatus)
    }

    // Confirming calls onOnResumeMembershipClicked with the same pause label.
    private fun showResumeConfirmationModal(pauseStatus: String) {
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.resume_bottomsheet_title,
                promptTextId = R.string.resume_bottomsheet_description,
                buttonLabelId = R.string.account_status_resume_button,
                buttonListener = { onResumeMembershipClicked(pauseStatus) },
                showCrossButton = true,
                isCancelable = true
            )
        )
    }

    private fun onResumeMembershipClicked(pauseStatus: String) {
        onOnResumeMembershipClicked(pauseStatus)
    }

    // On success the account details are reloaded so the blocking pause status is refreshed; any
    // other result shows the resume error sheet.
    internal fun handlePauseMemberShipResult(result: Result<*>) {
        showLoading(false)
        if (result is Result.Success) {
            showMessage(resourceHelper.getString(R.string.resume_toast_title))
            setAccountDetails()
            return
        }
        showResumeErrorBottomSheet()
    }

    private fun showResumeErrorBottomSheet() {
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.resume_failure_title,
                promptTextId = R.string.resume_failure_message,
                buttonLabelId = R.string.dialog_got_it,
                showCrossButton = true,
                isCancelable = true
            )
        )
    }

    // Reuses the helper's alert data and swaps its confirm action for updateReservation.
    private fun showUpdateConfirmationWithoutCostAlert() {
        showAlert(
            alertDialogHelper.getUpdateWithoutCostData().copy(confirmAction = { updateReservation() })
        )
    }

    // Missing times or a conflict block confirm first; otherwise the account's payment method
    // decides.
    private fun isConfirmAllowed() =
        if (isStartTimeOrEndTimeMissing()) false
        else if (hasConflicts()) false
        else selectedAccount.isPaymentMethodAvailable()

    private fun isStartTimeOrEndTimeMissing(): Boolean =
        selectedStart == null || selectedEnd == null

    // The trip's current start and end are passed as existingBooking to isAvailable; with either
    // selected time missing there is no conflict.
    private fun hasConflicts(): Boolean {
        if (selectedStart != null &&
            selectedEnd != null
        ) {
            return !availability.isAvailable(
                range = Range(selectedStart!!, selectedEnd!!),
                existingBooking = Range<LocalDateTime>(trip?.startTime(), trip?.endTime())
            )
        }
        return false
    }

    // Re-renders first to clear loading, then hands the status to the payment failure handling.
    private fun handlePaymentFailure(viewStatus: PaymentFailureViewStatus) {
        updateView()
        onHandlePaymentFailure(viewStatus)
    }

    // InvalidMemo, card expiry and pre-authorization failures are also logged as exceptions; the
    // other cases only show a sheet or dialog.
    fun onUpdateFailure(updateFailure: TripUpdateResult.Failure) {
        when (updateFailure) {
            is TripUpdateResult.Failure.InvalidMemo -> {
                // memoInError reaches the view through updateView and is cleared when the memo is
                // edited in updateMemo.
                memoInError = true
                val message: String = resourceHelper.getString(R.string.memo_validation_failure)
                updateView()
                showReservationCreationFailed(message, updateFailure.detail)

                val e = RuntimeException("Requested - Update reservation, Received - $message ${updateFailure.detail}")
                loggingHelper.logException(e)
            }
            is TripUpdateResult.Failure.CardExpireFailure -> {
                handlePaymentFailure(PaymentFailureViewStatus.CARD_EXPIRED)
                val e = RuntimeException("Requested - Update reservation, Received - card expired")
                loggingHelper.logException(e)
            }
            is TripUpdateResult.Failure.PreAuthenticationFailure -> {
                handlePaymentFailure(PaymentFailureViewStatus.PREAUTH_FAILURE)
                val exception = RuntimeException("Pre authorization failure")
                loggingHelper.logException(exception, mapPreAutFailure(updateFailure))
            }
            is TripUpdateResult.Failure.AnotherTripScheduledError -> { showAnotherTripScheduledDialog() }
            is TripUpdateResult.Failure.ExtendFailure -> showErrorBottomSheet(updateFailure.reason)
            is TripUpdateResult.Failure.MemberShipPauseFailure -> showErrorBottomSheet(updateFailure.reason)
            is TripUpdateResult.Failure.ReservationDurationExceedFailure -> showReservationDurationExceedDialog(updateFailure.reason, updateFailure.hours)
            is TripUpdateResult.Failure.GenericFailure -> {
                showErrorBottomSheet()
            }
        }
    }

    // A lateness-impacted edit also launches StopWaitingForCarLaunch; editCompleted carries the
    // updated trip, the location name (empty when missing) and the lateness flag.
    fun onUpdateSuccess(updateSuccess: TripUpdateResult.Success) {
        if (reviewAndUpdateData?.isImpactedByLateness == true) {
            viewModelScope.launch(Dispatchers.Main, block = StopWaitingForCarLaunch(null, null, this))
        }
        val locationName = reviewAndUpdateData?.searchSelectionDetails?.locationName ?: ""
        val impactedByLateness = reviewAndUpdateData?.isImpactedByLateness ?: false
        editCompleted.postValue(ReservationNew(updateSuccess.trip, locationName, null, impactedByLateness))
    }

    // New purchases take precedence; with none, the trip's existing products are sent, so a trip
    // that already had PTDP sends ["PER_TRIP_DAMAGE_PROTECTION"].
    private fun getSelectedProducts(trip: Trip?) =
        if (aliPurchased && ptdpPurchased) arrayListOf("ali", "PER_TRIP_DAMAGE_PROTECTION")
        else if (aliPurchased) arrayListOf("ali")
        else if (ptdpPurchased) arrayListOf("PER_TRIP_DAMAGE_PROTECTION")
        else if (checkIfAlreadyAdded(trip).isNotEmpty()) checkIfAlreadyAdded(trip)
        else emptyList()

    // Null trip gives an empty list; both products give ["ali", "PER_TRIP_DAMAGE_PROTECTION"].
    private fun checkIfAlreadyAdded(trip: Trip?): List<String> {
        return trip?.let {
            when {
                trip.isALI() && trip.isPTDP() -> arrayListOf("ali", "PER_TRIP_DAMAGE_PROTECTION")
                trip.isALI() -> arrayListOf("ali")
                trip.isPTDP() -> arrayListOf("PER_TRIP_DAMAGE_PROTECTION")
                else -> emptyList()
            }
        } ?: emptyList()
    }

    private fun showReservationCreationFailed(message: String, reason: String?) {
        alertDialogHelper
            .getReservationActionFailedData(message, reason.orEmpty())
            .let(::showAlert)
    }

    // Both learn-more actions open the same options screen. The state combines the rates result
    // with the selection and clickability flags from selectedProducts and the account's selected
    // waiver.
    fun handleInsuranceResult(insuranceResult: InsuranceRatesResult) {
        if (insuranceResult is InsuranceRatesResult.Success) {
            wasAliAvailable = insuranceResult.rates.any { it.isALI }
            wasPtdpAvailable = insuranceResult.rates.any { it.isPTDP }
        }
        val selectedWaiver = selectedAccount.selectedWaiver
        val data = InsuranceOptionsActionState(
            insuranceRatesResult = insuranceResult,
            isALIOptionSelected = isALIOptionSelected,
            isPTDPOptionSelected = isPTDPOptionSelected,
            actionALILearnMore = { onLearnMoreClicked() },
            actionPTDPLearnMore = { onLearnMoreClicked() },
            selectedWaiver = selectedWaiver,
            optionInfoResourceId = R.string.insurance_options_edit_trip_info,
            ptdpInfoResourceId = R.string.ptdp_edit_trip_info,
            aliOptionIsClickable = aliOptionIsClickable,
            ptdpOptionIsClickable = ptdpOptionIsClickable,
            tripHasNotBeenStarted = tripHasNotBeenStarted
        )
        insuranceOptionViewState = insuranceOptionsViewStateConverter.convert(data)
        updateView()
        // Reads the latest delivered state, so the PTDP displayed event depends on what observers
        // last received.
        if (isPTDPOptionDisplayed()) {
            track(PTDP_DISPLAYED, EDIT_TRIP_SOURCE)
        }
    }

    // LiveData.value returns the last dispatched value; a postValue made just before may not be
    // visible yet.
    private fun isPTDPOptionDisplayed() = _viewState.value?.insuranceOptionViewState?.ptdpOptionIsVisible == true

    // A click sets both the selection and the purchase flag, then shows loading and asks for a new
    // estimate with the changed product list.
    fun aliProtectionOptionClicked(isSelected: Boolean) {
        insuranceOptionViewState = insuranceOptionViewState.copy(aliOptionEnabled = isSelected)
        isALIOptionSelected = isSelected
        aliPurchased = isSelected
        updateView(isLoading = true)
        requestCostEstimate(selectedStart, selectedEnd)
    }

    fun damageProtectionOptionClicked(isSelected: Boolean) {
        insuranceOptionViewState = insuranceOptionViewState.copy(ptdpOptionEnabled = isSelected)
        isPTDPOptionSelected = isSelected
        ptdpPurchased = isSelected
        updateView(isLoading = true)
        requestCostEstimate(selectedStart, selectedEnd)
    }

    // Requests availability around the booked reservation for the new vehicle; nothing is
    // requested when trip is null.
    private fun requestVehicleAvailability() {
        trip?.let { trip ->
            val request = VehicleAvailabilityRequest(
                vehicleId = trip.vehicle.id,
                start = selectedStart!!.toZoned(trip),
                end = selectedEnd!!.toZoned(trip),
                booked = true,
                bookingId = trip.reservationId,
                accountId = trip.accountNumber
            )
            viewModelScope.launch(Dispatchers.Main, block = RequestVehicleAvailabilityLaunch(null, null, this, request))
        }
    }

    internal fun fetchInsuranceOptions() {
        onFetchInsuranceOptions()
    }

    // GPay counts as available only when the helper is ready to pay and the account is pre-billed.
    internal suspend fun checkGPayAvailability(account: DriverAccount) {
        isGPayAvailable = gPayHelper.isReadyToPay() && account.isPreBilled
    }

    // A trip paid first with Google Pay selects the "GOOGLE_PAY" billing id; otherwise the option
    // matching the first payment's card id, or the account default, is selected.
    fun updateAccountBillingOption(trip: Trip) {
        selectedAccount = if (trip.order.paymentItems.firstOrNull()?.paymentWalletType == PaymentType.GOOGLE_PAY) {
            selectedAccount.copy(selectedBillingOptionId = "GOOGLE_PAY")
        } else {
            val billingOption = selectedAccount.getBillingOptionByIdOrDefault(trip.order.paymentItems.firstOrNull()?.creditCardId)
            selectedAccount.copy(selectedBillingOptionId = billingOption.accountBillingOptionId)
        }
        updateView()
    }

    // Editing the memo clears any earlier invalid-memo error.
    fun updateMemo(memoText: String) {
        this.memoText = memoText
        memoInError = false
        updateView()
    }

    // Sends the current selection and clickability so the options screen opens in the same state;
    // a missing vehicle id becomes empty.
    private fun onLearnMoreClicked() {
        val request =
            InsuranceOptionsNavigationRequest(
                vehicleId = trip?.vehicle?.id.orEmpty(),
                isALIOptionSelected = isALIOptionSelected,
                isPTDPOptionSelected = isPTDPOptionSelected,
                aliOptionIsClickable = aliOptionIsClickable,
                ptdpOptionIsClickable = ptdpOptionIsClickable,
                trip = trip,
                sourceAttribute = EDIT_TRIP_SOURCE,
                vehicleCountryCode = vehicleCountryCode
            )
        showInsuranceOptionsAction.postValue(request)
    }

    // A purchase flag changes only when the returned value differs from the current selection:
    // with ALI already selected and returned true, aliPurchased keeps its value, so a product
    // already on the trip is not counted as bought. A null bundle changes nothing.
    fun insuranceOptionsResult(data: Bundle?) {
        data?.let {
            val aliProtectionPurchased = it.getBooleanSerializable("ALI_PROTECTION_PURCHASED_EXTRA")
            val damageProtectionPurchased = it.getBooleanSerializable("DAMAGE_PROTECTION_PURCHASED_EXTRA")

            if (isALIOptionSelected != aliProtectionPurchased)
                aliPurchased = aliProtectionPurchased
            if (isPTDPOptionSelected != damageProtectionPurchased)
                ptdpPurchased = damageProtectionPurchased

            isALIOptionSelected = aliProtectionPurchased
            isPTDPOptionSelected = damageProtectionPurchased

            insuranceOptionViewState = insuranceOptionViewState.copy(
                aliOptionEnabled = aliProtectionPurchased,
                ptdpOptionEnabled = damageProtectionPurchased
            )
            requestCostEstimate(selectedStart, selectedEnd)
            updateView(isLoading = true)
        }
    }

    // TOTAL_PRICE picks current or previous modifier by the converter's status and shows nothing
    // when there is none; COUPON needs a coupon; any other item sets the fees and fines URL
    // directly, which must happen on the main thread.
    fun onInfoClicked(itemType: CostLineItemType) {
        when (itemType) {
            CostLineItemType.TOTAL_PRICE -> {
                val tpmValue = converter.getTpmValue(costEstimate)
                val modifier: TotalPriceModifier? = when (tpmValue) {
                    TotalPriceModifierStatus.NEW, TotalPriceModifierStatus.CURRENT -> costEstimate?.currentTPM
                    TotalPriceModifierStatus.PREVIOUS -> costEstimate?.previousTPM
                    else -> null
                }
                modifier?.let {
                    actionShowTotalPriceModifierBottomSheet.postValue(
                        TotalPriceModifierBottomSheetData(
                            getLocalyticsTrackingName(),
                            tpmValue,
                            it,
                            getDiscountDisclaimerText()
                        )
                    )
                }
            }
            CostLineItemType.COUPON -> coupon?.let {
                showPromoBottomSheetEvent.postValue(
                    promotionBottomSheetUseCase.getPromoBottomSheetViewState(it, vehicleCountryCode)
                )
            }
            else -> actionOpenCustomTabsUrl.value = resourceHelper.getString(R.string.fees_and_fines_url)
        }
    }

    // Products already on the trip start selected and not clickable; tripHasNotBeenStarted is
    // false when trip is null.
    private fun selectedProducts() {
        wasAliPreviouslyPurchased = trip?.isALI() ?: false
        wasPtdpPreviouslyPurchased = trip?.isPTDP() ?: false
        isALIOptionSelected = wasAliPreviouslyPurchased
        isPTDPOptionSelected = wasPtdpPreviouslyPurchased
        aliOptionIsClickable = !wasAliPreviouslyPurchased
        ptdpOptionIsClickable = !wasPtdpPreviouslyPurchased
        tripHasNotBeenStarted = trip?.hasNotBeenStarted() ?: false
    }

    private fun initializeInsurancePurchaseFlow() {
        onInitializeInsurancePurchaseFlow()
    }

    // Shows loading, then launches the account reload on Dispatchers.Main.
    fun setAccountDetails() {
        updateView(isLoading = true)
        viewModelScope.launch(Dispatchers.Main, block = SetAccountDetailsLaunch(null, null, this))
    }

    fun onOverDueButtonClicked() {
        var overDueBalanceNavigationRequest = OverdueBalanceNavigationRequest()
        navigateToOverdueBalanceEvent.postValue(overDueBalanceNavigationRequest)
    }

    fun onPaymentClicked() {
        goToPaymentUpdateScreen()
    }

    // Tracked with the review-update source, unlike the edit-trip source used for the other events
    // here.
    fun showCancellationPolicy() {
        tracker.track(VIEW_EXTERNAL_CANCELLATION_POLICY, REVIEW_UPDATE_SOURCE)
        openCustomTabsUrl(resourceHelper.getString(R.string.cancellation_policy_url))
    }

    fun showCardDeclinedDialog() {
        showBottomSheet(paymentFailureMessageHelper.getBottomSheetCardDeclinedDialog())
    }

    fun showRewardsHowItWorkBottomSheet() {
        showRewardsHowItWorkBottomSheetLaunch()
    }

    fun showViewPolicy(url: String) {
        openCustomTabsUrl(url)
    }

    // Reached from resumePauseMemberShipButtonClicked only for non-owners, so "Resume Requested"
    // is false on that path; the trip type is always reported as round trip.
    fun trackAccountPauseMembershipAction(pauseStatus: String) {
        track(
            PAUSE_MEMBERSHIP_NOTIFIED,
            mapOf(
                "Screen" to "Review and Update",
                "Pause Status" to pauseStatus,
                "Resume Requested" to selectedAccount.isOwnerOrAdmin(),
                "Trip Type" to ServiceType.ROUND_TRIP.trackableName,
                "Trip Status" to "Booking Attempted"
            )
        )
    }

    // Edit-specific texts for the error bottom sheet built in showErrorBottomSheet.
    private  fun getBackPromptText() = resourceHelper.getString(R.string.go_back_label_edit)

    private  fun getErrorPromptText() = resourceHelper.getString(R.string.error_title_try_again_edit)

    private  fun getErrorTryAgainPromptText() = resourceHelper.getString(R.string.error_button_try_again_edit)

    // UK vehicle country codes get the UK discount disclaimer; all others, including a null code,
    // get the default text.
    private  fun getDiscountDisclaimerText() = when(vehicleCountryCode.isUkVehicle()) {
        true -> resourceHelper.getString(R.string.disclaimer_discount_uk_text)
        else -> resourceHelper.getString(R.string.disclaimer_discount_text)
    }

    private  fun getTryAgainPrompt() = resourceHelper.getString(R.string.error_description_try_again_edit)

    // Returns the promotion use case's answer so the caller can tell whether back was consumed by
    // the promotion sheet.
    fun handleBack() : Boolean = promotionBottomSheetUseCase.handleBack()
}
