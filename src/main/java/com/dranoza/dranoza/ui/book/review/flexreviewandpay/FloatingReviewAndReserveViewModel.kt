/*
 * Drives the flex review-and-reserve screen, from loading the chosen vehicle to creating the
 * reservation and reacting to the result. initialise sets the vehicle, pickup name and start time,
 * starts loads for features, account and insurance rates, and builds the first view state;
 * refreshData later reloads the driver and parking rules and reapplies the memo rules. Every
 * screen change is a copy of viewState, and its delegate pushes each new copy to
 * viewStateLiveData. Booking runs createReservation → status check → verifyReservation →
 * checkRegistrationAndBook → makeBookingRequest → handleBookReservationResult, which then branches
 * to success or error handling. The lateinit fields mean initialise must run before any other
 * call.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import android.content.Context
import android.text.SpannableString
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverRepositoryResult
import com.dranoza.dranoza.api.repositories.FloatingParkingRulesRepository
import com.dranoza.dranoza.api.repositories.FloatingParkingRulesResult
import com.dranoza.dranoza.api.repositories.HoldTimeCategoriesRepository
import com.dranoza.dranoza.api.repositories.HoldTimeCategoriesResult
import com.dranoza.dranoza.api.repositories.InsuranceRatesRepository
import com.dranoza.dranoza.api.repositories.InsuranceRatesResult
import com.dranoza.dranoza.api.repositories.PauseMembershipResult
import com.dranoza.dranoza.api.repositories.PausedMembershipRepository
import com.dranoza.dranoza.api.repositories.ReservationCreateRepository
import com.dranoza.dranoza.api.repositories.ReservationCreateResult
import com.dranoza.dranoza.api.repositories.VehicleFeaturesRepository
import com.dranoza.dranoza.api.repositories.VehicleFeaturesResult
import com.dranoza.dranoza.events.LogoutEvent
import com.dranoza.dranoza.events.create.CreateReservationRequest
import com.dranoza.dranoza.helpers.ErrorHelper
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ParkingRulesHelper
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper
import com.dranoza.dranoza.helpers.PaymentUpdateHelper
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.RateHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.SearchTrackingHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.StatusType
import com.dranoza.dranoza.helpers.getDateString
import com.dranoza.dranoza.helpers.getTimeString
import com.dranoza.dranoza.helpers.isNotNullOrBlank
import com.dranoza.dranoza.helpers.toOneBasedIndex
import com.dranoza.dranoza.helpers.toString
import com.dranoza.dranoza.helpers.correctForDstGap
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.WebRedirectHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.HoldTimeCategory
import com.dranoza.dranoza.model.Rate
import com.dranoza.dranoza.model.ReservationNew
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.dranoza.model.VehicleFeature
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.TrackingAttributesHelper
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.book.review.reviewandreserve.getPaymentDetailsViewState
import com.dranoza.dranoza.ui.book.review.reviewandreserve.SearchSelectionDetails
import com.dranoza.dranoza.ui.book.review.tripcostestimate.TripCostEstimateNavigationRequest
import com.dranoza.dranoza.ui.book.review.vehiclefeatures.VehicleFeatures
import com.dranoza.dranoza.ui.book.review.vehiclefeatures.VehicleFeaturesNavigationRequest
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import com.dranoza.dranoza.ui.shared.BottomSheetData
import java.time.LocalDateTime
import java.time.format.TextStyle
import java.util.ArrayList
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the screen's state in mutable fields and mirrors the parts the UI needs into viewState.
 * One-shot events tell the UI to show dialogs or navigate. Dependencies arrive through constructor
 * injection; the BaseViewModel tools supply resourceHelper, bottomSheetHelper, track and the
 * shared actions used below.
 */
