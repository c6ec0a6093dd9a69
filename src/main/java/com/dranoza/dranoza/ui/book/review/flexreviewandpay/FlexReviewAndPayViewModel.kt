/*
 * Runs the review-and-pay screen for an immediate flex booking. initialise takes a
 * SearchSelectionDetails, fills a FloatingReviewAndReserveViewState and starts loading vehicle
 * features and account details, and refreshData later adds parking rules, memo rules and the
 * confirm button. Every assignment to viewState is posted to viewStateLiveData, and one-shot UI
 * signals go out on the SingleLiveEvent and SingleLiveAction fields. A booking attempt goes
 * through createReservation, which turns a StatusHelper verdict into either verifyReservation or a
 * blocking prompt. verifyReservation checks the damage-protection offer, the EV low-charge warning
 * and the memo rule before checkRegistrationAndBook sends a CreateReservationRequest from a
 * coroutine, and the result is split into success navigation with tracking or a per-error handler.
 * initialise must run first, because vehicle, startDateTime, details and pickupLocationName are
 * lateinit.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.sharedui.components.domain.ClickableTextContent
import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.FloatingParkingRulesRepository
import com.dranoza.dranoza.api.repositories.HoldTimeCategoriesRepository
import com.dranoza.dranoza.api.repositories.InsuranceRatesRepository
import com.dranoza.dranoza.api.repositories.InsuranceRatesResult
import com.dranoza.dranoza.api.repositories.PausedMembershipRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository
import com.dranoza.dranoza.api.repositories.VehicleFeaturesRepository
import com.dranoza.dranoza.api.repositories.VehicleFeaturesResult
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.api.repositories.reservation.ReservationResult
import com.dranoza.dranoza.events.LogoutEvent
import com.dranoza.dranoza.events.create.CreateReservationRequest
import com.dranoza.dranoza.helpers.AlertDialogHelper
import com.dranoza.dranoza.helpers.ErrorHelper
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper
import com.dranoza.dranoza.helpers.RateHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.SearchTrackingHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.StatusType
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.correctForDstGap
import com.dranoza.dranoza.helpers.getDateString
import com.dranoza.dranoza.helpers.getTimeString
import com.dranoza.dranoza.helpers.isNotNullOrBlank
import com.dranoza.dranoza.helpers.toOneBasedIndex
import com.dranoza.dranoza.helpers.toString
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.FloatingParkingRules
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.HoldTimeCategory
import com.dranoza.dranoza.model.Rate
import com.dranoza.dranoza.model.ReservationNew
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.dranoza.model.VehicleFeature
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.TrackingAttributesHelper
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.book.PromptUseCase
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionHelper
import com.dranoza.dranoza.ui.book.review.reviewandreserve.SearchSelectionDetails
import com.dranoza.dranoza.ui.book.review.reviewandreserve.getPaymentDetailsViewState
import com.dranoza.dranoza.ui.book.review.vehiclefeatures.VehicleFeatures
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveEducationVariant
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveNavigationData
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import com.dranoza.dranoza.ui.shared.BottomSheetData
import java.time.LocalDateTime
import java.time.format.TextStyle
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.properties.Delegates

/**
 * Built by constructor injection. The repositories supply data, and the helpers format text, build
 * prompts, track events and log; screen-level services such as resourceHelper, bottomSheetHelper,
 * showBottomSheet and track come from BaseViewModel.
 */
