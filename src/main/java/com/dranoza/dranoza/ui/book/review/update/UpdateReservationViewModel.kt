/*
 * Drives the screen that edits an existing reservation. It holds the trip under edit with the
 * user's chosen times, memo and protection products, fetches cost estimates, vehicle availability,
 * insurance options and driver data, and rebuilds a whole ReservationViewState through updateView
 * after nearly every change. initialize must run first, since it sets trip, selectedStart,
 * selectedEnd and the lateinit availability that updateView dereferences. Edits call
 * requestCostEstimate and requestVehicleAvailability, whose results re-render through
 * handleCostEstimateResult and handleVehicleAvailabilityResult. confirm runs account status checks
 * in updateReservation, sends an UpdateReservationRequest and routes the TripUpdateResult to
 * success or failure handling, while navigation and dialogs leave as one-shot event posts.
 */
package com.dranoza.dranoza.ui.book.review.update

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.android.uicomponents.BannerCardViewState
import com.dranoza.dranoza.api.googleapi.gpay.GPayHelper
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.AxleTokenRepository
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
import com.dranoza.dranoza.helpers.AxleHelper
import com.dranoza.dranoza.helpers.BookingHelper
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
import com.dranoza.dranoza.helpers.banners.VehicleBannersCarouselHelper
import com.dranoza.dranoza.helpers.getBooleanSerializable
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.helpers.isUkVehicle
import com.dranoza.dranoza.helpers.toZoned
import com.dranoza.dranoza.helpers.withTimeAtStartOfDay
import com.dranoza.dranoza.model.AxleIgnitionTokenData
import com.dranoza.dranoza.model.AxleRedirectData
import com.dranoza.dranoza.model.AxleRedirectStatus
import com.dranoza.dranoza.model.BannerType
import com.dranoza.dranoza.model.Charge
import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.Estimate
import com.dranoza.dranoza.model.PaymentType
import com.dranoza.dranoza.model.Range
import com.dranoza.dranoza.model.TimeDetails
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.VehicleAvailability
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.shared.StartOrEnd
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.getLocalyticsTrackingName
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.book.InsuranceOptionsActionState
import com.dranoza.dranoza.ui.book.InsuranceOptionsViewStateConverter
import com.dranoza.dranoza.ui.book.availability.AvailabilityPresenter
import com.dranoza.dranoza.ui.book.review.ReservationViewState
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetViewState
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetUseCase
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionDiscountBannerViewStateConverter
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionHelper
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionStatus
import com.dranoza.dranoza.ui.book.review.protectionoptions.InsuranceOptionsNavigationRequest
import com.dranoza.dranoza.ui.book.review.reviewandreserve.CostLineItemType
import com.dranoza.dranoza.ui.drive.CantFindCarUseCase
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import com.dranoza.dranoza.ui.rewards.RewardsConverter
import com.dranoza.dranoza.ui.rewards.RewardsHowItWorkHelper
import com.dranoza.dranoza.ui.rewards.RewardsHowItWorksViewState
import com.dranoza.dranoza.ui.axle.AxleConnectedNavigationRequest
import com.dranoza.dranoza.ui.search.SearchCriteria
import com.dranoza.dranoza.ui.shared.AlertDialogData
import com.dranoza.dranoza.ui.shared.BottomSheetData
import com.dranoza.dranoza.ui.shared.TimesSelectionManager
import com.dranoza.dranoza.ui.shared.TotalPriceModifierBottomSheetData
import com.dranoza.dranoza.widgets.InsuranceOptionViewState
import com.dranoza.dranoza.widgets.datetimepicker.PickerMode
import com.dranoza.dranoza.widgets.datetimepicker.PickerViewState
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Besides rendering, it answers the availability grid through AvailabilityPresenter.gridScrolledBy
 * and the time manager through TimesSelectionManager.Listener. rewardsRepository and
 * rewardsConverter are plain constructor parameters used only to build rewardsHowItWorkHelper.
 */
class UpdateReservationViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val accountRepository: AccountRepository,
    private val reservationHelper: ReservationHelper,
    private val formatHelper: FormatHelper,
    private val timeHelper: TimeHelper,
    private val bookingHelper: BookingHelper,
    var persistenceHelper: PersistenceHelper,
    private val timesSelectionManager: TimesSelectionManager,
    val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val reservationRepository: ReservationRepository,
    val savedReservationHelper: SavedReservationHelper,
    internal val driverRepository: DriverRepository,
    internal val paymentFailureMessageHelper: PaymentFailureMessageHelper,
    private val statusHelper: StatusHelper,
    private val loggingHelper: LoggingHelper,
    internal val insuranceRatesRepository: InsuranceRatesRepository,
    private val costEstimateRepository: CostEstimateRepository,
    private val vehicleAvailabilityRepository: VehicleAvailabilityRepository,
    private val insuranceOptionsViewStateConverter: InsuranceOptionsViewStateConverter,
    private val converter: UpdateReservationViewStateConverter,
    private val promotionDiscountBannerViewStateConverter: PromotionDiscountBannerViewStateConverter,
    private val estimateIdentifierHelper: EstimateIdentifierHelper,
    private val paymentUpdateHelper: PaymentUpdateHelper,
    private val errorHelper: ErrorHelper,
    private val gPayHelper: GPayHelper,
    private val promotionHelper: PromotionHelper,
    internal val updatePauseMembershipRepository: PausedMembershipRepository,
    private val reverseGeocodeRepository: ReverseGeocodeRepository,
    private val alertDialogHelper: AlertDialogHelper,
    private val vehicleBannersCarouselHelper: VehicleBannersCarouselHelper,
    private val axleHelper: AxleHelper,
    private val axleTokenRepository: AxleTokenRepository,
    rewardsRepository: RewardsRepository,
    rewardsConverter: RewardsConverter,
    private val cantFindCarDataUseCase: CantFindCarUseCase
) : BaseViewModel(tools), AvailabilityPresenter, TimesSelectionManager.Listener {
    // Posted by onUpdateSuccess with the server's success result once an edit is accepted.
    val editCompleted = SingleLiveEvent<TripUpdateResult.Success>()

    // Posted by showPickUpPicker and showDropOffPicker with the picker mode and the start and end
    // currently held by timesSelectionManager.
    val showPicker = SingleLiveEvent<PickerViewState>()

    // Carries the navigation request built in onLearnMoreClicked from the current option
    // selections and their clickability.
    val showInsuranceOptionsAction = SingleLiveEvent<InsuranceOptionsNavigationRequest>()

    // Fired by onUpdateLicenseButtonClicked, which updateReservation hands to the expired-license
    // prompt.
    val updateLicenseAction = SingleLiveAction()

    // Posted by changeCar with search criteria built from the current trip.
    val doSearchAction = SingleLiveEvent<SearchCriteria>()

    val redirectToWebAccountPageAction = SingleLiveAction()

    // Posted by onBannerSelected and onInfoClicked when the estimate carries a total price
    // modifier to explain.
    val showTotalPriceModifierBottomSheetEvent = SingleLiveEvent<TotalPriceModifierBottomSheetData>()

    // Tracking source set once in initialize; trackReservationEdit reads it with !!, so it must be
    // non-null by the time an update succeeds.
    private var source: String? = null

    // The times the user has chosen, seeded from the trip in initialize and replaced by
    // updateTimes only after validation; getTimeDetails also resets them to the trip's times.
    var selectedStart: LocalDateTime? = null
    var selectedEnd: LocalDateTime? = null
    // Set in initialize before the first updateView; reading it earlier, as hasConflicts and
    // updateView do, throws UninitializedPropertyAccessException.
    private lateinit var availability: VehicleAvailability

    // Null until initialize; getTripDetail swaps in a fresh copy after a refresh.
    internal var trip: Trip? = null
    // The setter compares against the previous value before storing, so the total price modifier
    // event is tracked only when a discount is present and differs from the old one. For example,
    // two estimates in a row with the same discount track once; an estimate without a discount
    // tracks nothing but still replaces the field.
    var costEstimate: Estimate = Estimate.emptyEstimate()
        set(value) {
            value.getTotalPriceModifierDiscount()?.let { discount ->
                if (field.getTotalPriceModifierDiscount() != discount) {
                    trackTotalPriceModifier(discount)
                }
            }
            field = value
        }
    // Starts as emptyDriverAccount and is replaced from the driver result;
    // updateAccountBillingOption then copies it with the trip's billing option selected.
    var selectedAccount: DriverAccount = emptyDriverAccount
    // Seeded from the trip's memo in initialize; a null value makes hasMemoChanged false.
    private var memoText: String? = ""
    private var zoneId: ZoneId? = null
    var promoCode: String? = null
    // Checkbox state, which also covers protection the trip already owns; aliPurchased records
    // only a choice made in this session.
    private var isALIOptionSelected: Boolean = false
    // False when the trip already has ALI, so the option cannot be toggled; set in
    // selectedProducts.
    private var aliOptionIsClickable: Boolean = false
    private var ptdpOptionIsClickable: Boolean = false
    private var isPTDPOptionSelected: Boolean = false
    // Set by refreshAfterAxelConnected; requestExit then navigates back with a result instead of
    // just finishing.
    var isAxleInsuranceConnected: Boolean = false
    // Becomes true on the first estimate result of any kind and is never set back to false here;
    // updateView uses it as the default for isEstimateFetched.
    var isEstimateLoaded: Boolean = false
    // True from sending the update request until handleTripUpdateResult runs; requestExit ignores
    // back presses meanwhile.
    private var isTripUpdateInProgress: Boolean = false
    // Guards initialize so a second call keeps the current edit state.
    var initialized: Boolean = false
    // Snapshot taken in selectedProducts and passed into the insurance options state.
    private var tripHasNotBeenStarted: Boolean = false

    internal var driver: Driver? = null
    // Set by onUpdateFailure only for InvalidMemo failures and cleared whenever the memo is
    // edited.
    private var memoInError: Boolean = false
    // True only for the single render in updateViewForScrolledGrid.
    var gridScrolled: Boolean = false

    // aliPurchased and ptdpPurchased record protection bought in this session; the was* flags
    // below hold what the trip already had and what the insurance rates offered, and together they
    // choose the tracking attribute values.
    private var aliPurchased: Boolean = false
    private var ptdpPurchased: Boolean = false
    private var wasAliPreviouslyPurchased: Boolean = false
    private var wasPtdpPreviouslyPurchased: Boolean = false
    private var wasAliAvailable: Boolean = false
    private var wasPtdpAvailable: Boolean = false
    // Formatted strings from the last successful estimate; they stay empty until one arrives and
    // keep their old values when a later estimate fails.
    private var originalCost: String = ""
    private var totalCost: String = ""
    private var changesToCost: String = ""
    // Set when the last estimate failed for a reason other than the network; confirm then asks
    // before updating without a price.
    private var hasCostError = false
    // Whether the last successful estimate reported changes, which decides whether changesToCost
    // is shown.
    private var isChangeCostsAvailable = false
    // Built from the insurance rates in handleInsuranceResult and patched by option clicks, the
    // options screen result and the ignition token result.
    private var insuranceOptionViewState: InsuranceOptionViewState = InsuranceOptionViewState.EMPTY_STATE
    var promotionStatus = PromotionStatus.NONE
    var coupon: Coupon? = null
    // Country of the trip's start position from reverse geocoding; it picks the UK or general
    // discount disclaimer and is passed to the promotion sheets.
    var vehicleCountryCode: String? = null
    private var isGPayAvailable = false

    // Used by the loadRewardsHowItWork extension to build the rewards sheet state.
    internal val rewardsHowItWorkHelper =
        RewardsHowItWorkHelper(rewardsRepository, rewardsConverter)

    val navigateToOverdueBalanceEvent = SingleLiveEvent<OverdueBalanceNavigationRequest>()
    val navigateToAxleInsuranceConnectedEvent = SingleLiveEvent<AxleConnectedNavigationRequest>()
    val actionToAxleErrorEventNavigation = SingleLiveAction()
    val navigateBackWithResultAction = SingleLiveAction()
    val showPromoBottomSheetEvent = SingleLiveEvent<PromotionBottomSheetViewState>()
    val hidePromoBottomSheetAction = SingleLiveAction()
    val navigateBackAction = SingleLiveAction()

    // Gets callbacks to open URLs and to hide the promo sheet; its handleBack result gates
    // requestExit.
    val promotionBottomSheetUseCase = PromotionBottomSheetUseCase(
        formatHelper,
        this::openCustomTabsUrl,
        { hidePromoBottomSheetAction.call() }
    )

    // Empty until the ignition token result carries a URL; connectMyInsuranceOptionClicked does
    // nothing while it is empty.
    var axleIgnitionUrl: String = ""

    internal suspend fun checkGPayAvailability(account: DriverAccount) {
        // Requires both the payment helper to report readiness and a pre-billed account; either
        // being false leaves the flag false.
        isGPayAvailable = gPayHelper.isReadyToPay() && account.isPreBilled
    }

    // Written only by updateView and exposed read-only as viewState.
    private val _viewState = MutableLiveData<ReservationViewState>()
    val viewState: LiveData<ReservationViewState> = _viewState
    val showBannersEvent = SingleLiveEvent<List<BannerCardViewState>>()
    val showRewardsWelcomeEvent = SingleLiveEvent<RewardsHowItWorksViewState>()

    // The empty placeholder estimate counts as no estimate, so banners are posted only after a
    // real estimate with a non-null nextBestTPM.
    private fun checkAndShowBannersCarousel() {
        val tpm = if (costEstimate != Estimate.emptyEstimate())
            costEstimate.nextBestTPM
        else null
        tpm?.let {
            showBannersEvent.postValue(
                vehicleBannersCarouselHelper.createVehicleBannersStates(
                    nextBestTpm = tpm
                )
            )
        }
    }

    // Product keys of protection the trip already owns, ALI first. For example, a trip with only
    // PTDP gives ["PER_TRIP_DAMAGE_PROTECTION"], and a null trip gives an empty list.
    private fun checkIfAlreadyAdded(trip: Trip?): List<String> =
        when {
            trip != null && trip.isALI() && trip.isPTDP() -> arrayListOf(
                "ali",
                "PER_TRIP_DAMAGE_PROTECTION"
            )
            trip != null && trip.isALI() -> arrayListOf("ali")
            trip != null && trip.isPTDP() -> arrayListOf("PER_TRIP_DAMAGE_PROTECTION")
            else -> emptyList()
        }

    // Builds the estimate request from the selection flags, which include protection the trip
    // already owns: with both selected the products string is "ali,PER_TRIP_DAMAGE_PROTECTION",
    // and with none it is empty. trip, both times and the trip's account number must be non-null,
    // or the !! operators throw. The coupon's promoSessionId is copied from the trip.
    private fun createCostEstimateRequest(newStart: LocalDateTime?, newEnd: LocalDateTime?): CostEstimateRequest {
        val selectedProducts = mutableListOf<String>()
        if (isALIOptionSelected) selectedProducts.add("ali")
        if (isPTDPOptionSelected) selectedProducts.add("PER_TRIP_DAMAGE_PROTECTION")
        return CostEstimateRequest(
            startTime = newStart!!.toZoned(trip!!),
            endTime = newEnd!!.toZoned(trip!!),
            accountId = trip!!.accountNumber!!,
            poolId = trip!!.vehicle().poolId,
            reservationId = trip!!.reservationId(),
            products = selectedProducts.joinToString(","),
            vehicleId = trip!!.vehicle.id
        ).copy(
            promoSessionId = trip?.coupon?.promoSessionId
        )
    }

    // Only runs when axle is enabled for the driver; otherwise the view state keeps its current
    // connectInsuranceLoading flag.
    private fun fetchAxleIgnitionToken() {
        viewModelScope.launch {
            if (isAxleEnabled()) {
                val currentAxleIgnitionTokenData = axleTokenRepository.getIgnitionToken()
                handleAxleIgnitionTokenResult(currentAxleIgnitionTokenData)
            }
        }
    }

    // fetchInsuranceOptionsBody runs in a coroutine on Main, while updateView(false) runs right
    // after the launch call without waiting for it.
    internal fun fetchInsuranceOptions() {
        viewModelScope.launch(Dispatchers.Main) {
            fetchInsuranceOptionsBody(null, null)
        }
        updateView(false)
    }

    // Checks run in order, so "Already" wins over "Unavailable": ALI bought earlier is reported as
    // Already even if the rates no longer offer it. Unavailable in turn wins over a purchase in
    // this session.
    private fun getAliTrackingAttributeValue(): String =
        when {
            wasAliPreviouslyPurchased -> "Already"
            wasAliAvailable.not() -> "Unavailable"
            aliPurchased -> "Purchased"
            else -> "Declined"
        }

    // UK vehicles, as judged by isUkVehicle on the country code, get their own disclaimer string;
    // all others share the general one.
    private fun getDiscountDisclaimerText(): String {
        val countryCode = vehicleCountryCode

        return if (countryCode.isUkVehicle())
            resourceHelper.getString(R.string.disclaimer_discount_uk_text)
        else
            resourceHelper.getString(R.string.disclaimer_discount_text)
    }

    // Same precedence as the ALI value: Already, then Unavailable, then Purchased, else Declined.
    private fun getPtdpTrackingAttributeValue(): String =
        when {
            wasPtdpPreviouslyPurchased -> "Already"
            wasPtdpAvailable.not() -> "Unavailable"
            ptdpPurchased -> "Purchased"
            else -> "Declined"
        }

    // Products sent with the update request. Any protection bought in this session replaces the
    // list entirely: buying ALI on a trip that already has PTDP sends ["ali"] only. Only when
    // nothing new was bought does it fall back to what the trip already owns.
    private fun getSelectedProducts(trip: Trip?): List<String> =
        when {
            aliPurchased && ptdpPurchased -> arrayListOf(
                "ali",
                "PER_TRIP_DAMAGE_PROTECTION"
            )
            aliPurchased -> arrayListOf("ali")
            ptdpPurchased -> arrayListOf("PER_TRIP_DAMAGE_PROTECTION")
            else -> checkIfAlreadyAdded(trip)
        }

    // Also resets selectedStart and selectedEnd to the trip's times as a side effect;
    // requireNonNull throws if the trip has no start or end.
    private fun getTimeDetails(trip: Trip, zoneId: ZoneId): TimeDetails {
        selectedStart = trip.startTime()
        selectedEnd = trip.endTime()
        return TimeDetails(
            startDateTime = Objects.requireNonNull(selectedStart),
            endDateTime = Objects.requireNonNull(selectedEnd),
            zoneId = zoneId,
            serviceType = trip.vehicle.serviceType
        )
    }

    // Falls back to "Unavailable" when the estimate's total has no currency code.
    private fun getTrackingCurrency(estimate: Estimate): String = estimate.totalCost.currencyIso ?: "Unavailable"

    // Revenue in minor units: a total price of 12.34 becomes "1234".
    private fun getTrackingRevenue(estimate: Estimate): String = Math.round(estimate.totalCost.price * 100.0f).toString()

    // On success the fresh trip replaces the field and the billing option is re-derived; on
    // failure the old trip stays and nothing is shown.
    internal suspend fun getTripDetail(trip: Trip) {
        val tripResult = reservationRepository.getTripDetail(trip.reservationId, true)
        if (tripResult is Result.Success) {
            this.trip = tripResult.data
            updateAccountBillingOption(trip)
        }
    }

    // Matches case-insensitively, so "UPCOMING" gives "Upcoming"; null or any other status gives
    // an empty string.
    private fun getTripDetailStatusText(status: String?): String =
        when (status?.lowercase(Locale.US)) {
            "upcoming" -> "Upcoming"
            "ongoing" -> "In Progress"
            else -> ""
        }

    // Compares only durations: moving a two-hour trip an hour later is "Rescheduled Trip", making
    // it three hours is "Extended Trip". Both selected times and the trip's times must be set,
    // which the !! operators enforce.
    private fun getUserAction(): String {
        val durationInMinutes = timeHelper.getDurationInMinutes(selectedStart!!, selectedEnd!!)
        val originalDurationInMinutes = timeHelper.getDurationInMinutes(trip!!.startTime()!!, trip!!.endTime()!!)
        return if (durationInMinutes > originalDurationInMinutes) {
            "Extended Trip"
        } else if (durationInMinutes == originalDurationInMinutes) {
            "Rescheduled Trip"
        } else {
            "Shortened Trip"
        }
    }

    // Hands the driver, the current account and the one-shot dialog and message actions to the
    // shared payment update helper.
    private fun goToPaymentUpdateScreen() {
        paymentUpdateHelper.goToPaymentUpdateScreen(
            driver, selectedAccount, EventAttribute.Attribute.EDIT_TRIP_SOURCE,
            showAdyenPaymentDialogAction, actionShowMessage
        )
    }

    // The connect banner shows only if the converted view state already marks connect insurance as
    // visible and the token carried a non-empty URL. Both branches clear connectInsuranceLoading,
    // and a null token payload is treated as an empty URL.
    private fun handleAxleIgnitionTokenResult(result: Result<AxleIgnitionTokenData>) {
        when (result) {
            is Result.Success -> {
                val hasIgnitionUrl = result.data?.ignitionUrl ?: ""
                axleIgnitionUrl = hasIgnitionUrl
                val showBanner =
                    insuranceOptionViewState.isConnectInsuranceVisible && axleIgnitionUrl.isNotEmpty()
                insuranceOptionViewState = insuranceOptionViewState.copy(
                    isAxleAvailable = showBanner,
                    connectInsuranceLoading = false
                )
                if (showBanner) {
                    track(Tracker.TrackableAction.AXLE_CONNECT_INSURANCE_DISPLAYED)
                }
            }
            else -> {
                insuranceOptionViewState = insuranceOptionViewState.copy(
                    isAxleAvailable = false,
                    connectInsuranceLoading = false
                )
            }
        }
        updateView()
    }

    // Picks the account the trip is booked on, falling back to the repository's selected account;
    // the view is re-rendered even when the driver request fails.
    internal fun handleDriverResult(result: DriverResult) {
        if (result is DriverResult.Success) {
            driver = result.driver
            selectedAccount = result.driver.getTripAccount(trip) ?: accountRepository.selectedAccount
            trip?.let { updateAccountBillingOption(it) }
        }
        updateView()
    }

    // A successful resume shows a toast and reloads driver and account through setAccountDetails;
    // any other result shows the resume error sheet.
    internal fun handlePauseMemberShipResult(result: Result<*>) {
        updateView(false)
        if (result is Result.Success) {
            showMessage(resourceHelper.getString(R.string.resume_toast_title))
            setAccountDetails()
        } else {
            showResumeErrorBottomSheet()
        }
    }

    // Renders first, then hands the failure status to handlePaymentFailureBody in a Main
    // coroutine.
    private fun handlePaymentFailure(viewStatus: PaymentFailureViewStatus) {
        updateView()
        viewModelScope.launch(Dispatchers.Main) {
            handlePaymentFailureBody(viewStatus, null, null)
        }
    }

    // Clears the in-progress flag before anything else so back navigation works again whatever the
    // outcome. Known failure kinds each get their own dialog; any other Failure goes to
    // onUpdateFailure, which also logs it.
    private fun handleTripUpdateResult(tripUpdateResult: TripUpdateResult) {
        isTripUpdateInProgress = false

        when (tripUpdateResult) {
            is TripUpdateResult.Success -> onUpdateSuccess(tripUpdateResult)
            is TripUpdateResult.NetworkFailure -> actionShowNoInternetDialog.call()
            is TripUpdateResult.Failure -> {
                when (tripUpdateResult) {
                    is TripUpdateResult.Failure.PreAuthenticationFailure -> {
                        handlePaymentFailure(PaymentFailureViewStatus.PREAUTH_FAILURE)
                        // Logged with the driver, account and status details from
                        // mapPreAuthFailure.
                        loggingHelper.logException(
                            RuntimeException("Pre authorization failure"),
                            mapPreAuthFailure(tripUpdateResult)
                        )
                    }
                    is TripUpdateResult.Failure.CardExpireFailure -> {
                        handlePaymentFailure(PaymentFailureViewStatus.CARD_EXPIRED)
                        loggingHelper.logException(RuntimeException("Requested - Update reservation, Received - card expired"))
                    }
                    is TripUpdateResult.Failure.AnotherTripScheduledError -> {
                        updateView()
                        showAnotherTripScheduledDialog()
                    }
                    is TripUpdateResult.Failure.ReservationDurationExceedFailure -> {
                        updateView()
                        val errorText = resourceHelper.getString(R.string.cant_edit_trip_label)
                        errorHelper.showReservationDurationExceedDialog(errorText, tripUpdateResult.reason, tripUpdateResult.hours, eventShowBottomSheetDialog)
                    }
                    is TripUpdateResult.Failure.MemberShipPauseFailure -> {
                        updateView()
                        showMembershipPauseError()
                    }
                    else -> {
                        onUpdateFailure(tripUpdateResult)
                    }
                }
            }
        }
    }

    // No conflict is reported until both times are chosen. The trip's current range is passed
    // alongside the new one to availability.isAvailable, and availability must already be
    // initialized.
    private fun hasConflicts(): Boolean {
        return if (selectedStart != null && selectedEnd != null) {
            val newTripRange = Range<LocalDateTime>(Objects.requireNonNull(selectedStart), Objects.requireNonNull(selectedEnd))
            val currentTripRange = Range<LocalDateTime>(trip?.startTime(), trip?.endTime())
            !availability.isAvailable(newTripRange, currentTripRange)
        } else {
            false
        }
    }

    // A null selection counts as unchanged; trip must be set.
    private fun hasEndDateChanged(): Boolean {
        val oldEnd = trip!!.endTime()
        return selectedEnd != null && selectedEnd != oldEnd
    }

    // A null memo never counts as a change, while clearing a non-empty memo to "" does.
    private fun hasMemoChanged(): Boolean {
        return memoText != null && memoText != trip!!.memo()
    }

    private fun hasProductsPurchased(): Boolean {
        return aliPurchased || ptdpPurchased
    }

    private fun hasStartDateChanged(): Boolean {
        val oldStart = trip!!.startTime()
        return selectedStart != null && selectedStart != oldStart
    }

    // Loads the driver afresh, picks the trip's account with getSelectedAccount as fallback,
    // applies its billing option and starts the insurance options fetch; on failure nothing
    // changes.
    internal suspend fun initializeInsurancePurchaseFlow() {
        val driverResult = driverRepository.getDriver(true)
        if (driverResult is DriverResult.Success) {
            driver = driverResult.driver
            selectedAccount = driverResult.driver.getTripAccount(trip) ?: accountRepository.getSelectedAccount()
            trip?.let { updateAccountBillingOption(it) }
            fetchInsuranceOptions()
            updateView()
        }
    }

    // False until a driver has been loaded.
    private fun isAxleEnabled(): Boolean =
        if (driver != null) {
            axleHelper.isAxleEnabled(driver!!)
        } else {
            false
        }

    // All five conditions must hold. The result drives both the confirm button and requestExit,
    // where true means there are unsaved changes to warn about.
    private fun isConfirmAllowed(): Boolean {
        return (
            !isStartTimeOrEndTimeMissing() &&
                !hasConflicts() &&
                memoRequirementsAreSatisfied() &&
                isSomethingHasChanged() &&
                selectedAccount.isPaymentMethodAvailable()
            )
    }

    // True only when the new start equals the trip's original start; a trip without a start gives
    // false. updateTimes uses this to let a started trip change just its end.
    private fun isExtendingStartedTrip(newStartTime: LocalDateTime): Boolean {
        val originalStartTime = trip!!.startTime
        return originalStartTime?.isEqual(newStartTime) ?: false
    }

    // Reads the last rendered view state, so it reflects the insurance state only after updateView
    // has run.
    private fun isPTDPOptionDisplayed(): Boolean {
        return _viewState.value?.insuranceOptionViewState?.ptdpOptionIsVisible ?: false
    }

    private fun isSomethingHasChanged(): Boolean {
        return hasStartDateChanged() ||
            hasEndDateChanged() ||
            hasMemoChanged() ||
            hasProductsPurchased()
    }

    // The start is editable only while the trip has not started, and then only if the start was
    // already changed or the reservation helper allows editing for the current selection; a null
    // trip gives false.
    private fun isStartEditable(): Boolean {
        return (
            (
                hasStartDateChanged() ||
                    reservationHelper.isStartTimeEditable(
                        selectedStart,
                        selectedEnd
                    )
                ) &&
                trip?.hasNotBeenStarted() ?: false
            )
    }

    private fun isStartTimeOrEndTimeMissing(): Boolean {
        return selectedStart == null || selectedEnd == null
    }

    // Started if the trip says so or the saved reservation helper has recorded a first unlock for
    // it.
    private fun isTripStarted(): Boolean {
        return trip?.hasBeenStarted() ?: false || savedReservationHelper.hasFirstUnlockTrip(trip)
    }

    // A missing driver id or error code is logged as "unknown".
    private fun mapPreAuthFailure(failure: TripUpdateResult.Failure.PreAuthenticationFailure): Map<String, String> {
        return mapOf(
            "driver_id" to (driver?.id ?: "unknown"),
            "account_id" to selectedAccount.id,
            "status_code" to failure.status.toString(),
            "error_code" to (failure.code ?: "unknown"),
            "account_status_normal" to (!selectedAccount.accountStatusIsNotNormal).toString()
        )
    }

    private fun memoNotRequired(): Boolean {
        return !selectedAccount.memoRequired
    }

    // An account that does not require a memo always passes; otherwise the memo must pass the
    // helpers' isNotEmpty extension.
    private fun memoRequirementsAreSatisfied(): Boolean {
        return memoNotRequired() ||
            memoText.isNotEmpty()
    }

    // Uses an empty vehicle id when there is no trip.
    private fun onLearnMoreClicked() {
        val vehicleId = trip?.vehicle?.id ?: ""
        val criteria = InsuranceOptionsNavigationRequest(
            vehicleId,
            isALIOptionSelected,
            isPTDPOptionSelected,
            aliOptionIsClickable,
            ptdpOptionIsClickable,
            trip,
            EventAttribute.Attribute.EDIT_TRIP_SOURCE,
            vehicleCountryCode = vehicleCountryCode
        )
        showInsuranceOptionsAction.postValue(criteria)
    }

    // Users who are not owner or admin cannot resume, so they only get the tracking event; owners
    // and admins get the resume confirmation.
    private fun onPausedMembershipButtonTapped(pauseStatus: String) {
        if (!selectedAccount.isOwnerOrAdmin()) {
            trackAccountPauseMembershipAction(pauseStatus)
            return
        }
        showResumeConfirmationModal(pauseStatus)
    }

    // The resumeMembership extension suspends on the repository call, hence the coroutine.
    private fun onResumeMembershipClicked(pauseStatus: String) {
        viewModelScope.launch(Dispatchers.Main) {
            resumeMembership(pauseStatus)
        }
    }

    internal fun onUpdateCardButtonClicked() {
        goToPaymentUpdateScreen()
    }

    internal fun onUpdateLicenseButtonClicked() {
        updateLicenseAction.call()
    }

    // The request is built before launching, so the !! preconditions in createCostEstimateRequest
    // throw on the caller. Earlier requests are not cancelled; each result is applied by
    // handleCostEstimateResult when it arrives.
    internal fun requestCostEstimate(selectedStartTime: LocalDateTime?, selectedEndTime: LocalDateTime?) {
        val request = createCostEstimateRequest(selectedStartTime, selectedEndTime)

        updateView(true)
        viewModelScope.launch {
            handleCostEstimateResult(costEstimateRepository.getCostEstimate(request))
        }
    }

    // Asks for availability between the selected times as an existing booking of this reservation;
    // nothing happens without a trip, and both selected times must be set.
    private fun requestVehicleAvailability() {
        trip?.let { currentTripValue: Trip ->
            val request = VehicleAvailabilityRequest(
                vehicleId = currentTripValue.vehicle.id,
                start = selectedStart!!.toZoned(currentTripValue),
                end = selectedEnd!!.toZoned(currentTripValue),
                booked = true,
                bookingId = currentTripValue.reservationId,
                accountId = currentTripValue.accountNumber
            )
            viewModelScope.launch {
                handleVehicleAvailabilityResult(vehicleAvailabilityRepository.getVehicleAvailability(request))
            }
        }
    }

    // Resets the selection flags to the protection the trip already owns and locks those options;
    // aliPurchased and ptdpPurchased are left as they are.
    private fun selectedProducts() {
        wasAliPreviouslyPurchased = this.trip?.isALI() ?: false
        wasPtdpPreviouslyPurchased = this.trip?.isPTDP() ?: false
        isALIOptionSelected = wasAliPreviouslyPurchased
        isPTDPOptionSelected = wasPtdpPreviouslyPurchased
        aliOptionIsClickable = !wasAliPreviouslyPurchased
        ptdpOptionIsClickable = !wasPtdpPreviouslyPurchased
        tripHasNotBeenStarted = trip?.hasNotBeenStarted() ?: false
    }

    // Pushes the current selection into the time manager so the picker opens on it; both times
    // must be set.
    private fun setStartEndTimeForTimeManager() {
        timesSelectionManager.setStartTime(selectedStart!!)
        timesSelectionManager.setEndTime(selectedEnd!!)
    }

    private fun setTrackingSource(source: String?) {
        this.source = source
    }

    private fun showAnotherTripScheduledDialog() {
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.another_trip_scheduled_dialog_title,
                promptTextId = R.string.another_trip_scheduled_dialog_message,
                buttonLabelId = R.string.another_trip_scheduled_dialog_button_label
            )
        )
    }

    internal fun showDailyRatePolicy() {
        openCustomTabsUrl(resourceHelper.getString(R.string.daily_rate_policy_url))
    }

    // Confirming leaves the screen without sending the edit.
    private fun showLeaveWithoutUpdateAlert() {
        showAlert(
            AlertDialogData(
                "LEAVE_WITHOUT_UPDATE_ALERT",
                title = resourceHelper.getString(R.string.dialog_leave_without_updating_title),
                message = resourceHelper.getString(R.string.dialog_leave_without_updating_reservation),
                confirmLabel = resourceHelper.getString(R.string.dialog_yes),
                cancelLabel = resourceHelper.getString(R.string.dialog_no),
                confirmAction = { navigateBackAction.call() }
            )
        )
    }

    // Tagged "Future" so tracking tells an upcoming pause from the "Current" one in
    // showMembershipPauseError.
    private fun showMembershipPauseBookingConflictError() {
        errorHelper.showMembershipPauseBookingConflictError(
            selectedAccount,
            eventShowBottomSheetDialog
        ) {
            onPausedMembershipButtonTapped("Future")
        }
    }

    private fun showMembershipPauseError() {
        errorHelper.showMembershipPauseError(
            selectedAccount,
            eventShowBottomSheetDialog
        ) {
            onPausedMembershipButtonTapped("Current")
        }
    }

    // A null message becomes an empty string.
    private fun showReservationCreationFailedAlert(title: String, message: String?) {
        showAlert(alertDialogHelper.getReservationActionFailedData(title, message.orEmpty()))
    }

    private fun showResumeConfirmationModal(pauseStatus: String) {
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.resume_bottomsheet_title,
                promptTextId = R.string.resume_bottomsheet_description,
                buttonLabelId = R.string.account_status_resume_button,
                buttonListener = { onResumeMembershipClicked(pauseStatus) },
                showSecondaryStackButton = true
            )
        )
    }

    private fun showResumeErrorBottomSheet() {
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.resume_failure_title,
                promptTextId = R.string.resume_failure_message,
                buttonLabelId = R.string.dialog_got_it,
                showSecondaryStackButton = true
            )
        )
    }

    // Confirming skips the cost check and calls updateReservation directly.
    private fun showUpdateWithoutCostAlert() {
        showAlert(
            alertDialogHelper.getUpdateWithoutCostData().copy(
                confirmAction = {
                    updateReservation()
                }
            )
        )
    }

    // Needs a trip, which !! enforces; "Resume Requested" records whether the account user is
    // owner or admin.
    internal fun trackAccountPauseMembershipAction(pauseStatus: String) {
        track(
            Tracker.TrackableAction.PAUSE_MEMBERSHIP_NOTIFIED,
            mapOf(
                "Screen" to "Update Reservation",
                "Pause Status" to pauseStatus,
                "Resume Requested" to selectedAccount.isOwnerOrAdmin(),
                "Trip Type" to trip!!.vehicle().serviceType.trackableName,
                "Trip Status" to getTripDetailStatusText(trip?.status)
            )
        )
    }

    private fun trackAvailabilityScrolled(hours: Int) {
        track(
            Tracker.TrackableAction.SWIPED_AVAILABILITY_EDIT,
            mapOf(
                "Total Hours Swiped" to hours.toString(),
                "Source" to "Edit",
                "Reservation ID" to trip!!.reservationId
            )
        )
    }

    private fun trackBookingConflict() {
        track(Tracker.TrackableAction.BOOKING_CONFLICT, EventAttribute.Attribute.BOOKING_CONFLICT_EDIT_TRIP, EventAttribute("Reservation ID", trip!!.reservationId))
    }

    // Sends one edit event with revenue from the latest estimate, plus a separate purchase event
    // for each protection bought in this session. Requires source and trip to be set.
    private fun trackReservationEdit() {
        track(
            Tracker.TrackableAction.RESERVATION_EDIT,
            mapOf(
                "Source" to source!!,
                "Trip Type" to trip!!.vehicle().serviceType.trackableName,
                "User Action" to getUserAction(),
                "Reservation ID" to trip!!.reservationId,
                "Currency" to getTrackingCurrency(costEstimate),
                "Revenue" to getTrackingRevenue(costEstimate),
                "ALI" to getAliTrackingAttributeValue(),
                "PTDP" to getPtdpTrackingAttributeValue(),
                "Self Move" to "false"
            )
        )

        if (aliPurchased) {
            track(Tracker.TrackableAction.ALI_PURCHASED, EventAttribute.Attribute.EDIT_TRIP_SOURCE)
        }
        if (ptdpPurchased) {
            track(Tracker.TrackableAction.PTDP_PURCHASED, EventAttribute.Attribute.EDIT_TRIP_SOURCE)
        }
    }

    // Missing optional discount fields are sent as "Unknown".
    private fun trackTotalPriceModifier(discount: Charge) {
        track(
            Tracker.TrackableAction.TOTAL_PRICE_MODIFIER_INFO,
            mapOf(
                "Screen" to getLocalyticsTrackingName(),
                "Description" to discount.description,
                "Line Amount" to discount.cost.toString(),
                "Undiscounted Line Amount" to (discount.undiscountedCost?.toString() ?: "Unknown"),
                "Service Name" to (discount.serviceName ?: "Unknown"),
                "Rate Per Unit" to (discount.ratePerUnit?.toString() ?: "Unknown"),
                "Undiscounted Rate Per Unit" to (discount.undiscountedRatePerUnit?.toString() ?: "Unknown")
            )
        )
    }

    // Rebuilds the whole view state from the fields on every call, recomputing confirm permission,
    // conflicts and start editability, so trip and availability must be set. It writes
    // _viewState.value directly, so it must run on the main thread, where this class's coroutines
    // run. The four callbacks map to updateViewLambda indexes 0 to 3, and the discount disclaimer
    // is filled in afterwards with copy.
    fun updateView(isLoading: Boolean = false, isEstimateFetched: Boolean = isEstimateLoaded) {
        _viewState.value = converter.toViewState(
            isLoading,
            trip!!,
            selectedAccount,
            costEstimate,
            selectedStart,
            selectedEnd,
            memoText,
            memoInError,
            isConfirmAllowed(),
            aliPurchased,
            ptdpPurchased,
            originalCost,
            changesToCost,
            totalCost,
            isChangeCostsAvailable,
            hasConflicts(),
            gridScrolled,
            isStartEditable(),
            availability,
            insuranceOptionViewState,
            promotionDiscountBannerViewStateConverter,
            eventShowBottomSheetDialog,
            isEstimateLoaded = isEstimateFetched,
            promotionStatus = promotionStatus,
            coupon = coupon,
            isTripStarted = isTripStarted(),
            { updateViewLambda(0) }
            , { updateViewLambda(1) },
            { updateViewLambda(2) },
            { updateViewLambda(3) },
            driver?.id.orEmpty()
        ).copy(disclaimerDiscountText = getDiscountDisclaimerText())
    }

    // Index 0 is the daily rate sheet, 1 the cancellation policy and 2 the promotion sheet; every
    // other value falls to trip protection.
    private fun updateViewLambda(action: Int) =
        when (action) {
            // daily rate info
            0 -> {
                val bottomSheetData = promotionHelper.getBottomSheetDataForDailyRateOnly(this::showDailyRatePolicy)
                showBottomSheet(bottomSheetData)
            }
            // cancellation policy
            1 -> showCancellationPolicy()
            // promotion and discount info
            2 -> {
                val dataForDiscount = promotionHelper.getBottomSheetDataForPromotionAndDiscount(vehicleCountryCode)
                showBottomSheet(dataForDiscount)
            }

            else -> {
                val dataForTripProtection = promotionHelper.getBottomSheetDataForTripProtection(vehicleCountryCode)
                showBottomSheet(dataForTripProtection)
            }
        }

    // The flag is true only during this render and reset afterwards, so later renders don't report
    // a scroll.
    private fun updateViewForScrolledGrid() {
        gridScrolled = true
        updateView()
        gridScrolled = false
    }

    // Ticking marks ALI both as selected and as bought in this session, unticking clears both, and
    // either way a new estimate is requested with the changed product list.
    fun aliProtectionOptionClicked(isSelected: Boolean) {
        insuranceOptionViewState = insuranceOptionViewState.copy(
            aliOptionEnabled = isSelected
        )
        isALIOptionSelected = isSelected
        aliPurchased = isSelected
        requestCostEstimate(selectedStart, selectedEnd)
    }

    // Shows loading before posting the criteria; without a trip it shows the generic failure
    // message instead.
    fun changeCar() {
        updateView(isLoading = true)
        track(Tracker.TrackableAction.CHANGE_CAR_TAPPED)
        trip?.let { currentTrip ->
            val changeCarCriteria = cantFindCarDataUseCase.createSearchCriteria(currentTrip)
            doSearchAction.postValue(changeCarCriteria)
        } ?: showMessage(resourceHelper.getGenericFailureMessage())
    }

    // After a failed estimate the user must confirm updating without a price first.
    fun confirm() {
        if (hasCostError) {
            showUpdateWithoutCostAlert()
        } else {
            updateReservation()
        }
    }

    fun connectMyInsuranceOptionClicked() {
        if (axleIgnitionUrl.isNotEmpty()) {
            openCustomTabsUrl(axleIgnitionUrl)
            track(Tracker.TrackableAction.AXLE_CONNECT_INSURANCE_TAPPED)
        }
    }

    // Same flow as ALI: the PTDP flags follow the tick and a new estimate is requested.
    fun damageProtectionOptionClicked(isSelected: Boolean) {
        insuranceOptionViewState = insuranceOptionViewState.copy(
            ptdpOptionEnabled = isSelected
        )
        isPTDPOptionSelected = isSelected
        ptdpPurchased = isSelected
        requestCostEstimate(selectedStart, selectedEnd)
    }

    override fun gridScrolledBy(hoursScrolled: Int) {
        trackAvailabilityScrolled(hoursScrolled)
        updateViewForScrolledGrid()
    }

    // Only a COMPLETE redirect with an auth code continues to handleAxleRedirectResponseBody;
    // anything else navigates to the error screen and tracks a redirect failure.
    fun handleAxleRedirectResponse(data: AxleRedirectData) {
        if (data.status == AxleRedirectStatus.COMPLETE &&
            data.authCode.isNotEmpty()
        ) {

            viewModelScope.launch(Dispatchers.Main) {
                handleAxleRedirectResponseBody(data, null, null)
            }
        } else {
            actionToAxleErrorEventNavigation.call()
            track(Tracker.TrackableAction.AXLE_CONNECT_INSURANCE_RESULT, EventAttribute.Attribute.AXLE_RESULT_REDIRECT_FAILURE)
        }
    }

    // Any result marks the estimate as loaded. A success stores the estimate and formatted totals
    // and settles the promotion status; a network failure only shows the no-internet dialog and
    // keeps the previous cost state; any other failure flags a cost error and hides the change
    // line.
    fun handleCostEstimateResult(costEstimateResult: CostEstimateResult) {
        isEstimateLoaded = true
        if (costEstimateResult is CostEstimateResult.Success) {
            hasCostError = false
            costEstimate = costEstimateResult.estimate
            originalCost = formatHelper.getFormattedCost(costEstimateResult.estimate.originalCost).toString()
            totalCost = formatHelper.getFormattedCost(costEstimateResult.estimate.totalCost).toString()

            // A coupon that disappears from the estimate marks the promotion as removed. Because
            // coupon and promoCode are then set to null, the removal tracking below fires only
            // when the estimate returns an invalid coupon.
            if (coupon != null && costEstimateResult.estimate.coupon == null) {
                promotionStatus = PromotionStatus.REMOVED
            }
            coupon = costEstimateResult.estimate.coupon
            promoCode = coupon?.couponCode
            coupon?.let {
                promotionStatus = if (it.isValid) {
                    PromotionStatus.APPLIED
                } else {
                    PromotionStatus.REMOVED
                }
            }
            if (promotionStatus == PromotionStatus.REMOVED) {
                promoCode?.let { promoCode ->
                    trackPromoRemoved(promoCode)
                }
            }
            // Only an estimate that reports changes shows the delta line.
            if (costEstimateResult.estimate.changesMade) {
                changesToCost = formatHelper.getFormattedChangeCost(costEstimateResult.estimate.deltaCost)
                isChangeCostsAvailable = true
            } else {
                isChangeCostsAvailable = false
            }
        } else if (costEstimateResult is CostEstimateResult.NetworkFailure) {
            actionShowNoInternetDialog.call()
        } else {
            hasCostError = true
            isChangeCostsAvailable = false
        }

        updateView(false)
        // Banners are checked after rendering, from the stored estimate.
        checkAndShowBannersCarousel()
    }

    // Product availability is learned only from a successful result; a failure keeps the previous
    // flags. The converted state is rendered before isPTDPOptionDisplayed is checked, since that
    // reads the rendered view state, and the ignition token is fetched only when the trip's banner
    // type asks to connect insurance.
    fun handleInsuranceResult(insuranceResult: InsuranceRatesResult) {
        if (insuranceResult is InsuranceRatesResult.Success) {
            wasAliAvailable = insuranceResult.rates?.any { it.isALI } ?: false
            wasPtdpAvailable = insuranceResult.rates?.any { it.isPTDP } ?: false
        }
        val isAxleEnable = isAxleEnabled()
        val insuranceOptionsState = InsuranceOptionsActionState(
            isAxleEnable,
            insuranceResult,
            isALIOptionSelected,
            isPTDPOptionSelected,
            selectedWaiver = selectedAccount.selectedWaiver,
            actionALILearnMore = { onLearnMoreClicked() },
            actionPTDPLearnMore = { onLearnMoreClicked() },
            optionInfoResourceId = R.string.insurance_options_edit_trip_info,
            ptdpInfoResourceId = R.string.ptdp_edit_trip_info,
            aliOptionIsClickable = aliOptionIsClickable,
            ptdpOptionIsClickable = ptdpOptionIsClickable,
            tripHasNotBeenStarted = tripHasNotBeenStarted,
            axleBannerType = trip?.axleBannerType
        )

        insuranceOptionViewState = insuranceOptionsViewStateConverter.convert(insuranceOptionsState)
        updateView()
        if (trip?.axleBannerType?.connectInsurance == true) {
            fetchAxleIgnitionToken()
        }
        if (isPTDPOptionDisplayed()) {
            track(Tracker.TrackableAction.PTDP_DISPLAYED, EventAttribute.Attribute.EDIT_TRIP_SOURCE)
        }
    }

    // A success with no data keeps the current availability; a failure falls back to a whole-day
    // availability for the selected start's day.
    fun handleVehicleAvailabilityResult(vehicleAvailabilityResult: Result<VehicleAvailability?>) {
        if (vehicleAvailabilityResult is Result.Success) {
            vehicleAvailabilityResult.data?.let { availability = it }
        } else {
            availability = VehicleAvailability.createWholeDayAvailabilityFor(selectedStart!!.withTimeAtStartOfDay())
        }
        updateView(false)
    }

    // Runs once; later calls are ignored. The order matters: trip and times are set before
    // availability and the time manager, requestVehicleAvailability needs the times, and the final
    // updateView(true) needs availability. vehicleCountryCode stays null when the trip has no
    // start position.
    fun initialize(trip: Trip, zoneId: ZoneId, source: String?) {
        if (!initialized) {
            this.trip = trip
            selectedStart = trip.startTime()
            selectedEnd = trip.endTime()
            memoText = trip.memo()
            this.zoneId = zoneId
            availability = VehicleAvailability.createWholeDayAvailabilityFor(selectedStart!!.withTimeAtStartOfDay(zoneId))
            timesSelectionManager.initialise(this, getTimeDetails(trip, zoneId))
            vehicleCountryCode = trip.startPosition()?.let { reverseGeocodeRepository.vehicleCountry(it) }
            selectedProducts()
            requestVehicleAvailability()
            viewModelScope.launch(Dispatchers.Main) {
                initializeBody(trip, null, null)
            }
            setTrackingSource(source)
            updateView(true)
            initialized = true
        }
    }

    // A null bundle is ignored. A purchase flag changes only when the returned choice differs from
    // the current selection: with ALI unselected and true returned, aliPurchased becomes true;
    // with ALI already selected, for example owned by the trip, and true returned, aliPurchased is
    // left alone. A new estimate is always requested afterwards.
    fun insuranceOptionsResult(data: Bundle?) {
        if (data != null) {
            val ali = data.getBooleanSerializable("ALI_PROTECTION_PURCHASED_EXTRA")
            val ptdp = data.getBooleanSerializable("DAMAGE_PROTECTION_PURCHASED_EXTRA")
            if (data.getBoolean("AXLE_INSURANCE_CONNECTED_EXTRA")) {
                refreshAfterAxelConnected()
            }

            if (isALIOptionSelected != ali) {
                aliPurchased = ali
            }
            if (isPTDPOptionSelected != ptdp) {
                ptdpPurchased = ptdp
            }
            isALIOptionSelected = ali
            isPTDPOptionSelected = ptdp

            insuranceOptionViewState = insuranceOptionViewState.copy(
                aliOptionEnabled = ali,
                ptdpOptionEnabled = ptdp
            )

            requestCostEstimate(selectedStart, selectedEnd)
        }
    }

    // Only the total price modifier banner reacts, and only when the estimate has a next best
    // modifier.
    fun onBannerSelected(key: String) {
        if (BannerType.fromString(key) == BannerType.TOTAL_PRICE_MODIFIER) {
            costEstimate.nextBestTPM?.let { tpm ->
                showTotalPriceModifierBottomSheetEvent.postValue(
                    TotalPriceModifierBottomSheetData(
                        sourceScreen = getLocalyticsTrackingName(),
                        type = TotalPriceModifierStatus.CURRENT,
                        totalPriceModifier = tpm,
                        disclaimerMessage = getDiscountDisclaimerText()
                    )
                )
            }
        }
    }

    // For the total price line, getTpmValue picks which modifier to explain: PREVIOUS uses
    // previousTPM, NEW and CURRENT use currentTPM, and UNAVAILABLE shows nothing. The coupon line
    // opens the promo sheet when there is a coupon; every other line opens the fees and fines
    // page.
    fun onInfoClicked(itemType: CostLineItemType) {
        if (itemType == CostLineItemType.TOTAL_PRICE) {
            val tpmStatus = converter.getTpmValue(costEstimate)
            val tpm = when (tpmStatus) {
                TotalPriceModifierStatus.PREVIOUS -> costEstimate.previousTPM
                TotalPriceModifierStatus.NEW, TotalPriceModifierStatus.CURRENT -> costEstimate.currentTPM
                else -> null
            }

            // Only show the sheet when a TPM applies
            tpm?.let {
                showTotalPriceModifierBottomSheetEvent.postValue(
                    TotalPriceModifierBottomSheetData(
                        sourceScreen = getLocalyticsTrackingName(),
                        type = tpmStatus,
                        totalPriceModifier = it,
                        disclaimerMessage = getDiscountDisclaimerText()
                    )
                )
            }
        } else if (itemType == CostLineItemType.COUPON) {
            coupon?.let {
                showPromoBottomSheetEvent.postValue(promotionBottomSheetUseCase.getPromoBottomSheetViewState(it, vehicleCountryCode))
            }
        } else {
            actionOpenCustomTabsUrl.value = resourceHelper.getString(R.string.fees_and_fines_url)
        }
    }

    override fun onInvalidTimeSelected() {
        showMessage(R.string.invalid_datetime_selection)
    }

    fun onOverDueButtonClicked() {
        navigateToOverdueBalanceEvent.postValue(OverdueBalanceNavigationRequest())
    }

    fun onPaymentClicked() {
        goToPaymentUpdateScreen()
    }

    // No-op; this screen applies times in updateTimes instead.
    override fun onTimesUpdatedAfterUserSelection() { }

    // An InvalidMemo failure flags the memo field and switches the heading; every failure is
    // rendered, shown in an alert with the server detail and logged.
    fun onUpdateFailure(updateFailure: TripUpdateResult.Failure) {
        memoInError = updateFailure is TripUpdateResult.Failure.InvalidMemo
        val heading = if (memoInError) {
            resourceHelper.getString(R.string.memo_validation_failure)
        } else {
            resourceHelper.getString(R.string.edit_trip_failure)
        }
        updateView()
        showReservationCreationFailedAlert(heading, updateFailure.detail)
        loggingHelper.logException(
            RuntimeException(
                "Requested - Update reservation, Received - $heading ${updateFailure.detail}"
            )
        )
    }

    // The success event is posted before rendering and tracking.
    fun onUpdateSuccess(updateSuccess: TripUpdateResult.Success) {
        editCompleted.postValue(updateSuccess)
        updateView()
        trackReservationEdit()
    }

    // Marks the connection first so requestExit later returns a result, then reloads trip,
    // estimate, availability and options.
    fun refreshAfterAxelConnected() {
        isAxleInsuranceConnected = true
        refreshTrip()
    }

    // Steps run in sequence inside one coroutine, so getTripDetail finishes before products,
    // estimate and availability are rebuilt from the refreshed trip.
    fun refreshTrip() {
        viewModelScope.launch(Dispatchers.Main) {
            trip?.let { getTripDetail(it) }
            selectedProducts()
            requestCostEstimate(selectedStart, selectedEnd)
            requestVehicleAvailability()
            fetchInsuranceOptions()
            updateView()
        }
    }

    // Exits only when the promo sheet's handleBack returns true and no update is in flight.
    // Unsaved valid changes prompt first; after an insurance connection the screen returns a
    // result; otherwise it just finishes.
    fun requestExit() {
        if (promotionBottomSheetUseCase.handleBack() && !isTripUpdateInProgress) {
            if (isConfirmAllowed()) {
                showLeaveWithoutUpdateAlert()
            } else if (isAxleInsuranceConnected) {
                navigateBackWithResultAction.call()
            } else {
                finish()
            }
        }
    }

    // Shows loading at once; handleDriverResult re-renders when the driver arrives.
    fun setAccountDetails() {
        updateView(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            val handleDriver = driverRepository.getDriver(true)
            handleDriverResult(handleDriver)
        }
    }

    fun showCancellationPolicy() {
        track(Tracker.TrackableAction.VIEW_EXTERNAL_CANCELLATION_POLICY, EventAttribute.Attribute.UPDATE_RESERVATION_SOURCE)
        openCustomTabsUrl(resourceHelper.getString(R.string.cancellation_policy_url))
    }

    fun showCardDeclinedDialog() {
        showBottomSheet(paymentFailureMessageHelper.getBottomSheetCardDeclinedDialog())
    }

    // Syncs the manager from the current selection before reading start and end for the picker.
    fun showDropOffPicker() {
        setStartEndTimeForTimeManager()
        showPicker.postValue(
            PickerViewState(
                PickerMode.DROP_OFF,
                timesSelectionManager.get(StartOrEnd.START),
                timesSelectionManager.get(StartOrEnd.END)
            )
        )
    }

    fun showPickUpPicker() {
        setStartEndTimeForTimeManager()
        showPicker.postValue(
            PickerViewState(
                PickerMode.PICK_UP,
                timesSelectionManager.get(StartOrEnd.START),
                timesSelectionManager.get(StartOrEnd.END)
            )
        )
    }

    // Nothing happens without a coupon.
    fun showPromoBottomSheet() {
        if (coupon != null) {
            showPromoBottomSheetEvent.postValue(promotionBottomSheetUseCase.getPromoBottomSheetViewState(coupon!!, vehicleCountryCode))
        }
    }

    fun showRewardsHowItWorkBottomSheet() {
        viewModelScope.launch(Dispatchers.Main) {
            loadRewardsHowItWork()
        }
    }

    fun showViewPolicy(url: String) {
        openCustomTabsUrl(url)
    }

    fun trackDropOffChanged() {
        track(Tracker.TrackableAction.USER_UPDATED_END_DATE_TIME, EventAttribute.Attribute.EDIT_TRIP_SOURCE)
    }

    fun trackPickUpChanged() {
        track(Tracker.TrackableAction.USER_UPDATED_START_DATE_TIME, EventAttribute.Attribute.EDIT_TRIP_SOURCE)
    }

    // Always reported as not manually removed; the error code defaults to empty.
    fun trackPromoRemoved(
        promoCode: String,
        errorCode: String = ""
    ) {
        track(
            Tracker.TrackableAction.PROMO_REMOVED,
            EventAttribute(
                "Promo Code",
                promoCode
            ),
            EventAttribute("Manually Removed", false),
            EventAttribute("Error Code", errorCode)
        )
    }

    // Reads only the trip's first payment item: a GOOGLE_PAY wallet selects the "GOOGLE_PAY"
    // billing option id; otherwise the item's credit card id is looked up with
    // getBillingOptionByIdOrDefault, and a trip with no payment items passes null to that lookup.
    fun updateAccountBillingOption(trip: Trip) {
        selectedAccount = if (trip.order.paymentItems.firstOrNull()?.paymentWalletType == PaymentType.GOOGLE_PAY) {
            selectedAccount.copy(selectedBillingOptionId = "GOOGLE_PAY")
        } else {
            val accountBillingOption =
                selectedAccount.getBillingOptionByIdOrDefault(trip.order.paymentItems.firstOrNull()?.creditCardId)

            selectedAccount.copy(selectedBillingOptionId = accountBillingOption.accountBillingOptionId)
        }
        updateView()
    }

    // Editing clears any memo error left by a failed update.
    fun updateMemo(memoText: String) {
        this.memoText = memoText
        memoInError = false
        updateView()
    }

    // statusHelper decides from driver, account and the new times whether the edit may proceed.
    // Each blocking status shows its own prompt; the no-payment-method prompt gets
    // updateReservation as its callback so the update can be retried, and any unlisted status
    // shows a generic failure.
    fun updateReservation() {
        when (
            statusHelper.canModifyExistingBooking(
                driver,
                selectedAccount,
                selectedStart,
                selectedEnd
            )
        ) {
            StatusType.SUSPENDED_ERROR -> showAccountSuspendedAlert()
            StatusType.LICENSE_EXPIRED_ERROR -> showExpiredLicense(this::onUpdateLicenseButtonClicked)
            StatusType.PAYMENT_METHOD_EXPIRED_ERROR -> showPaymentMethodExpired(selectedAccount, this::onUpdateCardButtonClicked)
            StatusType.DELINQUENT_ERROR -> showOverDueBalanceSheet(selectedAccount, this::onOverDueButtonClicked)
            StatusType.NO_PAYMENT_METHOD_ERROR -> showNoPaymentMethod(this::updateReservation)
            StatusType.ALLOWED -> {
                // Set before launching so requestExit blocks back navigation until
                // handleTripUpdateResult clears it.
                isTripUpdateInProgress = true
                updateView(isLoading = true)
                // Times are converted with toZoned against the trip; products come from
                // getSelectedProducts, so an update without a new purchase resends the trip's
                // existing protection.
                val request = UpdateReservationRequest(
                    serviceType = trip!!.vehicle.serviceType,
                    reservationId = trip!!.reservationId,
                    startTime = selectedStart?.toZoned(trip!!),
                    endTime = selectedEnd?.toZoned(trip!!),
                    endLocationId = trip!!.endLocation.id,
                    memo = memoText,
                    deviceId = registrationCredentialsHelper.getDeviceId(),
                    products = getSelectedProducts(trip),
                    estimateId = estimateIdentifierHelper.estimateId,
                    originalTripDetails = trip!!,
                    promoSessionId = trip?.coupon?.promoSessionId
                )
                viewModelScope.launch {
                    handleTripUpdateResult(reservationRepository.updateReservation(request))
                }
            }
            StatusType.MEMBERSHIP_PAUSED_ERROR -> showMembershipPauseError()
            StatusType.MEMBERSHIP_FUTURE_PAUSED_ERROR -> showMembershipPauseBookingConflictError()
            else -> {
                showMessage(resourceHelper.getGenericFailureMessage())
            }
        }
    }

    // Three cases: valid times with an editable start set both; a started trip keeping its
    // original start may change only the end; anything else, including a null time, shows the
    // invalid-time message. The view is re-rendered and a conflict tracked in every case, even
    // after a rejection.
    fun updateTimes(selectedStart: LocalDateTime?, selectedEnd: LocalDateTime?) {
        if (selectedStart != null && selectedEnd != null) {
            if (bookingHelper.areTimesValid(selectedStart, selectedEnd, zoneId!!) && isStartEditable()) {
                this.selectedStart = selectedStart
                this.selectedEnd = selectedEnd
                timesSelectionManager.updateWith(selectedStart, StartOrEnd.START)
                timesSelectionManager.updateWith(selectedEnd, StartOrEnd.END)
                requestCostEstimate(this.selectedStart, this.selectedEnd)
                requestVehicleAvailability()
            } else if (isExtendingStartedTrip(selectedStart)) {
                // Validates the new end against the start held by the time manager, not the start
                // passed in.
                if (bookingHelper.isEndValid(timesSelectionManager.get(StartOrEnd.START)!!, selectedEnd, zoneId!!)) {
                    this.selectedEnd = selectedEnd
                    timesSelectionManager.updateWith(selectedEnd, StartOrEnd.END)
                    requestCostEstimate(this.selectedStart, this.selectedEnd)
                    requestVehicleAvailability()
                } else {
                    showMessage(R.string.invalid_datetime_selection)
                }
            } else {
                showMessage(R.string.invalid_datetime_selection)
            }
        } else {
            showMessage(R.string.invalid_datetime_selection)
        }
        updateView()
        if (hasConflicts()) {
            trackBookingConflict()
        }
    }
}

const val UPDATE_VIEW_NAME = "Update Reservation"