@Suppress("LongParameterList", "TooManyFunctions", "ComplexMethod")
class FloatingReviewAndReserveViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val timeHelper: TimeHelper,
    private val floatingParkingRulesRepository: FloatingParkingRulesRepository,
    private val webRedirectHelper: WebRedirectHelper,
    private val parkingRulesHelper: ParkingRulesHelper,
    private val featureSwitch: FeatureSwitch,
    private val vehicleFeaturesRepository: VehicleFeaturesRepository,
    private val accountRepository: AccountRepository,
    private val driverRepository: DriverRepository,
    private val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val holdTimeCategoriesRepository: HoldTimeCategoriesRepository,
    private val formatHelper: FormatHelper,
    private val rateHelper: RateHelper,
    private val statusHelper: StatusHelper,
    private val loggingHelper: LoggingHelper,
    private val paymentFailureMessageHelper: PaymentFailureMessageHelper,
    private val insuranceRatesRepository: InsuranceRatesRepository,
    private val estimateIdentifierHelper: EstimateIdentifierHelper,
    private val reservationCreateRepository: ReservationCreateRepository,
    private val paymentUpdateHelper: PaymentUpdateHelper,
    private val trackingAttributesHelper: TrackingAttributesHelper,
    private val searchTrackingHelper: SearchTrackingHelper,
    private val logoutNotifier: LogoutNotifier,
    private val updatePauseMembershipRepository: PausedMembershipRepository,
    private val errorHelper: ErrorHelper,
    private val persistenceHelper: PersistenceHelper
) : BaseViewModel(tools) {

    // Posted only after the server answers with PaidHoldRequiredError, carrying the formatted cost
    // of the HOLD_15 hold category. The UI can then call createExtendedHoldReservation.
    val keepHoldPriceEvent: SingleLiveEvent<String?> = SingleLiveEvent()
    // Posted from createReservationSuccess with the new trip, the pickup name and the drop-off
    // position.
    val recreateHomeActivityAction = SingleLiveEvent<ReservationNew>()
    // Written only by the viewState delegate, so it always holds the latest copy assigned to
    // viewState.
    val viewStateLiveData = MutableLiveData<FloatingReviewAndReserveViewState>()
    // Carries the user-facing description (empty when none) and the raw server reason.
    val showReservationFailureAction =
        SingleLiveEvent<ReservationFailureAction>()
    val showUpdateLicenseDialogAction: SingleLiveAction =
        SingleLiveAction()
    // Carries the rounded price of the first flex PTDP rate, as formatted by getInsurancePrice.
    val showFlexDamageProtectionDialogAction = SingleLiveEvent<String>()
    val showAccountLockedDialog = SingleLiveEvent<Unit>()
    val showRetriesRemainingDialog = SingleLiveEvent<Unit>()
    val actionGotoVehicleFeatures = SingleLiveEvent<VehicleFeatures>()
    val actionGotoTripCostEstimate =
        SingleLiveEvent<SearchSelectionDetails>()
    // Fired by verifyReservation. Nothing here sets hasSeenLowChargeWarning to true, so the
    // warning repeats on each confirm until a caller sets that public flag.
    val showLowChargeWarning: SingleLiveAction =
        SingleLiveAction()
    // Fired by onUpdateLicenseButtonClicked, after the next driver fetch has been flagged to check
    // for updates.
    val updateLicenseAction: SingleLiveAction =
        SingleLiveAction()
    val showRulesOfRoadAction = SingleLiveEvent<Unit>()
    val navigateToOverdueBalanceEvent =
        SingleLiveEvent<OverdueBalanceNavigationRequest>()

    // Set by initialise from the current time in the pickup location's zone. It is read by the
    // status check, the booking request and the tracking code.
    lateinit var startDateTime: LocalDateTime
    // Set from the memo only once the memo requirement passes, then sent in every booking request,
    // including extended-hold retries. destroy resets it.
    var memoText = ""
    // Starts as emptyDriverAccount and is replaced in a coroutine by setAccountDetails. A status
    // check made before that finishes sees the empty account.
    var selectedAccount: DriverAccount = emptyDriverAccount
    lateinit var vehicle: Vehicle
    // A null value means no destination. It picks the low-charge rule, is the query for parking
    // rules and is stored in ReservationNew.
    private var dropOffPosition: GeoPosition? = null
    // Replaced only when the feature load succeeds; after a failure it keeps its previous value,
    // which starts empty.
    private var features =
        listOf<VehicleFeature>()
    // Reset at each verifyReservation and pushed to the view only through updateView.
    private var memoViewState = MemoViewState()
    private var hasMultipleAccounts = false

    private lateinit var pickupLocationName: String

    // When null, airportInstructionsSelected falls back to the built-in airport instructions.
    private var estimateAirportRulesUrl: String? = null
    // When null, zipzoneParkingRulesSelected falls back to the default parking rules display.
    private var zipzoneParkingRulesUrl: String? = null
    private var memberServicesPhoneNumber: String? = null
    // Holds only rates flagged isFlexPTDP. A non-empty list makes the damage protection offer
    // active, and index 0 supplies the price shown.
    var ptdpRates: List<Rate> = ArrayList()
    private var dropOffLocation: String? = null
    var driver: Driver? = null
    // Mirrored into viewState by updateView. Changing the field alone does not refresh the screen.
    private var showLoadingState = false
    // Remembers the last value sent so setMemoInError only rebuilds the memo state when the value
    // changes.
    private var memoInError = false
    // When true, the booking request carries the PER_TRIP_DAMAGE_PROTECTION product and success is
    // tracked as a PTDP purchase.
    var damageProtectionSelected = false
    // Non-null switches the footer from per-rate pricing to the formatted estimate.
    var costEstimate: String? = null
    // Compared against 90 percent of the vehicle range to decide the low-charge warning.
    var distanceKm: Int? = null
    // Stays false until refreshData runs useMemoRequirements, so a memo is not enforced before
    // then.
    private var memoRequired = false
    private var bookingStartTine: LocalDateTime? = null
    // Set to true after the user picks license update, so the next refreshData asks the driver
    // repository to check for changes. It is cleared on a successful driver fetch.
    var checkForNewDriverStatus = false
    var hasSeenLowChargeWarning = false
    // Reported as the "From Bottom Sheet" attribute when a PTDP purchase is tracked.
    private var isDamageProtectionSelectedThroughBottomSheet = false
    // Reset on each parking-rules result and set only when municipality-specific text is shown. It
    // picks the tracking attribute when the rules link is opened.
    private var dynamicParkingRulesUsed = false

    // Each assignment, including every viewState.copy(...) below, sets LiveData.value
    // synchronously. LiveData only accepts value on the main thread, so assignments must run
    // there. Pending changes held in plain fields, such as memoViewState, appear only when copied
    // in.
    var viewState: FloatingReviewAndReserveViewState by Delegates.observable(
        FloatingReviewAndReserveViewState()
    ) { _, _, newValue ->
        viewStateLiveData.value = newValue
    }

    // Tracking and hiding the spinner happen first. The home-recreate event is then posted from a
    // main-thread coroutine.
    private fun createReservationSuccess(trip: Trip) {
        trackReservationSucceeded()
        hideLoadingState()
        val reservationNew = ReservationNew(trip, pickupLocationName, dropOffPosition)
        viewModelScope.launch(Dispatchers.Main) {
            recreateHomeActivityAction.postValue(reservationNew)
        }
    }

    // The loading flag is set without updateView. verifyReservation calls updateView right after
    // this returns, which makes the spinner appear. Unregistered devices get the verification
    // sheet and no request.
    private fun checkRegistrationAndBook() {
        if (isDeviceRegistered()) {
            showLoadingState = true
            makeBookingRequest()
        } else {
            showVerificationRequired()
        }
    }

    // Reports fixed placeholder values; no real revenue or currency is known at this point.
    private fun trackReservationSucceeded() {
        track(
            Tracker.TrackableAction.FLEX_CONFIRM_RESERVE_ACTION,
            mapOf(
                "currency" to "Unavailable",
                "Usage revenue" to 0, // 0 here will never change
                "Credits" to 0
            )
        )
    }

    // Each status other than ALLOWED shows its own dialog or sheet and stops, and an unrecognised
    // status ends in handleUnknownError. The second argument is passed on as the bottom-sheet flag
    // for verifyReservation, not stored in the field of the same name. For example,
    // createReservation(memo) with the default true, with no protection chosen and PTDP rates
    // present, shows the damage-protection sheet instead of booking.
    fun createReservation(memo: String, damageProtectionSelected: Boolean = true) {
        when (
            statusHelper.canBookReservation(
                driver,
                selectedAccount,
                startDateTime,
                null
            )
        ) {
            // Show a dialog/popup, and do not create reservation
            StatusType.SUSPENDED_ERROR -> actionShowAccountSuspendedDialog.call()
            StatusType.LICENSE_EXPIRED_ERROR -> showExpiredLicense(::onUpdateLicenseButtonClicked)
            StatusType.PAYMENT_METHOD_EXPIRED_ERROR -> showPaymentMethodExpired(
                selectedAccount,
                ::onUpdateCardButtonClicked
            )
            StatusType.NO_PAYMENT_METHOD_ERROR -> showNoPaymentMethod(::onUpdateCardButtonClicked)
            StatusType.DELINQUENT_ERROR -> showOverDueBalanceSheet(selectedAccount, ::onOverDueButtonClicked)
            StatusType.APPLICATION_IN_REVIEW_ERROR -> showApplicationInReviewBanner()
            // The "Current" and "Future" strings flow on into the "Pause Status" tracking
            // attribute if the user tries to resume.
            StatusType.MEMBERSHIP_PAUSED_ERROR -> showPauseMembershipDialog("Current")
            StatusType.MEMBERSHIP_FUTURE_PAUSED_ERROR -> memberShipPauseBookingConflictFailure("Future")

            StatusType.ALLOWED -> verifyReservation(memo, damageProtectionSelected)

            else -> handleUnknownError()
        }
    }

    // A null description becomes an empty string; the raw error is passed on as is.
    private fun createReservationFailure(rawError: String?, description: String?) {
        showReservationFailureAction.postValue(
            ReservationFailureAction(description.orEmpty(), rawError)
        )
    }

    // Stores both flags and copies them into viewState together, so the UI and later booking
    // checks agree.
    fun damageProtectionOptionClicked(
        damageProtectionSelected: Boolean,
        isDamageProtectionSelectedThroughBottomSheet: Boolean = false
    ) {
        this.damageProtectionSelected = damageProtectionSelected
        this.isDamageProtectionSelectedThroughBottomSheet = isDamageProtectionSelectedThroughBottomSheet
        viewState = viewState.copy(
            damageProtectionSelected = this.damageProtectionSelected,
            damageProtectionSelectedThroughBottomSheet = this.isDamageProtectionSelectedThroughBottomSheet
        )
    }

    // The low-charge distance rule applies only when both a destination and a vehicle range exist.
    private fun destinationIsSetAndRangeKnown(rangeKm: Int?): Boolean =
        dropOffPosition != null && rangeKm != null

    // Called only when vehicle.hasDiscount() is true, and it asserts the promotional price is
    // non-null. The underline flag is the inverse of hasCostEstimate.
    private fun getFormattedDiscountValue(rate: Rate, hasCostEstimate: Boolean): String =
        rate.let {
            val currencyIsoString = it.currencyIso
            val price = it.promotionalPrice!!
            val rateTimeUnit = rateHelper.getRateTimeUnit(rate.unitCode)
            rateHelper.getFormattedRate(rateTimeUnit, currencyIsoString, price, !hasCostEstimate)
        }

    // A cost estimate, when present, replaces rate formatting entirely. Otherwise the base price
    // is formatted, with the last argument set to the inverse of hasDiscount.
    private fun getFormattedOriginalValue(
        costEstimate: String?,
        hasDiscount: Boolean,
        rate: Rate,
    ): String = costEstimate?.let { formatHelper.getFormattedCostEstimate(it) }
        ?: rate.let {
            val rateTimeUnit = rateHelper.getRateTimeUnit(it.unitCode)
            rateHelper.getFormattedRate(rateTimeUnit, it.currencyIso, it.price, !hasDiscount)
        }

    // Currency.getInstance throws IllegalArgumentException for an ISO code it does not know.
    private fun getInsurancePrice(rate: Rate): String {
        val currency = Currency.getInstance(rate.currencyIso)
        return formatHelper.getRoundedMonetaryValue(currency, rate.price)
    }

    // Builds a fresh state marked required with the account's memo description. verifyReservation
    // uses it when the memo check fails.
    private fun getMemoRequiredState(): MemoViewState {
        return MemoViewState().copy(
            description = selectedAccount.memoDescription,
            required = true
        )
    }

    // Returns an empty string when no search time is stored or the helper returns null.
    private fun getSecondsSinceSearch(): String =
        searchTrackingHelper.getSearchDateTime()?.let {
            trackingAttributesHelper.calculateSecondsSinceSearch(it).orEmpty()
        } ?: ""

    // Returns null rather than an empty array when protection is not selected. For example,
    // selected gives ["PER_TRIP_DAMAGE_PROTECTION"], unselected gives null.
    private fun getSelectedProducts(): Array<String>? =
        listOf("PER_TRIP_DAMAGE_PROTECTION".takeIf { damageProtectionSelected })
            .mapNotNull { it }.toTypedArray().takeIf { it.isNotEmpty() }

    // Uses the current local time rather than the selection's start time, in the location's zone,
    // which is asserted non-null. The result is passed through correctForDstGap for that zone.
    private fun getStartDateTime(details: SearchSelectionDetails): LocalDateTime =
        details.location.zoneId!!.run {
            correctForDstGap(timeHelper.getCurrentLocalDateTime(), this)
        }

    // Needs vehicle to be set, so it must run after initialise assigns it.
    private fun getVehicleFeatures() {
        subscribe(vehicleFeaturesRepository.getVehicleFeatures(vehicle.id), ::handleVehicleFeaturesResult)
    }

    // Shared by the card update, retry and payment-row handlers, all with the review-and-reserve
    // source attribute.
    private fun goToPaymentUpdateScreen() {
        paymentUpdateHelper.goToPaymentUpdateScreen(
            driver,
            selectedAccount,
            EventAttribute.Attribute.REVIEW_AND_RESERVE_SOURCE,
            showAdyenPaymentDialogAction,
            actionShowMessage
        )
    }

    // Any result other than Success, including an unrecognised one, goes to the error handler.
    private fun handleBookReservationResult(createReservationResult: ReservationCreateResult) {
        if (createReservationResult is ReservationCreateResult.Success) {
            onCreateReservationSuccess(createReservationResult.trip)
        } else {
            onCreateReservationError(createReservationResult)
        }
    }

    // Failures are ignored, so driver and the phone number keep their earlier values.
    private fun handleDriverResult(result: DriverRepositoryResult) {
        when (result) {
            is DriverRepositoryResult.Success -> onDriverSuccess(result.driver)
            else -> Unit
        }
    }

    // Only the HOLD_15 category is used; if it is absent, nothing is posted and the user gets no
    // hold offer.
    private fun handleHoldTimeCategories(holdTimeCategories: List<HoldTimeCategory>) {
        val hold15HoldTime = holdTimeCategories.find { it.productKey == HOLD_15 }
        hold15HoldTime?.let {
            val holdPrice = formatHelper.getFormattedCost(it.cost)
            keepHoldPriceEvent.postValue(holdPrice)
        }
    }

    private fun handleHoldTimeCategoriesSuccess(result: HoldTimeCategoriesResult) {
        if (result is HoldTimeCategoriesResult.Success) {
            handleHoldTimeCategories(result.categories)
        }
    }

    // An empty rate list and a failed request are both logged, and damage protection stays hidden
    // in either case.
    private fun handleInsuranceRatesResult(result: InsuranceRatesResult) {
        if (result is InsuranceRatesResult.Success) {
            if (result.rates.isNullOrEmpty()) {
                loggingHelper.logException(
                    RuntimeException(
                        "Requested - Insurance Rates, Received - Empty rates" + result.toString()
                    )
                )
            } else {
                showDamageProtection(result.rates)
            }
        } else {
            loggingHelper.logException(RuntimeException("Requested - Insurance Rates, Received - Failure"))
        }
    }

    // The dynamic flag is cleared first so a failed or generic result cannot leave it stale. On
    // Failure the URLs keep their previous values and the text falls back to the default string.
    // airportRulesAvailable follows whatever airport URL is then held.
    private fun handleParkingRulesResult(result: FloatingParkingRulesResult) {
        var parkingRulesText: String? = null
        val parkingRulesDefaultText = resourceHelper.getString(R.string.view_zipzone_parking_rules)
        dynamicParkingRulesUsed = false

        when (result) {
            is FloatingParkingRulesResult.Success -> {
                zipzoneParkingRulesUrl = result.floatingParkingRules.dropOffRulesUrl
                estimateAirportRulesUrl = result.floatingParkingRules.airportRulesUrl

                // Without the borough feature or a municipality, this stays null and the default
                // text is used below.
                parkingRulesText = getParkingRulesText(result, parkingRulesText)
            }
            is FloatingParkingRulesResult.Failure -> loggingHelper.logException(RuntimeException(result.reason))
        }

        viewState = viewState.copy(
            airportRulesAvailable = estimateAirportRulesUrl.isNotNullOrBlank(),
            parkingRulesText = parkingRulesText ?: parkingRulesDefaultText
        )
    }

    // Returns the input unchanged unless the feature flag is on, a drop-off rules URL exists and a
    // municipality is given. Only then does it set the dynamic flag.
    private fun getParkingRulesText(
        result: FloatingParkingRulesResult.Success,
        parkingRulesText: String?,
    ): String? {
        var parkingRulesText1 = parkingRulesText
        if (featureSwitch.isEnabled(FeatureFlag.BOROUGH_NAMES_IN_PARKING) &&
            result.floatingParkingRules.dropOffRulesUrl != null
        ) {
            result.floatingParkingRules.dropOffMunicipality?.let {
                dynamicParkingRulesUsed = true
                parkingRulesText1 = resourceHelper.getString(R.string.dynamic_zipzone_parking_rules, it)
            }
        }
        return parkingRulesText1
    }

    // On success it shows a toast and refreshes accounts from the server, which updates the
    // payment details. On failure it shows an error sheet.
    private fun handlePauseMemberShipResult(result: PauseMembershipResult) {
        hideLoadingState()
        if (result is PauseMembershipResult.Success) {
            showMessage(resourceHelper.getString(R.string.resume_toast_title))
            setAccountDetails(true)
        } else {
            showResumeErrorBottomSheet()
        }
    }

    // Shows a generic message and logs the driver, account and eligibility data, using "unknown"
    // when the driver is not loaded.
    private fun handleUnknownError() {
        val errorMessage = resourceHelper.getGenericFailureMessage()
        showMessage(errorMessage)

        val driverId = driver?.id ?: "unknown"

        val eligibilityState = driver?.eligibilityStatus?.apiStatus ?: "unknown"

        val logData = mapOf<String, Any>(
            "Driver ID" to driverId,
            "Account Id" to selectedAccount.id,
            "Eligibility Status" to eligibilityState,
            "account_status_normal" to selectedAccount.accountStatusIsNotNormal.not().toString()
        )

        val error = RuntimeException("Unexpected Reservation Error")
        loggingHelper.logException(error, logData)
    }

    // featuresLoading is cleared on both outcomes so the UI stops waiting even after a failure.
    private fun handleVehicleFeaturesResult(result: VehicleFeaturesResult) {
        when (result) {
            is VehicleFeaturesResult.Success -> features = result.features
            is VehicleFeaturesResult.Failure -> Unit
        }
        viewState = viewState.copy(features = features, featuresLoading = false)
    }

    private fun hideLoadingState() {
        showLoadingState = false
        updateView()
    }

    // The rates arrive in a coroutine; the damage protection offer appears only once they load.
    private fun initializeInsurancePurchaseFlow(selectionDetails: SearchSelectionDetails) {
        viewModelScope.launch {
            handleInsuranceRatesResult(
                insuranceRatesRepository.getInsuranceRates(
                    selectionDetails.vehicle.id
                )
            )
        }
    }

    private fun isDeviceRegistered(): Boolean =
        registrationCredentialsHelper.containsTokenForCurrentUser()

    // With range 100 km the limit is 100 × 0.9 = 90.0: a distance of 95 returns true, while 90
    // returns false. An unknown distance returns false.
    private fun isEstimateDistanceGreaterThan(rangeKm: Int?): Boolean {
        if (rangeKm == null) return false
        val cost = distanceKm
        return cost != null && cost > (rangeKm * DISTANCE_MULTIPLIER)
    }

    // Used when no destination or range is known; a charge under 30 percent triggers the warning.
    private fun isVehicleUnderPowered(): Boolean =
        vehicle.percentCharged < PERCENTAGE_CHARGED_WARNING_MARK

    // A null hold key is a normal booking, and HOLD_15 asks for the paid extended hold. The
    // account id comes from the repository, not from selectedAccount. The request includes the
    // memo text stored at the last passed check.
    private fun makeBookingRequest(holdTimeProductKey: String? = null) {
        val request = CreateReservationRequest(
            vehicle = vehicle,
            deviceId = registrationCredentialsHelper.getDeviceId(),
            accountId = accountRepository.selectedAccountId,
            serviceType = vehicle.serviceType,
            startDateTime = startDateTime,
            memo = memoText,
            holdProductKey = holdTimeProductKey,
            products = getSelectedProducts(),
            flexEstimateId = estimateIdentifierHelper.flexEstimateId
        )

        viewModelScope.launch {
            handleBookReservationResult(
                reservationCreateRepository.createReservation(request)
            )
        }
    }

    // The sheet's action goes to resumePauseMemberShipButtonClicked with the given pause status.
    private fun memberShipPauseBookingConflictFailure(pausedStatus: String) {
        errorHelper.showMembershipPauseBookingConflictError(
            selectedAccount,
            actionShowBottomSheetDialog
        ) {
            resumePauseMemberShipButtonClicked(pausedStatus)
        }
    }

    // Takes effect only at the next refreshData, which passes the flag to the driver fetch.
    private fun notifyClearDriverCache() {
        checkForNewDriverStatus = true
    }

    // Also reapplies whether the credit card can be updated, using the current selectedAccount.
    private fun onDriverSuccess(driver: Driver) {
        checkForNewDriverStatus = false
        memberServicesPhoneNumber = driver.memberServicesPhone
        this.driver = driver
        viewState = viewState.copy(canUpdateCreditCard = selectedAccount.canUpdateCC())
    }

    // The spinner is shown before the resume call. handlePauseMemberShipResult hides it whatever
    // the result.
    private fun onResumeMembershipClicked(pausedStatus: String) {
        viewModelScope.launch(Dispatchers.Main) {
            showLoadingState()
            trackAccountPauseMembershipAction(pausedStatus)
            handlePauseMemberShipResult(updatePauseMembershipRepository.resumeMembership(selectedAccount.id))
        }
    }

    private fun onTryAgainClicked() {
        goToPaymentUpdateScreen()
    }

    private fun onUpdateCardButtonClicked() {
        goToPaymentUpdateScreen()
    }

    // checkForUpdate is the checkForNewDriverStatus value read at call time.
    private fun refreshDriver(checkForUpdate: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            handleDriverResult(driverRepository.getDriver(checkForUpdate))
        }
    }

    // The memo matters only when required; a blank or whitespace-only memo then fails.
    private fun requirementsAreSatisfiedBy(memo: String): Boolean {
        return memoRequired.not() || !memo.isBlank()
    }

    // Returns a mutable map so trackReservationCreated can add the reservation id. Missing range
    // or distance is recorded as "unknown".
    private fun reservationTrackingMap(rangeKm: Int?, distanceKm: Int?): MutableMap<String, Any> = mutableMapOf(
        "Vehicle ID" to vehicle.id,
        "Charge Level" to vehicle.percentCharged,
        "Range Km" to (rangeKm ?: "unknown"),
        "Distance Estimate" to (distanceKm ?: "unknown")
    )

    // Non-owners and non-admins only get the event tracked; owners and admins see the resume
    // confirmation.
    private fun resumePauseMemberShipButtonClicked(pausedStatus: String) {
        if (selectedAccount.isOwnerOrAdmin().not()) {
            trackAccountPauseMembershipAction(pausedStatus)
        } else {
            showResumeConfirmationModal(pausedStatus)
        }
    }

    // With refresh, accounts are reloaded from the server before the selected account and the
    // multiple-accounts flag are read. The payment row is rebuilt after that.
    fun setAccountDetails(refresh: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            if (refresh) {
                accountRepository.refreshAccounts()
            }
            selectedAccount = accountRepository.selectedAccount
            hasMultipleAccounts = accountRepository.hasMultipleAccounts()
            showPaymentMethodDetails()
        }
    }

    // With a discount and no estimate, the original value is underlined and struck through next to
    // the discounted price. With an estimate, the estimate is the original value, the discount is
    // formatted with the estimate flag set, and no underline is shown.
    private fun setFooterText(rate: Rate) {
        val hasDiscount = vehicle.hasDiscount()
        val hasCostEstimate = costEstimate != null
        val displayOriginalValueUnderline = hasDiscount && !hasCostEstimate
        val originalValue = getFormattedOriginalValue(costEstimate, displayOriginalValueUnderline, rate)
        val discountValue = if (hasDiscount) getFormattedDiscountValue(rate, hasCostEstimate) else ""
        val strikeThroughText = SpannableString(
            if (hasDiscount) {
                formatHelper.getStrikeThroughText(originalValue, R.style.Deprecated_Body2_StrikeThrough)
            } else {
                ""
            }
        )

        viewState = viewState.copy(
            footerRates = FloatingRatesViewState(
                displayOriginalValueUnderline,
                originalValue,
                discountValue,
                strikeThroughText,
                hasCostEstimate
            )
        )
    }

    // Uses the vehicle passed in, not the field, though initialise passes the field.
    private fun setHeader(vehicle: Vehicle) {
        viewState = viewState.copy(
            header = FloatingReviewHeaderViewState(
                vehicleMakeModel = formatHelper.formatVehicleMakeModel(vehicle),
                plate = formatHelper.formatNameAndPlate(vehicle),
                imageUrl = vehicle.imageUrl
            )
        )
    }

    // Needs vehicle and pickupLocationName already set. selectedAccount may still be the empty
    // account here, so setAccountDetails rebuilds the payment row later.
    private fun setInitialViewState() {
        setHeader(vehicle)
        setPickupLocation(pickupLocationName)
        setFooterText(vehicle.rate)
        setRatesText(vehicle.rates)
        showPaymentMethodDetails()
    }

    // Rebuilds memoViewState as a plain error state only when the value changes. That replaces any
    // required or description state set earlier.
    private fun setMemoInError(value: Boolean) {
        if (memoInError != value) {
            memoViewState = MemoViewState(error = value)
            updateView()
        }
        memoInError = value
    }

    private fun setPickupLocation(pickupLocation: String) {
        viewState = viewState.copy(pickupLocation = pickupLocation)
    }

    // The daily allowance and overage rate default to 0 and 0.0 when no rate has both. When there
    // is no discount, the discount text is empty.
    private fun setRatesText(rates: List<Rate>) {
        val hasDiscount = vehicle.hasDiscount()

        val ratesText = rateHelper.getFormattedRates(rates, false)
        val strikeThroughRatesText =
            if (hasDiscount) rateHelper.getFormattedRates(vehicle.rates, true) else ""
        val discountRatesText =
            formatHelper.getStrikeThroughText(ratesText, R.style.Deprecated_Body2_StrikeThrough)
        // The last rate carrying both a daily allowance and an overage rate wins
        var dailyAllowance = 0
        var overageRate = 0.0
        rates.forEach { rate ->
            if (rate.dailyAllowance != null && rate.overageRate != null) {
                dailyAllowance = rate.dailyAllowance ?: 0
                overageRate = rate.overageRate ?: 0.0
            }
        }

        val ratesViewState = FloatingRatesViewState(
            displayOriginalValueUnderline = hasDiscount,
            originalValue = ratesText,
            discountValue = strikeThroughRatesText,
            discountAppliedValue = discountRatesText,
            dailyAllowance = dailyAllowance,
            overageRate = overageRate
        )

        viewState = viewState.copy(ratesText = ratesViewState)
    }

    // The sheet is shown only when protection is not selected, PTDP rates exist and the caller's
    // flag is true.
    private fun shouldShowDamageProtectionBottomSheet(selectedThroughBottomSheet: Boolean): Boolean =
        damageProtectionSelected.not() && ptdpRates.isNotEmpty() && selectedThroughBottomSheet

    // Only electric vehicles that have not yet shown the warning qualify. A known destination and
    // range use the 90 percent distance rule; otherwise the 30 percent charge rule applies.
    private fun shouldShowLowChargeWarning(): Boolean {
        val rangeKm: Int? = vehicle.rangeKm
        return hasSeenLowChargeWarning.not() && vehicle.electric && when {
            destinationIsSetAndRangeKnown(rangeKm) -> isEstimateDistanceGreaterThan(rangeKm)
            else -> isVehicleUnderPowered()
        }
    }

    // Posted directly to the bottom-sheet action with a cancel option and no button callback.
    private fun showApplicationInReviewBanner() {
        val dialogData = bottomSheetHelper.getBottomSheetData(
            title = R.string.application_under_review_dialog_title,
            message = R.string.application_under_review_dialog_message,
            buttonLabel = R.string.application_under_review_dialog_button_label,
            showCancel = true
        )
        actionShowBottomSheetDialog.postValue(dialogData)
    }

    // The offer appears only when PTDP rates exist and the account's selected waiver is non-null
    // and standard. The waiver is read from the repository's selected account with the current
    // driver, which may still be null.
    private fun showDamageProtection(rates: List<Rate>) {
        ptdpRates = rates
            .filter { it.isFlexPTDP }
        val selectedWaiver = accountRepository.selectedAccount.getSelectedWaiver(driver)
        if (ptdpRates.isNotEmpty() && selectedWaiver != null && selectedWaiver.isStandard()) {
            viewState = viewState.copy(
                showDamageProtection = true,
                damageProtectionText =
                    resourceHelper.getString(
                        R.string.flex_damage_protection_text,
                        getInsurancePrice(ptdpRates[0])
                    )
            )
        }
    }

    // Used for unrecognised reservation results; the sheet has only a dismiss button.
    private fun showGenericError() {
        val description = resourceHelper.getGenericFailureMessage()
        val buttonText = resourceHelper.getString(R.string.dialog_got_it)

        showBottomSheet(
            BottomSheetData(
                description = description,
                primaryButton = buttonText
            )
        )
    }

    private fun showLoadingState() {
        showLoadingState = true
        updateView()
    }

    // The sheet's action leads to resumePauseMemberShipButtonClicked with the given status.
    private fun showPauseMembershipDialog(pausedStatus: String) {
        errorHelper.showMembershipPauseError(
            selectedAccount,
            actionShowBottomSheetDialog
        ) {
            resumePauseMemberShipButtonClicked(pausedStatus)
        }
    }

    // Tapping the payment row goes to onPaymentClicked, which opens the payment update flow.
    private fun showPaymentMethodDetails() {
        viewState = viewState.copy(
            paymentDetails = getPaymentDetailsViewState(
                resourceHelper,
                selectedAccount,
                hasMultipleAccounts,
                ::onPaymentClicked
            )
        )
    }

    // Confirming calls onResumeMembershipClicked; tapping outside dismisses the sheet.
    private fun showResumeConfirmationModal(pausedStatus: String) {
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                title = R.string.resume_bottomsheet_title,
                message = R.string.resume_bottomsheet_description,
                buttonLabel = R.string.account_status_resume_button,
                onButtonClick = { onResumeMembershipClicked(pausedStatus) },
                showCancel = true,
                dismissOnTouchOutside = true,
                showClose = false
            )
        )
    }

    private fun showResumeErrorBottomSheet() {
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                title = R.string.resume_failure_title,
                message = R.string.resume_failure_message,
                buttonLabel = R.string.dialog_got_it,
                showCancel = true,
                dismissOnTouchOutside = true,
                showClose = false
            )
        )
    }

    // Confirming sends a LogoutEvent with true through logoutNotifier.
    private fun showVerificationRequired() {
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                title = R.string.device_verification_needed_title,
                message = R.string.device_verification_needed_text,
                buttonLabel = R.string.device_verification_needed_action,
                onButtonClick = { logoutNotifier.notify(LogoutEvent(true)) },
                showCancel = true
            )
        )
    }

    // "Resume Requested" records whether the account is owner or admin, which matches the branch
    // taken in resumePauseMemberShipButtonClicked.
    private fun trackAccountPauseMembershipAction(pausedStatus: String) {
        track(
            Tracker.TrackableAction.PAUSE_MEMBERSHIP_NOTIFIED,
            mapOf(
                "Screen" to "Flex Review And Pay",
                "Pause Status" to pausedStatus,
                "Resume Requested" to selectedAccount.isOwnerOrAdmin(),
                "Trip Type" to ServiceType.FLOATING.trackableName,
                "Trip Status" to "Booking Attempted"
            )
        )
    }

    private fun trackPTDP() {
        track(
            Tracker.TrackableAction.FLEX_PTDP_PURCHASED,
            EventAttribute("From Bottom Sheet", isDamageProtectionSelectedThroughBottomSheet)
        )
    }

    // Reads startDateTime once into a local. After the main event, a second event links the
    // booking to a low-charge warning the user saw.
    private fun trackReservationCreated(trip: Trip) {
        val startDateTime = this.startDateTime
        track(
            Tracker.TrackableAction.RESERVATION_CREATED,
            mapOf(
                "Vehicle Make" to trip.vehicle.make,
                "Vehicle Model" to trip.vehicle.model,
                "Vehicle Nickname" to trip.vehicle.name,
                "Vehicle ID" to trip.vehicle.id,
                "Estimated Cost" to "Unavailable",
                "Trip Type" to trip.vehicle.serviceType.trackableName,
                "Start Day" to
                    startDateTime.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                "Start Time" to toString(
                    startDateTime.toLocalTime(),
                    "HH:mm"
                ),
                "Days in Advance" to "0",
                "End Day" to "Unavailable",
                "End Time" to "Unavailable",
                "Currency" to "Unavailable",
                "Revenue" to 0,
                "Reservation ID" to trip.reservationId,
                "Currency ISO" to "Unavailable",
                "Rounded Revenue" to 0,
                "Reservation Start Date" to getDateString(startDateTime),
                "Reservation Start Time" to getTimeString(startDateTime),
                "insurance_revenue" to trip.trackingInsuranceRevenue,
                "Liability" to trip.additionalLiabilityRevenue,
                "Damage" to trip.damageProtectionRevenue
            )
        )

        if (hasSeenLowChargeWarning) {
            val trackingMap = reservationTrackingMap(trip.vehicle.rangeKm, distanceKm)
            trackingMap["Reservation ID"] = trip.reservationId
            track(Tracker.TrackableAction.FLEX_EV_LOW_CHARGE_WARNING_FOLLOWED_BY_BOOKING, trackingMap)
        }
    }

    // A missing status becomes 0 and a missing description becomes "UNDEFINED".
    private fun trackReservationFailure(status: Int?, description: String?) {
        track(
            Tracker.TrackableAction.RESERVATION_FAILURE,
            mapOf(
                "Status code" to (status ?: 0),
                "description" to (description ?: "UNDEFINED")
            )
        )
    }

    // Needs vehicle, so initialise must run first.
    fun trackConfirmBookButtonClicked() {
        track(
            Tracker.TrackableAction.TAPPED_CONFIRMED_BOOKING_BUTTON,
            mapOf(
                "Minutes In Advance" to "0", // 0 here will never change
                "Seconds Since Search" to getSecondsSinceSearch(),
                "Trip Type" to vehicle.serviceType.trackableName
            )
        )
    }

    fun trackUpdateLicenseDialogOptionsClicked(selectedOptionEventAttribute: EventAttribute) {
        track(
            Tracker.TrackableAction.DRIVER_STATUS_ALERT_DISMISSED,
            EventAttribute.Attribute.DRIVER_STATUS_EXPIRED_LICENSE,
            selectedOptionEventAttribute
        )
    }

    // Location Result is sent one-based; timeIsFlexible is recorded as a string.
    fun trackVehicleDetailsReviewed(data: SearchSelectionDetails, source: String?) {
        val attributesMap = hashMapOf<String, Any>()
        with(data.vehicle) {
            attributesMap["Vehicle Make"] = make
            attributesMap["Vehicle Model"] = model
            attributesMap["Vehicle Nickname"] = name
        }
        attributesMap["Browse By Day"] = data.timeIsFlexible.toString()
        attributesMap["Location Result"] = data.locationResultIndex.toOneBasedIndex()
        attributesMap["Vehicle ID"] = data.vehicle.id
        attributesMap["Source"] = source.orEmpty()
        attributesMap["Search ID"] = searchTrackingHelper.getSearchId()
        attributesMap["Trip Type"] = ServiceType.FLOATING.trackableName
        track(
            Tracker.TrackableAction.FLEX_VEHICLE_DETAILS_REVIEWED,
            attributesMap
        )
    }

    // Always enables the button; refreshData calls it once memo rules are applied.
    private fun updateConfirmButton() {
        viewState = viewState.copy(
            isConfirmEnabled = true
        )
    }

    // A null position is passed straight to the repository.
    private fun updateParkingRules(dropOffLatLong: GeoPosition?) {
        viewModelScope.launch(Dispatchers.Main) {
            handleParkingRulesResult(floatingParkingRulesRepository.getFloatingParkingRules(dropOffLatLong))
        }
    }

    // Pushes the two plain fields into viewState in one copy; their changes are invisible until
    // this runs.
    private fun updateView() {
        viewState = viewState.copy(
            memoViewState = memoViewState,
            showLoadingState = showLoadingState
        )
    }

    // This also makes the memo field visible with the account's description, so it always changes
    // the view. Only the required flag is returned.
    private fun useMemoRequirements(): Boolean {
        viewState = viewState.copy(
            memoViewState = MemoViewState().copy(
                visible = true,
                description = selectedAccount.memoDescription
            )
        )
        return selectedAccount.memoRequired
    }

    // Checks run in order: damage-protection sheet, low-charge warning, memo requirement. The
    // first that applies stops the booking. memoViewState is reset first and updateView always
    // runs last, so an old memo error is cleared and the loading flag from
    // checkRegistrationAndBook is shown.
    private fun verifyReservation(memo: String, selectedThroughBottomSheet: Boolean) {
        memoViewState = MemoViewState()
        when {
            shouldShowDamageProtectionBottomSheet(selectedThroughBottomSheet) -> {
                showFlexDamageProtectionDialogAction.postValue(getInsurancePrice(ptdpRates[0]))
            }
            shouldShowLowChargeWarning() -> showLowChargeWarning.call()
            requirementsAreSatisfiedBy(memo) -> {
                memoText = memo
                checkRegistrationAndBook()
            }
            else -> memoViewState = getMemoRequiredState()
        }
        updateView()
    }

    // Opens the server's airport URL when one is held; otherwise the built-in instructions are
    // shown.
    fun airportInstructionsSelected(context: Context, fragmentManager: FragmentManager) {
        estimateAirportRulesUrl?.let { url ->
            webRedirectHelper.openCustomTabsUrl(context, fragmentManager, url)
        } ?: parkingRulesHelper.displayFlexAirportInstructions(context, fragmentManager)
    }

    // The sheet is shown before any status check. Otherwise booking proceeds with the bottom-sheet
    // flag false, which skips the second sheet check in verifyReservation.
    fun checkForDamageProtectionAndMakeReservation(memo: String) {
        if (!damageProtectionSelected && ptdpRates.isNotEmpty()) {
            showFlexDamageProtectionDialogAction.postValue(getInsurancePrice(ptdpRates[0]))
        } else {
            createReservation(memo, false)
        }
    }

    // Sends the hold request directly, without the status, registration, memo or loading steps of
    // the normal path.
    fun createExtendedHoldReservation() {
        makeBookingRequest(HOLD_15)
    }

    fun damageProtectionLeanMoreClicked() {
        actionOpenCustomTabsUrl.value = resourceHelper.getString(R.string.flex_damage_protection_learn_more_url)
    }

    fun destroy() {
        memoText = ""
    }

    // Hides the spinner first, then handles each result type. Memo errors mark the memo field,
    // paid-hold errors fetch hold prices for keepHoldPriceEvent, and payment failures show their
    // dialogs from main-thread coroutines. Every branch ends in one logged exception; branches
    // that set no text log an empty message.
    fun onCreateReservationError(reservationResult: ReservationCreateResult) {
        hideLoadingState()
        val defaultErrorMessage = resourceHelper.getString(R.string.create_reservation_failure)
        var errorMessageForLogging = ""
        when (reservationResult) {
            is ReservationCreateResult.InvalidMemoError -> {
                val description = resourceHelper.getString(R.string.memo_validation_failure)
                createReservationFailure(reservationResult.reason, description)
                setMemoInError(true)
                errorMessageForLogging = resourceHelper.getString(R.string.memo_validation_failure, reservationResult.reason)
                trackReservationFailure(reservationResult.status, reservationResult.code)
            }
            is ReservationCreateResult.PaidHoldRequiredError -> {
                subscribe(
                    holdTimeCategoriesRepository.getHoldTimeCategories(),
                    ::handleHoldTimeCategoriesSuccess
                )
                errorMessageForLogging = "Paid hold required error " + reservationResult.reason
            }
            is ReservationCreateResult.Failure -> {
                createReservationFailure(reservationResult.reason, defaultErrorMessage)
                errorMessageForLogging = reservationResult.reason
                trackReservationFailure(reservationResult.status, reservationResult.code)
            }
            is ReservationCreateResult.PreAuthorizationFailure -> {
                viewModelScope.launch(Dispatchers.Main) {
                    trackReservationFailure(reservationResult.status, reservationResult.code)
                    showCardDeclinedDialog()
                }
            }
            is ReservationCreateResult.CardExpiredFailure -> {
                viewModelScope.launch(Dispatchers.Main) {
                    trackReservationFailure(reservationResult.status, reservationResult.code)
                    showPaymentMethodExpired(selectedAccount, ::onUpdateCardButtonClicked)
                }
            }
            is ReservationCreateResult.NoPaymentMethodFailure -> {
                viewModelScope.launch(Dispatchers.Main) {
                    trackReservationFailure(reservationResult.status, reservationResult.code)
                    showNoPaymentMethod(::onUpdateCardButtonClicked)
                }
            }
            is ReservationCreateResult.MemberShipPauseFailure -> {
                errorMessageForLogging = "Pause membership failure"
                trackReservationFailure(reservationResult.status, reservationResult.code)
                showPauseMembershipDialog("Current")
            }
            else -> showGenericError()
        }
        loggingHelper.logException(RuntimeException("Requested - Book reservation, Received - $errorMessageForLogging"))
    }

    // Success handling runs first, then creation tracking. PTDP tracking follows only when
    // protection was selected.
    fun onCreateReservationSuccess(trip: Trip) {
        createReservationSuccess(trip)
        trackReservationCreated(trip)

        if (damageProtectionSelected) {
            trackPTDP()
        }
    }

    // The nav-graph flag picks between the event and the older navigation request; both carry the
    // same details.
    fun onEstimateClicked(selectionDetails: SearchSelectionDetails) {
        if (featureSwitch.isEnabled(FeatureFlag.ENABLE_NAV_GRAPH)) {
            actionGotoTripCostEstimate.postValue(selectionDetails)
        } else {
            actionNavigate.value = TripCostEstimateNavigationRequest(selectionDetails)
        }
    }

    fun onOverDueButtonClicked() {
        navigateToOverdueBalanceEvent.postValue(OverdueBalanceNavigationRequest())
    }

    fun onPaymentClicked() {
        goToPaymentUpdateScreen()
    }

    // Flags the next driver fetch to check for updates, tracks the choice, and then asks the UI to
    // start the license update.
    fun onUpdateLicenseButtonClicked() {
        notifyClearDriverCache()
        trackUpdateLicenseDialogOptionsClicked(
            EventAttribute.Attribute.SELECTED_OPTION_UPDATE
        )

        updateLicenseAction.call()
    }

    // Sends the features loaded so far, which is empty if the load failed or has not finished.
    fun onViewAllFeaturesClicked() {
        if (featureSwitch.isEnabled(FeatureFlag.ENABLE_NAV_GRAPH)) {
            actionGotoVehicleFeatures.postValue(VehicleFeatures(features))
        } else {
            doNavigationRequest(
                VehicleFeaturesNavigationRequest(
                    features,
                    EventAttribute.Attribute.REVIEW_RESERVATION_SOURCE
                )
            )
        }
    }

    // Needs initialise first, since the footer reads vehicle. The driver and parking rules load in
    // coroutines and may finish after the confirm button is enabled.
    fun refreshData() {
        refreshDriver(checkForNewDriverStatus)
        updateParkingRules(dropOffPosition)
        setFooterText(vehicle.rate)
        memoRequired = useMemoRequirements()
        updateConfirmButton()
    }

    // Stores the name and shows it. It does not change dropOffPosition, which is set separately.
    fun setDropOffLocationName(dropOffLocation: String?) {
        this.dropOffLocation = dropOffLocation
        viewState = viewState.copy(dropOffLocation = this.dropOffLocation)
    }

    // Stores the position only. The view and parking rules update at the next refreshData.
    fun setDropOffPosition(dropOffPosition: GeoPosition?) {
        this.dropOffPosition = dropOffPosition
    }

    // The order matters: vehicle, pickup name and start time must be set before the feature load
    // and setInitialViewState read them. Account details and insurance rates arrive later in
    // coroutines. The low-charge flag is reset for each new selection.
    fun initialise(selectionDetails: SearchSelectionDetails) {
        bookingStartTine = selectionDetails.startDateTime
        vehicle = selectionDetails.vehicle
        pickupLocationName = selectionDetails.locationName
        startDateTime = getStartDateTime(selectionDetails)
        getVehicleFeatures()
        setAccountDetails()
        initializeInsurancePurchaseFlow(selectionDetails)
        hasSeenLowChargeWarning = false

        setInitialViewState()
    }

    // Clears the memo error once the user edits the text, and rebuilds the memo state only if it
    // was in error.
    fun memoTextUpdated() {
        setMemoInError(false)
    }

    // Uses the phone number from the last successful driver fetch; it is null until one succeeds.
    fun onCallDranoza() {
        openDialer(memberServicesPhoneNumber)
    }

    // Called for PreAuthorizationFailure results; the sheet comes from the payment failure helper.
    fun showCardDeclinedDialog() {
        showBottomSheet(paymentFailureMessageHelper.getBottomSheetCardDeclinedDialog())
    }

    // Records that the low-charge warning ended without a booking, with range and distance or
    // "unknown".
    fun trackNoReservationCreated() {
        val trackingMap = reservationTrackingMap(vehicle.rangeKm, distanceKm)
        track(Tracker.TrackableAction.FLEX_EV_LOW_CHARGE_WARNING_FOLLOWED_BY_CANCELLATION, trackingMap)
    }

    // The tracking attribute depends on whether municipality-specific text was shown. The server
    // URL opens when held; otherwise the default rules show.
    fun zipzoneParkingRulesSelected(context: Context, fragmentManager: FragmentManager) {
        if (dynamicParkingRulesUsed) {
            track(
                Tracker.TrackableAction.FLEX_PARKING_RULES_ACTION,
                EventAttribute.Attribute.REVIEW_AND_RESERVE_SOURCE,
                EventAttribute.Attribute.FLEX_DYNAMIC_ESTIMATE_LINK_TEXT
            )
        } else {
            track(
                Tracker.TrackableAction.FLEX_PARKING_RULES_ACTION,
                EventAttribute.Attribute.REVIEW_AND_RESERVE_SOURCE,
                EventAttribute.Attribute.FLEX_GENERIC_LINK_TEXT
            )
        }

        zipzoneParkingRulesUrl?.let { url ->
            webRedirectHelper.openCustomTabsUrl(context, fragmentManager, url)
        } ?: parkingRulesHelper.displayDefaultParkingRules(context, fragmentManager)
    }
}

/**
 * Percent-charged threshold for the warning when no destination or range is known.
 */
private const val PERCENTAGE_CHARGED_WARNING_MARK = 30f
/**
 * Fraction of the vehicle range a trip distance must exceed to trigger the warning.
 */
private const val DISTANCE_MULTIPLIER = 0.9
/**
 * Product key for the paid extended hold, used both to find its price and to request it.
 */
private const val HOLD_15 = "HOLD_15"