class FlexReviewAndPayViewModel @Inject constructor(
    baseViewModelTools: BaseViewModelTools,
    private val timeHelper: TimeHelper,
    internal val floatingParkingRulesRepository: FloatingParkingRulesRepository,
    private val featureSwitch: FeatureSwitch,
    private val vehicleFeaturesRepository: VehicleFeaturesRepository,
    internal val accountRepository: AccountRepository,
    internal val driverRepository: DriverRepository,
    private val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val holdTimeCategoriesRepository: HoldTimeCategoriesRepository,
    private val formatHelper: FormatHelper,
    private val rateHelper: RateHelper,
    private val statusHelper: StatusHelper,
    private val loggingHelper: LoggingHelper,
    internal val paymentFailureMessageHelper: PaymentFailureMessageHelper,
    private val insuranceRatesRepository: InsuranceRatesRepository,
    private val estimateIdentifierHelper: EstimateIdentifierHelper,
    private val reservationCreateRepository: ReservationRepository,
    private val trackingAttributesHelper: TrackingAttributesHelper,
    private val searchTrackingHelper: SearchTrackingHelper,
    private val logoutNotifier: LogoutNotifier,
    internal val updatePauseMembershipRepository: PausedMembershipRepository,
    private val errorHelper: ErrorHelper,
    private val promptUseCase: PromptUseCase,
    private val promotionHelper: PromotionHelper,
    private val reverseGeocodeRepository: ReverseGeocodeRepository,
    private val alertDialogHelper: AlertDialogHelper
) : BaseViewModel(baseViewModelTools) {

    // Assigned in initialise from the selection. The booking request, the footer, the low-charge
    // check and tracking all read it, so touching it before initialise throws
    // UninitializedPropertyAccessException.
    lateinit var vehicle: Vehicle

    // Taken from the current clock in getStartDateTime, not from the selection's own start time.
    // The status check, the booking request and the created-reservation tracking all use it.
    lateinit var startDateTime: LocalDateTime

    // Carries the formatted cost of the HOLD_15 hold category, posted only after a
    // paid-hold-required booking error.
    val keepHoldPriceEvent = SingleLiveEvent<String>()
    val recreateHomeActivityAction = SingleLiveEvent<ReservationNew>()
    // Written only by the viewState delegate through postValue, so updates may come from any
    // thread; if several are posted before the main thread runs, observers get only the latest.
    val viewStateLiveData = MutableLiveData<FloatingReviewAndReserveViewState>()
    val showUpdateLicenseDialogAction = SingleLiveAction()

    // Carries the formatted price of the first flex damage protection rate, shown when the offer
    // is made before booking.
    val showFlexDamageProtectionDialogAction = SingleLiveEvent<String>()
    val actionGotoVehicleFeatures = SingleLiveEvent<VehicleFeatures>()
    val actionGotoTripCostEstimate = SingleLiveEvent<SearchSelectionDetails>()
    val showLowChargeWarning = SingleLiveAction()
    val updateLicenseAction = SingleLiveAction()
    val navigateToFirstDriveEducationEvent = SingleLiveEvent<FirstDriveNavigationData>()
    val navigateToWalletAction = SingleLiveAction()
    val navigateToOverdueBalanceEvent = SingleLiveEvent<OverdueBalanceNavigationRequest>()
    val memoFocusAction = SingleLiveAction()

    // Kept so getDisclaimerTag can check whether the selected vehicle is daily-only.
    private lateinit var details: SearchSelectionDetails
    // Holds the memo that makeBookingRequest sends. It is set when the memo rule passes in
    // verifyReservation or through setMemoText, and destroy clears it.
    private var memoText: String = ""
    // initialise resets this to false and only setHasSeenLowChargeWarning sets it. When true it
    // suppresses the warning and adds a low-charge-then-booking event on success.
    private var hasSeenLowChargeWarning = false
    private var driver: Driver? = null
    private var dropOffLocation: String? = null
    private var dropOffPosition: GeoPosition? = null
    // Starts as emptyDriverAccount until setSelectedAccount supplies the real one. Booking
    // permission, memo rules and payment details are all read from it.
    internal var selectedAccount: DriverAccount = emptyDriverAccount
    private var estimateAirportRulesUrl: String? = null
    // Holds only the rates marked isFlexPTDP from the last insurance response. Element 0 is the
    // price shown in the offer dialog and in the view state.
    private var ptdpRates: List<Rate> = ArrayList()
    // The estimated trip distance. The low-charge check compares it against 90% of the vehicle
    // range, and it is also sent with the low-charge tracking events.
    private var distanceKm: Int? = null
    internal var hasMultipleAccounts = false
    // damageProtectionSelected decides the selected products in the request and the
    // trip-protection disclaimer tag, and whether the offer dialog is skipped.
    private var damageProtectionSelected = false
    private var isDamageProtectionSelectedThroughBottomSheet = false
    // When non-null, setFooterText shows this estimate in place of the vehicle's own rate.
    private var costEstimate: CharSequence? = null
    private var memoViewState: MemoViewState = MemoViewState()
    private var features: List<VehicleFeature> = listOf()

    // Not shown on its own; updateView copies it into viewState together with memoViewState.
    private var showLoadingState = false
    private var bookingStartTine: LocalDateTime? = null
    internal var memberServicesPhoneNumber: String? = null
    private var vehicleCountryCode: String? = null

    // Set to true when the user leaves to update their license, so the next refreshData refreshes
    // the driver with the cache cleared. onDriverSuccess sets it back to false.
    private var checkForNewDriverStatus = false

    // Records whether the last parking-rules response produced municipality-specific text.
    // zipzoneParkingRulesSelected uses it to choose a tracking attribute.
    private var dynamicParkingRulesUsed = false
    private var zipzoneParkingRulesUrl: String? = null

    // Every assignment posts the whole state, so callers always copy from the current value to
    // keep fields set elsewhere. For example, setting damageProtectionSelected leaves header and
    // rates as they were.
    var viewState: FloatingReviewAndReserveViewState by Delegates.observable(
        FloatingReviewAndReserveViewState()
    ) { _, _, newValue ->
        viewStateLiveData.postValue(newValue)
    }

    // Stays false until refreshData calls useMemoRequirements, so before that any memo, blank
    // included, passes requirementsAreSatisfiedBy.
    private var memoRequired = false
    // The last error flag pushed by setMemoInError, used to skip updates that change nothing.
    private var memoInError = false

    private lateinit var pickupLocationName: String

    // An unregistered device gets the verification sheet and no request is sent. The loading flag
    // set here reaches the screen through the updateView that verifyReservation calls after this
    // returns.
    private fun checkRegistrationAndBook() {
        if (!isDeviceRegistered()) {
            showVerificationRequired()
        } else {
            showLoadingState = true
            makeBookingRequest()
        }
    }

    // An account that may not book gets the not-allowed prompt before the driver status is checked
    // at all. showDamageProtectionBottomSheet is false when the caller has already made the
    // damage-protection offer.
    fun createReservation(memo: String, showDamageProtectionBottomSheet: Boolean = true) {
        if (selectedAccount.isBookingNotAllowed()) {
            showBottomSheet(promptUseCase.createSearchNotAllowedPrompt())
        } else {
            val bookingState =
                statusHelper.canBookReservation(
                    driver,
                    selectedAccount,
                    startDateTime,
                    null,
                    timeHelper,
                    selectedAccount.isOwnerOrAdmin
                )
            // Only ALLOWED continues toward a booking. Every other state shows its own prompt and
            // stops without sending a request.
            when (bookingState) {
                StatusType.ALLOWED -> verifyReservation(memo, showDamageProtectionBottomSheet)
                StatusType.LICENSE_EXPIRED_ERROR -> showExpiredLicense {
                    updateLicenseAction.call()
                }
                StatusType.SUSPENDED_ERROR -> showAccountSuspendedAlert()
                StatusType.PAYMENT_METHOD_EXPIRED_ERROR ->
                    showDefaultPaymentMethodExpiredBottomSheet(selectedAccount.isOwnerOrAdmin)
                StatusType.NO_PAYMENT_METHOD_ERROR -> showNoPaymentMethodBottomSheet()
                StatusType.DELINQUENT_ERROR -> showOverDueBalanceSheet(selectedAccount) {
                    navigateToOverdueBalanceEvent.postValue(OverdueBalanceNavigationRequest())
                }
                StatusType.APPLICATION_IN_REVIEW_ERROR -> showApplicationInReviewBanner()
                // The "Current" and "Future" labels end up as the Pause Status tracking value when
                // a non-admin presses the resume button.
                StatusType.MEMBERSHIP_PAUSED_ERROR -> showPauseMembershipDialog("Current")
                StatusType.MEMBERSHIP_FUTURE_PAUSED_ERROR -> memberShipPauseBookingConflictFailure("Future")
                else -> {
                    // Any StatusType not listed above counts as unexpected: the user sees a
                    // generic message and the context is logged.
                    handleUnknownError()
                }
            }
        }
    }

    // Shows the generic failure message and logs an exception with the driver id, account id,
    // eligibility status and account status. A missing driver is logged as "unknown".
    private fun handleUnknownError() {
        showMessage(resourceHelper.getGenericFailureMessage())
        val driverIdPair = "Driver ID" to (driver?.id ?: "unknown")
        val accountIdPair = "Account Id" to (selectedAccount.id)
        val eligibilityStatusPair = "Eligibility Status" to (driver?.eligibilityStatus?.apiStatus
                ?: "unknown")
        // Whatever the key says, the value logged here is whether the account status is normal, as
        // "true" or "false".
        val paymentMethodSuccessPair =
            "account_status_normal" to (!selectedAccount.accountStatusIsNotNormal).toString()
        val data = mapOf(
            driverIdPair,
            accountIdPair,
            eligibilityStatusPair,
            paymentMethodSuccessPair
        )
        loggingHelper.logException(RuntimeException("Unexpected Reservation Error"), data)
    }

    // Shows the reservation-failed alert. On the invalid-memo path the caller passes the memo
    // validation string as the title and the server reason as the detail.
    private fun createReservationFailure(detail: String, title: String) {
        showAlert(alertDialogHelper.getReservationActionFailedData(title, detail))
    }

    // The disclaimer is rebuilt as well, because the trip-protection tag depends on this
    // selection.
    fun damageProtectionOptionClicked(
        isSelected: Boolean,
        isFromBottomSheet: Boolean = false
    ) {
        damageProtectionSelected = isSelected
        isDamageProtectionSelectedThroughBottomSheet = isFromBottomSheet
        viewState = viewState.copy(
            damageProtectionSelected = damageProtectionSelected,
            disclaimerCombinedText = getDisclaimerCombinedText()
        )
    }

    // True only when a drop-off position has been set and the vehicle reports a range. Only then
    // does the distance-based low-charge rule apply.
    private fun destinationIsSetAndRangeKnown(rangeOfVehicle: Int?): Boolean {
        return dropOffPosition != null && rangeOfVehicle != null
    }

    // With at least one tag, builds clickable text whose three handlers open the daily-rate,
    // promotion-and-discount and trip-protection sheets, the last two for vehicleCountryCode. With
    // no tags it returns the simple text with no links. For example, a daily-only vehicle without
    // protection gives one tag.
    private fun getDisclaimerCombinedText(): ClickableTextContent {
        return if (getDisclaimerTag().isNotEmpty()) {
            formatHelper.makeDisclaimerText(
                getDisclaimerTag(),
                resourceHelper.getString(R.string.disclaimer_prefix_text),
                resourceHelper.getString(R.string.disclaimer_suffix_text),
                {
                    showBottomSheet(
                        promotionHelper.getBottomSheetDataForDailyRateOnly(
                            ::showDailyRatePolicy
                        )
                    )
                },
                {
                    showBottomSheet(
                        promotionHelper.getBottomSheetDataForPromotionAndDiscount(
                            vehicleCountryCode
                        )
                    )
                },
                {
                    showBottomSheet(
                        promotionHelper.getBottomSheetDataForTripProtection(
                            vehicleCountryCode
                        )
                    )
                }
            )
        } else {
            ClickableTextContent(getSimpleDisclaimerText(), emptyList())
        }
    }

    // The daily-rate tag comes before the trip-protection tag. The list is empty when the vehicle
    // is not daily-only and protection is not selected.
    private fun getDisclaimerTag(): List<String> {
        val disclaimerList = mutableListOf<String>()
        if (details.vehicle.dailyOnly == true) {
            disclaimerList.add(resourceHelper.getString(R.string.daily_rate_policy_text))
        }
        if (damageProtectionSelected) {
            disclaimerList.add(resourceHelper.getString(R.string.trip_protection_policy_text))
        }
        return disclaimerList
    }

    // promotionalPrice is non-null asserted. setFooterText calls this only when
    // vehicle.hasDiscount() is true, and with an estimate present the last flag passed is false.
    private fun getFormattedDiscountValue(rate: Rate, hasEstimate: Boolean): String {
        val currencyCode = rate.currencyIso
        val discount = rate.promotionalPrice!!
        val rateTimeUnit = rateHelper.getRateTimeUnit(rate.unitCode)
        return rateHelper.getFormattedRate(rateTimeUnit, currencyCode, discount, !hasEstimate)
    }

    // A cost estimate, when present, wins over the rate. Otherwise the rate price is formatted
    // with the flag set to the inverse of showDiscount.
    private fun getFormattedOriginalValue(
        costEstimate: CharSequence?,
        showDiscount: Boolean,
        rate: Rate
    ): String {
        return if (costEstimate != null) {
            formatHelper.getFormattedCostEstimate(costEstimate)
        } else {
            val rateTimeUnit = rateHelper.getRateTimeUnit(rate.unitCode)
            rateHelper.getFormattedRate(
                rateTimeUnit,
                rate.currencyIso,
                rate.price,
                !showDiscount
            )
        }
    }

    // Rounds the price in the rate's currency. Currency.getInstance throws
    // IllegalArgumentException if currencyIso is not a known ISO 4217 code.
    private fun getInsurancePrice(rates: Rate): String {
        return formatHelper.getRoundedMonetaryValue(Currency.getInstance(rates.currencyIso), rates.price)
    }

    // Starts from a default MemoViewState, so any error highlight from an earlier attempt is
    // dropped when the required hint is shown.
    private fun getMemoRequiredState(): MemoViewState {
        return MemoViewState().copy(
            memoDescription = selectedAccount.memoDescription.orEmpty(),
            showMemoIsRequired = true
        )
    }

    // Returns an empty string when no search time has been recorded, so the tracking attribute is
    // always present.
    private fun getSecondsSinceSearch(): String {
        val tripSource = searchTrackingHelper.searchDateTime
        return tripSource?.let { trackingAttributesHelper.calculateSecondsSinceSearch(tripSource) }
            ?: ""
    }

    // Returns null rather than an empty list when protection is not selected, and the request is
    // built with that value.
    private fun getSelectedProducts(): List<String>? {
        return if (damageProtectionSelected) listOf("PER_TRIP_DAMAGE_PROTECTION") else null
    }

    private fun getSimpleDisclaimerText(): String {
        return resourceHelper.getString(R.string.disclaimer_simple_text)
    }

    // The flex booking starts now: the current local time is passed through correctForDstGap with
    // the pickup location's zone.
    private fun getStartDateTime(details: SearchSelectionDetails): LocalDateTime {
        val zoneId = details.location.zoneId
        return timeHelper.getCurrentLocalDateTime().correctForDstGap(zoneId)
    }

    // The result arrives in handleVehicleFeaturesResult, which also clears the features loading
    // flag.
    private fun getVehicleFeatures() {
        subscribe(
            vehicleFeaturesRepository.getVehicleFeatures(vehicle.id),
            ::handleVehicleFeaturesResult
        )
    }

    private fun goToPaymentUpdateScreen() {
        navigateToWalletAction.call()
    }

    // Anything other than Success, including unexpected subtypes, goes to
    // onCreateReservationError.
    private fun handleBookReservationResult(reservationResult: ReservationResult) {
        when (reservationResult) {
            is ReservationResult.Success -> onCreateReservationSuccess(reservationResult.trip)
            else -> onCreateReservationError(reservationResult)
        }
    }

    // Failures are ignored, so the driver and the new-status flag keep their earlier values.
    internal fun handleDriverResult(result: DriverResult) {
        when (result) {
            is DriverResult.Success -> onDriverSuccess(result.driver)
            else -> {}
        }
    }

    // Only the HOLD_15 category is used. A null list or no match posts nothing, and no hold offer
    // reaches the screen.
    private fun handleHoldTimeCategories(categories: List<HoldTimeCategory>?) {
        if (categories != null) {
            val holdTimeCategory = categories.firstOrNull { it.productKey == "HOLD_15" }
            holdTimeCategory?.let {
                val price = formatHelper.getFormattedCost(it.cost).toString()
                keepHoldPriceEvent.postValue(price)
            }
        }
    }

    internal fun handleHoldTimeCategoriesSuccess(result: Result<List<HoldTimeCategory>>) {
        if (result is Result.Success) handleHoldTimeCategories(result.data)
    }

    // An empty list or a failure is only logged, and the damage protection row stays hidden.
    private fun handleInsuranceRatesResult(insuranceRatesResult: InsuranceRatesResult) {
        when (insuranceRatesResult) {
            is InsuranceRatesResult.Success -> {
                val rates = insuranceRatesResult.rates
                if (!rates.isNullOrEmpty()) {
                    showDamageProtection(rates)
                } else {
                    loggingHelper.logException(
                        RuntimeException("Requested - Insurance Rates, Received - Empty rates$insuranceRatesResult")
                    )
                }
            }
            else -> {
                loggingHelper.logException(
                    RuntimeException("Requested - Insurance Rates, Received - Failure")
                )
            }
        }
    }

    // Both rule URLs are stored on any success. The municipality text is used only when the
    // feature flag is on, a drop-off URL exists and a municipality is present; otherwise the
    // default title is shown.
    internal fun handleParkingRulesResult(result: Result<FloatingParkingRules>) {
        val defaultParkingRulesTitle = resourceHelper.getString(R.string.view_zipzone_parking_rules)
        var zipzoneParkingRulesList: String? = null
        var hasDynamicDetails = false
        if (result is Result.Success) {
            zipzoneParkingRulesUrl = result.data?.dropOffRulesUrl
            estimateAirportRulesUrl = result.data?.airportRulesUrl
            if (featureSwitch.isEnabled(FeatureFlag.BOROUGH_NAMES_IN_PARKING)) {
                if (result.data?.dropOffRulesUrl != null) {
                    result.data.dropOffMunicipality?.let {
                        hasDynamicDetails = true
                        zipzoneParkingRulesList = resourceHelper.getString(R.string.dynamic_zipzone_parking_rules, it)
                    }
                }
            }
        } else if (result is Result.Failure) {
            // On failure the stored URLs are left alone, so links from an earlier success stay
            // active.
            loggingHelper.logException(RuntimeException(result.message))
        }
        dynamicParkingRulesUsed = hasDynamicDetails
        // showAirportRules depends on the stored URL, which may come from an earlier response when
        // this one failed.
        viewState = viewState.copy(
            showAirportRules = estimateAirportRulesUrl.isNotNullOrBlank(),
            parkingRulesText = zipzoneParkingRulesList ?: defaultParkingRulesTitle
        )
    }

    // A successful resume shows a toast and refetches the account details with the cache cleared,
    // so the booking status is checked again. A failure shows a non-cancelable error sheet.
    internal fun handlePauseMemberShipResult(result: Result<*>) {
        hideLoadingState()
        if (result is Result.Success<*>) {
            val message = resourceHelper.getString(R.string.resume_toast_title)
            showMessage(message)
            setAccountDetails(true)
        } else {
            showResumeErrorBottomSheet()
        }
    }

    // A failed result keeps the previously loaded features but still clears the loading flag, so
    // the spinner never hangs.
    internal fun handleVehicleFeaturesResult(result: VehicleFeaturesResult) {
        if (result is VehicleFeaturesResult.Success) {
            features = result.features
        }
        viewState = viewState.copy(
            features = features,
            featuresLoading = false
        )
    }

    private fun hideLoadingState() {
        showLoadingState = false
        updateView()
    }

    // The request runs in viewModelScope, so it is cancelled if the view model is cleared before
    // it returns.
    internal fun initializeInsurancePurchaseFlow() {
        viewModelScope.launch {
            val insuranceRatesResult =
                insuranceRatesRepository.getInsuranceRates(vehicle.id)
            handleInsuranceRatesResult(insuranceRatesResult)
        }
    }

    private fun isDeviceRegistered(): Boolean {
        return registrationCredentialsHelper.containsTokenForCurrentUser()
    }

    // True when the distance is above 90% of the range. With a range of 200 the threshold is
    // 180.0, so 185 km gives true and exactly 180 km gives false. A null distance gives false.
    private fun isEstimateDistanceGreaterThan(rangeOfVehicle: Int?): Boolean {
        return if (rangeOfVehicle == null) {
            false
        } else distanceKm != null && distanceKm!!.toDouble() > rangeOfVehicle * 0.9
    }

    // Used only when the drop-off or range is unknown. For example, 25% charge triggers the
    // warning and 30% does not.
    private fun isVehicleUnderPowered(): Boolean {
        return vehicle.percentCharged < 30.0f
    }

    // The account id comes from accountRepository rather than selectedAccount.
    // extendedHoldProductKey is null for a normal booking and "HOLD_15" from
    // createExtendedHoldReservation.
    private fun makeBookingRequest(extendedHoldProductKey: String? = null) {
        val request =
            CreateReservationRequest(
                vehicle = vehicle,
                deviceId = registrationCredentialsHelper.getDeviceId(),
                accountId = accountRepository.getSelectedAccountId(),
                serviceType = vehicle.serviceType,
                startTime = startDateTime,
                memo = memoText,
                extendedHoldProductKey = extendedHoldProductKey,
                products = getSelectedProducts(),
                estimateId = estimateIdentifierHelper.flexEstimateId
            )

        // The result is handled inside the coroutine. The loading state is cleared by both the
        // success and the error handlers.
        viewModelScope.launch {
            val reservationResult = reservationCreateRepository.createReservation(request)
            handleBookReservationResult(reservationResult)
        }
    }

    // The sheet's button leads to resumePauseMemberShipButtonClicked with the given status label.
    private fun memberShipPauseBookingConflictFailure(pauseStatus: String) {
        errorHelper.showMembershipPauseBookingConflictError(
            selectedAccount,
            eventShowBottomSheetDialog
        ) {
            resumePauseMemberShipButtonClicked(pauseStatus)
        }
    }

    // The flag takes effect at the next refreshData, which refreshes the driver with the cache
    // cleared.
    private fun notifyClearDriverCache() {
        checkForNewDriverStatus = true
    }

    // Stores the driver and its member services phone. Payment option visibility is then taken
    // from selectedAccount's ability to update the card.
    private fun onDriverSuccess(driver: Driver) {
        // Reset notifier after clearing driver cache
        checkForNewDriverStatus = false
        memberServicesPhoneNumber = driver.memberServicesPhone
        this.driver = driver

        viewState = viewState.copy(
            paymentOptionIsVisible = selectedAccount.canUpdateCC()
        )
    }

    // Hands the work to the three-argument resumeMembershipClicked on the main dispatcher, with
    // the other two arguments null.
    private fun onResumeMembershipClicked(pauseStatus: String) {
        viewModelScope.launch(Dispatchers.Main) {
            resumeMembershipClicked(pauseStatus, null, null)
        }
    }

    private fun onUpdateCardButtonClicked() {
        goToPaymentUpdateScreen()
    }

    // Calls the three-argument refreshDriver overload on the main dispatcher, with the other two
    // arguments null.
    private fun refreshDriver(clearCache: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            refreshDriver(clearCache, null, null)
        }
    }

    // When no memo is required any text passes. When one is required, blank text such as "  "
    // fails and the required hint is shown.
    private fun requirementsAreSatisfiedBy(memoText: String): Boolean {
        return !memoRequired || memoText.isNotBlank()
    }

    // Returned as a mutable map so trackReservationCreated can add the reservation id. A missing
    // range or distance is sent as "unknown".
    private fun reservationTrackingMap(
        rangeKm: Int?,
        distanceKm: Int?
    ): MutableMap<String, Any> {
        return mutableMapOf(
            "Vehicle ID" to vehicle.id,
            "Charge Level" to vehicle.percentCharged,
            "Range Km" to (rangeKm ?: "unknown"),
            "Distance Estimate" to (distanceKm ?: "unknown")
        )
    }

    // For a non-owner or non-admin the attempt is only tracked and no confirmation is shown.
    // Owners and admins get the resume confirmation sheet.
    private fun resumePauseMemberShipButtonClicked(pauseStatus: String) {
        if (!selectedAccount.isOwnerOrAdmin) {
            trackAccountPauseMembershipAction(pauseStatus)
        } else {
            showResumeConfirmationModal(pauseStatus)
        }
    }

    // Calls the three-argument setAccountDetails on the main dispatcher with the other two
    // arguments null. initialise uses it without clearing the cache, and a successful resume
    // clears it.
    fun setAccountDetails(clearCache: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            setAccountDetails(clearCache, null, null)
        }
    }

    // With a discount and no estimate, the rate price is struck through and the promotional price
    // is shown. With a discount and an estimate, the estimate is struck through and
    // showDiscountPrice is false. With no discount, only the price is filled and the other two
    // strings are empty.
    private fun setFooterText(rates: Rate) {
        val showDiscount = vehicle.hasDiscount()
        val costEstimate = this.costEstimate
        val hasEstimate = costEstimate != null
        val showDiscountPrice = showDiscount && !hasEstimate
        val price = getFormattedOriginalValue(costEstimate, showDiscountPrice, rates)
        val discountPrice = if (showDiscount) getFormattedDiscountValue(
            rates,
            hasEstimate
        ) else ""
        val priceString = SpannableString(
            if (showDiscount) formatHelper.getStrikeThroughText(
                price, R.style.Body_3_StrikeThrough
            ) else ""
        )
        viewState = viewState.copy(
            footerRates = FloatingRatesViewState(
                showDiscountPrice,
                price,
                discountPrice,
                priceString,
                hasEstimate
            )
        )
    }

    // The header holds the formatted make and model, the name and plate, and the vehicle image.
    private fun setHeader(vehicle: Vehicle) {
        viewState = viewState.copy(
            header = FloatingReviewHeaderViewState(
                formatHelper.formatVehicleMakeModel(vehicle),
                formatHelper.formatNameAndPlate(vehicle),
                vehicle.imageUrl
            )
        )
    }

    // Relies on vehicle and pickupLocationName set by initialise, and on selectedAccount for the
    // payment details and disclaimer.
    private fun setInitialViewState() {
        setHeader(vehicle)
        setPickupLocation(pickupLocationName)
        setFooterText(vehicle.rate)
        setRatesText(vehicle.rates)
        showPaymentMethodDetails()
    }

    // Pushes the new highlight only when the flag changes, and replaces the whole memoViewState,
    // so labels and hints set earlier are dropped.
    private fun setMemoInError(inError: Boolean) {
        if (memoInError != inError) {
            memoViewState = MemoViewState(highlightMemoError = inError)
            updateView()
            memoInError = inError
        }
    }

    private fun setPickupLocation(pickupLocationName: String) {
        viewState = viewState.copy(pickupLocation = pickupLocationName)
    }

    // The original and discounted strings format the full rate list, the second with the discount
    // flag. Unlike the footer, the strike-through text is built even when there is no discount.
    private fun setRatesText(rates: List<Rate>) {
        val showDiscount = vehicle.hasDiscount()
        val original = rateHelper.getFormattedRates(rates, false)
        val discountedPrice: String = if (showDiscount) rateHelper.getFormattedRates(
            vehicle.rates,
            true
        ) else ""
        val priceString = formatHelper.getStrikeThroughText(
            original, R.style.Body_3_StrikeThrough
        )
        // The last rate carrying both a daily allowance and an overage rate wins
        var dailyAllowance = 0
        var overAgeCharge = 0.0
        // Both stay at 0 and 0.0 when no rate carries both values.
        for (rate in rates) {
            if (rate.dailyAllowance != null && rate.overageRate != null) {
                dailyAllowance = rate.dailyAllowance ?: 0
                overAgeCharge = rate.overageRate ?: 0.0
            }
        }
        viewState = viewState.copy(
            rates = FloatingRatesViewState(
                showDiscount,
                original,
                discountedPrice,
                priceString,
                dailyAllowance = dailyAllowance,
                overageRate = overAgeCharge
            )
        )
    }

    private fun showApplicationInReviewBanner() {
        val bottomSheetData = bottomSheetHelper.getBottomSheetData(
            R.string.application_under_review_dialog_title,
            R.string.application_under_review_dialog_message,
            buttonLabelId = R.string.application_under_review_dialog_button_label
        )
        showBottomSheet(
            bottomSheetData
        )
    }

    // The offer is made only when protection is unselected, flex protection rates are loaded and
    // the caller has not already made the offer.
    private fun shouldShowDamageProtectionBottomSheet(showDamageProtectionBottomSheet: Boolean): Boolean {
        return damageProtectionSelected.not() && ptdpRates.isNotEmpty() && showDamageProtectionBottomSheet
    }

    // Only electric vehicles whose warning has not been seen qualify. With a known destination and
    // range the distance rule applies; otherwise the charge below 30% rule does.
    private fun shouldShowLowChargeWarning(): Boolean {
        val rangeOfVehicle = vehicle.rangeKm
        return !hasSeenLowChargeWarning && vehicle.electric && (if (destinationIsSetAndRangeKnown(rangeOfVehicle)) {
            isEstimateDistanceGreaterThan(rangeOfVehicle)
        } else {
            isVehicleUnderPowered()
        })
    }

    // Internal so that getDisclaimerCombinedText can pass it as a reference to the daily-rate
    // policy sheet.
    internal fun showDailyRatePolicy() {
        val url = resourceHelper.getString(R.string.daily_rate_policy_url)
        openCustomTabsUrl(url)
    }

    // ptdpRates is stored before the waiver check, so the offer checks in verifyReservation and
    // checkForDamageProtectionAndMakeReservation see the rates even when this row stays hidden.
    private fun showDamageProtection(insuranceRates: List<Rate>) {
        val ptdpRates: MutableList<Rate> = ArrayList()
        for (rate in insuranceRates) {
            if (rate.isFlexPTDP) {
                ptdpRates.add(rate)
            }
        }
        this.ptdpRates = ptdpRates
        val selectedWaiver = accountRepository.selectedAccount.selectedWaiver
        // The row appears only for a selected waiver that is standard. Its price is the first flex
        // protection rate.
        if ((this.ptdpRates.isNotEmpty()) && selectedWaiver != null && selectedWaiver.isStandard) {
            viewState = viewState.copy(
                showPerTripDamageProtection = true,
                perTripDamageProtectionRate = resourceHelper.getString(
                    R.string.flex_damage_protection_text,
                    getInsurancePrice(this.ptdpRates[0])
                ),
            )
        }
    }

    // Owners and admins get text and a button that open the wallet. Other drivers get a "got it"
    // button whose listener does nothing.
    private fun showDefaultPaymentMethodExpiredBottomSheet(isOwnerOrAdmin: Boolean) {
        val descriptionResId =
            if (isOwnerOrAdmin) R.string.default_card_expired_bottomsheet_description_admin else R.string.default_card_expired_bottomsheet_description_driver
        val buttonLabel =
            if (isOwnerOrAdmin) R.string.default_card_expired_banner_button_text else R.string.got_it
        val bottomSheetData = bottomSheetHelper.getBottomSheetData(
            R.string.default_card_expired_bottomsheet_title,
            descriptionResId,
            buttonLabelId = buttonLabel,
            buttonListener = {
                if (isOwnerOrAdmin) {
                    navigateToWalletAction.call()
                }
            }
        )

        showBottomSheet(bottomSheetData)
    }

    // Uses the generic failure text with a "got it" label. It is reached for reservation results
    // that no branch handles.
    private fun showGenericError() {
        showBottomSheet(BottomSheetData(promptText = resourceHelper.getGenericFailureMessage(), buttonLabel = resourceHelper.getString(R.string.dialog_got_it)))
    }

    // Internal entry point that sets the flag and pushes it at once, unlike
    // checkRegistrationAndBook, which waits for updateView.
    internal fun showLoadingState() {
        showLoadingState = true
        updateView()
    }

    private fun showNoPaymentMethodBottomSheet() {
        // Calls the two-argument showNoPaymentMethodBottomSheet on the main dispatcher with both
        // arguments null.
        viewModelScope.launch(Dispatchers.Main) {
            showNoPaymentMethodBottomSheet(null, null)
        }
    }

    // Used for a current pause from the status check and for a pause failure from the server. Its
    // button leads to the resume flow.
    private fun showPauseMembershipDialog(pauseStatus: String) {
        errorHelper.showMembershipPauseError(selectedAccount, eventShowBottomSheetDialog) {
            resumePauseMemberShipButtonClicked(pauseStatus)
        }
    }

    // Internal so callers can refresh the payment block after the account changes. The disclaimer
    // is rebuilt at the same time.
    internal fun showPaymentMethodDetails() {
        viewState = viewState.copy(
            paymentDetailsViewState = getPaymentDetailsViewState(
                resourceHelper,
                timeHelper,
                selectedAccount,
                ::onUpdateCardButtonClicked
            ),
            disclaimerCombinedText = getDisclaimerCombinedText()
        )
    }

    // The sheet cannot be dismissed without a choice. Confirming starts the resume request for the
    // given pause status.
    private fun showResumeConfirmationModal(pauseStatus: String) {
        bottomSheetHelper.getBottomSheetData(
            R.string.resume_bottomsheet_title,
            R.string.resume_bottomsheet_description,
            buttonLabelId = R.string.account_status_resume_button,
            buttonListener = { onResumeMembershipClicked(pauseStatus) },
            isCancelable = false
        ).apply { showBottomSheet(this) }
    }

    private fun showResumeErrorBottomSheet() {
        bottomSheetHelper.getBottomSheetData(
            R.string.resume_failure_title,
            R.string.resume_failure_message,
            buttonLabelId = R.string.dialog_got_it,
            isCancelable = false
        ).apply { showBottomSheet(this) }
    }

    // The only action logs the user out by notifying a LogoutEvent with true.
    private fun showVerificationRequired() {
        val bottomsheetData =
            bottomSheetHelper.getBottomSheetData(
                R.string.device_verification_needed_title,
                R.string.device_verification_needed_text,
                buttonLabelId = R.string.device_verification_needed_action,
                buttonListener = { logoutNotifier.notify(LogoutEvent(true)) }
            )
        showBottomSheet(bottomsheetData)
    }

    // Tracking functions
    internal fun trackAccountPauseMembershipAction(pauseStatus: String) {
        // When reached from resumePauseMemberShipButtonClicked the account is not owner or admin,
        // so Resume Requested is false there.
        track(
            Tracker.TrackableAction.PAUSE_MEMBERSHIP_NOTIFIED,
            mapOf(
                "Screen" to "Flex Review And Pay",
                "Pause Status" to pauseStatus,
                "Resume Requested" to selectedAccount.isOwnerOrAdmin,
                "Trip Type" to ServiceType.FLOATING.trackableName,
                "Trip Status" to "Booking Attempted"
            )
        )
    }

    // Start fields come from startDateTime. Fields this screen cannot know are sent as
    // "Unavailable", 0 or "0" days in advance.
    private fun trackReservationCreated(trip: Trip) {
        val startDate = startDateTime
        track(
            Tracker.TrackableAction.RESERVATION_CREATED,
            mapOf(
                "Vehicle Make" to trip.vehicle.make,
                "Vehicle Model" to trip.vehicle.model,
                "Vehicle Nickname" to trip.vehicle.name,
                "Vehicle ID" to trip.vehicle.id,
                "Estimated Cost" to "Unavailable",
                "Trip Type" to trip.vehicle.serviceType.trackableName,
                "Start Day" to startDate.dayOfWeek.getDisplayName(
                    TextStyle.FULL,
                    Locale.ENGLISH
                ),
                "Start Time" to startDate.toLocalTime().toString("HH:mm"),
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

        // After a low-charge warning the booking also sends the range and distance event, keyed by
        // the new reservation id.
        if (hasSeenLowChargeWarning) {
            val map = reservationTrackingMap(
                rangeKm = trip.vehicle.rangeKm,
                distanceKm = distanceKm
            )
            map["Reservation ID"] = trip.reservationId

            track(
                Tracker.TrackableAction.FLEX_EV_LOW_CHARGE_WARNING_FOLLOWED_BY_BOOKING,
                map
            )
        }
    }

    // A missing status is sent as 0 and a missing code as "UNDEFINED".
    internal fun trackReservationFailure(status: Int?, code: String?) {
        track(
            Tracker.TrackableAction.RESERVATION_FAILURE,
            mapOf(
                "Status code" to (status ?: 0),
                "description" to (code ?: "UNDEFINED")
            )
        )
    }

    // locationResultIndex is converted to a one-based position, and a null source becomes an empty
    // string.
    fun trackVehicleDetailsReviewed(data: SearchSelectionDetails, trackingSource: String?){
        val params = HashMap<String, Any>()
        val vehicle = data.vehicle
        params["Vehicle Make"] = vehicle.make
        params["Vehicle Model"] = vehicle.model
        params["Vehicle Nickname"] = vehicle.name
        params["Browse By Day"] = data.timeIsFlexible.toString()
        params["Location Result"] = data.locationResultIndex.toOneBasedIndex()
        params["Vehicle ID"] = vehicle.id
        params["Source"] = trackingSource.orEmpty()
        params["Search ID"] = searchTrackingHelper.searchId
        params["Trip Type"] = ServiceType.FLOATING.trackableName

        track(Tracker.TrackableAction.FLEX_VEHICLE_DETAILS_REVIEWED, params)
    }
    // Minutes In Advance is always "0", since flex bookings start now.
    fun trackConfirmBookButtonClicked() {
        track(
            Tracker.TrackableAction.TAPPED_CONFIRMED_BOOKING_BUTTON,
            mapOf(
                "Minutes In Advance" to "0",
                "Seconds Since Search" to getSecondsSinceSearch(),
                "Trip Type" to vehicle.serviceType.trackableName
            )
        )
    }

    fun trackUpdateLicenseDialogOptionsClicked(attribute: EventAttribute) {
        track(
            Tracker.TrackableAction.DRIVER_STATUS_ALERT_DISMISSED,
            EventAttribute.Attribute.DRIVER_STATUS_EXPIRED_LICENSE,
            attribute
        )
    }

    // Only refreshData enables the confirm button, so it stays in its default state until the
    // first refresh.
    private fun updateConfirmButton() {
        viewState = viewState.copy(enableConfirmButton = true)
    }

    private fun updateParkingRules(dropOffPosition: GeoPosition?) {
        viewModelScope.launch(Dispatchers.Main) {
            updateParkingRules(estimateDropOffPosition = dropOffPosition, onError = null, onFinally = null)
        }
    }

    // Copies the current memo state and loading flag into the view state, and is the point where
    // both reach the screen.
    private fun updateView() {
        viewState = viewState.copy(
            memo = memoViewState,
            showLoadingState = showLoadingState
        )
    }

    // Has a side effect: the memo labels and account description are shown before the required
    // flag is returned, replacing any earlier memo state.
    private fun useMemoRequirements(): Boolean {
        viewState = viewState.copy(
            memo = MemoViewState(
                showMemoLabels = true,
                memoDescription = selectedAccount.memoDescription.orEmpty()
            )
        )
        return selectedAccount.memoRequired
    }

    // The order sets the priority: damage-protection offer, then low-charge warning, then memo
    // check, and only then registration and booking. Each call resets the memo state first and
    // pushes it at the end.
    private fun verifyReservation(memo: String, checkForDamageProtection: Boolean) {
        memoViewState = MemoViewState()
        if (shouldShowDamageProtectionBottomSheet(checkForDamageProtection)) {
            showFlexDamageProtectionDialogAction.postValue(getInsurancePrice(ptdpRates[0]))
        } else if (shouldShowLowChargeWarning()) {
            showLowChargeWarning.call()
        } else if (requirementsAreSatisfiedBy(memo)) {
            memoText = memo
            checkRegistrationAndBook()
        } else {
            memoViewState = getMemoRequiredState()
        }
        updateView()
    }

    // Called as the user edits the memo, so a highlight from an invalid-memo failure clears on the
    // first change.
    fun memoTextUpdated() {
        setMemoInError(false)
    }

    // The tracking attribute tells municipality-specific link text apart from generic text. The
    // fixed support page is opened only when no drop-off rules URL has been loaded.
    fun zipzoneParkingRulesSelected() {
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
        openCustomTabsUrl(zipzoneParkingRulesUrl ?: "https://support.carshare.example/hc/en-gb/articles/115008239708-Approved-Flex-Parking")
    }

    // Falls back to a fixed support page when the parking response gave no airport rules URL.
    fun airportInstructionsSelected() {
        openCustomTabsUrl(
            estimateAirportRulesUrl ?: "https://support.carshare.example/hc/en-gb/articles/360000969748"
        )
    }

    // Makes the offer when protection is unselected and rates exist. Otherwise it books with the
    // offer check off, so verifyReservation does not ask again.
    fun checkForDamageProtectionAndMakeReservation(memo: String) {
        if (!damageProtectionSelected && ptdpRates.isNotEmpty()) {
            showFlexDamageProtectionDialogAction.postValue(getInsurancePrice(ptdpRates[0]))
        } else createReservation(memo, false)
    }

    // Sends the request straight away with the HOLD_15 key, skipping the status, memo, low-charge
    // and registration checks, and reuses the last stored memoText.
    fun createExtendedHoldReservation() {
        makeBookingRequest("HOLD_15")
    }

    // Opens the learn-more page directly through actionOpenCustomTabsUrl.
    fun damageProtectionLeanMoreClicked() {
        actionOpenCustomTabsUrl.postValue(resourceHelper.getString(R.string.flex_damage_protection_learn_more_url))
    }

    // Only the memo is cleared; the other state stays until the next initialise.
    fun destroy() {
        memoText = ""
    }



    // These getters and the matching setters below read and write the state directly, without
    // updating viewState.
    fun getCheckForNewDriverStatus(): Boolean {
        return checkForNewDriverStatus
    }

    fun getCostEstimate(): CharSequence?  = costEstimate

    fun getDamageProtectionSelected(): Boolean = damageProtectionSelected

    fun getDistanceKm(): Int? = distanceKm

    fun getDriver(): Driver?  = driver

    fun getHasSeenLowChargeWarning(): Boolean = hasSeenLowChargeWarning



    fun getMemoText(): String = memoText




    fun getPtdpRates(): List<Rate> = ptdpRates


    fun getSelectedAccount(): DriverAccount = selectedAccount






    // The order matters: details, vehicle, pickupLocationName and startDateTime are assigned
    // before getVehicleFeatures and setInitialViewState read them. vehicleCountryCode is used
    // later by the disclaimer sheets.
    fun initialise(selectionDetails: SearchSelectionDetails) {
        details = selectionDetails
        bookingStartTine = selectionDetails.startDateTime
        vehicle = selectionDetails.vehicle
        pickupLocationName = selectionDetails.locationName
        startDateTime = getStartDateTime(selectionDetails)
        vehicleCountryCode = reverseGeocodeRepository.vehicleCountry(selectionDetails.vehicle.position)
        getVehicleFeatures()
        setAccountDetails(clearCache = false)

        // Reset for each new selection so the warning can show again.
        hasSeenLowChargeWarning = false
        setInitialViewState()
    }

    // Every branch ends in one logged exception. message serves only that log, and stays empty for
    // the three payment failures and the fallback case.
    fun onCreateReservationError(reservationResult: ReservationResult) {
        hideLoadingState()
        val title = resourceHelper.getString(R.string.create_reservation_failure)
        var message = ""
        when (reservationResult) {
            is ReservationResult.InvalidMemoError -> {
                message =
                    resourceHelper.getString(R.string.memo_validation_failure)
                createReservationFailure(reservationResult.reason, message)
                setMemoInError(true)
                message = resourceHelper.getString(
                    R.string.memo_validation_failure,
                    reservationResult.reason
                )
                trackReservationFailure(reservationResult.status, reservationResult.code)
            }
            is ReservationResult.PaidHoldRequiredError -> {
                // No alert here: the hold categories are fetched, and a HOLD_15 match is offered
                // through keepHoldPriceEvent.
                subscribe(
                    holdTimeCategoriesRepository.getHoldTimeCategories(),
                    ::handleHoldTimeCategoriesSuccess
                )
                message = "Paid hold required error ${reservationResult.reason}"
            }
            is ReservationResult.Failure -> {
                createReservationFailure(reservationResult.reason, title)
                message = reservationResult.reason
                trackReservationFailure(reservationResult.status, reservationResult.code)
            }
            is ReservationResult.PreAuthorizationFailure -> {
                // Handled in a coroutine on the main dispatcher that gets this view model and the
                // failure result.
                viewModelScope.launch(Dispatchers.Main) {
                    FlexReviewAndPayViewModelOnCreateReservationErrorPreAuthLaunch(
                        null, null, this@FlexReviewAndPayViewModel, Ref.ObjectRef(), reservationResult
                    ).invoke(this)
                }
            }
            is ReservationResult.CardExpiredFailure -> {
                viewModelScope.launch(Dispatchers.Main) {
                    FlexReviewAndPayViewModelOnCreateReservationErrorCardExpiredLaunch(
                        null, null, this@FlexReviewAndPayViewModel, Ref.ObjectRef(), reservationResult
                    ).invoke(this)
                }
            }
            is ReservationResult.NoPaymentMethodFailure -> {
                viewModelScope.launch(Dispatchers.Main) {
                    FlexReviewAndPayViewModelOnCreateReservationErrorNoPaymentMethodLaunch(
                        null, null, this@FlexReviewAndPayViewModel, Ref.ObjectRef(), reservationResult
                    ).invoke(this)
                }
            }
            is ReservationResult.MemberShipPauseFailure -> {
                // Shows the same pause sheet as a current pause found by the status check.
                message = "Pause membership failure"
                trackReservationFailure(reservationResult.status, reservationResult.code)
                showPauseMembershipDialog("Current")
            }
            else -> {
                // Any other result gets the generic sheet.
                showGenericError()
            }
        }
        loggingHelper.logException(RuntimeException("Requested - Book reservation, Received - $message"))
    }

    // Navigation is posted before the created-reservation event is tracked.
    fun onCreateReservationSuccess(trip: Trip) {
        createReservationSuccess(trip)
        trackReservationCreated(trip)
    }

    // The reservation passed on carries the pickup location name and the drop-off position set
    // through setDropOffPosition.
    private fun createReservationSuccess(trip: Trip) {
        hideLoadingState()

        val reservation = ReservationNew(
            trip = trip,
            locationName = pickupLocationName,
            dropOffPosition = dropOffPosition
        )

        // The first-drive screen appears when the trip asks for it or when the feature flag forces
        // it. Otherwise the home activity is recreated with the reservation.
        if (trip.showFirstDriveEducation() || featureSwitch.isEnabled(FeatureFlag.SHOW_FIRST_DRIVE_SCREEN)) {
            navigateToFirstDriveEducationEvent.postValue(
                FirstDriveNavigationData(
                    FirstDriveEducationVariant.UK_FLEX,
                    reservation
                )
            )
        } else {
            recreateHomeActivityAction.postValue(reservation)
        }
    }

    fun onOverDueButtonClicked() {
        navigateToOverdueBalanceEvent.postValue(OverdueBalanceNavigationRequest())
    }

    fun onPaymentClicked() {
        goToPaymentUpdateScreen()
    }

    // Sets the flag so the next refreshData reloads the driver with the cache cleared, then tracks
    // the choice and starts the update.
    fun onUpdateLicenseButtonClicked() {
        notifyClearDriverCache()
        this.trackUpdateLicenseDialogOptionsClicked(EventAttribute.Attribute.SELECTED_OPTION_UPDATE)
        updateLicenseAction.call()
    }

    // Sends a mutable copy of the loaded features, so the destination cannot change this list.
    fun onViewAllFeaturesClicked() {
        actionGotoVehicleFeatures.postValue(VehicleFeatures(features.toMutableList()))
    }

    fun onEstimateClicked(selectionDetails: SearchSelectionDetails) {
        actionGotoTripCostEstimate.postValue(selectionDetails)
    }

    // Runs on each return to the screen. It refreshes the driver (clearing the cache after a
    // license update), reloads parking rules for the current drop-off, rebuilds the footer for any
    // new cost estimate, reloads the memo rule and enables confirm.
    fun refreshData() {
        refreshDriver(checkForNewDriverStatus)
        updateParkingRules(dropOffPosition)
        setFooterText(vehicle.rate)
        memoRequired = useMemoRequirements()
        updateConfirmButton()
    }

    fun setCheckForNewDriverStatus(checkForNewDriverStatus: Boolean) {
        this.checkForNewDriverStatus = checkForNewDriverStatus
    }

    // The footer shows the new estimate only at the next setFooterText, which refreshData calls.
    fun setCostEstimate(costEstimate: CharSequence?) {
        this.costEstimate = costEstimate
    }

    // Unlike damageProtectionOptionClicked, this leaves the view state and disclaimer untouched.
    fun setDamageProtectionSelected(damageProtectionSelected: Boolean) {
        this.damageProtectionSelected = damageProtectionSelected
    }

    fun setDistanceKm(distanceKm: Int?) {
        this.distanceKm = distanceKm
    }

    fun setDriver(driver: Driver?) {
        this.driver = driver
    }

    // Only the name is shown. The position, set separately, feeds the low-charge check, parking
    // rules and the created reservation.
    fun setDropOffLocationName(locationName: String?) {
        dropOffLocation = locationName
        viewState = viewState.copy(dropOffLocation = locationName)
    }

    fun setDropOffPosition(position: GeoPosition?) {
        dropOffPosition = position
    }

    fun setHasSeenLowChargeWarning(hasSeenLowChargeWarning: Boolean) {
        this.hasSeenLowChargeWarning = hasSeenLowChargeWarning
    }

    fun setMemoText(memoText: String) {
        this.memoText = memoText
    }

    fun setPtdpRates(ptdpRates: List<Rate>) {
        this.ptdpRates = ptdpRates
    }

    fun setSelectedAccount(selectedAccount: DriverAccount) {
        this.selectedAccount = selectedAccount
    }

    // The sheet content comes from paymentFailureMessageHelper.
    fun showCardDeclinedDialog() {
        showBottomSheet(paymentFailureMessageHelper.getBottomSheetCardDeclinedDialog())
    }

    // Confirming the alert fires memoFocusAction so the screen can focus the memo field.
    fun showMemoIsRequiredAlert(memoHint: String) = showAlert(
        alertDialogHelper.getMemoRequiredData(memoHint).copy(confirmAction = {
            memoFocusAction.call()
        })
    )

    // Used when the user cancels after the low-charge warning. It sends the same range and
    // distance map, without a reservation id.
    fun trackNoReservationCreated() {
        val map = reservationTrackingMap(
            vehicle.rangeKm,
            distanceKm
        )
        track(
            Tracker.TrackableAction.FLEX_EV_LOW_CHARGE_WARNING_FOLLOWED_BY_CANCELLATION,
            map
        )
    }
}
