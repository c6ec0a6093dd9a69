/*
 * Runs the review-and-pay step of booking. It renders trip, price, payment and protection details
 * into one ReviewAndPayViewState and books the reservation when the user confirms. initialize
 * stores the search selection, cost estimate, premium waiver and times, then starts the account,
 * insurance-rate and vehicle-availability requests. Their results arrive through subscription
 * callbacks and Otto @Subscribe handlers, and each one copies new values into the state, which is
 * published through viewStateLiveData. User actions change the protection flags and then either
 * ask for a new cost estimate or walk the checks that end in a device-registration or reservation
 * request. One-shot SingleLiveEvent and SingleLiveAction fields carry dialogs, errors and
 * navigation to the view; because details, costEstimate, startTime and endTime are lateinit,
 * nothing that reads them may run before initialize.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.squareup.otto.Subscribe
import com.tsongkha.spinnerdatepicker.OnBirthdateSetListener
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.CostEstimateRepository
import com.dranoza.dranoza.api.repositories.CostEstimateResult
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverRepositoryResult
import com.dranoza.dranoza.api.repositories.InsuranceRatesRepository
import com.dranoza.dranoza.api.repositories.InsuranceRatesResult
import com.dranoza.dranoza.api.repositories.SessionResult
import com.dranoza.dranoza.events.availability.VehicleAvailabilityRequest
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent.VehicleAvailabilitySuccess
import com.dranoza.dranoza.events.create.CreateReservationError
import com.dranoza.dranoza.events.create.CreateReservationRequest
import com.dranoza.dranoza.events.create.CreateReservationSuccess
import com.dranoza.dranoza.events.registration.RegisterDeviceFailure
import com.dranoza.dranoza.events.registration.RegisterDeviceSuccess
import com.dranoza.dranoza.events.reservationestimate.CostEstimateRequest
import com.dranoza.dranoza.helpers.DynamoDBHelper
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper
import com.dranoza.dranoza.helpers.PaymentFailureViewStatus
import com.dranoza.dranoza.helpers.RateHelper
import com.dranoza.dranoza.helpers.RegisterDeviceRequestFactory
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.SearchTrackingHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.StatusType
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.WebRedirectHelper
import com.dranoza.dranoza.model.Charge
import com.dranoza.dranoza.model.DamageWaiver
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.Estimate
import com.dranoza.dranoza.model.Rate
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.asDistanceFullName
import com.dranoza.dranoza.model.asDistanceName
import com.dranoza.dranoza.model.asDistanceNamePlural
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.shared.StartOrEnd
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker.TrackableAction
import com.dranoza.dranoza.tracking.TrackingAttributesHelper
import com.dranoza.dranoza.ui.account.EditBillingInfoNavigationRequest
import com.dranoza.dranoza.ui.book.UrgencyMessagingModelHelper
import com.dranoza.dranoza.ui.book.reviewandreserve.protectionoptions.ALIProtectionOptionsNavigationRequest
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveEducationNavigationRequest
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import com.dranoza.dranoza.ui.shared.TimesSelectionManager
import org.joda.time.DateTime
import org.joda.time.LocalDate
import rx.Observable
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * Injected view model that also registers itself with TimesSelectionManager in initialize and acts
 * as the birthdate picker's listener, so the picker callbacks below run in this class.
 */
