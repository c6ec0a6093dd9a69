/*
 * Runs the review-and-pay booking screen. It holds the search selection, cost estimate, protection
 * option flags, coupon and selected account, and rebuilds a single ReservationViewState that the
 * screen observes through viewStateLiveData. initWithData seeds this state once. Account details,
 * insurance rates, cost estimates and vehicle availability then arrive asynchronously, mostly on
 * the main dispatcher, and each result ends in a viewState assignment, usually through updateView.
 * attemptBooking runs status, start time, memo, device and protection confirmation checks before
 * startBookingFlow hands a pre-booking request to BookingUseCase. The use case's events return
 * through handleBookReservationResult and handlePaymentMethodsResponse, and the drop-in result or
 * the payment notifier then completes the booking or deletes the pre-booking.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.adyen.checkout.dropin.DropInResult
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.sharedui.components.PaymentDetailsViewState
import com.dranoza.sharedui.components.domain.ClickableTextContent
import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.googleapi.gpay.GPayHelper
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.CostEstimateRepository
import com.dranoza.dranoza.api.repositories.CostEstimateResult
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.InsuranceRatesRepository
import com.dranoza.dranoza.api.repositories.InsuranceRatesResult
import com.dranoza.dranoza.api.repositories.PausedMembershipRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository
import com.dranoza.dranoza.api.repositories.RewardsRepository
import com.dranoza.dranoza.api.repositories.VehicleAvailabilityRepository
import com.dranoza.dranoza.api.repositories.adyen.AdyenConfig
import com.dranoza.dranoza.api.repositories.adyen.Amount
import com.dranoza.dranoza.api.repositories.adyen.PaymentResponse
import com.dranoza.dranoza.api.repositories.adyen.PreAuth
import com.dranoza.dranoza.api.repositories.reservation.ReservationResult
import com.dranoza.dranoza.api.rest.AdyenDropInService
import com.dranoza.dranoza.api.rest.AdyenNotifier
import com.dranoza.dranoza.api.rest.AdyenUsage
import com.dranoza.dranoza.events.LogoutEvent
import com.dranoza.dranoza.events.availability.VehicleAvailabilityRequest
import com.dranoza.dranoza.events.reservationestimate.CostEstimateRequest
import com.dranoza.dranoza.helpers.AlertDialogHelper
import com.dranoza.dranoza.helpers.ErrorHelper
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.ReservationCheckStatusHelper
import com.dranoza.dranoza.helpers.ReservationStartTimeStatus
import com.dranoza.dranoza.helpers.SearchTrackingHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.StatusType
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.WebRedirectHelper
import com.dranoza.dranoza.helpers.format
import com.dranoza.dranoza.helpers.getBooleanSerializable
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.helpers.isUkVehicle
import com.dranoza.dranoza.helpers.rewards.RewardsHelper
import com.dranoza.dranoza.helpers.toZoned
import com.dranoza.dranoza.model.Charge
import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.model.DamageWaiver
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.Estimate
import com.dranoza.dranoza.model.LineItem
import com.dranoza.dranoza.model.ReservationNew
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.VehicleAvailability
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.shared.StartOrEnd
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.TrackingAttributesHelper
import com.dranoza.dranoza.tracking.getLocalyticsTrackingName
import com.dranoza.dranoza.ui.account.adyen.PaymentsMethodsResponse
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.book.InsuranceOptionsActionState
import com.dranoza.dranoza.ui.book.InsuranceOptionsViewStateConverter
import com.dranoza.dranoza.ui.book.PromptUseCase
import com.dranoza.dranoza.ui.book.review.InformationLineViewState
import com.dranoza.dranoza.ui.book.review.ReservationViewState
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetUseCase
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetViewState
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionHelper
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionNavigationRequest
import com.dranoza.dranoza.ui.book.review.protectionoptions.InsuranceOptionsNavigationRequest
import com.dranoza.dranoza.ui.book.review.reviewandreserve.CostLineItemType
import com.dranoza.dranoza.ui.book.review.reviewandreserve.EstimateViewState
import com.dranoza.dranoza.ui.book.review.reviewandreserve.EstimateViewStateLineItem
import com.dranoza.dranoza.ui.book.review.reviewandreserve.SearchSelectionDetails
import com.dranoza.dranoza.ui.book.review.reviewandreserve.getPaymentDetailsViewState
import com.dranoza.dranoza.ui.book.review.reviewandreserve.getLineItemType
import com.dranoza.dranoza.ui.book.review.reviewandreserve.toTimeDetails
import com.dranoza.dranoza.ui.book.review.update.TotalPriceModifierStatus
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveEducationVariant
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveNavigationData
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import com.dranoza.dranoza.ui.rewards.RewardsConverter
import com.dranoza.dranoza.ui.rewards.RewardsHowItWorkHelper
import com.dranoza.dranoza.ui.rewards.RewardsHowItWorksViewState
import com.dranoza.dranoza.ui.shared.TimesSelectionManager
import com.dranoza.dranoza.ui.shared.TotalPriceModifierBottomSheetData
import com.dranoza.dranoza.ui.shared.fuelIncluded.CaseType
import com.dranoza.dranoza.ui.shared.fuelIncluded.FuelIncludedUseCase
import com.dranoza.dranoza.ui.shared.tooltip.TooltipData
import com.dranoza.dranoza.widgets.InsuranceOptionViewState
import java.time.LocalDateTime
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch


/**
 * Country codes that count as a UK vehicle. They are compared with vehicleCountryCode to choose
 * first-drive education after booking and the young driver fee text, and both codes are treated
 * the same.
 */
val UK_COUNTRIES = setOf("GB", "UK")
const val BOOKING_ATTEMPTED_TRACKABLE_VIEW_NAME = "Booking Attempted"
const val SHOW_NEW_FEATURE_TOOLTIP_FOR_PROMO_AND_WALLET = "SHOW_NEW_FEATURE_TOOLTIP_FOR_PROMO_AND_WALLET"
const val ADJUST_AUTHORISATION_FAILURE_LOG_TYPE = "ADJUST_AUTHORISATION_FAILURE"
const val DISTANCE_UNIT_CODE_KM = "KM"
const val PRODUCT_PTDP_OPTION = "PER_TRIP_DAMAGE_PROTECTION"
const val PRODUCT_ALI_OPTION = "ali"
const val HOURS_TEXT = "hours"
const val HOUR_TEXT = "hour"
const val DAYS_TEXT = "days"
const val DAY_TEXT = "day"

/**
 * Registered as the TimesSelectionManager listener by times.initialise in initWithData. Both
 * listener callbacks are empty, so a time change never starts work here. viewState writes call
 * LiveData setValue, so state changes must happen on the main thread.
 */
class ReviewAndPayViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val times: TimesSelectionManager,
    private val registrationCredentialsHelper: RegistrationCredentialsHelper,
    internal val accountRepository: AccountRepository,
    private val formatHelper: FormatHelper,
    internal val timeHelper: TimeHelper,
    private val trackingAttributesHelper: TrackingAttributesHelper,
    private val featureSwitch: FeatureSwitch,
    private val searchTrackingHelper: SearchTrackingHelper,
    internal val driverRepository: DriverRepository,
    internal val costEstimateRepository: CostEstimateRepository,
    internal val paymentFailureMessageHelper: PaymentFailureMessageHelper,
    private val statusHelper: StatusHelper,
    internal val loggingHelper: LoggingHelper,
    internal val insuranceRatesRepository: InsuranceRatesRepository,
    private val converter: InsuranceOptionsViewStateConverter,
    private val adyenNotifier: AdyenNotifier,
    private val reservationCheckStatusHelper: ReservationCheckStatusHelper,
    private val fuelUseCase: FuelIncludedUseCase,
    private val logoutNotifier: LogoutNotifier,
    internal val vehicleAvailabilityRepository: VehicleAvailabilityRepository,
    private val errorHelper: ErrorHelper,
    internal val updatePauseMembershipRepository: PausedMembershipRepository,
    private val persistenceHelper: PersistenceHelper,
    private val reverseGeocodeRepository: ReverseGeocodeRepository,
    private val promotionHelper: PromotionHelper,
    private val gPayHelper: GPayHelper,
    internal val bookingUseCase: BookingUseCase,
    private val promptUseCase: PromptUseCase,
    private val rewardsHelper: RewardsHelper,
    rewardsConverter: RewardsConverter,
    rewardsRepository: RewardsRepository,
    private val alertDialogHelper: AlertDialogHelper,
) : BaseViewModel(tools), TimesSelectionManager.Listener {

    @Inject
    lateinit var webRedirectHelper: WebRedirectHelper

    // Assigned only by initWithData when it gets data. Reading it earlier throws
    // UninitializedPropertyAccessException, and many methods read it, including updateView, the
    // booking flow and every request builder.
    internal lateinit var details: SearchSelectionDetails
    // Null until assigned. Failure logs then use "unknown" for the driver id, and payment method
    // lookups pass an empty home country.
    internal var driver: Driver? = null

    // Resolved from the vehicle's position in initWithData. It selects UK-specific texts and
    // first-drive education, is sent with estimate requests, and may be null.
    private var vehicleCountryCode: String? = null

    // Guards initWithData so that its setup, including the payment notifier handler, runs once per
    // instance unless setInitialized resets it.
    private var initialized = false

    // Reservation window taken from the navigation data. It is used for availability and estimate
    // requests, the booking status check and the isRelevant test that filters availability
    // responses.
    private lateinit var startTime: LocalDateTime
    private lateinit var endTime: LocalDateTime

    // The account's damage waiver. A standard waiver is one of the two conditions for
    // hasBundleOption, and the waiver is also handed to the insurance options converter.
    internal var selectedWaiver: DamageWaiver? = null
    // Protection selection flags. isALIOptionSelected and isPerTripDamageProtectionOptionSelected
    // decide the products sent with estimate and booking requests, the legal text, the disclaimer
    // tags and the tracked insurance type. The two learn-more flags only change which purchase
    // events are tracked.
    private var isALISelectedThorughLearnMore = false
    private var isALIOptionSelected = false
    private var isPerTripDamageProtectionOptionSelected = false
    private var isProtectionSelectedThoroughLearnMore = false
    // True when the rates offer a complete bundle and the waiver is standard. It switches the
    // insurance view state between the bundle layout and independent ALI and PTDP toggles.
    private var hasBundleOption = false
    // Copied from the insurance view state's ALI visibility. While it is true and ALI is not
    // selected, booking first asks the user to confirm ALI.
    private var showALIConfirmationDialog = false
    // An explicit decline. getInsuranceType reports "Declined" only when neither option is
    // selected.
    private var isDeclineSelected = false
    private var hasMultipleAccounts: Boolean = false
    // True only when Google Pay is ready and the account is pre-billed. It chooses the Google Pay
    // payment details and the Google Pay disclaimer wording.
    private var isGPayAvailable: Boolean = false

    // The coupon currently applied. updateCouponCode replaces it with each estimate's coupon and a
    // successful reservation clears it. It is shown in the view state, adds a disclaimer tag and
    // is passed to the promotion screen.
    private var selectedCoupon: Coupon? = null
    // Chooses how the coupon is sent in getCostEstimateRequest: its code when true, or a valid
    // coupon's promo session id when false.
    private var applyingReward = false

    internal var memberServicesPhoneNumber: String? = null

    // Promotion sheet logic. Its link opens the cancellation policy, closing it fires
    // hidePromoBottomSheetAction, and handleBack asks it whether back navigation may proceed.
    val promotionBottomSheetUseCase =
        PromotionBottomSheetUseCase(
            formatHelper = formatHelper,
            onLinkClicked = {
                showCancellationPolicy()
            },
            closeListener = {
                hidePromoBottomSheetAction.call()
            },
        )

    // Starts as emptyDriverAccount, so reads made before account details load still have an object
    // to work with. setAccountDetails and paymentOptionResult replace it.
    internal var selectedAccount: DriverAccount = emptyDriverAccount

    // Observed by the screen. The viewState delegate updates it with setValue, so each update
    // needs the main thread.
    val viewStateLiveData = MutableLiveData<ReservationViewState>()

    // Outputs to the screen, one for each kind of navigation, dialog, sheet, message or setup
    // request the ViewModel can trigger.
    val finishActivityAction = SingleLiveEvent<ReservationNew>()
    val showSnackbar = SingleLiveEvent<Int>()
    val showALIConfirmationDialogAction = SingleLiveEvent<String>()
    val showStatusErrorMessageAction = SingleLiveEvent<String>()
    val adyenConfigAction = SingleLiveEvent<AdyenConfig>()
    val showInsuranceOptionsAction = SingleLiveEvent<InsuranceOptionsNavigationRequest>()
    val updateLicenseAction = SingleLiveAction()
    val actionShowTotalPriceModifierBottomSheet =
        SingleLiveEvent<TotalPriceModifierBottomSheetData>()
    val navigateToOverdueBalanceEvent = SingleLiveEvent<OverdueBalanceNavigationRequest>()
    val navigateToPromotionEvent = SingleLiveEvent<PromotionNavigationRequest>()
    val showPromoBottomSheetEvent = SingleLiveEvent<PromotionBottomSheetViewState>()
    val hidePromoBottomSheetAction = SingleLiveAction()
    val navigateToFirstDriveEducationEvent =
        SingleLiveEvent<FirstDriveNavigationData>()
    val showPromoAndWalletTooltipEvent = SingleLiveEvent<TooltipData>()
    val updateMemoTextEvent = SingleLiveEvent<String>()
    val navigateToPaymentSelectionAction = SingleLiveAction()
    val navigateToWalletAction = SingleLiveAction()
    val navigateBackAction = SingleLiveAction()
    val showErrorBottomSheetAction = SingleLiveAction()
    val showRewardsWelcomeEvent = SingleLiveEvent<RewardsHowItWorksViewState>()
    val memoFocusAction = SingleLiveAction()
    val initializeGooglePayAction = SingleLiveAction()

    // Latest estimate, starting empty. Within this class it is replaced through setCostEstimate,
    // which compares the old and new values before storing.
    internal var costEstimate: Estimate = Estimate.emptyEstimate()

    // Runnable form of showCancellationPolicy for the clickable refund policy text. Runnable has
    // no invoke operator, so the call inside resolves to the method and not to this property.
    private val showCancellationPolicy = Runnable {
        showCancellationPolicy()
    }

    // Builds the rewards explanation state that showRewardsHowItWorkBottomSheetLaunch loads.
    internal val rewardsHowItWorkHelper =
        RewardsHowItWorkHelper(
            rewardsRepository = rewardsRepository,
            rewardsConverter = rewardsConverter,
        )

    // Rebuilt by each getCostEstimateRequest call and saved by preserveBookingDetails. Booking
    // requests use getSelectedProducts, not this list.
    private var products: ArrayList<String> = arrayListOf()

    // The last memo typed or submitted. It is sent as booking notes and checked by
    // areMemoRequirementsSatisfied.
    private var memoText = ""

    // Initial state with empty insurance options and no estimate lines, shown until the first data
    // arrives.
    private val emptyReviewAndPayViewState = ReservationViewState(
        insuranceOptionViewState = InsuranceOptionViewState.EMPTY_STATE,
        estimateViewState = EstimateViewState(lineItems = emptyList()),
    )

    // Each assignment pushes the whole new state to viewStateLiveData, so every copy-and-assign
    // below is one UI update. Several in a row emit several states.
    private var viewState: ReservationViewState by Delegates.observable(emptyReviewAndPayViewState) { _, _, newValue ->
        viewStateLiveData.value = newValue
    }

    // Example: with a required memo, "  " fails and "PO 12" passes. Without a required memo any
    // text passes, including an empty one.
    private fun areMemoRequirementsSatisfied(memoText: String): Boolean =
        !selectedAccount.memoRequired || memoText.isNotBlank()

    // Google Pay counts as available only when the device is ready to pay and the account is
    // pre-billed. When it is, the screen is asked to set it up. An account with no billing option
    // yet gets GOOGLE_PAY saved, the same id that updateView excludes from the generic payment
    // details.
    private suspend fun checkGPayAvailability(account: DriverAccount) {
        isGPayAvailable = gPayHelper.isReadyToPay() && account.isPreBilled
        if (isGPayAvailable) initializeGooglePayAction.call()
        if (isGPayAvailable && account.selectedBillingOptionId == null) {
            accountRepository.saveSelectedBillingOption("GOOGLE_PAY")
        }
    }

    // True when any cost breakdown line comes from a total price modifier. Such a line adds the
    // discount disclaimer tag.
    private fun checkTotalPriceModifierLineItem(): Boolean =
        costEstimate.costBreakdownItems()
            .any(Charge::isProductKeyFromTotalPriceModifier)

    // Removes the pending pre-booking after a failed reservation or payment. The launch gets no
    // callbacks.
    private fun deletePreBooking() {
        viewModelScope.launch(Dispatchers.Main) {
            deletePreBookingLaunch(null, null)
        }
    }

    // Reloads the insurance options on the main dispatcher without callbacks.
    internal fun fetchInsuranceOptions() {
        viewModelScope.launch(Dispatchers.Main) {
            fetchInsuranceOptionsLaunch(null, null)
        }
    }

    // Without a token for the current user, registerDeviceOrBookNow shows the verification sheet
    // instead of booking.
    private fun isDeviceRegistered() = registrationCredentialsHelper.containsTokenForCurrentUser()

    private fun formatCharge(charge: Charge) =
        formatHelper.getFormattedMonetaryValue(charge.currency, charge.cost)

    private fun formatTotal() =
        formatHelper.getFormattedCostWithOverage(
            costEstimate.dueCost,
            costEstimate.overageRate
        )

    // Null when the charge has no undiscounted cost, so that line shows no original price.
    private fun formatUndiscountedCharge(charge: Charge): CharSequence? =
        charge.undiscountedCost?.toFloat()?.let { undiscountedCost ->
            formatHelper.getFormattedMonetaryValue(charge.currency, undiscountedCost)
        }

    // Daily and hourly rate charges get a built rate text, and every other charge returns its own
    // description. A missing rate or unit count counts as 0. Example: ratePerUnit 30 with
    // lineUnits 2.0 gives units "2" and "days"; 1.0 gives "1" and "day"; 1.5 keeps "1.5" and gives
    // "days".
    fun getDescription(charge: Charge): String {
        return with(charge) {
            val roundedRATE = formatHelper.getFormattedMonetaryValue(currency, ratePerUnit ?: 0f)
                .toString()

            val roundedLineUnits = (lineUnits ?: 0f).let { tmpLineUnits: Float ->
                if (tmpLineUnits % 1 == 0f) {
                    // If float value without decimals, print it's int value
                    tmpLineUnits.toInt().toString()
                } else {
                    // If float value with decimals, print whole float value
                    tmpLineUnits.toString()
                }
            }

            val (unit, localizationString) = when {
                isProductKeyFromDailyRate() -> {
                    // The unit word is plural only above one, so 0.5 and 1 both read "day". The
                    // same rule applies to hours below.
                    val units = if (roundedLineUnits.toFloat() > 1f) "days" else "day"
                    Pair(units, R.string.estimate_daily_hourly_rate_text)
                }

                isProductKeyFromHourlyRate() -> {
                    val units = if (roundedLineUnits.toFloat() > 1f) "hours" else "hour"
                    Pair(units, R.string.estimate_daily_hourly_rate_text)
                }

                else -> {
                    return this.description
                }
            }

            return resourceHelper.getString(
                localizationString,
                roundedRATE,
                roundedLineUnits,
                unit,
            )
        }
    }

    // Returns an empty string when no search time was recorded or the helper returns null.
    private fun getSecondsSinceSearch(): String {
        val searchDateTime = searchTrackingHelper.searchDateTime ?: return ""
        return trackingAttributesHelper.calculateSecondsSinceSearch(searchDateTime) ?: ""
    }

    // Starts the resume-membership request for the pause status chosen in the confirmation sheet,
    // without callbacks.
    private fun onResumeMembershipClicked(pauseStatus: String) {
        viewModelScope.launch(Dispatchers.Main) {
            OnResumeMembershipClickedLaunch(pauseStatus, this@ReviewAndPayViewModel, null, null).run()
        }
    }

    // Tracks the insurance type only for a selection, so deselecting an option sends nothing.
    private fun trackInsuranceType(isSelected: Boolean = true) {
        if (isSelected) track(
            Tracker.TrackableAction.SELECTED_INSURANCE,
            EventAttribute("Insurance Type", getInsuranceType())
        )
    }

    // Reports PTDP as displayed only when the current view state shows the option.
    private fun trackPTDPOption() {
        if (viewState.insuranceOptionViewState.ptdpOptionIsVisible)
            track(
                Tracker.TrackableAction.PTDP_DISPLAYED,
                EventAttribute.Attribute.RESERVE_SOURCE
            )
    }

    // "Per Mile Rate Displayed" is "true" exactly when the estimate includes no daily distance,
    // that is when distanceDailyAllowed is 0.
    private fun trackScreenViewed() {
        tracker.track(
            Tracker.TrackableAction.REVIEW_AND_PAY_VIEWED,
            EventAttribute("Vehicle ID", details.vehicle.id),
            EventAttribute("Trip Type", details.vehicle.serviceType.trackableName),
            EventAttribute("Make", details.vehicle.make),
            EventAttribute("Model", details.vehicle.model),
            EventAttribute("Vehicle Position From Search", details.vehicleSearchResultsIndex),
            EventAttribute(
                "Per Mile Rate Displayed",
                if (costEstimate.distanceDailyAllowed == 0) "true" else "false"
            )
        )
    }

    // Takes the coupon returned by the latest estimate. When that coupon is missing or invalid,
    // the previously held coupon, if any, is tracked as removed. Example: holding X and getting no
    // coupon tracks X as removed and leaves selectedCoupon null. An invalid coupon is still
    // stored.
    private fun updateCouponCode() {
        val coupon = costEstimate.coupon
        if (coupon == null || !coupon.isValid) {
            selectedCoupon?.let { trackPromoRemoved(it.couponCode) } //track when removing
        }
        selectedCoupon = coupon
    }

    // Restores selections saved by preserveBookingDetails, and a null preserver keeps the
    // defaults. The memo is posted to the screen rather than written to memoText.
    private fun updateBookingPreserveDetails(bookingDetailsPreserver: BookingDetailsPreserver?) {
        if (bookingDetailsPreserver != null) {
            isALISelectedThorughLearnMore = bookingDetailsPreserver.isALISelectedThroughLearnMore
            isALIOptionSelected = bookingDetailsPreserver.isALIOptionSelected
            isPerTripDamageProtectionOptionSelected = bookingDetailsPreserver.isPerTripDamageProtectionOptionSelected
            isProtectionSelectedThoroughLearnMore = bookingDetailsPreserver.isProtectionSelectedThoroughLearnMore
            hasBundleOption = bookingDetailsPreserver.hasBundleOption
            isDeclineSelected = bookingDetailsPreserver.isDeclineSelected
            products = bookingDetailsPreserver.products
            selectedCoupon = bookingDetailsPreserver.selectedCoupon
            updateMemoTextEvent.postValue(bookingDetailsPreserver.memoText)
        }
    }

    // Sends attributes built from the trip, the selection, the estimate and the insurance type,
    // then clears the searches-before-reserve count.
    private fun trackReservationCreated(trip: Trip) {
        tracker.track(
            Tracker.TrackableAction.RESERVATION_CREATED,
            trackingAttributesHelper.getReservationAttributes(
                trip,
                details,
                costEstimate,
                getInsuranceType()
            )
        )
        searchTrackingHelper.clearSearchesBeforeReserveCount()
    }

    // Log attributes for a pre-authorisation failure. A missing driver id or error code becomes
    // "unknown", and account_status_normal is the negation of accountStatusIsNotNormal.
    internal fun mapPreAutFailure(failure: ReservationResult.PreAuthorizationFailure): Map<String, String> {
        val driverId = driver?.id ?: "unknown"
        return mapOf(
            "driver_id" to driverId,
            "account_id" to selectedAccount.id,
            "status_code" to failure.status.toString(),
            "error_code" to (failure.code ?: "unknown"),
            "account_status_normal" to selectedAccount.accountStatusIsNotNormal.not()
                .toString()
        )
    }

    // Builds the pre-booking from the selected times, the memo, getSelectedProducts and the
    // estimate's total cost, with currency "" when it has none. It turns loading on and passes the
    // request to startBookingFlowLaunch. It runs after the checks in registerDeviceOrBookNow,
    // after the ALI dialog is declined, or after an ALI re-estimate succeeds.
    private fun startBookingFlow() {
        showLoading(true)
        val preBookingRequest = PreBookingRequest(
            vehicle = details.vehicle,
            startTime = times.getDateTime(StartOrEnd.START)!!,
            endTime = times.getDateTime(StartOrEnd.END)!!,
            bookingNotes = memoText,
            products = getSelectedProducts(),
            amount = costEstimate.totalCost.price,
            currency = costEstimate.totalCost.currencyIso ?: "",
        )

        startBookingFlowLaunch(preBookingRequest)
    }

    // Stores every change but emits a new view state only while the memo is flagged in error. The
    // first edit after a memo failure therefore clears the flag.
    fun memoTextUpdated(memoText: String) {
        this.memoText = memoText
        val memoState = viewState.memoState
        if (memoState.memoInError) {
            viewState = viewState.copy(memoState = memoState.copy(memo = memoText, memoInError = false))
        }
    }

    // A non-success result is shown and tracked by onCreateReservationError, and then the
    // pre-booking is deleted.
    fun handleBookReservationResult(reservationResult: ReservationResult) {
        when (reservationResult) {
            is ReservationResult.Success -> onCreateReservationSuccess(reservationResult.trip)

            else -> {
                onCreateReservationError(reservationResult)
                deletePreBooking()
            }
        }
    }

    // Success replaces the estimate, syncs the coupon and redraws. Failure shows the error sheet
    // and clears all protection selections, so the option the user just toggled is undone.
    fun handleCostEstimateResult(costEstimateResult: CostEstimateResult) {
        showLoading(false)
        if (costEstimateResult is CostEstimateResult.Success) {
            setCostEstimate(costEstimateResult.estimate)
            updateCouponCode()
            updateView()
            return
        }
        showErrorBottomSheetAction.call()
        resetProtectionFlag()
    }

    // Applies only successful responses whose request still matches the current vehicle and times,
    // so a response for an earlier window is dropped. With no fee-free cancellation date, the
    // early return leaves the state unchanged.
    fun handleVehicleAvailabilityResult(result: Result<VehicleAvailability>, request: VehicleAvailabilityRequest) {
        if (result is Result.Success && request.isRelevant()) {
            val processState = viewState.reservationProcessState.copy(
                refundPolicyText = result.data?.cancelByDateWithoutFee?.let {
                    makeRefundablePolicyText(it, showCancellationPolicy)
                } ?: return,
                showRefundPolicy = true,
            )
            viewState = viewState.copy(reservationProcessState = processState)
        }
    }

    // A deadline already past gets the past-time text. Otherwise the deadline is formatted, the
    // location's timezone name is appended when the search was in another timezone, and the result
    // is placed in the refund text. The view-policy phrase becomes the clickable part that runs
    // cancellationPolicyOnClick.
    private fun makeRefundablePolicyText(
        cancellationDateTime: LocalDateTime,
        cancellationPolicyOnClick: Runnable,
    ): ClickableTextContent {
        val textToBeHighlighted = resourceHelper.getString(R.string.view_policy_link_text)
        val policyMessage = if (timeHelper.isPastDateTime(cancellationDateTime)) {
            resourceHelper.getString(
                R.string.past_time_cancellation_policy_text,
                textToBeHighlighted
            )
        } else {
            val formattedDate =
                timeHelper.longFriendlyDayTimeFormat(cancellationDateTime)
            val locationZoneId = details.location.zoneId.id
            val formattedPickupTimeToDisplay = if (timeHelper.isSearchInDifferentTimezone(locationZoneId)) {
                "$formattedDate ${
                    timeHelper.getTimezoneNameKey(
                        locationZoneId
                    )
                }"
            } else {
                formattedDate
            }
            resourceHelper.getString(
                R.string.refund_policy_text,
                formattedPickupTimeToDisplay,
                textToBeHighlighted
            )
        }

        return formatHelper.makeClickableText(
            fullText = policyMessage,
            clickableText = textToBeHighlighted,
            action = cancellationPolicyOnClick,
        )
    }

    // Complete protection selects both ALI and PTDP.
    fun completeProtectionOptionClicked() {
        updateProducts(true)
    }

    // Decline clears both options and records the explicit decline.
    fun declineProtectionOptionClicked() {
        updateProducts(false)
    }

    // In bundle mode, choosing ALI on its own deselects PTDP, complete protection and decline, so
    // only one bundle choice is active. Without a bundle, ALI toggles independently. In both cases
    // the estimate is recomputed for the new products and a selection is tracked.
    fun aliProtectionOptionClicked(isSelected: Boolean) {
        isALISelectedThorughLearnMore = false
        isDeclineSelected = false
        val newInsuranceOptionViewState = if (hasBundleOption) {
            isPerTripDamageProtectionOptionSelected = false
            viewState.copy(
                insuranceOptionViewState = viewState.insuranceOptionViewState.copy(
                    completeProtectionSelected = false,
                    bundleALISelected = isSelected,
                    bundlePTDPSelected = false,
                    declineSelected = false,
                )
            )
        } else {
            viewState.copy(
                insuranceOptionViewState = viewState.insuranceOptionViewState.copy(
                    aliOptionEnabled = isSelected,
                )
            )
        }
        viewState = newInsuranceOptionViewState
        isALIOptionSelected = isSelected
        requestCostEstimateUpdate()
        trackInsuranceType(isSelected)
    }

    // Mirror of aliProtectionOptionClicked for PTDP. In bundle mode it clears ALI.
    fun damageProtectionOptionClicked(isSelected: Boolean) {
        isProtectionSelectedThoroughLearnMore = false
        isDeclineSelected = false
        val newInsuranceOptionViewState = if (hasBundleOption) {
            isALIOptionSelected = false
            viewState.copy(
                insuranceOptionViewState = viewState.insuranceOptionViewState.copy(
                    completeProtectionSelected = false,
                    bundleALISelected = false,
                    bundlePTDPSelected = isSelected,
                    declineSelected = false,
                )
            )
        } else {
            viewState.copy(
                insuranceOptionViewState = viewState.insuranceOptionViewState.copy(
                    ptdpOptionEnabled = isSelected,
                )
            )
        }
        viewState = newInsuranceOptionViewState
        isPerTripDamageProtectionOptionSelected = isSelected
        requestCostEstimateUpdate()
        trackInsuranceType(isSelected)
    }

    // true selects both options as complete protection, and false records an explicit decline. The
    // single bundle choices are cleared in both cases before the estimate is recomputed.
    private fun updateProducts(isProductSelection: Boolean) {
        isPerTripDamageProtectionOptionSelected = isProductSelection
        isALIOptionSelected = isProductSelection
        isDeclineSelected = !isProductSelection
        viewState = viewState.copy(
            insuranceOptionViewState = viewState.insuranceOptionViewState.copy(
                completeProtectionSelected = isProductSelection,
                bundleALISelected = false,
                bundlePTDPSelected = false,
                declineSelected = !isProductSelection,
            ),
        )
        requestCostEstimateUpdate()
        trackInsuranceType()
    }

    // Runs after a failed estimate to return every protection flag and toggle to unselected.
    private fun resetProtectionFlag() {
        isPerTripDamageProtectionOptionSelected = false
        isALIOptionSelected = false
        isDeclineSelected = false
        viewState = viewState.copy(
            insuranceOptionViewState = viewState.insuranceOptionViewState.copy(
                aliOptionEnabled = false,
                ptdpOptionEnabled = false,
                completeProtectionSelected = false,
                bundleALISelected = false,
                bundlePTDPSelected = false,
                declineSelected = false,
            ),
        )
    }

    // Shows loading at once, and handleCostEstimateResult hides it. The request is built when the
    // coroutine starts, so it reflects the flags at that moment.
    private fun requestCostEstimateUpdate() {
        showLoading(true)

        viewModelScope.launch(Dispatchers.Main) {
            handleCostEstimateResult(costEstimateRepository.getCostEstimate(getCostEstimateRequest()))
        }
    }

    // Asks for availability in the vehicle's zone. The request is passed along with the response
    // so that isRelevant can compare it with the current selection.
    private fun requestVehicleAvailability() {
        val request = VehicleAvailabilityRequest(
            details.vehicle.id,
            startTime.toZoned(details.vehicle),
            endTime.toZoned(details.vehicle),
            false,
        )
        viewModelScope.launch(Dispatchers.Main) {
            handleVehicleAvailabilityResult(
                vehicleAvailabilityRepository.getVehicleAvailability(request),
                request,
            )
        }
    }

    // Only round-trip vehicles request availability, and that response is what supplies the refund
    // policy text.
    private fun setCancellationPolicyRequirement() {
        if (details.vehicle.serviceType == ServiceType.ROUND_TRIP) {
            requestVehicleAvailability()
        }
    }

    // Matches the request's vehicle id and its start and end times, converted to local times,
    // against the current selection.
    private fun VehicleAvailabilityRequest.isRelevant() =
        vehicleId == details.vehicle.id &&
            start.toLocalDateTime() == this@ReviewAndPayViewModel.startTime &&
            end.toLocalDateTime() == this@ReviewAndPayViewModel.endTime

    internal fun showLoading(show: Boolean) {
        viewState = viewState.updateLoading(show)
    }

    internal fun onUpdateLicenseButtonClicked() {
        updateLicenseAction.call()
    }

    // Tracks a total price modifier discount only when the new estimate has one that differs from
    // the held estimate's. The comparison must therefore happen before the field is replaced. A
    // new estimate without a discount tracks nothing.
    fun setCostEstimate(costEstimate: Estimate) {
        costEstimate.getTotalPriceModifierDiscount()?.let {
            if (this.costEstimate.getTotalPriceModifierDiscount() != it) {
                trackTotalPriceModifier(it)
            }
        }
        this.costEstimate = costEstimate
    }

    fun getCostEstimate(): Estimate {
        return this.costEstimate
    }

    // Loads account details, skipping the cache when clearCache is true, stores the account,
    // checks Google Pay and starts the insurance flow. updateView runs right after that flow is
    // launched, not after it finishes.
    fun setAccountDetails(clearCache: Boolean = false) {
        showLoading(true)
        viewModelScope.launch(Dispatchers.Main) {
            val accountDetails = accountRepository.getAccountDetails(clearCache)
            val account = accountDetails.selectedAccount
            setSelectedAccount(account)
            hasMultipleAccounts = accountDetails.hasMultipleAccounts
            checkGPayAvailability(account)
            initializeInsurancePurchaseFlow()
            updateView()
        }
    }

    // Runs once. Order matters: details come first because later steps read them. The preserved
    // coupon is restored before updateCouponCode compares it with the estimate's coupon, and the
    // times are set before availability is requested. The payment notifier handler is registered
    // even when data is null.
    fun initWithData(data: ReviewAndPayNavigationData?) {
        if (!initialized) {
            if (data != null) {
                details = data.searchSelectionDetails
                vehicleCountryCode = reverseGeocodeRepository.vehicleCountry(details.vehicle.position)
                setCostEstimate(data.estimate)
                updateBookingPreserveDetails(data.bookingDetailsPreserver)
                updateCouponCode()
                startTime = data.startTime
                endTime = data.endTime
                times.initialise(this, details.toTimeDetails())
                setCancellationPolicyRequirement()
                setAccountDetails()
                trackScreenViewed()
            }
            // Completes the booking once the payment has been authorised
            adyenNotifier.collect { response: PaymentResponse ->
                if (AdyenDropInService.adyenUsage == AdyenUsage.SET_PAYMENT_METHOD) return@collect
                val success = response as? PaymentResponse.Success
                val pspReference = success?.pspReference
                // Continues only for a success with a non-empty psp reference and result code
                // "Authorised". Any other response deletes the pre-booking and shows the payment
                // failure text.
                if (success != null && !pspReference.isNullOrEmpty() && success.resultCode == "Authorised") {
                    val adjustAuthorisationData = success.additionalData?.adjustAuthorisationData
                    // Missing adjust-authorisation data is tracked as a failure, but the booking
                    // still continues with that data as received.
                    if (adjustAuthorisationData.isNullOrEmpty()) {
                        tracker.track(
                            Tracker.TrackableAction.ADJUST_AUTHORISATION_FAILURE,
                            mutableMapOf(
                                "Vehicle ID" to details.vehicle.id,
                                "Reservation ID" to (details.reservationId ?: ""),
                                "pspReference" to pspReference,
                                "adjustAuthorisationData" to "",
                            ),
                        )
                    }
                    // The pre-authorisation carries the due amount in minor units from
                    // getEstimateAmount.
                    val preAuth = PreAuth(pspReference, adjustAuthorisationData, getEstimateAmount())
                    viewModelScope.launch(Dispatchers.Main) {
                        ReviewAndPayViewModelInitWithDataLaunch(null, null, this@ReviewAndPayViewModel, preAuth).run()
                    }
                    return@collect
                }
                deletePreBooking()
                showMessage(resourceHelper.getString(R.string.payment_failure_description))
            }
            initialized = true
        }
    }

    // Builds the price section from the current estimate: breakdown and show-item lines, the total
    // with overage, the struck-through price, the information lines and the rewards texts.
    // isZeroTotalCost treats a due price below 0.01 as zero, for example 0.004.
    private fun getEstimateViewState(): EstimateViewState {
        val rewardsEnabled = rewardsHelper.isRewardsEnabled(
            accountRepository.getDriverId(),
            selectedAccount
        )
        return EstimateViewState(
            lineItems = costEstimate.costBreakdownItems().map(::mapChargeToEstimateViewStateLineItem),
            total = formatTotal(),
            informationLines = getInformationLines(),
            undiscountedEstimateCost = getUnDiscountedCost(),
            rewardPoints = costEstimate.loyaltyPoints,
            isZeroTotalCost = costEstimate.dueCost.price < 0.01f,
            rewardsEnabled = rewardsEnabled,
            showItems = costEstimate.costBreakdownItemsFromShowItems().map(::mapChargeToEstimateViewStateLineItem),
            rewardBannerMessage = resourceHelper.getString(com.zc.android.R.string.earn_reward_point_banner_text),
            addTitle = resourceHelper.getString(
                if (rewardsEnabled) R.string.promo_rewards_title_text else R.string.promo_code_title_text
            ),
        )
    }

    // Grouped line items are mapped the same way, so each line carries its own nested lines.
    private fun mapChargeToEstimateViewStateLineItem(charge: Charge): EstimateViewStateLineItem =
        EstimateViewStateLineItem(
            getDescription(charge),
            formatCharge(charge),
            formatUndiscountedCharge(charge),
            showInfoButton(charge),
            estimateViewStateLineItems = getEstimateViewStateLineItemForGroups(charge.lineItems),
            type = charge.getLineItemType(),
        )

    private fun getEstimateViewStateLineItemForGroups(lineItems: List<LineItem>): List<EstimateViewStateLineItem> =
        lineItems.map { mapChargeToEstimateViewStateLineItem(it.toCharge()) }

    // Shows a struck-through original price only for round trips whose estimate has a usable
    // undiscounted due cost, and returns null otherwise.
    private fun getUnDiscountedCost(): CharSequence? {
        return if (shouldShowStrikeThroughPricesForRoundTrip(costEstimate)) {
            struckThroughCost()
        } else {
            null
        }
    }

    private fun shouldShowStrikeThroughPricesForRoundTrip(estimate: Estimate): Boolean =
        details.vehicle.serviceType == ServiceType.ROUND_TRIP && estimate.hasUsableUndiscountedDueCost

    // A null formatted strikethrough cost becomes an empty string.
    private fun struckThroughCost(): CharSequence {
        return costEstimate.strikethroughCost.format(formatHelper) ?: ""
    }

    // Entry point of the book button. It tracks the tap, saves the memo and stops accounts that
    // are not allowed to book. The status check then maps each blocking status to its own sheet or
    // alert. Only ALLOWED continues to verifyReservation, and unlisted statuses go to
    // handleUnknownError.
    fun attemptBooking(memoText: String) {
        trackConfirmBookButtonClicked()
        this.memoText = memoText

        if (selectedAccount.isBookingNotAllowed()) {
            promptUseCase.createSearchNotAllowedPrompt()
                .run(::showBottomSheet)
            return
        }

        when (
            statusHelper.canBookReservation(
                driver,
                selectedAccount,
                startTime,
                endTime,
                timeHelper,
                selectedAccount.isOwnerOrAdmin(),
            )
        ) {
            StatusType.ALLOWED -> verifyReservation()
            StatusType.LICENSE_EXPIRED_ERROR -> showExpiredLicense(::onUpdateLicenseButtonClicked)
            StatusType.SUSPENDED_ERROR -> showAccountSuspendedAlert()
            StatusType.PAYMENT_METHOD_EXPIRED_ERROR -> showDefaultPaymentMethodExpiredBottomSheet(
                selectedAccount.isOwnerOrAdmin(),
            )

            StatusType.SELECTED_METHOD_EXPIRED_ERROR -> showSelectedPaymentMethodExpired(
                selectedAccount.isOwnerOrAdmin(),
            )

            StatusType.NO_PAYMENT_METHOD_ERROR -> {
                showNoPaymentMethodBottomSheet()
            }

            StatusType.DELINQUENT_ERROR -> showOverDueBalanceSheet(
                driverAccount = selectedAccount,
                listener = ::onOverDueButtonClicked,
            )

            StatusType.APPLICATION_IN_REVIEW_ERROR -> showApplicationInReviewBanner()
            StatusType.MEMBERSHIP_PAUSED_ERROR -> showMembershipPauseError()
            StatusType.MEMBERSHIP_FUTURE_PAUSED_ERROR -> showMembershipPauseBookingConflictError()
            else -> handleUnknownError()
        }
    }

    // A future pause uses the "Future" status, which ends up in tracking or the resume request.
    private fun showMembershipPauseBookingConflictError() {
        errorHelper.showMembershipPauseBookingConflictError(
            selectedAccount = selectedAccount,
            actionShowBottomSheetDialog = eventShowBottomSheetDialog,
            clickListener = {
                resumePauseMemberShipButtonClicked("Future")
            },
        )
    }

    // A current pause uses the "Current" status.
    private fun showMembershipPauseError() {
        errorHelper.showMembershipPauseError(
            selectedAccount = selectedAccount,
            actionShowBottomSheetDialog = eventShowBottomSheetDialog,
            clickListener = {
                resumePauseMemberShipButtonClicked("Current")
            },
        )
    }

    // Shows a message for each failure type and tracks it. A memo failure also flags the memo
    // field. The pre-authorisation, expired card and missing payment method cases run in
    // coroutines. Each call ends with one log entry that names the reason.
    fun onCreateReservationError(reservationResult: ReservationResult) {
        showLoading(false)

        var reason: String? = ""
        when (reservationResult) {
            is ReservationResult.InvalidMemoError -> {
                showReservationCreationFailedAlert(
                    SimpleError(
                        R.string.memo_validation_failure,
                        reservationResult.reason,
                    ),
                )
                val memoState =
                    viewState.memoState.copy(memoInError = true)
                viewState = viewState.copy(memoState = memoState)
                reason = resourceHelper.getString(
                    R.string.memo_validation_failure,
                    reservationResult.reason,
                )
                trackReservationFailure(reservationResult.status, reservationResult.code)
            }

            is ReservationResult.PreAuthorizationFailure -> {
                viewModelScope.launch(Dispatchers.Main) {
                    reason = reservationResult.reason.orEmpty()
                    showCardDeclinedDialog()
                    trackReservationFailure(reservationResult.status, reservationResult.code)
                    loggingHelper.logException(RuntimeException(reason), mapPreAutFailure(reservationResult))
                }
            }

            is ReservationResult.CardExpiredFailure -> {
                viewModelScope.launch(Dispatchers.Main) {
                    reason = reservationResult.reason.orEmpty()
                    // Accounts in PAYMENT_METHOD_EXPIRED status get the default-method sheet, and
                    // all other accounts get the selected-method sheet.
                    if (selectedAccount.status == DriverAccount.Status.PAYMENT_METHOD_EXPIRED) {
                        showDefaultPaymentMethodExpiredBottomSheet(selectedAccount.isOwnerOrAdmin())
                    } else {
                        showSelectedPaymentMethodExpired(selectedAccount.isOwnerOrAdmin())
                    }
                    trackReservationFailure(reservationResult.status, reservationResult.code)
                }
            }

            is ReservationResult.NoPaymentMethodFailure -> {
                viewModelScope.launch(Dispatchers.Main) {
                    reason = reservationResult.reason.orEmpty()
                    // Fetches payment methods again and handles the response the same way as a
                    // payment event from the booking flow.
                    handlePaymentMethodsResponse(bookingUseCase.getPaymentsMethodsResponse(selectedAccount, driver?.homeCountryIso.orEmpty()))
                    trackReservationFailure(reservationResult.status, reservationResult.code)
                }
            }

            is ReservationResult.NetworkFailure -> {
                showReservationCreationFailedAlert(SimpleError(errorMessage = reservationResult.reason))
                reason = reservationResult.reason
                trackReservationFailure(reservationResult.status, reservationResult.code)
            }

            is ReservationResult.ReservationDurationExceedFailure -> {
                val title = resourceHelper.getString(R.string.cant_book_trip_label)
                val description: String = reservationResult.reason ?: ""
                errorHelper.showReservationDurationExceedDialog(
                    title = title,
                    failure = description,
                    hours = reservationResult.hours,
                    actionShowBottomSheetDialog = eventShowBottomSheetDialog,
                )
                trackReservationFailure(reservationResult.status, reservationResult.code)
            }

            is ReservationResult.SiftBlockedFailure -> {
                showBottomSheet(
                    bottomSheetHelper.getBottomSheetData(
                        titleTextId = R.string.cant_book_trip_label,
                        promptTextId = R.string.booking_failure_with_sift_description,
                        buttonLabelId = R.string.mileage_button_label,
                        isCancelable = true,
                    ),
                )
                trackReservationFailure(reservationResult.status, reservationResult.code)
            }

            else -> {
                val result = reservationResult.reason ?: resourceHelper.getGenericFailureMessage()
                reason = result
                // Membership pause failures get the resume sheet. Every other failure shows its
                // reason, or the generic message when there is none.
                if (reservationResult is ReservationResult.MemberShipPauseFailure) {
                    showMembershipPauseError()
                } else {
                    showGenericBookingFailure(result)
                }
                trackReservationFailure(reservationResult.status, reservationResult.code)
            }
        }

        loggingHelper.logException(RuntimeException("Requested - Book reservation, Received - $reason"))
    }

    // The sheet's action depends on the payment methods lookup. Existing methods lead to the
    // wallet, no methods lead to payment selection, and an error gives a sheet with no navigation.
    private fun showNoPaymentMethodBottomSheet() {
        viewModelScope.launch(Dispatchers.Main) {
            when (bookingUseCase.getPaymentsMethodsResponse(selectedAccount, driver?.homeCountryIso.orEmpty())) {
                is PaymentsMethodsResponse.Success -> {
                    showBottomSheet(
                        paymentFailureMessageHelper.getBottomSheetDataForNoPaymentMethodFailure(
                            selectedAccount,
                            navigateToWalletAction,
                        ),
                    )
                }

                is PaymentsMethodsResponse.Empty -> {
                    showBottomSheet(
                        paymentFailureMessageHelper.getBottomSheetDataForNoPaymentMethodFailure(
                            selectedAccount,
                            navigateToPaymentSelectionAction,
                        ),
                    )
                }

                is PaymentsMethodsResponse.Error ->
                    showBottomSheet(
                        paymentFailureMessageHelper.getBottomSheetDataForNoPaymentMethodFailure(
                            selectedAccount,
                            null,
                        ),
                    )
            }
        }
    }

    // Owners and admins get a button to change the selected method. Drivers only get a dismissal.
    private fun showSelectedPaymentMethodExpired(isOwnerOrAdmin: Boolean) {
        val description =
            if (isOwnerOrAdmin) R.string.selected_method_expired_text_admin else R.string.selected_method_expired_text_driver
        val buttonTitle =
            if (isOwnerOrAdmin) R.string.selected_method_expired_action else R.string.got_it
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.selected_method_expired_title,
                promptTextId = description,
                buttonLabelId = buttonTitle,
                buttonListener = {
                    if (isOwnerOrAdmin) {
                        navigateToPaymentSelectionAction.call()
                    }
                },
                isCancelable = true,
            ),
        )
    }

    // The same split for the default method, except that owners and admins are sent to the wallet.
    private fun showDefaultPaymentMethodExpiredBottomSheet(isOwnerOrAdmin: Boolean) {
        val description =
            if (isOwnerOrAdmin) R.string.default_card_expired_bottomsheet_description_admin else R.string.default_card_expired_bottomsheet_description_driver
        val buttonTitle =
            if (isOwnerOrAdmin) R.string.default_card_expired_banner_button_text else R.string.got_it
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.default_card_expired_bottomsheet_title,
                promptTextId = description,
                buttonLabelId = buttonTitle,
                buttonListener = {
                    if (isOwnerOrAdmin) {
                        navigateToWalletAction.call()
                    }
                },
                isCancelable = true,
            ),
        )
    }

    private fun showGenericBookingFailure(message: String) {
        showReservationCreationFailedAlert(SimpleError(errorMessage = message))
    }

    private fun handleStartTimeInPastError() {
        showReservationCreationFailedAlert(
            SimpleError(errorMessage = resourceHelper.getString(R.string.start_date_must_be_from_future)),
        )
    }

    // The title comes from the error's resource, which defaults to the reservation creation
    // failure title.
    private fun showReservationCreationFailedAlert(error: SimpleError) {
        val title = resourceHelper.getString(error.titleResource)
        val description: String = error.errorMessage
        showAlert(
            data = alertDialogHelper.getReservationActionFailedData(title, description),
        )
    }

    // Tracks the confirmation, the creation and any purchased protection, clears the coupon, then
    // ends the screen. Only UK vehicles can open first-drive education instead, and only when the
    // trip or the feature flag asks for it.
    fun onCreateReservationSuccess(trip: Trip) {
        showLoading(false)
        trackReservationCreated()
        trackReservationCreated(trip)
        trackALIProtectionOptionPurchased()
        trackPTDPOptionPurchased()
        val data = ReservationNew(trip, details.locationName, null)
        selectedCoupon = null
        if (UK_COUNTRIES.contains(vehicleCountryCode)) {
            if (shouldShowFirstDriveEducation(trip)) {
                navigateToFirstDriveEducationEvent.postValue(
                    FirstDriveNavigationData(
                        FirstDriveEducationVariant.UK_RT,
                        data,
                    ),
                )
            } else {
                finishActivityAction.postValue(data)
            }
        } else {
            finishActivityAction.postValue(data)
        }
    }

    private fun shouldShowFirstDriveEducation(trip: Trip): Boolean =
        trip.showFirstDriveEducation() || featureSwitch.isEnabled(FeatureFlag.SHOW_FIRST_DRIVE_SCREEN)

    // Tracks minutes from now to the start in the location zone, seconds since the search and the
    // trip type.
    private fun trackConfirmBookButtonClicked() {
        val dateTimeAndZone = details.toTimeDetails()
        val minutesAdvance: String? =
            trackingAttributesHelper.calculateMinutesAdvance(
                dateTimeAndZone.startDateTime,
                dateTimeAndZone.zoneId,
            )
        val secondsSinceSearch = getSecondsSinceSearch()

        track(
            Tracker.TrackableAction.TAPPED_CONFIRMED_BOOKING_BUTTON,
            mapOf(
                "Minutes In Advance" to minutesAdvance,
                "Seconds Since Search" to secondsSinceSearch,
                "Trip Type" to details.vehicle.serviceType.trackableName,
            ),
        )
    }

    // Products for the booking request. Both options give ["ali", "PER_TRIP_DAMAGE_PROTECTION"],
    // one option gives a single entry, and none gives null.
    private fun getSelectedProducts(): List<String>? =
        when {
            isALIOptionSelected && isPerTripDamageProtectionOptionSelected -> listOf(
                "ali",
                "PER_TRIP_DAMAGE_PROTECTION",
            )

            isALIOptionSelected -> listOf("ali")
            isPerTripDamageProtectionOptionSelected -> listOf("PER_TRIP_DAMAGE_PROTECTION")
            else -> null
        }

    // Only for purchased ALI: tracks whether it was picked through learn more, then the purchase
    // itself.
    private fun trackALIProtectionOptionPurchased() {
        if (isALIOptionSelected) {
            if (isALISelectedThorughLearnMore)
                track(Tracker.TrackableAction.SELECT_ALI_LEARN_MORE)
            else
                track(Tracker.TrackableAction.SELECT_ALI)

            track(
                Tracker.TrackableAction.ALI_PURCHASED,
                EventAttribute.Attribute.RESERVE_SOURCE
            )
        }
    }

    // The same for PTDP, using the protection learn-more flag.
    private fun trackPTDPOptionPurchased() {
        if (isPerTripDamageProtectionOptionSelected) {
            if (isProtectionSelectedThoroughLearnMore)
                track(Tracker.TrackableAction.SELECT_PTDP_LEARN_MORE)
            else
                track(Tracker.TrackableAction.SELECT_PTDP)
            track(
                Tracker.TrackableAction.PTDP_PURCHASED,
                EventAttribute.Attribute.RESERVE_SOURCE
            )
        }
    }

    // Tracks the view and opens the cancellation policy page in a custom tab.
    fun showCancellationPolicy() {
        tracker.track(
            Tracker.TrackableAction.VIEW_EXTERNAL_CANCELLATION_POLICY,
            EventAttribute.Attribute.REVIEW_RESERVATION_SOURCE,
        )

        openCustomTabsUrl(resourceHelper.getString(R.string.cancellation_policy_url))
    }

    fun showViewPolicy(url: String) {
        openCustomTabsUrl(url)
    }

    // A missing start time ends the check silently. A past start shows an error, and any other
    // start continues to booking.
    private fun verifyReservation() {
        val startDateTime = details.toTimeDetails().startDateTime ?: return
        when (reservationCheckStatusHelper.checkStartTime(startDateTime)) {
            ReservationStartTimeStatus.START_TIME_IN_PAST_ERROR ->
                handleStartTimeInPastError()

            ReservationStartTimeStatus.RESERVATION_ALLOWED -> registerDeviceOrBookNow()
        }
    }

    // Checks the memo first, then device registration, then the ALI confirmation. The confirmation
    // is skipped when ALI is already chosen or not offered. Otherwise the vehicle id is sent to
    // show the dialog, and onALIConfirmationButtonClicked continues from the answer.
    private fun registerDeviceOrBookNow() {
        if (areMemoRequirementsSatisfied(memoText)) {
            if (isDeviceRegistered().not()) {
                showVerificationRequired()
                return
            }
            if (isALIOptionSelected || showALIConfirmationDialog.not()) {
                startBookingFlow()
            } else {
                showALIConfirmationDialogAction.value = details.vehicle.id
            }
        } else {
            showMemoIsRequiredAlert(selectedAccount.memoDescription)
        }
    }

    // The sheet's only action is a logout notification with LogoutEvent(true).
    private fun showVerificationRequired() {
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.device_verification_needed_title,
                promptTextId = R.string.device_verification_needed_text,
                buttonLabelId = R.string.device_verification_needed_action,
                buttonListener = { logoutNotifier.notify(LogoutEvent(true)) },
                isCancelable = true,
            ),
        )
    }

    // Loading is turned on before the launch. handleInsuranceResult turns it off when it runs.
    private fun initializeInsurancePurchaseFlow() {
        viewModelScope.launch(Dispatchers.Main) {
            // To show/hide PTDP and ALI options
            showLoading(true)
            // Loads the driver and the selected account's damage waiver, then the options.
            ReviewAndPayViewModelInitializeInsurancePurchaseFlowLaunch(null, null, this@ReviewAndPayViewModel).run()
        }
    }

    // Updates the account from the repository right away, saves the chosen billing option, then
    // reloads account details with the cache cleared.
    fun paymentOptionResult(optionId: String) {
        selectedAccount = accountRepository.selectedAccount
        showLoading(true)

        viewModelScope.launch(Dispatchers.Main) {
            accountRepository.saveSelectedBillingOption(optionId)
            setAccountDetails(true)
        }
    }

    // Handles info taps by line type. Total price shows the modifier sheet when a modifier is
    // current. Coupon shows the promotion sheet when a coupon is held. Young driver fee chooses
    // the UK or other text. Any other type opens the fees page.
    fun onInfoClicked(itemType: CostLineItemType) {
        when (itemType) {
            CostLineItemType.TOTAL_PRICE -> {
                costEstimate.currentTPM?.let { currentTPM ->
                    actionShowTotalPriceModifierBottomSheet.postValue(
                        TotalPriceModifierBottomSheetData(
                            sourceScreen = currentTPM.getLocalyticsTrackingName(),
                            type = TotalPriceModifierStatus.CURRENT,
                            totalPriceModifier = currentTPM,
                            disclaimerMessage = getDiscountDisclaimerText(),
                        ),
                    )
                }
            }

            CostLineItemType.COUPON -> selectedCoupon?.let {
                showPromoBottomSheetEvent.postValue(
                    promotionBottomSheetUseCase.getPromoBottomSheetViewState(
                        coupon = it,
                        countryCode = vehicleCountryCode,
                    ),
                )
            }

            CostLineItemType.YOUNG_DRIVER_FEE -> {
                val message =
                    if (UK_COUNTRIES.contains(vehicleCountryCode)) {
                        R.string.young_driver_fee_dialog_description_uk
                    } else {
                        R.string.young_driver_fee_dialog_description_na
                    }

                showBottomSheet(
                    bottomSheetHelper.getBottomSheetData(
                        titleTextId = R.string.young_driver_fee_title,
                        promptTextId = message,
                        buttonLabelId = R.string.dialog_got_it,
                        isCancelable = true,
                    ),
                )
            }

            else -> {
                actionOpenCustomTabsUrl.value = resourceHelper.getString(R.string.fees_and_fines_url)
            }
        }
    }

    // Also reached through the payment details click and through an empty payment methods
    // response.
    fun goToPaymentUpdateScreen() {
        navigateToPaymentSelectionAction.call()
    }

    override fun onTimesUpdatedAfterUserSelection() {
    }

    override fun onInvalidTimeSelected() {
        // Implementation required by interface,
        // No action taken in ReviewAndPay page on this event.
    }

    fun getSelectedAccount(): DriverAccount = selectedAccount

    fun setSelectedAccount(selectedAccount: DriverAccount) {
        this.selectedAccount = selectedAccount
    }

    fun getDriver(): Driver? {
        return driver
    }

    fun setDriver(driver: Driver?) {
        this.driver = driver
    }

    fun getInitialized(): Boolean = initialized

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    fun getVehicleCountryCode(): String? = vehicleCountryCode

    fun setVehicleCountryCode(vehicleCountryCode: String?) {
        this.vehicleCountryCode = vehicleCountryCode
    }

    // A null result bundle changes nothing. Otherwise both options are read from their extras and
    // the estimate is recomputed.
    fun insuranceOptionsResult(data: Bundle?) {
        data ?: return

        setALIOption(data)
        setDamageProtectionOption(data)

        requestCostEstimateUpdate()
    }

    // Reads the ALI choice and whether it came through learn more, and applies it to the
    // independent toggle rather than the bundle layout.
    private fun setALIOption(data: Bundle) {
        val aliSelected = data.getBooleanSerializable("ALI_PROTECTION_PURCHASED_EXTRA")
        isALISelectedThorughLearnMore =
            data.getBooleanSerializable("ALI_PROTECTION_PURCHASED_THOROUGH_LEARN_MORE_EXTRA")
        viewState = viewState.copy(
            insuranceOptionViewState = viewState.insuranceOptionViewState.copy(
                aliOptionEnabled = aliSelected,
            ),
        )
        isALIOptionSelected = aliSelected
    }

    private fun setDamageProtectionOption(data: Bundle) {
        val damageProtectionSelected =
            data.getBooleanSerializable("DAMAGE_PROTECTION_PURCHASED_EXTRA")
        isProtectionSelectedThoroughLearnMore =
            data.getBooleanSerializable("DAMAGE_PROTECTION_PURCHASED_THOROUGH_LEARN_MORE_EXTRA")
        viewState = viewState.copy(
            insuranceOptionViewState = viewState.insuranceOptionViewState.copy(
                ptdpOptionEnabled = damageProtectionSelected,
            ),
        )
        isPerTripDamageProtectionOptionSelected = damageProtectionSelected
    }

    // Reports the estimate's currency, and its revenue and credits as integers, for the confirm
    // action.
    private fun trackReservationCreated() {
        track(
            Tracker.TrackableAction.RT_CONFIRM_RESERVE_ACTION,
            mapOf(
                "currency" to trackingAttributesHelper.trackedCurrency(costEstimate),
                "Usage revenue" to trackingAttributesHelper.trackedRevenueAsInteger(
                    costEstimate,
                ),
                "Credits" to trackingAttributesHelper.trackedCreditItemsTotalAsInteger(
                    costEstimate,
                ),
            ),
        )
    }

    // A missing status becomes 0 and a missing code becomes "UNDEFINED".
    internal fun trackReservationFailure(status: Int?, code: String?) {
        tracker.track(
            Tracker.TrackableAction.RESERVATION_FAILURE,
            mapOf(
                "Status code" to (status ?: 0),
                "description" to (code ?: "UNDEFINED"),
            ),
        )
    }

    // The first match wins. Both options with a bundle give "Bundle" and both without one give
    // "ALI-PTDP". Single options come next, then "Declined", then "None".
    private fun getInsuranceType(): String =
        when {
            hasBundleOption && isALIOptionSelected && isPerTripDamageProtectionOptionSelected -> "Bundle"
            isALIOptionSelected && isPerTripDamageProtectionOptionSelected -> "ALI-PTDP"
            isALIOptionSelected -> "ALI"
            isPerTripDamageProtectionOptionSelected -> "PTDP"
            isDeclineSelected -> "Declined"
            else -> "None"
        }

    // Handles the payment-methods step of booking. Success hands the drop-in configuration to the
    // screen, an empty list sends the user to add a method, and an error is tracked as a failed
    // authorisation and shown as a message.
    internal fun handlePaymentMethodsResponse(result: PaymentsMethodsResponse) {
        showLoading(false)

        when (result) {
            is PaymentsMethodsResponse.Error -> {
                track(
                    Tracker.TrackableAction.ADYEN_AUTHORISATION_COMPLETED,
                    listOf(
                        EventAttribute.Attribute.RESULT_FAILURE,
                        EventAttribute("Reason", "Payment methods failure"),
                    ),
                )
                showMessage(resourceHelper.getString(R.string.adyen_payment_failed))
            }
            is PaymentsMethodsResponse.Success -> {
                adyenConfigAction.postValue(result.config)
            }
            is PaymentsMethodsResponse.Empty -> goToPaymentUpdateScreen()
        }
    }









    // Only owners or admins can resume. For anyone else, only the notification is tracked.
    private fun resumePauseMemberShipButtonClicked(pauseStatus: String) {
        if (!selectedAccount.isOwnerOrAdmin()) {
            trackAccountPauseMembershipAction(pauseStatus)
            return
        }
        showResumeConfirmationModal(pauseStatus)
    }

    private fun showResumeConfirmationModal(pauseStatus: String) {
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.resume_bottomsheet_title,
                promptTextId = R.string.resume_bottomsheet_description,
                buttonLabelId = R.string.account_status_resume_button,
                buttonListener = {
                    onResumeMembershipClicked(pauseStatus)
                },
                isCancelable = true,
            ),
        )
    }

    // Success confirms the resume and reloads account details without the cache. Any other result
    // shows the resume error sheet.
    internal fun handlePauseMemberShipResult(result: Result<*>) {
        showLoading(false)

        if (result is Result.Success) {
            showMessage(resourceHelper.getString(R.string.resume_toast_title))
            // refresh account payment details
            setAccountDetails(true)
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
                isCancelable = true,
            ),
        )
    }

    // Example: 200 allowed reads as 200 followed by the helper's plural name for the estimate's
    // unit and 200.
    private fun getIncludedDistanceString() =
        "${costEstimate.distanceDailyAllowed} ${
            formatHelper.getDistancePluralName(
                costEstimate.distanceUnit,
                costEstimate.distanceDailyAllowed,
            )
        }"

    private fun getOverageBillingRate() =
        formatHelper.getFormattedCost(costEstimate.distanceOverageRate)

    // The included distance line shows only when some daily distance is included and the account
    // includes fuel.
    private fun hasDailyDistanceAllowance(): Boolean {
        return costEstimate.distanceDailyAllowed != 0 && selectedAccount.gasIncluded
    }

    // Empty when no protection is selected. When both options are selected, the combined legal
    // text is used.
    private fun getProtectionOptionLegalText(): String =
        when {
            isALIOptionSelected && isPerTripDamageProtectionOptionSelected -> resourceHelper.getString(
                R.string.ali_ptdp_legal_text,
            )

            isALIOptionSelected -> resourceHelper.getString(R.string.ali_legal_text)
            isPerTripDamageProtectionOptionSelected -> resourceHelper.getString(R.string.ptdp_legal_text)
            else -> ""
        }

    // The start time ends with an em dash so that it reads as the first half of a range.
    private fun getStartTime(): String {
        return "${getFormattedTime(timeHelper.longFriendlyDayTimeFormat(details.startDateTime))} \u2014"
    }

    private fun getEndTime(): String {
        return getFormattedTime(timeHelper.longFriendlyDayTimeFormat(details.endDateTime))
    }

    // Appends the location's timezone name when the search was made in a different timezone.
    private fun getFormattedTime(time: String): String {
        val locationZoneId = details.location.zoneId.toString()
        return if (timeHelper.isSearchInDifferentTimezone(locationZoneId)) {
            "$time ${timeHelper.getTimezoneNameKey(locationZoneId)}"
        } else {
            time
        }
    }

    // Opens the insurance options screen for the vehicle and tells it whether bundle options
    // apply.
    fun moreInfoIconClicked() {
        val request = InsuranceOptionsNavigationRequest(
            vehicleId = details.vehicle.id,
            sourceAttribute = EventAttribute.Attribute.RESERVE_SOURCE,
            hasBundleOption = hasBundleOption,
            vehicleCountryCode = vehicleCountryCode,
        )

        showInsuranceOptionsAction.postValue(request)
    }

    // Missing optional discount fields are reported as "Unknown".
    private fun trackTotalPriceModifier(discount: Charge) {
        tracker.track(
            Tracker.TrackableAction.TOTAL_PRICE_MODIFIER_INFO,
            mapOf(
                "Screen" to this.getLocalyticsTrackingName(),
                "Description" to discount.description,
                "Line Amount" to discount.cost.toString(),
                "Undiscounted Line Amount" to (discount.undiscountedCost?.toString() ?: "Unknown"),
                "Service Name" to (discount.serviceName ?: "Unknown"),
                "Rate Per Unit" to (discount.ratePerUnit?.toString() ?: "Unknown"),
                "Undiscounted Rate Per Unit" to (discount.undiscountedRatePerUnit?.toString() ?: "Unknown"),
            ),
        )
    }

    private fun showApplicationInReviewBanner() {
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.application_under_review_dialog_title,
                promptTextId = R.string.application_under_review_dialog_message,
                buttonLabelId = R.string.application_under_review_dialog_button_label,
                isCancelable = true,
            ),
        )
    }

    // Shows the generic message and logs the driver, account, eligibility and account status.
    // Missing values become "unknown".
    private fun handleUnknownError() {
        showStatusErrorMessageAction.postValue(resourceHelper.getGenericFailureMessage())
        val driverId = driver?.id ?: "unknown"
        val map: Map<String, String> =
            mapOf(
                "driver_id" to driverId,
                "account_id" to selectedAccount.id,
                "eligibility_status" to (driver?.eligibilityStatus?.apiStatus ?: "unknown"),
                "account_status_normal" to selectedAccount.accountStatusIsNotNormal.not()
                    .toString(),
            )

        loggingHelper.logException(RuntimeException("Unexpected Reservation Error"), map)
    }

    // Used for every learn-more link. It tracks the tap and opens the options screen with the
    // current selections.
    private fun onLearnMoreClicked() {
        track(
            Tracker.TrackableAction.ALI_LEARN_MORE
        )

        val request =
            InsuranceOptionsNavigationRequest(
                vehicleId = details.vehicle.id,
                isALIOptionSelected = isALIOptionSelected,
                isPTDPOptionSelected = isPerTripDamageProtectionOptionSelected,
                sourceAttribute = EventAttribute.Attribute.RESERVE_SOURCE,
                vehicleCountryCode = vehicleCountryCode,
            )
        showInsuranceOptionsAction.postValue(request)
    }

    // Rebuilds the insurance section from a rates result. hasBundleOption is recomputed first
    // because the action state and the choice of converter depend on it. updateOptions then
    // reapplies the current flags to the new view state, so existing selections survive a refresh.
    fun handleInsuranceResult(insuranceResult: InsuranceRatesResult) {
        hasBundleOption(insuranceResult)
        val insuranceOptionsActionState = InsuranceOptionsActionState(
            insuranceRatesResult = insuranceResult,
            actionALILearnMore = Runnable { onLearnMoreClicked() },
            actionPTDPLearnMore = Runnable { onLearnMoreClicked() },
            actionOptionInfoLink = Runnable { onLearnMoreClicked() },
            selectedWaiver = selectedWaiver,
            optionInfoResourceId = R.string.insurance_options_info,
            ptdpInfoResourceId = R.string.damage_protection_info,
            hasBundleOption = hasBundleOption,
        )
        val insuranceOptionsViewState =
            if (hasBundleOption) {
                converter.convertBundleOptions(insuranceOptionsActionState)
            } else {
                converter.convert(insuranceOptionsActionState)
            }
        viewState = viewState.copy(insuranceOptionViewState = insuranceOptionsViewState)
        updateOptions()
        // The ALI confirmation before booking is offered only when the ALI option is visible.
        showALIConfirmationDialog = insuranceOptionsViewState.aliOptionIsVisible
        trackPTDPOption()
        showLoading(false)
        showPromoAndWalletTooltipIfNeeded()
    }

    // Changes the flag only for successful results, so a failure keeps the previous value. A null
    // or non-standard waiver gives false.
    private fun hasBundleOption(result: InsuranceRatesResult) {
        if (result is InsuranceRatesResult.Success) {
            hasBundleOption = result.rates.any { it.isCompleteBundle } &&
                selectedWaiver?.isStandard == true
        }
    }

    // Maps the flags onto the view state. In bundle mode, both selected shows complete protection
    // with the single bundle choices off, and ALI alone sets bundleALISelected. Without a bundle,
    // each flag maps to its own toggle.
    private fun updateOptions() {
        val newInsuranceOptionViewState =
            if (hasBundleOption) {
                val bundleSelected = isPerTripDamageProtectionOptionSelected && isALIOptionSelected
                viewState.copy(
                    insuranceOptionViewState = viewState.insuranceOptionViewState.copy(
                        completeProtectionSelected = bundleSelected,
                        bundleALISelected = isALIOptionSelected && !bundleSelected,
                        bundlePTDPSelected = isPerTripDamageProtectionOptionSelected && !bundleSelected,
                        declineSelected = isDeclineSelected,
                    ),
                )
            } else {
                viewState.copy(
                    insuranceOptionViewState = viewState.insuranceOptionViewState.copy(
                        aliOptionEnabled = isALIOptionSelected,
                        ptdpOptionEnabled = isPerTripDamageProtectionOptionSelected,
                    ),
                )
            }

        viewState = newInsuranceOptionViewState
    }

    // Also rebuilds the products field: both options give "ali,PER_TRIP_DAMAGE_PROTECTION" and
    // none gives "". The coupon goes out as its code when applyingReward is true, or as the promo
    // session id when it is false and the coupon is valid, never both.
    internal fun getCostEstimateRequest(): CostEstimateRequest {
        products = arrayListOf()

        if (isALIOptionSelected) {
            products.add("ali")
        }
        if (isPerTripDamageProtectionOptionSelected) {
            products.add("PER_TRIP_DAMAGE_PROTECTION")
        }

        val promoSessionId =
            if (applyingReward.not() && selectedCoupon != null) {
                if (selectedCoupon?.isValid == true) {
                    selectedCoupon?.promoSessionId
                } else {
                    null
                }
            } else {
                null
            }

        return CostEstimateRequest(
            startTime = startTime.toZoned(details.vehicle),
            endTime = endTime.toZoned(details.vehicle),
            accountId = accountRepository.getSelectedAccountId(),
            poolId = details.vehicle.poolId,
            reservationId = null,
            products = products.joinToString(","),
            vehicleId = details.vehicle.id,
            couponCode = if (applyingReward) selectedCoupon?.couponCode else null,
            vehicleCountryCode = vehicleCountryCode,
            promoSessionId = promoSessionId,
        )
    }

    // With no tags, the simple text is used. Otherwise the tags become clickable parts between a
    // prefix and a suffix chosen by Google Pay use, and each tag opens its own explanation sheet.
    private fun getDisclaimerCombinedText(): ClickableTextContent =
        if (getDisclaimerTag().isEmpty()) {
            ClickableTextContent(getSimpleDisclaimerText(), listOf())
        } else {
            formatHelper.makeDisclaimerText(
                tags = getDisclaimerTag(),
                prefixText = resourceHelper.getString(R.string.disclaimer_prefix_text),
                suffixText = resourceHelper.getString(
                    if (isGPayAvailable && selectedAccount.isGPayPreferred()) {
                        R.string.disclaimer_gpay_suffix_text
                    } else {
                        R.string.disclaimer_suffix_text
                    },
                ),
                actionDailyRate = {
                    showBottomSheet(
                        bottomSheetData =
                            promotionHelper.getBottomSheetDataForDailyRateOnly {
                                showDailyRatePolicy()
                            },
                    )
                },
                actionPromotion = {
                    showBottomSheet(
                        bottomSheetData =
                            promotionHelper.getBottomSheetDataForPromotionAndDiscount(
                                countryCode = vehicleCountryCode,
                            ),
                    )
                },
                actionProtection = {
                    showBottomSheet(
                        bottomSheetData =
                            promotionHelper.getBottomSheetDataForTripProtection(
                                countryCode = vehicleCountryCode,
                            ),
                    )
                },
            )
        }

    // Opened from the daily-rate disclaimer sheet.
    internal fun showDailyRatePolicy() {
        openCustomTabsUrl(resourceHelper.getString(R.string.daily_rate_policy_url))
    }

    private fun getSimpleDisclaimerText(): String =
        resourceHelper.getString(
            if (isGPayAvailable && selectedAccount.isGPayPreferred()) {
                R.string.disclaimer_gpay_simple_text
            } else {
                R.string.disclaimer_simple_text
            },
        )

    // Tags in a fixed order: daily-only vehicle, discount (a total price modifier line or a
    // coupon), then trip protection. Example: a daily-only vehicle with a coupon and no protection
    // yields two tags.
    private fun getDisclaimerTag(): List<String> {
        val disclaimerTag = mutableListOf<String>()

        if (details.vehicle.dailyOnly) {
            disclaimerTag.add(resourceHelper.getString(R.string.daily_rate_policy_text))
        }

        if (checkTotalPriceModifierLineItem() || selectedCoupon != null) {
            disclaimerTag.add(resourceHelper.getString(R.string.discount_promotion_policy_text))
        }

        if (isALIOptionSelected || isPerTripDamageProtectionOptionSelected) {
            disclaimerTag.add(resourceHelper.getString(R.string.trip_protection_policy_text))
        }

        return disclaimerTag
    }

    // UK vehicles get their own discount disclaimer text.
    private fun getDiscountDisclaimerText(): String =
        if (isForUkVehicle()) {
            resourceHelper.getString(R.string.disclaimer_discount_uk_text)
        } else {
            resourceHelper.getString(R.string.disclaimer_discount_text)
        }

    // Replaces the name and icon with Google Pay's and keeps the error text, color, click listener
    // and visibility from the current payment view state.
    private fun getGooglePaymentDetailsViewState(): PaymentDetailsViewState {
        val currentViewState = viewState.paymentDetailsForPayScreenViewState
        return PaymentDetailsViewState(
            "",
            resourceHelper.getString(R.string.google_pay_label),
            R.drawable.ic_google_pay_small,
            currentViewState.errorText,
            currentViewState.errorTextColor,
            currentViewState.clickListener,
            currentViewState.paymentOptionIsVisible,
            selectedAccount.isActive && !costEstimate.isZeroTotalCost,
            true,
        )
    }

    // Shows the account's memo hint, and confirming asks the screen to focus the memo field.
    private fun showMemoIsRequiredAlert(memoHint: String?) {
        showAlert(
            alertDialogHelper.getMemoRequiredData(memoHint.orEmpty())
                .copy(confirmAction = { memoFocusAction.call() }),
        )
    }

    fun isForUkVehicle(): Boolean = vehicleCountryCode.isUkVehicle()

    // Cancelling is tracked and handed to handleDropInResultLaunch. An error deletes the
    // pre-booking and shows the reason, or the generic text when there is none. A finished result
    // other than "Authorised" deletes the pre-booking and shows the result code. An authorised
    // result is only tracked here.
    fun handleDropInResult(dropInResult: DropInResult) {
        when (dropInResult) {
            is DropInResult.CancelledByUser -> {
                track(
                    Tracker.TrackableAction.ADYEN_AUTHORISATION_COMPLETED,
                    EventAttribute.Attribute.RESULT_CANCELED,
                )
                viewModelScope.launch(Dispatchers.Main) {
                    handleDropInResultLaunch(null, null)
                }
            }

            is DropInResult.Error -> {
                val errorReason = dropInResult.reason ?: ""
                track(
                    Tracker.TrackableAction.ADYEN_AUTHORISATION_COMPLETED,
                    listOf(EventAttribute.Attribute.RESULT_FAILURE, EventAttribute("Reason", errorReason)),
                )
                deletePreBooking()
                showMessage(dropInResult.reason ?: resourceHelper.getGenericFailureMessage())
            }

            is DropInResult.Finished -> {
                val resultCode = dropInResult.result
                if (resultCode != "Authorised") {
                    deletePreBooking()
                    showMessage(resultCode)
                }
                track(
                    Tracker.TrackableAction.ADYEN_AUTHORISATION_COMPLETED,
                    listOf(
                        EventAttribute.Attribute.RESULT_FINISHED,
                        EventAttribute("Reason", resultCode),
                    ),
                )
            }
        }
    }

    // Result of recomputing the estimate after ALI was accepted in the confirmation dialog.
    // Success redraws and books straight away. Failure drops ALI again and shows the error sheet
    // without booking.
    internal fun handleReCalculatedCostEstimateWithALIResult(result: CostEstimateResult) {
        showLoading(false)
        if (result is CostEstimateResult.Success) {
            setCostEstimate(result.estimate)
            updateCouponCode()
            updateView()
            startBookingFlow()
            return
        }
        isALIOptionSelected = false
        updateOptions()
        showErrorBottomSheetAction.call()
    }

    // Shows loading and recomputes the estimate with ALI now selected, without callbacks.
    private fun reCalculateEstimateWithALI() {
        showLoading(true)
        viewModelScope.launch(Dispatchers.Main) {
            ReCalculateEstimateWithAliLaunch(this@ReviewAndPayViewModel, null, null).run()
        }
    }

    fun showDailyRateVehicleBottomSheet() {
        // Shows the shared daily-rate vehicle sheet through the base bottom-sheet event.
        com.dranoza.dranoza.helpers.showDailyRateVehicleBottomSheet(eventShowBottomSheetDialog, bottomSheetHelper)
    }

    // No callbacks are passed, so an exception leaves the screen unchanged.
    fun showRewardsHowItWorkBottomSheet() {
        showRewardsHowItWorkBottomSheetLaunch()
    }





    // Owner and admin accounts see the tooltip once. The flag is saved before posting, so the
    // tooltip is not offered again even if the screen misses the event.
    private fun showPromoAndWalletTooltipIfNeeded() {
        val isOwnerOrAdmin = selectedAccount.isOwnerOrAdmin()
        if (!isOwnerOrAdmin ||
            persistenceHelper.readBooleanEntry("SHOW_NEW_FEATURE_TOOLTIP_FOR_PROMO_AND_WALLET")
        ) return
        persistenceHelper.saveEntry("SHOW_NEW_FEATURE_TOOLTIP_FOR_PROMO_AND_WALLET", true)
        val tooltipTitle = resourceHelper.getString(R.string.new_features_tooltip_title)
        val tooltipDescription = resourceHelper.getString(R.string.new_features_tooltip_description)
        showPromoAndWalletTooltipEvent.postValue(
            TooltipData(
                title = tooltipTitle,
                message = tooltipDescription,
            ),
        )
    }


    fun onOverDueButtonClicked() {
        navigateToOverdueBalanceEvent.postValue(OverdueBalanceNavigationRequest())
    }


    // Sends the same request a recompute would use, which also rebuilds products, together with
    // the held coupon.
    fun navigateToPromotionFragment() {
        navigateToPromotionEvent.postValue(PromotionNavigationRequest(getCostEstimateRequest(), selectedCoupon))
    }






    // Snapshot restored by updateBookingPreserveDetails. A field added here must be restored there
    // as well.
    fun preserveBookingDetails(): BookingDetailsPreserver =
        BookingDetailsPreserver(
            isALISelectedThroughLearnMore = isALISelectedThorughLearnMore,
            isALIOptionSelected = isALIOptionSelected,
            isPerTripDamageProtectionOptionSelected = isPerTripDamageProtectionOptionSelected,
            isProtectionSelectedThoroughLearnMore = isProtectionSelectedThoroughLearnMore,
            hasBundleOption = hasBundleOption,
            isDeclineSelected = isDeclineSelected,
            products = products,
            memoText = memoText,
            selectedCoupon = selectedCoupon,
        )

    // Redraws from the current state without making new requests.
    fun refreshBundleInsuranceOption() {
        updateView()
    }

    override fun navigateUp() {
        trackBackOrUpPressed()
        super.navigateUp()
    }

    // Navigates back only when the promotion sheet use case's handleBack returns true.
    fun handleBack() {
        if (promotionBottomSheetUseCase.handleBack()) {
            trackBackOrUpPressed()
            navigateBackAction.call()
        }
    }

    private fun trackBackOrUpPressed() {
        tracker.track(
            Tracker.TrackableAction.TAPPED_BACK_FROM_REVIEW_AND_PAY,
        )
    }

    // Reported as not manually removed. errorCode defaults to an empty string.
    private fun trackPromoRemoved(promoCode: String, errorCode: String = "") {
        tracker.track(
            Tracker.TrackableAction.PROMO_REMOVED,
            EventAttribute("Promo Code", promoCode),
            EventAttribute("Manually Removed", false),
            EventAttribute("Error Code", errorCode),
        )
    }

    // The trip type and status are fixed to round trip and "Booking Attempted".
    fun trackAccountPauseMembershipAction(pauseStatus: String) {
        track(
            Tracker.TrackableAction.PAUSE_MEMBERSHIP_NOTIFIED,
            mapOf(
                "Screen" to this.getLocalyticsTrackingName(),
                "Pause Status" to pauseStatus,
                "Resume Requested" to selectedAccount.isOwnerOrAdmin(),
                "Trip Type" to ServiceType.ROUND_TRIP.trackableName,
                "Trip Status" to "Booking Attempted",
            ),
        )
    }


    // Accepting ALI selects it and recomputes the estimate before booking. Declining books with
    // the current selection.
    fun onALIConfirmationButtonClicked(isALIOptionPurchased: Boolean) {
        if (isALIOptionPurchased) {
            isALIOptionSelected = true
            isDeclineSelected = false
            updateOptions()
            reCalculateEstimateWithALI()
        } else {
            startBookingFlow()
        }
    }



    // Keeps the coupon only when its code passes isNotEmpty, otherwise clears it, then recomputes
    // the estimate.
    fun onPromoResult(coupon: Coupon?) {
        selectedCoupon = if (coupon?.couponCode.isNotEmpty()) coupon else null
        requestCostEstimateUpdate()
    }



    // The due cost is converted to minor units, rounded to the nearest one. For example, a price
    // of 25.5 becomes 2550.
    fun getEstimateAmount(): Amount = Amount(
        currency = costEstimate.dueCost.currencyIso,
        value = (costEstimate.dueCost.price * 100).roundToInt(),
    )

    fun getSelectedCoupon(): Coupon? {
        return selectedCoupon
    }

    fun setSelectedCoupon(selectedCoupon: Coupon?) {
        this.selectedCoupon = selectedCoupon
    }

    // The title depends on whether the estimate's unit is "KM". The body shows the included
    // distance, the overage rate and the unit's name for a single unit.
    fun getDistanceInfoListener(): () -> Unit {
        return {
            showBottomSheet(
                bottomSheetHelper.getBottomSheetData(
                    titleTextId = if (costEstimate.distanceUnit == "KM") R.string.kilometre else R.string.mileage,
                    promptTextId = R.string.mileage_body_text,
                    promptExtraText = getIncludedDistanceString(),
                    promptExtraParam = getOverageBillingRate(),
                    promptExtraSecondParam = formatHelper.getDistancePluralName(costEstimate.distanceUnit, 1),
                    buttonLabelId = R.string.mileage_button_label,
                    isCancelable = true,
                ),
            )
        }
    }

    fun getEarlyAccessInfoListener(): () -> Unit {
        return {
            showBottomSheet(
                bottomSheetHelper.getBottomSheetData(
                    titleTextId = R.string.early_access_title,
                    promptTextId = R.string.early_access_description,
                    buttonLabelId = R.string.mileage_button_label,
                    isCancelable = true,
                ),
            )
        }
    }

    // Adds the distance line only when hasDailyDistanceAllowance is true. Both lines show a
    // highlighted zero cost.
    private fun getInformationLines(): List<InformationLineViewState> {
        return mutableListOf<InformationLineViewState>().apply {
            if (hasDailyDistanceAllowance()) {
                add(
                    InformationLineViewState(
                        title = resourceHelper.getString(
                            R.string.included_by,
                            getIncludedDistanceString(),
                        ),
                        description = formatHelper.highlightText(resourceHelper.getString(R.string.zero_cost)),
                        listener = getDistanceInfoListener(),
                    ),
                )
            }

            // Plans with at least 15 minutes of pre-booking buffer include early access
            if (selectedAccount.planPreBookingBufferMinutes >= 15) {
                add(
                    InformationLineViewState(
                        title = resourceHelper.getString(R.string.early_access_label),
                        description = formatHelper.highlightText(resourceHelper.getString(R.string.zero_cost)),
                        listener = getEarlyAccessInfoListener(),
                    ),
                )
            }
        }
    }

    // Shown for pre-authorisation failures.
    fun showCardDeclinedDialog() {
        showBottomSheet(
            paymentFailureMessageHelper.getBottomSheetCardDeclinedDialog(),
        )
    }

    // Shows an info button when either the charge's description or its product key qualifies.
    fun showInfoButton(charge: Charge): Boolean =
        charge.isChargeDescriptionEligible() || charge.isChargeProductKeyRelevant()

    // Rebuilds the whole screen state in one assignment, and it reads details, so initWithData
    // must come first. Google Pay details are used only when the account prefers Google Pay and it
    // is available. Otherwise the generic details get the billing option id, or null when that id
    // is "GOOGLE_PAY".
    fun updateView() {
        val reservationDetailsState = viewState.reservationDetailsState.copy(
            formatHelper.formatVehicleMakeModel(details.vehicle),
            details.vehicle.imageUrl,
            details.location.description,
            getStartTime(),
            getEndTime(),
        )
        val memoViewState = viewState.memoState.copy(
            memoTitle = selectedAccount.memoTitle.orEmpty(),
            memoDescription = selectedAccount.memoDescription.orEmpty(),
        )
        val processState = viewState.reservationProcessState.copy(
            protectionOptionLegalText = getProtectionOptionLegalText(),
            locationHotspotViewCount = details.locationHotspotViewCount,
            dailyRateViewState = viewState.reservationProcessState.dailyRateViewState.copy(
                linkTapListener = ::showDailyRateVehicleBottomSheet,
            ),
        )
        // The fuel banner needs fuel included on the account, a non-electric vehicle and the
        // banner being available for the review case.
        val showFuelIncludedBanner = selectedAccount.gasIncluded && !details.vehicle.electric &&
            fuelUseCase.isFuelBannerAvailable(CaseType.REVIEW)
        val estimateViewState = getEstimateViewState()
        val disclaimerText = getDisclaimerCombinedText()
        val paymentDetailsViewState = if (selectedAccount.isGPayPreferred() && isGPayAvailable) {
            getGooglePaymentDetailsViewState()
        } else {
            getPaymentDetailsViewState(
                resourceHelper,
                timeHelper,
                selectedAccount,
                ::goToPaymentUpdateScreen,
                if (selectedAccount.selectedBillingOptionId != "GOOGLE_PAY") selectedAccount.selectedBillingOptionId else null,
            )
        }
        // The addendum notice shows only for a non-null, non-empty notice list.
        viewState = viewState.copy(
            availabilityOfFuelBanner = showFuelIncludedBanner,
            reservationDetailsState = reservationDetailsState,
            estimateViewState = estimateViewState,
            paymentDetailsForPayScreenViewState = paymentDetailsViewState,
            memoState = memoViewState,
            reservationProcessState = processState,
            coupon = selectedCoupon,
            disclaimerCombinedText = disclaimerText,
            showAddendumNotice = costEstimate.notices?.isEmpty() == false,
            noticeTitle = costEstimate.noticeTitle,
            notices = costEstimate.notices ?: emptyList(),
            promoViewState = PromoViewState.from(selectedCoupon, resourceHelper),
        )
    }
}