class ReviewAndPayPresenter @Inject constructor(
    tools: BaseViewModelTools,
    private val times: TimesSelectionManager,
    private val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val accountRepository: AccountRepository,
    private val formatHelper: FormatHelper,
    private val timeHelper: TimeHelper,
    private val trackingAttributesHelper: TrackingAttributesHelper,
    private val registerDeviceRequestFactory: RegisterDeviceRequestFactory,
    private val featureSwitch: FeatureSwitch,
    private val searchTrackingHelper: SearchTrackingHelper,
    private val driverRepository: DriverRepository,
    private val dynamoDBHelper: DynamoDBHelper,
    private val urgencyMessagingModelHelper: UrgencyMessagingModelHelper,
    private val rateHelper: RateHelper,
    private val costEstimateRepository: CostEstimateRepository,
    private val paymentFailureMessageHelper: PaymentFailureMessageHelper,
    private val statusHelper: StatusHelper,
    private val insuranceRatesRepository: InsuranceRatesRepository,
    private val loggingHelper: LoggingHelper
) : BaseViewModel(tools),
    TimesSelectionManager.Listener,
    OnBirthdateSetListener {

    /**
     * The registration path ends here. registerDevice turns on loading and posts a request built
     * from the chosen date, and onRegisterDeviceSuccess or onRegisterDeviceFailure turns loading
     * off again.
     */
    override fun onBirthdateSet(birthdate: LocalDate) {
        this.birthdate = birthdate
        registerDevice(birthdate)
    }

    /**
     * These callbacks leave state untouched. Loading is not switched on before the birthdate
     * prompt, so a cancel has nothing to undo.
     */
    override fun onBirthdateCancel() {}
    override fun onInvalidTimeSelected() {}
    override fun onTimesUpdatedAfterUserSelection() {}

    @Inject
    lateinit var webRedirectHelper: WebRedirectHelper

    /**
     * Set at the end of initialize so that a second call does not repeat the requests, the
     * tracking or the times registration.
     */
    var initialized = false

    var birthdate: LocalDate? = null

    /**
     * Holds emptyDriverAccount until setAccountDetails returns. The first updateView and any early
     * status checks therefore read the empty account's values.
     */
    var selectedAccount: DriverAccount = emptyDriverAccount

    /**
     * Assigned only when a driver fetch emits DriverRepositoryResult.Success and otherwise stays
     * null. It is passed as a nullable value to statusHelper, getSelectedWaiver and the insurance
     * rates request.
     */
    private var driver: Driver? = null

    /**
     * Combines the daily allowance with the plural unit name, for example 200 followed by that
     * name. It reads costEstimate, so it is valid only after initialize.
     */
    private val includedDistanceString: String
        get() = "${costEstimate.distanceDailyAllowed} ${costEstimate.distanceUnit.asDistanceNamePlural()}"

    /**
     * A zero allowance selects the no-free-mileage disclaimer and removes the information line.
     */
    private val hasDailyDistanceAllowance: Boolean
        get() = costEstimate.distanceDailyAllowed != 0

    // Presentation state:
    val viewStateLiveData =
        MutableLiveData<ReviewAndPayViewState>()

    /**
     * Fired once, with the created Trip, when the reservation succeeds.
     */
    val finishActivityAction =
        SingleLiveEvent<Trip>()

    val showBookingErrorAction =
        SingleLiveEvent<SimpleError>()

    /**
     * Called when the device has no token for the current user and when the server rejects
     * authorization. The date the user picks then arrives in onBirthdateSet.
     */
    val verifyBirthdateAction =
        SingleLiveAction()

    /**
     * Carries the failure reason for failureState 1 in onRegisterDeviceFailure;
     * showAccountLockedDialogAction does the same for failureState 2.
     */
    val showRetriesRemainingAction =
        SingleLiveEvent<String>()

    val showAccountLockedDialogAction =
        SingleLiveEvent<String>()

    val showDialogOnRegisterDeviceSuccess =
        SingleLiveEvent<RegisterDeviceSuccess>()

    /**
     * Carries the account's memoDescription when a required memo is blank at Book Now.
     */
    val showMemoError =
        SingleLiveEvent<String>()

    /**
     * Carries a string resource id rather than text.
     */
    val showSnackbar =
        SingleLiveEvent<Int>()

    /**
     * Carries the vehicle id when Book Now is tapped without ALI selected after ALI rates were
     * shown.
     */
    val showALIConfirmationDialogAction = SingleLiveEvent<String>()

    /**
     * Used for any StatusType that onBookNowClicked does not handle by name.
     */
    val showStatusErrorMessageAction = SingleLiveAction()

    /**
     * Fired when the damage protection option is tapped while the per-trip experiment is not
     * enabled.
     */
    val showDamageProtectionPurchaseDialogAction = SingleLiveAction()

    /**
     * Wraps showCancellationPolicy so the clickable span in the cancellation text can call it. One
     * instance is built here and reused for every label.
     */
    private val showCancellationPolicy: Runnable =
        Runnable {
            showCancellationPolicy()
        }

    /**
     * Saved at each Book Now tap. Later calls to requestBookReservation, including the one from
     * protectionOptionPurchased, send this saved memo.
     */
    private var memoText: String = ""

    /**
     * Starting value of viewState, with no line items, an empty total and the banner hidden.
     */
    private val emptyReviewAndPayViewState = ReviewAndPayViewState(
        estimate = EstimateViewState(listOf(), ""),
        damageProtectionBannerViewState = DamageProtectionBannerViewState.hideBanner
    )

    /**
     * Every assignment, even a copy with equal fields, writes viewStateLiveData.value at once, so
     * updates must happen on the main thread. The starting value is never published, and the
     * LiveData stays empty until the first assignment. Updates use copy() so that fields not named
     * keep their current values.
     */
    private var viewState: ReviewAndPayViewState by Delegates.observable(emptyReviewAndPayViewState) { _, _, newState ->
        viewStateLiveData.value = newState
    }

    /**
     * Both are set once in initialize, and reading either before that throws. costEstimate is also
     * replaced after each successful estimate update.
     */
    private lateinit var details: SearchSelectionDetails
    private lateinit var costEstimate: Estimate
    /**
     * Kept in step with defaultALIOption in the view state. Option clicks, learn-more results and
     * estimate failures change both together.
     */
    private var isALIOptionSelected: Boolean = false
    private var isPerTripDamageProtectionOptionSelected: Boolean = false
    /**
     * These learn-more flags only decide which tracking action is sent when the reservation
     * succeeds.
     */
    private var isALISelectedThorughLearnMore: Boolean = false
    private var isProtectionSelectedThoroughLearnMore: Boolean = false
    /**
     * When true, the payment method row is hidden and the memo fields are shown, even for an
     * owner.
     */
    private var hasMultipleAccounts: Boolean = false
    /**
     * Taken from the account in the insurance flow. showDamageProtection does anything only when
     * this waiver isStandard.
     */
    private var selectedWaiver: DamageWaiver? = null
    /**
     * Set only in handleAccountResult and null until then. It is passed to openDialer as it
     * stands.
     */
    private var memberServicesPhoneNumber: String? = null
    /**
     * Comes from initialize. Its first monthly rate gives the banner option text, and it is passed
     * on to the learn-more screen.
     */
    private var premiumWaiver: DamageWaiver? = null
    /**
     * Becomes true only when ALI rates are shown. After that, Book Now without ALI opens the
     * confirmation dialog.
     */
    private var showALIConfirmationDialog: Boolean = false
    /**
     * True when the standard-waiver path found PTDP rates. perTripDamageProtectionIsEnabled also
     * needs the feature flag.
     */
    private var inPerTripDamageProtectionExperiment: Boolean = false

    private val accountId
        get() = accountRepository.selectedAccountId

    /**
     * The fields are assigned first because the steps after them read details, costEstimate and
     * startTime. updateView runs while selectedAccount is still empty, and setAccountDetails
     * renders again when the account arrives. Reservation requests take their times from
     * TimesSelectionManager, while cost estimates and availability use the startTime and endTime
     * passed here.
     */
    fun initialize(
        selectionDetails: SearchSelectionDetails,
        costEstimate: Estimate,
        premiumWaiver: DamageWaiver?,
        startTime: DateTime,
        endTime: DateTime
    ) {
        if (!initialized) {
            details = selectionDetails
            this.costEstimate = costEstimate
            this.premiumWaiver = premiumWaiver
            this.startTime = startTime
            this.endTime = endTime

            // Registers this presenter as the listener and seeds the manager with the selection's
            // times, which requestBookReservation later reads back.
            times.initialise(this, selectionDetails.toTimeDetails())
            // Asks for availability for round trips only. The answer fills the cancellation label
            // in onVehicleAvailabilityAvailable.
            setCancellationPolicyRequirement()

            updateView()
            // Starts the asynchronous driver, account and insurance-rate chain that decides which
            // protection options appear.
            initializeInsurancePurchaseFlow()

            trackScreenViewed()
            setAccountDetails()

            // Urgency tracking is sent only when its feature flag is on.
            if (featureSwitch.isEnabled(FeatureFlag.URGENCY_MESSAGING)) {
                urgencyMessagingModelHelper.trackUrgencyMessaging(
                    selectionDetails.location.id,
                    "Review and Pay",
                    details.vehicle.id,
                    true
                )
            }

            // Set last, so if any earlier step throws, initialized stays false and a later call
            // runs initialize again.
            initialized = true
        }
    }

    @Subscribe
    fun onCreateReservationSuccess(event: CreateReservationSuccess) {
        // All tracking runs before finishActivityAction, while costEstimate and the protection
        // flags still describe this booking.
        showLoading(false)
        trackReservationCreated()
        trackReservationCreated(event.trip)
        trackALIProtectionOptionPurchased()
        trackPTDPOptionPurchased()
        finishActivityAction.setValue(event.trip)
        dynamoDBHelper.updateSession(SessionResult.BOOKED)

        // Navigates when the trip asks for first-drive education or when the feature flag forces
        // it.
        if (event.trip.showFirstDriveEducation() ||
            featureSwitch.isEnabled(FeatureFlag.SHOW_FIRST_DRIVE_SCREEN)
        ) {
            actionNavigate.setValue(
                FirstDriveEducationNavigationRequest
            )
        }
    }

    @Subscribe
    fun onCreateReservationError(event: CreateReservationError) {
        // value feeds the log message. It stays empty for any error subtype not listed below.
        showLoading(false)
        var value = ""

        if (event is CreateReservationError.CreateReservationInvalidAuthorizationError) {
            // Clearing the stored credentials before the birthdate prompt means the next booking
            // attempt goes through a fresh registration.
            registrationCredentialsHelper.clearRegistrationCredentials()
            verifyBirthdateAction.call()
            value = "Invalid authorization error"
        } else if (event is CreateReservationError.CreateReservationGeneralFailure) {
            // postValue delivers on the main thread later, while viewState assignments in the same
            // handler take effect at once.
            showBookingErrorAction.postValue(SimpleError(errorString = event.error))
            value = event.error
        } else if (event is CreateReservationError.CreateReservationInvalidMemoError) {
            showBookingErrorAction.postValue(
                SimpleError(
                    R.string.memo_validation_failure,
                    event.detail
                )
            )
            // The memo box stays in its error state until memoTextUpdated clears it.
            viewState = viewState.copy(showMemoBoxInErrorState = true)
            value = resourceHelper.getString(R.string.memo_validation_failure, event.detail)
        } else if (event is CreateReservationError.CreateReservationPreAuthorizationFailure) {
            // Message data for the bottom sheet comes from the helper, and a sheet is shown for
            // each emission.
            paymentFailureMessageHelper.getPaymentFailureMessageDataObservable(PaymentFailureViewStatus.PREAUTHFAILURE)
                .subscribe {
                    showBottomSheet(it)
                }
            value = "Pre authorization failure"
        } else if (event is CreateReservationError.CreateReservationCardExpiredFailure) {
            paymentFailureMessageHelper.getPaymentFailureMessageDataObservable(PaymentFailureViewStatus.CARDEXPIRED)
                .subscribe {
                    showBottomSheet(it)
                }
            value = "Card expired failure"
        }

        // Every reservation error is logged as an exception, including those already shown to the
        // user.
        loggingHelper.logException(RuntimeException("Requested - Book reservation, Received - $value"))
    }

    @Subscribe
    fun onRegisterDeviceSuccess(event: RegisterDeviceSuccess) {
        showLoading(false)
        // Only the dialog is triggered here; no reservation is requested.
        showDialogOnRegisterDeviceSuccess.postValue(event)
    }

    @Subscribe
    fun onRegisterDeviceFailure(event: RegisterDeviceFailure) {
        showLoading(false)
        // failureState 1 shows the retries-remaining message, 2 shows the locked-account dialog,
        // and any other value shows the reason as a plain message. All failures are also logged.
        when (event.failureState) {
            1 -> {
                showRetriesRemainingAction.postValue(event.reason)
            }
            2 -> {
                showAccountLockedDialogAction.postValue(event.reason)
            }
            else -> {
                showMessage(event.reason)
            }
        }
        loggingHelper.logException(RuntimeException("Requested - Device registration, Received - ${event.reason}"))
    }

    /**
     * Exact string match. For example, "Young Driver Fee - Daily" returns true, while "Young
     * Driver Fee" or a different case returns false.
     */
    fun showInfoButton(description: String): Boolean =
        description == "Young Driver Fee - Hourly" || description == "Young Driver Fee - Daily"

    /**
     * Renders again from the current selectedAccount without fetching the account.
     */
    fun onPaymentMethodUpdate() {
        updateView()
    }

    /**
     * statusHelper decides from the driver, which may be null, and the selected account. Only
     * ACCEPTABLE moves on toward booking; every other status opens a dialog or navigates.
     */
    fun onBookNowClicked(memoText: String) {
        tracker.track(TrackableAction.TAPPED_CONFIRMED_BOOKING_BUTTON)
        this.memoText = memoText

        when (statusHelper.canBookReservation(driver, selectedAccount)) {
            StatusType.EXPIRED_PAYMENT_METHOD -> showPaymentMethodExpired(selectedAccount, ::onUpdateCardButtonClicked)
            StatusType.OVERDUE_BALANCE -> showDelinquent(selectedAccount, ::onUpdateCardButtonClicked)
            StatusType.EXPIRED_LICENSE -> showExpiredLicense(::onUpdateLicenseButtonClicked)
            StatusType.SUSPENDED -> actionShowAccountSuspendedDialog.call()
            StatusType.ACCEPTABLE -> registerDeviceOrBookNow()
            else -> showStatusErrorMessageAction.call()
        }
    }

    /**
     * Only the expired-payment and overdue-balance statuses navigate to billing. Any other status
     * makes the tap do nothing.
     */
    fun onPaymentCellClicked() {
        val selectedAccount = this.selectedAccount
        when (selectedAccount.status) {
            DriverAccount.Status.EXPIRED_PAYMENT_METHOD,
            DriverAccount.Status.OVERDUE_BALANCE -> doNavigationRequest(
                EditBillingInfoNavigationRequest(
                    selectedAccount.primaryBillingOption,
                    selectedAccount.status,
                    selectedAccount.balances,
                    EventAttribute.Attribute.REVIEW_AND_RESERVE_SOURCE
                )
            )

            else -> {}
        }
    }

    /**
     * Runs from the expired-payment and overdue dialogs and navigates whatever the current status
     * is.
     */
    private fun onUpdateCardButtonClicked() {
        val selectedAccount = this.selectedAccount
        doNavigationRequest(
            EditBillingInfoNavigationRequest(
                selectedAccount.primaryBillingOption,
                selectedAccount.status,
                selectedAccount.balances,
                EventAttribute.Attribute.REVIEW_AND_RESERVE_SOURCE
            )
        )
    }

    private fun onUpdateLicenseButtonClicked() {
        showUpdateLicencePage.call()
    }

    fun callDranozaClicked() {
        openDialer(memberServicesPhoneNumber)
    }

    fun onInfoClicked() {
        actionOpenCustomTabsUrl.value = resourceHelper.getString(R.string.fees_and_fines_url)
    }

    /**
     * Writes only when the error flag is set, so typing does not publish a new state on every
     * keystroke.
     */
    fun memoTextUpdated() {
        if (viewState.showMemoBoxInErrorState) {
            viewState = viewState.copy(showMemoBoxInErrorState = false)
        }
    }

    /**
     * The availability request, the cost estimate request and isRelevant all compare against these
     * same values.
     */
    private lateinit var startTime: DateTime
    private lateinit var endTime: DateTime

    /**
     * Sends the vehicle id and times that isRelevant later matches against incoming availability
     * events.
     */
    private fun requestVehicleAvailability() {
        post(
            VehicleAvailabilityRequest(
                accountRepository.selectedAccountId,
                details.vehicle.id,
                startTime,
                endTime,
                false
            )
        )
    }

    /**
     * Builds the whole screen state from selectedAccount, details, costEstimate and the protection
     * flags. For example, an active owner whose card ends in 1234 gets card_display formatted with
     * 1234 and the black style. A non-owner gets XXXX, and an expired or overdue account gets the
     * status text in the error style.
     */
    fun updateView() {
        var activityTitle = ""
        var phoneTextAppearance = R.style.AndroidBody2ErrorLeft

        val lastFour: String = if (selectedAccount.isOwner) {
            selectedAccount.primaryBillingOption.lastFour
        } else {
            "XXXX"
        }

        when (selectedAccount.status) {
            DriverAccount.Status.EXPIRED_PAYMENT_METHOD -> {
                activityTitle = resourceHelper.getString(R.string.account_status_expired_payment_method)
            }

            DriverAccount.Status.OVERDUE_BALANCE -> {
                activityTitle = resourceHelper.getString(R.string.account_status_overdue_balance)
            }

            else -> {
                activityTitle = resourceHelper.getString(R.string.card_display, lastFour)
                phoneTextAppearance = R.style.AndroidBody1BlackHighEmphasisLeft
            }
        }

        val vehicle = details.vehicle
        val location = details.location
        // Only an owner with a single account sees the payment method. Everyone else sees the memo
        // title and description instead.
        val shouldShowAccountInfo = !hasMultipleAccounts && selectedAccount.isOwner

        // startDate ends with a dash, and endDate is formatted relative to the start. The
        // estimate, legal text and disclaimer are computed again from current state on every call.
        viewState = viewState.copy(
            vehicleTitle = formatHelper.formatVehicleMakeModel(vehicle),
            vehicleImageUrl = vehicle.imageUrl,
            locationName = location.description,
            memoTitle = selectedAccount.memoTitle,
            memoDescription = selectedAccount.memoDescription,
            startDate = "${timeHelper.longFriendlyDayTimeFormat(details.startDateTime)} —",
            endDate = timeHelper.longFriendlyFormatEndTime(details.startDateTime, details.endDateTime),
            estimate = estimateViewState,
            bankAccountName = selectedAccount.primaryBillingOption.bankAccountName,
            bankAccountNumber = selectedAccount.primaryBillingOption.accountHolderName ?: "",
            paymentMethodVisibility = if (shouldShowAccountInfo) View.VISIBLE else View.GONE,
            memoTitleAndDescriptionVisibility = if (shouldShowAccountInfo) View.GONE else View.VISIBLE,
            cardDisplay = activityTitle,
            accountStatusTextAppearance = phoneTextAppearance,
            locationHotspotViewCount = details.locationHotspotViewCount,
            protectionOptionLegalText = getProtectionOptionLegalText(),
            anyProtectionIsSelected = isALIOptionSelected || isPerTripDamageProtectionOptionSelected,
            disclaimerText = getDisclaimerText()
        )
    }

    /**
     * Both options selected give the combined text, one gives its own text, and none gives an
     * empty string.
     */
    private fun getProtectionOptionLegalText(): String {
        val protectionOptionLegalText = when {
            isALIOptionSelected && isPerTripDamageProtectionOptionSelected ->
                resourceHelper.getString(R.string.ali_ptdp_legal_text)

            isALIOptionSelected ->
                resourceHelper.getString(R.string.ali_legal_text)

            isPerTripDamageProtectionOptionSelected ->
                resourceHelper.getString(R.string.ptdp_legal_text)

            else -> ""
        }
        return protectionOptionLegalText
    }

    /**
     * Reloads the driver and account, passing isALI on so that the banner logic shows the option
     * row rather than the sell-upgrade banner. The ALI branch switches protection on in the state,
     * and the other branch marks the premium banner as purchased.
     */
    fun protectionPurchaseSuccessful(isALI: Boolean) {
        refreshDriverAndSelectedAccount(isALI)

        if (isALI) {
            track(TrackableAction.SELECT_DAMAGE_PROTECTION)
            viewState = viewState.copy(
                damageProtectionEnabled = true,
                showDamageProtectionBanner = true,
                listDivider = false
            )
        } else {
            showSnackbar.postValue(R.string.premium_purchase_success_message)
            viewState = viewState.copy(
                damageProtectionBannerViewState = DamageProtectionBannerViewState.purchaseSuccess,
                listDivider = false
            )
        }

        // Sent on both branches whenever the session is in the per-trip experiment, even if the
        // flag is off.
        if (inPerTripDamageProtectionExperiment) {
            track(TrackableAction.WAIVER_PURCHASED_PTDP)
        }
    }

    /**
     * isSelected is the state before the tap, so the option flips. For example, isSelected false
     * selects ALI, and the next estimate request sends "ali". The learn-more flag is cleared so
     * tracking records a direct selection.
     */
    fun aliProtectionOptionClicked(isSelected: Boolean) {
        isALISelectedThorughLearnMore = false
        viewState = viewState.copy(defaultALIOption = !isSelected)
        isALIOptionSelected = !isSelected
        requestCostEstimateUpdate()
    }

    /**
     * When the per-trip experiment is not enabled, tapping the option opens the purchase dialog
     * instead of toggling the selection.
     */
    fun damageProtectionOptionClicked(isSelected: Boolean) {
        if (perTripDamageProtectionIsEnabled()) {
            isProtectionSelectedThoroughLearnMore = false
            viewState = viewState.copy(damageProtectionEnabled = !isSelected)
            isPerTripDamageProtectionOptionSelected = !isSelected
            requestCostEstimateUpdate()
        } else {
            showDamageProtectionPurchaseDialogAction.call()
        }
    }

    /**
     * Passes the current selections so the options screen opens with them. Its result comes back
     * through onNavigationResult.
     */
    fun onLearnMoreClicked() {
        track(TrackableAction.ALI_LEARN_MORE)
        doNavigationRequest(
            ALIProtectionOptionsNavigationRequest(
                premiumWaiver,
                details.vehicle.id,
                isALIOptionSelected,
                viewState.damageProtectionEnabled
            )
        )
    }

    /**
     * Turns on loading and fetches account details. The callback replaces the account and the
     * multiple-accounts flag and renders again.
     */
    fun setAccountDetails() {
        showLoading(true)
        subscribe(accountRepository.getAccountDetails(false)) {
            selectedAccount = it.selectedAccount
            hasMultipleAccounts = it.hasMultipleAccounts
            updateView()
        }
    }

    /**
     * Books with ALI forced into the products, even when isALIOptionSelected is false.
     */
    fun protectionOptionPurchased(isALI: Boolean) {
        requestBookReservation(isALI)
    }

    fun showAccountSuspendedDialog() {
        actionShowAccountSuspendedDialog.call()
    }

    /**
     * Result code 2100 applies both option selections from args and then asks for a new estimate.
     * It reports the result as handled even when args is null. Any other code returns false and is
     * left to other handlers.
     */
    override fun onNavigationResult(requestCode: Int, resultCode: Int, data: Uri?, args: Bundle?): Boolean {
        when (resultCode) {
            2100 -> {
                if (args != null) {
                    setALIOption(args)
                    setDamageProtectionOption(args)
                    requestCostEstimateUpdate()
                }
                return true
            }
        }
        return false
    }

    /**
     * The per-trip flag can be true only while the experiment is enabled. For example, with the
     * experiment off and protection selected, the per-trip flag stays false,
     * damageProtectionEnabled becomes true and the banner is shown.
     */
    private fun setDamageProtectionOption(args: Bundle) {
        val damageProtectionSelected = args.getSerializable("DAMAGE_PROTECTION_PURCHASED_EXTRA") as Boolean
        isProtectionSelectedThoroughLearnMore =
            args.getSerializable("DAMAGE_PROTECTION_PURCHASED_THOROUGH_LEARN_MORE_EXTRA") as Boolean
        viewState = viewState.copy(damageProtectionEnabled = damageProtectionSelected)
        isPerTripDamageProtectionOptionSelected = perTripDamageProtectionIsEnabled() && damageProtectionSelected

        if (!perTripDamageProtectionIsEnabled() && damageProtectionSelected) {
            viewState = viewState.copy(
                showDamageProtectionBanner = damageProtectionSelected,
                listDivider = false
            )
        }
    }

    private fun setALIOption(args: Bundle) {
        val aliSelected = args.getSerializable("ALI_PROTECTION_PURCHASED_EXTRA") as Boolean
        isALISelectedThorughLearnMore =
            args.getSerializable("ALI_PROTECTION_PURCHASED_THOROUGH_LEARN_MORE_EXTRA") as Boolean
        viewState = viewState.copy(defaultALIOption = aliSelected)
        isALIOptionSelected = aliSelected
    }

    /**
     * Tracking is sent before the base class handles navigation.
     */
    override fun navigateUp() {
        trackBackOrUpPressed()
        super.navigateUp()
    }

    /**
     * register device and / or do reservation
     */
    private fun registerDeviceOrBookNow() {
        // The checks run in a fixed order. A blank required memo stops booking, an unregistered
        // device asks for a birthdate, and a pending ALI confirmation shows the dialog. Only a
        // request that passes all three books directly.
        if (areMemoRequirementsSatisfied(memoText)) {
            if (isDeviceRegistered()) {
                // The confirmation needs the flag on, ALI not selected and ALI rates already
                // shown.
                if (featureSwitch.isEnabled(FeatureFlag.ALI_CONFIRMATION_MESSAGE) &&
                    !isALIOptionSelected &&
                    showALIConfirmationDialog
                ) {
                    showALIConfirmationDialogAction.value = details.vehicle.id
                } else {
                    requestBookReservation()
                }
            } else {
                verifyBirthdateAction.call()
            }
        } else {
            showMemoError.postValue(selectedAccount.memoDescription)
        }
    }

    /**
     * Turns on loading, which the reservation success and error handlers turn off. The end time is
     * sent only for round trips, and both times come from TimesSelectionManager.
     */
    private fun requestBookReservation(isALI: Boolean = false) {
        showLoading(true)
        post(
            CreateReservationRequest(
                vehicle = details.vehicle,
                deviceId = registrationCredentialsHelper.deviceId,
                accountId = accountRepository.selectedAccountId,
                serviceType = details.vehicle.serviceType,
                reservationStartTime = times.getDateTime(StartOrEnd.START),
                reservationEndTime =
                if (details.vehicle.serviceType == ServiceType.ROUND_TRIP) {
                    times.getDateTime(StartOrEnd.END)
                } else {
                    null
                },
                memo = memoText,
                selectedProducts = getSelectedProducts(isALI)
            )
        )
    }

    /**
     * Returns null when nothing is selected, while requestCostEstimateUpdate sends an empty string
     * for the same case. For example, isALI true with PTDP selected gives ["ali",
     * "PER_TRIP_DAMAGE_PROTECTION"].
     */
    private fun getSelectedProducts(isALI: Boolean): Array<String>? {
        return when {
            (isALIOptionSelected || isALI) && (isPerTripDamageProtectionOptionSelected) ->
                arrayOf("ali", "PER_TRIP_DAMAGE_PROTECTION")

            isALIOptionSelected || isALI ->
                arrayOf("ali")

            isPerTripDamageProtectionOptionSelected ->
                arrayOf("PER_TRIP_DAMAGE_PROTECTION")

            else -> {
                null
            }
        }
    }

    /**
     * Fails only when the account requires a memo and the memo is blank. For example, "  " fails
     * for a memo-required account, while any text passes when no memo is required.
     */
    private fun areMemoRequirementsSatisfied(memo: String): Boolean =
        !selectedAccount.memoRequired || !memo.isBlank()

    private fun registerDevice(birthdate: LocalDate) {
        showLoading(true)
        post(registerDeviceRequestFactory.createRequest(birthdate))
    }

    private fun isDeviceRegistered(): Boolean =
        registrationCredentialsHelper.containsTokenForCurrentUser()

    /**
     * Each call publishes a full new state through the viewState delegate.
     */
    private fun showLoading(show: Boolean) {
        viewState = viewState.copy(showLoading = show)
    }

    /**
     * Builds a comma-joined product list: both selections give "ali,PER_TRIP_DAMAGE_PROTECTION"
     * and none gives an empty string. The estimate is requested for the startTime and endTime
     * given to initialize.
     */
    private fun requestCostEstimateUpdate() {
        showLoading(true)
        val selectedProducts = ArrayList<String>()
        if (isALIOptionSelected) {
            selectedProducts.add("ali")
        }

        if (isPerTripDamageProtectionOptionSelected) {
            selectedProducts.add("PER_TRIP_DAMAGE_PROTECTION")
        }

        subscribe(
            costEstimateRepository.getCostEstimate(
                CostEstimateRequest(
                    startTime,
                    endTime,
                    accountRepository.selectedAccountId,
                    details.vehicle.poolId,
                    null,
                    null,
                    selectedProducts.joinToString(",")
                )
            ),
            ::handleCostEstimateResult
        )
    }

    /**
     * On failure, costEstimate keeps its last successful value, and both selections are cleared in
     * the fields and the view state so they match the price shown.
     */
    private fun handleCostEstimateResult(result: CostEstimateResult) {
        showLoading(false)
        if (result is CostEstimateResult.Success) {
            costEstimate = result.estimate
            updateView()
        } else {
            isALIOptionSelected = false
            isPerTripDamageProtectionOptionSelected = false
            viewState = viewState.copy(
                defaultALIOption = false,
                damageProtectionEnabled = false
            )
        }
    }

    /**
     * Fallback for failed or empty insurance rates. It still sets the banner and the member
     * services phone through handleAccountResult.
     */
    private fun initializeDriver() {
        showLoading(true)
        refreshDriverAndSelectedAccount()
    }

    /**
     * driver is stored only on Success, but every result, successful or not, is wrapped and passed
     * on to getSelectedDriverAccount. The ALI-flow flag is carried through to the banner decision.
     */
    private fun refreshDriverAndSelectedAccount(calledFromALIProtectionPurchaseFlow: Boolean = false) {
        subscribe(
            driverRepository.getDriver(true)
                .doOnNext {
                    if (it is DriverRepositoryResult.Success) driver = it.driver
                }
                .flatMap {
                    accountRepository.getSelectedDriverAccount(Observable.just(it))
                }

        ) {
            handleAccountResult(it, calledFromALIProtectionPurchaseFlow)
        }
    }

    /**
     * Turns off loading, decides the banner from the account's waiver for the current driver, and
     * copies the phone number, which is null when no driver was stored.
     */
    fun handleAccountResult(driverAccount: DriverAccount, calledFromALIProtectionPurchaseFlow: Boolean) {
        showLoading(false)
        initializeDamageProtectionBanner(driverAccount.getSelectedWaiver(driver), calledFromALIProtectionPurchaseFlow)
        memberServicesPhoneNumber = driver?.memberServicesPhone
    }

    /**
     * Same driver-to-account chain as refreshDriverAndSelectedAccount, but its result goes to the
     * insurance rates request instead of the banner.
     */
    private fun initializeInsurancePurchaseFlow() {
        showLoading(true)
        subscribe(
            driverRepository.getDriver(true)
                .doOnNext {
                    if (it is DriverRepositoryResult.Success) driver = it.driver
                }
                .flatMap {
                    accountRepository.getSelectedDriverAccount(Observable.just(it))
                }
        ) { account ->
            // The rates request starts only after the driver step emits. It uses the account
            // emitted by the chain rather than the selectedAccount field.
            selectedWaiver = account.getSelectedWaiver(driver)
            subscribe(
                insuranceRatesRepository.getInsuranceRates(driver, account, details.vehicle.id),
                ::handleInsuranceRatesResult
            )
        }
    }

    /**
     * Non-empty rates build the ALI and damage protection options. Otherwise the driver refresh
     * runs instead, and the failure is logged.
     */
    private fun handleInsuranceRatesResult(result: InsuranceRatesResult) {
        showLoading(false)
        if (result is InsuranceRatesResult.Success && result.isNotEmpty()) {
            showALIOption(result.rates)
            showDamageProtection(result.rates)
        } else {
            initializeDriver()
            loggingHelper.logException(
                RuntimeException("Requested - Insurance Rates, Received - Failure/Empty rates")
            )
        }
    }

    private fun showALIOption(rates: List<Rate>) {
        // Nothing is shown when the ALI purchase flow flag is off or there are no rates.
        if (!featureSwitch.isEnabled(FeatureFlag.ALI_PURCHASE_FLOW) || rates.isEmpty()) return

        rates.filter { it.isALI() }.run {
            if (isNotEmpty()) {
                viewState = viewState.copy(
                    showAliAndDamageProtectionOptions = true,
                    showAliOption = true,
                    aliOptionsText = getInsuranceRate(this)
                )
                // Arms the Book Now confirmation only once ALI rates are actually shown.
                showALIConfirmationDialog = true
            }
        }
    }

    private fun showDamageProtection(rates: List<Rate>) {
        // Only a standard waiver offers damage protection here.
        if (selectedWaiver?.isStandard == true) {
            val ptdpRates = rates.filter { it.isPTDP() }
            val aliRates = rates.filter { it.isALI() }

            // Having any PTDP rate puts the session in the experiment. The feature flag is still
            // checked separately.
            inPerTripDamageProtectionExperiment = ptdpRates.isNotEmpty()

            if (perTripDamageProtectionIsEnabled()) {
                track(TrackableAction.PTDP_DISPLAYED)
                viewState = viewState.copy(
                    showAliAndDamageProtectionOptions = true,
                    showDamageProtectionOption = true,
                    damageProtectionOptionText = getInsuranceRate(ptdpRates),
                    listDivider = true
                )
            } else {
                // Outside the experiment, the account is refreshed instead. Passing true when ALI
                // rates exist makes the banner logic show the monthly premium rate as an option
                // row.
                refreshDriverAndSelectedAccount(aliRates.isNotEmpty())
            }
        }
    }

    /**
     * Both the rate-based membership and the feature flag must hold.
     */
    private fun perTripDamageProtectionIsEnabled() =
        inPerTripDamageProtectionExperiment &&
            featureSwitch.isEnabled(FeatureFlag.PER_TRIP_DAMAGE_PROTECTION_EXPERIMENT)

    /**
     * The rate text is placed into the liability_protection_price template with String.format.
     */
    private fun getInsuranceRate(rates: List<Rate>): String {
        val rate = rateHelper.getRateText(rates, false)
        return String.format(resourceHelper.getString(R.string.liability_protection_price), rate)
    }

    /**
     * A missing or non-standard waiver hides the banner. A standard waiver in the ALI flow shows
     * the monthly premium option when getDamageProtectionRatePlan finds one and otherwise leaves
     * the state as it is. A standard waiver outside the ALI flow shows the sell-upgrade banner.
     */
    private fun initializeDamageProtectionBanner(waiver: DamageWaiver?, calledFromALIProtectionPurchaseFlow: Boolean) {
        if (waiver?.isStandard == true) {
            if (calledFromALIProtectionPurchaseFlow) {
                getDamageProtectionRatePlan()?.apply {
                    viewState = viewState.copy(
                        showDamageProtectionOption = true,
                        damageProtectionOptionText = this,
                        listDivider = true
                    )
                }
            } else {
                viewState = viewState.copy(
                    damageProtectionBannerViewState = DamageProtectionBannerViewState.sellUpgrade
                )
            }
        } else {
            viewState = viewState.copy(
                damageProtectionBannerViewState = DamageProtectionBannerViewState.hideBanner
            )
        }
    }

    /**
     * Uses the first monthly rate of the premium waiver. It returns null when there is no premium
     * waiver or no monthly rate, and the !! runs only after premiumWaiver was non-null earlier in
     * the same chain.
     */
    private fun getDamageProtectionRatePlan() =
        premiumWaiver?.rates?.firstOrNull { it.isMonthly }?.run {
            val rate = rateHelper.getFormattedRate(
                unitCode,
                price,
                premiumWaiver!!.currencyIso
            )
            String.format(resourceHelper.getString(R.string.damage_protection_rate_text), rate)
        }

    private fun formatCharge(charge: Charge): String {
        return formatHelper.getFormattedMonetaryValue(charge.currency, charge.cost)
    }

    /**
     * Returns null when the charge has no undiscounted cost, so that line item gets no
     * strikethrough value.
     */
    private fun formatUndiscountedCharge(charge: Charge): String? {
        return charge.undiscountedCost?.let {
            formatHelper.getFormattedMonetaryValue(charge.currency, it)
        }
    }

    private fun formatTotal(): String {
        return formatHelper.getFormattedCostWithOverage(costEstimate.dueCost, costEstimate.overageRate)
    }

    /**
     * Computed again on every read from the current costEstimate. Strikethrough needs both the
     * feature flag and a usable undiscounted cost on the item.
     */
    private val estimateViewState: EstimateViewState
        get() =
            EstimateViewState(
                costEstimate.lineItems.map { item ->

                    EstimateViewStateLineItem(
                        item.description,
                        formatCharge(item),
                        formatUndiscountedCharge(item),
                        showInfoButton(item.description),
                        featureSwitch.isEnabled(FeatureFlag.STRIKETHROUGH_PRICING) &&
                            item.hasUsableUndiscountedCost
                    )
                },
                formatTotal(),
                getInformationLine()
            )

    private fun trackBackOrUpPressed() {
        tracker.track(TrackableAction.TAPPED_BACK_FROM_REVIEW_AND_PAY)
    }

    /**
     * Sends the learn-more or direct ALI action. ALI_PURCHASED also needs experiment membership,
     * but not the feature flag.
     */
    private fun trackALIProtectionOptionPurchased() {
        if (isALIOptionSelected) {
            if (isALISelectedThorughLearnMore) {
                track(TrackableAction.SELECT_ALI_LEARN_MORE)
            } else {
                track(TrackableAction.SELECT_ALI)
            }
            if (inPerTripDamageProtectionExperiment) {
                track(TrackableAction.ALI_PURCHASED)
            }
        }
    }

    /**
     * Unlike the ALI case, PTDP_PURCHASED and WAIVER_PURCHASED_PTDP need both experiment
     * membership and the flag.
     */
    private fun trackPTDPOptionPurchased() {
        if (isPerTripDamageProtectionOptionSelected) {
            if (isProtectionSelectedThoroughLearnMore) {
                track(TrackableAction.SELECT_PTDP_LEARN_MORE)
            } else {
                track(TrackableAction.SELECT_PTDP)
            }
            if (perTripDamageProtectionIsEnabled()) {
                track(TrackableAction.PTDP_PURCHASED)
                track(TrackableAction.WAIVER_PURCHASED_PTDP)
            }
        }
    }

    /**
     * "Per Mile Rate Displayed" is the string "true" when the estimate has no daily allowance.
     */
    private fun trackScreenViewed() {
        tracker.track(
            TrackableAction.REVIEW_AND_PAY_VIEWED,
            EventAttribute(
                "Vehicle ID",
                details.vehicle.id
            ),
            EventAttribute(
                "Trip Type",
                details.vehicle.serviceType.trackableName
            ),
            EventAttribute(
                "Make",
                details.vehicle.make
            ),
            EventAttribute(
                "Model",
                details.vehicle.model
            ),
            EventAttribute(
                "Vehicle Position From Search",
                details.vehicleSearchResultsIndex
            ),
            EventAttribute(
                "Per Mile Rate Displayed",
                (costEstimate.distanceDailyAllowed == 0).toString()
            )
        )
    }

    private fun trackReservationCreated(trip: Trip) {
        tracker.track(
            TrackableAction.RESERVATION_CREATED,
            EventAttribute(
                "Vehicle Make",
                details.vehicle.make
            ),
            EventAttribute(
                "Vehicle Model",
                details.vehicle.model
            ),
            EventAttribute(
                "Vehicle Nickname",
                details.vehicle.name
            ),
            EventAttribute(
                "Vehicle Position From Search",
                details.vehicleSearchResultsIndex
            ),
            EventAttribute(
                "Vehicle ID",
                details.vehicle.id
            ),
            EventAttribute(
                "Estimated Cost",
                trackingAttributesHelper.trackedCost(costEstimate)
            ),
            EventAttribute(
                "Trip Type",
                details.vehicle.serviceType.trackableName
            ),
            EventAttribute(
                "Start Day",
                trackingAttributesHelper.trackedDayOfWeek(details.startDateTime)
            ),
            EventAttribute(
                "Start Time",
                trackingAttributesHelper.trackedTimeOfDay(details.startDateTime)
            ),
            EventAttribute(
                "Days in Advance",
                trackingAttributesHelper.trackedDaysInAdvance(details.startDateTime)
            ),
            EventAttribute(
                "End Day",
                trackingAttributesHelper.trackedDayOfWeek(details.endDateTime)
            ),
            EventAttribute(
                "End Time",
                trackingAttributesHelper.trackedTimeOfDay(details.endDateTime)
            ),
            EventAttribute(
                "Currency",
                trackingAttributesHelper.trackedCurrency(costEstimate)
            ),
            EventAttribute(
                "Revenue",
                trackingAttributesHelper.trackedRevenueAsString(costEstimate)
            ),
            EventAttribute(
                "Reservation ID",
                trip.reservationId
            ),
            EventAttribute(
                "currency_iso",
                trackingAttributesHelper.trackedCurrency(costEstimate)
            ),
            EventAttribute(
                "currency",
                trackingAttributesHelper.trackedCurrency(costEstimate)
            ),
            EventAttribute(
                "revenue",
                trackingAttributesHelper.trackedRevenueAsInteger(costEstimate)
            ),
            EventAttribute(
                "value",
                searchTrackingHelper.searchesBeforeReserve
            )
        )
        // The search count is read into the event first and only then cleared, so the next
        // reservation starts counting from zero.
        searchTrackingHelper.clearSearchesBeforeReserveCount()
    }

    /**
     * Runs before the detailed reservation event in onCreateReservationSuccess and includes
     * credits taken from the same estimate.
     */
    private fun trackReservationCreated() =
        track(
            TrackableAction.RT_CONFIRM_RESERVE_ACTION,
            mapOf(
                "currency" to trackingAttributesHelper.trackedCurrency(costEstimate),
                "Usage revenue" to trackingAttributesHelper.trackedRevenueAsInteger(costEstimate),
                "Credits" to trackingAttributesHelper.trackedCreditItemsTotalAsInteger(costEstimate)
            )
        )

    private fun setCancellationPolicyRequirement() {
        // Only round trips ask for availability, so the cancellation label can appear only for
        // them.
        if (details.vehicle.serviceType == ServiceType.ROUND_TRIP) {
            requestVehicleAvailability()
        }
    }

    /**
     * Formats the cancel-by date into the policy text and makes only the link text clickable,
     * running action when it is tapped.
     */
    private fun makeCancellationPolicyText(date: DateTime, action: Runnable): CharSequence {
        val dateString = timeHelper.longFriendlyDayTimeFormat(date.toLocalDateTime())
        val linkString = resourceHelper.getString(R.string.view_policy_link_text)

        return formatHelper.addClickableSpanAction(
            resourceHelper.getString(R.string.cancelllation_policy_text, dateString, linkString),
            linkString,
            action
        )
    }

    /**
     * Ignores availability events for another vehicle or other times, since the handler receives
     * every VehicleAvailabilitySuccess that is posted.
     */
    private fun isRelevant(request: VehicleAvailabilityRequest): Boolean =
        request.vehicleId == details.vehicle.id &&
            request.start == startTime &&
            request.end == endTime

    fun showCancellationPolicy() {
        tracker.track(
            TrackableAction.VIEW_EXTERNAL_CANCELLATION_POLICY,
            EventAttribute.Attribute.REVIEW_RESERVATION_SOURCE
        )
        openCustomTabsUrl(resourceHelper.getString(R.string.cancellation_policy_url))
    }

    @Subscribe
    fun onVehicleAvailabilityAvailable(successEvent: VehicleAvailabilitySuccess) {
        if (isRelevant(successEvent.request)) {
            val cancelByDate = successEvent.availability.cancelByDateWithoutFee
            // With no cancel-by date, the label keeps its previous text and visibility.
            if (cancelByDate != null) {
                viewState = viewState.copy(
                    cancelLabelText = makeCancellationPolicyText(cancelByDate, showCancellationPolicy),
                    cancelLabelVisibility = true
                )
            }
        }
    }

    private fun getDisclaimerText(): String {
        // Joins the mileage text and the disclaimer with a space. A null disclaimer leaves a
        // trailing space.
        val disclaimer = resourceHelper.getString(R.string.disclaimer) ?: ""
        return "${getIncludeMileageText()} $disclaimer"
    }

    /**
     * With an allowance, the text gives the included distance, the formatted overage rate and the
     * unit name. Without one, it gives only the overage rate.
     */
    private fun getIncludeMileageText(): String {
        return if (hasDailyDistanceAllowance) {
            resourceHelper.getString(
                R.string.included_mileage,
                includedDistanceString,
                formatHelper.getFormattedCost(costEstimate.distanceOverageRate),
                costEstimate.distanceUnit.asDistanceName()
            )
        } else {
            resourceHelper.getString(
                R.string.no_free_mileage_included,
                formatHelper.getFormattedCost(costEstimate.distanceOverageRate)
            )
        }
    }

    /**
     * Returns null when there is no daily allowance. Otherwise it shows the included distance with
     * the highlighted zero_cost text, and infoListener opens the details.
     */
    private fun getInformationLine(): InformationLineViewState? {
        return if (hasDailyDistanceAllowance) {
            InformationLineViewState(
                includedDistanceString,
                formatHelper.highlightText(
                    resourceHelper.getString(
                        R.string.zero_cost
                    )
                ),
                infoListener
            )
        } else null
    }

    private fun getOverageBillingRate(): String? {
        return formatHelper.getFormattedCost(costEstimate.distanceOverageRate).toString()
    }

    private fun getOverageBillingDistanceName(): String? {
        return costEstimate.distanceUnit.asDistanceFullName()
    }

    /**
     * A new lambda is built on each read. Only an exact "KM" unit selects the kilometre title, and
     * any other value uses the mileage title.
     */
    val infoListener: () -> Unit
        get() = {
            actionShowBottomSheetDialog.postValue(
                bottomSheetHelper.getBottomSheetData(
                    if (costEstimate.distanceUnit == "KM") {
                        R.string.kilometre
                    } else {
                        R.string.mileage
                    },
                    R.string.mileage_body_text,
                    includedDistanceString,
                    getOverageBillingRate() ?: "",
                    getOverageBillingDistanceName() ?: "",
                    R.string.mileage_button_label
                )
            )
        }
}
