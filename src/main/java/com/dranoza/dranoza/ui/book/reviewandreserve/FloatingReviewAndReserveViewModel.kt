/*
 * Holds the state and reservation logic for the review-and-reserve screen. initialise must run
 * first: it sets the vehicle, starts async loads of features, account details and, behind a flag,
 * insurance rates, and builds the first view state; refreshData then reloads driver, parking
 * rules, footer and memo rules on each resume. Every assignment to viewState posts to
 * viewStateLiveData, and the updates shown here copy the current state, so async callbacks
 * arriving in any order keep each other's fields. A reservation passes damage-protection, status,
 * low-charge, memo and device-registration checks before a CreateReservationRequest is posted, and
 * results return through the @Subscribe bus handlers.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.squareup.otto.Subscribe
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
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
import com.dranoza.dranoza.api.repositories.VehicleFeaturesRepository
import com.dranoza.dranoza.api.repositories.VehicleFeaturesResult
import com.dranoza.dranoza.events.create.CreateReservationError
import com.dranoza.dranoza.events.create.CreateReservationError.CreateReservationCardExpiredFailure
import com.dranoza.dranoza.events.create.CreateReservationError.CreateReservationGeneralFailure
import com.dranoza.dranoza.events.create.CreateReservationError.CreateReservationInvalidAuthorizationError
import com.dranoza.dranoza.events.create.CreateReservationError.CreateReservationInvalidMemoError
import com.dranoza.dranoza.events.create.CreateReservationError.CreateReservationPaidHoldRequiredError
import com.dranoza.dranoza.events.create.CreateReservationError.CreateReservationPreAuthorizationFailure
import com.dranoza.dranoza.events.create.CreateReservationRequest
import com.dranoza.dranoza.events.create.CreateReservationSuccess
import com.dranoza.dranoza.events.registration.RegisterDeviceFailure
import com.dranoza.dranoza.events.registration.RegisterDeviceSuccess
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ParkingRulesHelper
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper
import com.dranoza.dranoza.helpers.PaymentFailureViewStatus
import com.dranoza.dranoza.helpers.RateHelper
import com.dranoza.dranoza.helpers.RegisterDeviceRequestFactory
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.StatusType.ALLOWED
import com.dranoza.dranoza.helpers.StatusType.DELINQUENT_ERROR
import com.dranoza.dranoza.helpers.StatusType.GENERIC_ERROR
import com.dranoza.dranoza.helpers.StatusType.LICENSE_EXPIRED_ERROR
import com.dranoza.dranoza.helpers.StatusType.PAYMENT_METHOD_EXPIRED_ERROR
import com.dranoza.dranoza.helpers.StatusType.SUSPENDED_ERROR
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.WebRedirectHelper
import com.dranoza.dranoza.helpers.getSmallCardImage
import com.dranoza.dranoza.helpers.isNotNullOrBlank
import com.dranoza.dranoza.helpers.toOneBasedIndex
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.HoldTimeCategory
import com.dranoza.dranoza.model.Rate
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.dranoza.model.VehicleFeature
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.EventAttribute.Attribute.FLEX_DYNAMIC_ESTIMATE_LINK_TEXT
import com.dranoza.dranoza.tracking.EventAttribute.Attribute.FLEX_GENERIC_LINK_TEXT
import com.dranoza.dranoza.tracking.EventAttribute.Attribute.REVIEW_AND_RESERVE_SOURCE
import com.dranoza.dranoza.tracking.EventAttribute.Attribute.REVIEW_RESERVATION_SOURCE
import com.dranoza.dranoza.tracking.EventAttribute.Attribute.SELECTED_OPTION_ACTIVATE
import com.dranoza.dranoza.tracking.EventAttribute.Attribute.SELECTED_OPTION_DISMISS
import com.dranoza.dranoza.tracking.EventAttribute.Attribute.SELECTED_OPTION_UPDATE
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.DRIVER_STATUS_ALERT_DISMISSED
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.FLEX_CONFIRM_RESERVE_ACTION
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.FLEX_EV_LOW_CHARGE_WARNING_FOLLOWED_BY_BOOKING
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.FLEX_EV_LOW_CHARGE_WARNING_FOLLOWED_BY_CANCELLATION
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.FLEX_PARKING_RULES_ACTION
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.FLEX_PTDP_PURCHASED
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.RESERVATION_CREATED
import com.dranoza.dranoza.ui.account.EditBillingInfoNavigationRequest
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.LocalDate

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
    private val registerDeviceRequestFactory: RegisterDeviceRequestFactory,
    private val statusHelper: StatusHelper,
    private val loggingHelper: LoggingHelper,
    private val paymentFailureMessageHelper: PaymentFailureMessageHelper,
    private val insuranceRatesRepository: InsuranceRatesRepository
) : BaseViewModel(tools) {

    /**
     * Carries the formatted cost of the HOLD_15 hold category to the paid-hold dialog.
     */
    val keepHoldPriceEvent = SingleLiveEvent<String>()
    val showActivateZipcardPage = SingleLiveAction()
    /**
     * Carries the result intent built in createReservationSuccess.
     */
    val finishActivityAction = SingleLiveEvent<Intent>()

    /**
     * Receives every viewState assignment through the observable delegate below.
     */
    val viewStateLiveData: MutableLiveData<FloatingReviewAndReserveViewState> = MutableLiveData()

    val showReservationFailureAction: SingleLiveEvent<ReservationFailureAction> = SingleLiveEvent()
    val showActivateZipcardDialogAction: SingleLiveAction = SingleLiveAction()
    val showUpdateLicenseDialogAction: SingleLiveAction = SingleLiveAction()
    val showFlexDamageProtectionDialogAction = SingleLiveEvent<String>()
    val showRegistrationMessage = SingleLiveEvent<String>()
    val showAccountLockedDialog = SingleLiveEvent<String>()
    val showRetriesRemainingDialog = SingleLiveEvent<String>()
    val showLowChargeWarning = SingleLiveAction()
    val verifyBirthdateAction = SingleLiveAction()

    /**
     * Both are set in initialise; reading them earlier, for example refreshData before initialise,
     * throws because they are lateinit.
     */
    lateinit var vehicle: Vehicle
    lateinit var startDateTime: DateTime
    /**
     * Decides the products array of the request and whether PTDP purchase is tracked on success;
     * checkForDamageProtectionAndMakeReservation offers protection only while it is false.
     */
    var damageProtectionSelected: Boolean = false
    /**
     * Copied from the memo only when a request is actually posted, and reused by
     * createExtendedHoldReservation; destroy empties it.
     */
    var memoText = ""
    /**
     * distanceKm feeds the low-charge check and tracking; a non-null costEstimate makes the footer
     * show the estimate instead of the rate.
     */
    var distanceKm: Int? = null
    var costEstimate: String? = null
    /**
     * Reset in initialise and set by the activity once the warning is shown, so the warning
     * appears at most once after each initialise.
     */
    var hasSeenLowChargeWarning: Boolean = false
    /**
     * Stays the empty account until account details arrive, so status checks and memo rules before
     * then use its values.
     */
    var selectedAccount: DriverAccount = emptyDriverAccount
    /**
     * Only flex PTDP rates; the first one's price is what the offer and info text show, and an
     * empty list means no offer.
     */
    var ptdpRates : List<Rate> = mutableListOf()
    /**
     * Set after the activation or license-update actions so the next refreshDriver asks the
     * repository for fresh data; onDriverSuccess resets it.
     */
    var checkForNewDriverStatus = false

    private var features: List<VehicleFeature> = emptyList()
    private lateinit var pickupLocationName: String
    private var dropOffPosition: GeoPosition? = null
    private var dropOffLocation: String? = null
    private var driver: Driver? = null
    private var memberServicesPhoneNumber: String? = null
    private var zipzoneParkingRulesUrl: String? = null
    private var estimateAirportRulesUrl: String? = null
    /**
     * showLoadingState and memoViewState live outside viewState and are copied in by updateView.
     */
    private var showLoadingState = false
    private var memoViewState: MemoViewState = MemoViewState()
    /**
     * True only when the last parking-rules result produced municipality-specific text; picks the
     * tracking label in zipzoneParkingRulesSelected.
     */
    private var dynamicParkingRulesUsed = false
    /**
     * Recomputed from the selected account in refreshData and read by requirementsAreSatisfiedBy.
     */
    private var memoRequired = false
    /**
     * Last error flag pushed, so setMemoInError only updates the view on a change.
     */
    private var memoInError = false
    private var hasMultipleAccounts: Boolean = false
    /**
     * Reported with the PTDP purchase tracking event.
     */
    private var isDamageProtectionSelectedThroughBottomSheet = false

    /**
     * Every assignment, even of an equal copy, posts to viewStateLiveData. postValue may be called
     * from any thread, and when several posts land before the main thread runs only the newest is
     * delivered; since each update copies the current state, that newest value still holds the
     * earlier changes.
     */
    var viewState: FloatingReviewAndReserveViewState by Delegates.observable(FloatingReviewAndReserveViewState()) { _, _, new -> viewStateLiveData.postValue(new) }

    /**
     * vehicle and pickupLocationName are set before anything reads them. Features, account and
     * insurance rates load asynchronously and may finish before or after setInitialViewState; each
     * callback copies the current viewState, so neither side loses the other's fields. The
     * low-charge flag is reset so each new initialise can warn again.
     */
    fun initialise(selectionDetails: SearchSelectionDetails) {
        vehicle = selectionDetails.vehicle
        pickupLocationName = selectionDetails.locationName
        startDateTime = getStartDateTime(selectionDetails)

        getVehicleFeatures()
        setAccountDetails()

        if(featureSwitch.isEnabled(FeatureFlag.ENABLE_FLEX_PTDP)) initializeInsurancePurchaseFlow(selectionDetails)

        hasSeenLowChargeWarning = false
        setInitialViewState()
    }

    /**
     * The location index is sent one-based, and Browse By Day is sent as the string form of the
     * flexible-time flag.
     */
    fun trackVehicleDetailsReviewed(data: SearchSelectionDetails, trackingSource: String) {

        val searchProperties = HashMap<String, Any?>()
        val vehicle = data.vehicle
        searchProperties["Vehicle Make"] = vehicle.make
        searchProperties["Vehicle Model"] = vehicle.model
        searchProperties["Vehicle Nickname"] = vehicle.name
        searchProperties["Browse By Day"] = data.timeIsFlexible.toString()
        searchProperties["Location Result"] = data.locationResultIndex.toOneBasedIndex()
        searchProperties["Trip Type"] = vehicle.serviceType.trackableName
        searchProperties["Vehicle ID"] = vehicle.id
        searchProperties["Source"] = trackingSource

        tracker.track(Tracker.TrackableAction.VEHICLE_DETAILS_REVIEWED, searchProperties)
    }

    /**
     * Keeps the member-services number for onCallDranoza. An unconfirmed Zipcard prompts activation
     * on every refresh until the driver status changes.
     */
    fun onDriverSuccess(driver: Driver) {
        // Later refreshes go back to the repository's normal lookup until another action sets the
        // flag again.
        checkForNewDriverStatus = false
        memberServicesPhoneNumber = driver.memberServicesPhone

        // Kept for the status checks in createReservation.
        this.driver = driver

        if (statusHelper.isUnconfirmedZipcard(driver)) {
            showActivateZipcardDialogAction.call()
        }
    }

    /**
     * Bus handler for a successful booking: the activity is finished with the result first, then
     * the reservation, and PTDP when selected, is tracked.
     */
    @Subscribe
    fun onCreateReservationSuccess(event: CreateReservationSuccess) {
        createReservationSuccess(event)
        trackReservationCreated(event)
        if (damageProtectionSelected){
            trackPTDP()
        }
    }

    fun onCallDranoza() {
        openDialer(memberServicesPhoneNumber)
    }

    /**
     * Hides the spinner, reacts per error type and logs each error as an exception with the detail
     * string its branch builds. An invalid authorization clears the stored registration, so
     * isDeviceRegistered turns false, and asks for the birthdate, which leads to registerDevice. A
     * memo error marks the field, which memoTextUpdated clears once the driver types.
     */
    @Subscribe
    fun onCreateReservationError(event: CreateReservationError) {
        hideLoadingState()

        var errorDetail = ""

        val createReservationGeneralFailureErrorMessage = resourceHelper.getString(R.string.create_reservation_failure)

        when (event) {
            is CreateReservationInvalidAuthorizationError -> {
                registrationCredentialsHelper.clearRegistrationCredentials()
                verifyBirthdateAction.call()
                errorDetail = "Invalid authorization error"
                updateView()
            }

            is CreateReservationInvalidMemoError -> {
                val validationFailureMessage = resourceHelper.getString(R.string.memo_validation_failure)
                createReservationFailure(event.detail, validationFailureMessage)
                setMemoInError(true)
                errorDetail = resourceHelper.getString(R.string.memo_validation_failure, event.detail)
            }

            is CreateReservationGeneralFailure -> {
                createReservationFailure(event.error, createReservationGeneralFailureErrorMessage)
                errorDetail = event.error
            }

            is CreateReservationCardExpiredFailure -> {
                // Card-expired and pre-authorization failures show a bottom sheet with the message
                // data the helper emits instead of a failure dialog.
                paymentFailureMessageHelper.getPaymentFailureMessageDataObservable(PaymentFailureViewStatus.CARDEXPIRED)
                    .subscribe {
                        showBottomSheet(it)
                    }
                errorDetail = "Card expired failure"
            }

            is CreateReservationPreAuthorizationFailure -> {
                paymentFailureMessageHelper.getPaymentFailureMessageDataObservable(PaymentFailureViewStatus.PREAUTHFAILURE)
                    .subscribe {
                        showBottomSheet(it)
                    }
                errorDetail = "Pre authorization failure"
            }

            is CreateReservationPaidHoldRequiredError -> {
                // With the hold-time flag on, the HOLD_15 category price is fetched and offered in
                // the paid-hold dialog, whose acceptance posts the request again with that
                // product; with the flag off it is a plain failure.
                if (featureSwitch.isEnabled(FeatureFlag.FLEX_HOLD_TIME)) {
                    subscribe(holdTimeCategoriesRepository.getHoldTimeCategories(), this::handleHoldTimeCategoriesSuccess)
                } else {
                    createReservationFailure(event.detail, createReservationGeneralFailureErrorMessage)
                }
                errorDetail = "Paid hold required error " + event.detail
            }
        }

        loggingHelper.logException(RuntimeException("Requested - Book reservation, Received - " + errorDetail))
    }

    /**
     * Shows the server's message only when it is non-blank. The reservation is not posted again
     * here; the driver has to confirm again.
     */
    @Subscribe
    fun onRegisterDeviceSuccess(event: RegisterDeviceSuccess) {
        hideLoadingState()

        if (!event.message.isNullOrBlank()) {
            showRegistrationMessage.postValue(event.message)
            updateView()
        }
    }

    /**
     * Routes the failure to a dialog by state and logs the reason in every case.
     */
    @Subscribe
    fun onRegisterDeviceFailure(event: RegisterDeviceFailure) {
        hideLoadingState()

        // 1: retries remaining, 2: account locked
        when (event.failureState) {
            1 -> showRetriesRemainingDialog.postValue(event.reason)
            2 -> showAccountLockedDialog.postValue(event.reason)
            else -> showMessage(event.reason)
        }

        loggingHelper.logException(RuntimeException("Requested - Device registration, Received - " + event.reason))
    }

    /**
     * Called on each memo text change; setMemoInError makes it a no-op unless an error is showing.
     */
    fun memoTextUpdated() {
        setMemoInError(false)
    }

    /**
     * Stored only; read by refreshData's parking-rules lookup, the low-charge check and the
     * success intent.
     */
    fun setDropOffPosition(dropOffPosition: GeoPosition?) {
        this.dropOffPosition = dropOffPosition
    }

    /**
     * Unlike the other drop-off setters it pushes the state, so the name shows at once.
     */
    fun setDropOffLocationName(dropOffLocation: String?) {
        this.dropOffLocation = dropOffLocation
        viewState = viewState.copy(dropOffLocation = dropOffLocation)
    }

    /**
     * Runs on each resume and needs initialise first. Parking rules use the current drop-off
     * position and the footer the current cost estimate, so values stored by the activity's result
     * handler show up here. The memo rule comes from whatever account is loaded at that moment,
     * and the confirm button is enabled.
     */
    fun refreshData() {
        refreshDriver(checkForNewDriverStatus)
        updateParkingRules(dropOffPosition)
        setFooterText(vehicle.rate)
        memoRequired = useMemoRequirements()
        updateConfirmButton()
    }

    /**
     * The tracking label tells whether municipality-specific text was shown. A URL from the last
     * rules result opens in a custom tab; without one, the default rules are shown.
     */
    fun zipzoneParkingRulesSelected(context: Context, manager: FragmentManager) {
        if (dynamicParkingRulesUsed) {
            track(
                FLEX_PARKING_RULES_ACTION,
                REVIEW_AND_RESERVE_SOURCE,
                FLEX_DYNAMIC_ESTIMATE_LINK_TEXT
            )
        } else {
            track(
                FLEX_PARKING_RULES_ACTION,
                REVIEW_AND_RESERVE_SOURCE,
                FLEX_GENERIC_LINK_TEXT
            )
        }
        zipzoneParkingRulesUrl?.let {
            webRedirectHelper.openCustomTabsUrl(context, manager, it)
        } ?: run {
            parkingRulesHelper.displayDefaultParkingRules(context, manager)
        }
    }

    /**
     * Opens the airport URL from the last rules result, or the built-in flex airport instructions
     * when there is none.
     */
    fun airportInstructionsSelected(context: Context, manager: FragmentManager) {
        estimateAirportRulesUrl?.let {
            webRedirectHelper.openCustomTabsUrl(context, manager, it)
        } ?: run {
            parkingRulesHelper.displayFlexAirportInstructions(context, manager)
        }
    }

    fun onViewAllFeaturesClicked() {
        doNavigationRequest(
            VehicleFeaturesNavigationRequest(
                features,
                REVIEW_RESERVATION_SOURCE
            )
        )
    }

    /**
     * Tracks a cancelled booking after the low-charge warning, with range and distance or
     * "unknown".
     */
    fun trackNoReservationCreated() {
        val trackingMap = reservationTrackingMap(vehicle.rangeKm, distanceKm)

        track(FLEX_EV_LOW_CHARGE_WARNING_FOLLOWED_BY_CANCELLATION, trackingMap)
    }

    /**
     * First stop of a booking: with protection not chosen and flex PTDP rates present, the offer
     * opens at the first rate's price, and the dialog's answers call createReservation directly.
     * Otherwise the booking goes ahead at once.
     */
    fun checkForDamageProtectionAndMakeReservation(memo: String) {
        if(!damageProtectionSelected && ptdpRates.isNotEmpty()){
            val insurancePrice = getInsurancePrice(ptdpRates[0])
            showFlexDamageProtectionDialogAction.postValue(insurancePrice)
        } else {
            createReservation(memo)
        }
    }

    /**
     * Checks driver and account status first; only ALLOWED can book. Then, in order, a first
     * low-charge warning, the memo requirement and device registration can each stop the attempt;
     * only when all pass is the memo stored, the spinner set and the request posted. Example: an
     * electric vehicle at 25 percent with no drop-off and no warning seen shows the warning; after
     * the activity marks it seen, the next call moves on to the memo check.
     */
    fun createReservation(memo: String) {
        val status = statusHelper.canBookReservation(driver, selectedAccount)
        when (status) {
            SUSPENDED_ERROR -> actionShowAccountSuspendedDialog.call()
            LICENSE_EXPIRED_ERROR -> showExpiredLicense(positiveAction = this::onUpdateLicenseButtonClicked)
            PAYMENT_METHOD_EXPIRED_ERROR -> showPaymentMethodExpired(selectedAccount, ::onUpdateCardButtonClicked)
            DELINQUENT_ERROR -> showDelinquent(selectedAccount, ::onUpdateCardButtonClicked)
            ALLOWED -> {
                // Clears any earlier memo prompt; the memo-required state is set again below only
                // if the memo check fails.
                memoViewState = MemoViewState()
                if (shouldShowLowChargeWarning()) {
                    showLowChargeWarning.call()
                } else if (requirementsAreSatisfiedBy(memo)) {
                    if (isDeviceRegistered()) {
                        showLoadingState = true
                        memoText = memo
                        makeBookingRequest()
                    } else {
                        verifyBirthdateAction.call()
                    }
                } else {
                    memoViewState = getMemoRequiredState()
                }
                // Pushes the memo prompt and spinner flag decided above.
                updateView()
            }
            GENERIC_ERROR -> showMessage(resourceHelper.getGenericFailureMessage())
        }
    }

    /**
     * Drops the memo held for a pending request.
     */
    fun destroy() {
        memoText = ""
    }

    /**
     * Marks the driver cache for refresh before opening the activation page, so the next resume
     * sees the new status.
     */
    fun handleActivateZipcardDialogAffirmative() {
        notifyClearDriverCache()
        trackActivateZipcardDialogOptionsClicked(SELECTED_OPTION_ACTIVATE)
        showActivateZipcardPage.call()
    }

    fun handleActivateZipcardDialogDismissive() {
        trackActivateZipcardDialogOptionsClicked(SELECTED_OPTION_DISMISS)
    }

    fun trackActivateZipcardDialogOptionsClicked(attribute: EventAttribute) {
        track(
            DRIVER_STATUS_ALERT_DISMISSED,
            EventAttribute.DRIVER_STATUS_UNCONFIRMED_ZIPCARD,
            attribute
        )
    }

    fun trackUpdateLicenseDialogOptionsClicked(attribute: EventAttribute) {
        track(
            DRIVER_STATUS_ALERT_DISMISSED,
            EventAttribute.DRIVER_STATUS_EXPIRED_LICENSE,
            attribute
        )
    }

    /**
     * Sets the navigation directly with the selected account's billing option, status and
     * balances, the same request onUpdateCardButtonClicked builds.
     */
    fun onPaymentClicked() {
        actionNavigate.value = EditBillingInfoNavigationRequest(
            selectedAccount.primaryBillingOption,
            selectedAccount.status,
            selectedAccount.balances,
            REVIEW_AND_RESERVE_SOURCE
        )
    }

    fun onEstimateClicked(selectionDetails: SearchSelectionDetails) {
        actionNavigate.value = TripCostEstimateNavigationRequest(selectionDetails)
    }


    /**
     * Shows the spinner through the state directly and posts the registration request on the bus;
     * the registration handlers hide it through hideLoadingState.
     */
    fun registerDevice(birthdate: LocalDate) {
        viewState = viewState.copy(showLoadingState = true)
        post(registerDeviceRequestFactory.createRequest(birthdate))
    }

    /**
     * Marks the driver cache for refresh so the updated license is read on the next resume.
     */
    fun onUpdateLicenseButtonClicked() {
        notifyClearDriverCache()
        trackUpdateLicenseDialogOptionsClicked(SELECTED_OPTION_UPDATE)
        showUpdateLicencePage.call()
    }

    /**
     * Stores both flags and pushes them into the state; the second one is later sent with the PTDP
     * tracking event.
     */
    fun damageProtectionOptionClicked(damageProtectionSelected : Boolean, isDamageProtectionSelectedThroughBottomSheet : Boolean = false){
        this.damageProtectionSelected = damageProtectionSelected
        this.isDamageProtectionSelectedThroughBottomSheet = isDamageProtectionSelectedThroughBottomSheet

        viewState = viewState.copy(damageProtectionSelected = this.damageProtectionSelected, damageProtectionSelectedAtBottomSheet = this.isDamageProtectionSelectedThroughBottomSheet)
    }

    /**
     * Opens the learn-more URL from string resources through the custom-tab action.
     */
    fun damageProtectionLeanMoreClicked(){
        val url = resourceHelper.getString(R.string.flex_damage_protection_learn_more_url)
        actionOpenCustomTabsUrl.value = url
    }

    /**
     * Books the same trip with the HOLD_15 product, the key whose price handleHoldTimeCategories
     * looked up.
     */
    fun createExtendedHoldReservation() {
        makeBookingRequest("HOLD_15")
    }

    /**
     * Posts the request on the bus with the device ID, the selected account ID, the start time
     * from initialise and the memo stored by createReservation; the reply arrives as
     * CreateReservationSuccess or CreateReservationError.
     */
    private fun makeBookingRequest(selectedHoldProduct: String? = null) {
        post(
            CreateReservationRequest(
                vehicle, registrationCredentialsHelper.deviceId, accountRepository.selectedAccountId,
                vehicle.serviceType, startDateTime, null, memoText, selectedHoldProduct, products = getSelectedProducts()
            )
        )
    }

    /**
     * Sends the PER_TRIP_DAMAGE_PROTECTION product key only while protection is selected; null
     * sends no products.
     */
    private fun getSelectedProducts(): Array<String>? =
        if (damageProtectionSelected) arrayOf("PER_TRIP_DAMAGE_PROTECTION")
        else null

    /**
     * Runs in viewModelScope, so the lookup is cancelled when the view model is cleared.
     */
    private fun initializeInsurancePurchaseFlow(details: SearchSelectionDetails){
        viewModelScope.launch {
            val insuranceRates = insuranceRatesRepository.getInsuranceRates(details.vehicle.id)
            handleInsuranceRatesResult(insuranceRates)
        }
    }

    /**
     * A success with null or empty rates and any failure are logged and leave the offer hidden.
     */
    private fun handleInsuranceRatesResult(result: InsuranceRatesResult){

        when (result) {

            is InsuranceRatesResult.Success -> {
                if(result.rates.isNullOrEmpty())
                    loggingHelper.logException(RuntimeException("Requested - Insurance Rates, Received - Empty rates" + result))
                else
                    showDamageProtection(result.rates)

            }
            else -> {
                loggingHelper.logException(RuntimeException("Requested - Insurance Rates, Received - Failure"))
            }
        }
    }

    /**
     * Only rates flagged as flex PTDP count; when none pass the filter the state is left
     * unchanged, while ptdpRates is still replaced by the empty list.
     */
    private fun showDamageProtection(rates: List<Rate>){
        ptdpRates = rates.filter {
            it.isFlexPTDP
        }
        if(ptdpRates.isNotEmpty()){

            viewState = viewState.copy(
                    showDamageProtection = true,
                    damageProtectionText = resourceHelper.getString(R.string.flex_damage_protection_text, getInsurancePrice(ptdpRates.get(0)))
                )
        }
    }

    /**
     * Formats the price as a rounded amount in the rate's currency; Currency.getInstance throws
     * for an unknown ISO code.
     */
    private fun getInsurancePrice(rate: Rate): String {
        return formatHelper.getRoundedMonetaryValue(Currency.getInstance(rate.currencyIso), rate.price)
    }

    private fun refreshDriver(checkForNewDriverStatus: Boolean) {
        subscribe(driverRepository.getDriver(checkForNewDriverStatus), this::handleDriverResult)
    }


    /**
     * Only a success is handled; on failure the driver from an earlier load stays in place.
     */
    private fun handleDriverResult(result: DriverRepositoryResult) {
        if (result is DriverRepositoryResult.Success) {
            onDriverSuccess(result.driver)
        }
    }


    /**
     * Tracks, hides the spinner, then packs the trip, pickup name and drop-off position into the
     * result intent the activity returns.
     */
    private fun createReservationSuccess(event: CreateReservationSuccess) {
        trackReservationSucceeded()
        hideLoadingState()
        val intent = Intent()
        intent.putExtra("NEW_TRIP", event.trip)
        intent.putExtra("LOCATION_NAME", pickupLocationName)
        intent.putExtra("BUNDLE_FLEX_ESTIMATE_DROP_OFF_POSITION", dropOffPosition)
        finishActivityAction.value = intent
    }

    private fun onUpdateCardButtonClicked() {
        doNavigationRequest(
            EditBillingInfoNavigationRequest(
                selectedAccount.primaryBillingOption,
                selectedAccount.status,
                selectedAccount.balances,
                REVIEW_AND_RESERVE_SOURCE
            )
        )
    }

    /**
     * Builds the first state from the vehicle alone; the payment row is drawn again when the
     * account details arrive.
     */
    private fun setInitialViewState() {
        setHeader(vehicle)
        setPickupLocation(pickupLocationName)
        setFooterText(vehicle.rate)
        setRatesText(vehicle.rates)
        showPaymentMethodDetails()
    }

    /**
     * Takes the icon label and name from the fourth and fifth components of the billing option.
     * Only a delinquent or expired-payment status yields error text; any other status gives an
     * empty line.
     */
    private fun showPaymentMethodDetails() {
        val primaryBillingOption = selectedAccount.primaryBillingOption
        val (_, _, _, iconLabel, name) = primaryBillingOption
        val status = selectedAccount.status

        val cardLastFour = resourceHelper.getString(R.string.card_display, name)
        val accountName = resourceHelper.getString(R.string.selected_card_name, selectedAccount.name)

        val cardIcon = getSmallCardImage(iconLabel)
        val hasMultipleAccountsValue = hasMultipleAccounts
        val errorText = getErrorTextForStatus(status)
        viewState = viewState.copy(
            paymentDetails = FloatingPaymentDetailsViewState(
                cardLastFour,
                cardIconImage = cardIcon,
                multipleAccounts = hasMultipleAccountsValue,
                accountName = accountName,
                statusText = errorText
            )
        )
    }

    private fun getErrorTextForStatus(status: DriverAccount.Status) = when (status) {
        DriverAccount.Status.DELINQUENT -> resourceHelper.getString(R.string.account_status_delinquent)
        DriverAccount.Status.PAYMENT_METHOD_EXPIRED -> resourceHelper.getString(R.string.account_status_expired_payment_method)
        else -> ""
    }

    private fun setHeader(vehicle: Vehicle) {
        viewState = viewState.copy(
            header = FloatingReviewHeaderViewState(
                vehicleName = formatHelper.formatVehicleMakeModel(vehicle),
                vehiclePlate = formatHelper.formatNameAndPlate(vehicle),
                imageUrl = vehicle.imageUrl
            )
        )
    }

    private fun setPickupLocation(name: String) {
        viewState = viewState.copy(pickupLocation = name)
    }

    /**
     * The discount text is only built when the vehicle has a discount; the struck-through copy of
     * the original is built in every case.
     */
    private fun setRatesText(rates: List<Rate>) {
        val isDiscounted = vehicle.hasDiscount()
        val ratesTextOriginal = rateHelper.getFormattedRates(rates, false)
        val ratesTextDiscount = when {
            isDiscounted -> rateHelper.getFormattedRates(vehicle.rates, true)
            else -> ""
        }
        val ratesOriginalTextStrikethrough = formatHelper.getStrikeThroughText(ratesTextOriginal, R.style.Body2_StrikeThrough)

        viewState = viewState.copy(
            ratesState = FloatingRatesViewState(
                ratesAreDiscounted = isDiscounted,
                ratesOriginalText = ratesTextOriginal,
                ratesDiscountText = ratesTextDiscount,
                ratesOriginalTextStrikethrough = ratesOriginalTextStrikethrough
            )
        )
    }

    /**
     * The footer uses the single rate or, once known, the cost estimate, and the strike-through
     * shows only for a discount without an estimate. Example: a discount and no estimate give
     * displayStrikethrough true, so the activity shows the discount text and the struck-through
     * rate; a discount with an estimate gives false, so only the prefixed estimate shows even
     * though discountText is built.
     */
    private fun setFooterText(rate: Rate) {
        val rates = rate
        val isDiscounted = vehicle.hasDiscount()
        val estimateIsAvailable = costEstimate != null

        val displayStrikethrough = isDiscounted && !estimateIsAvailable

        val originalText = getFormattedOriginalValue(costEstimate, displayStrikethrough, rates)
        val discountText = when {
            isDiscounted -> getFormattedDiscountValue(rates, estimateIsAvailable)
            else -> ""
        }

        val originalTextStrikethrough = SpannableString(
            when {
                isDiscounted -> formatHelper.getStrikeThroughText(originalText, R.style.Body2_StrikeThrough)
                else -> ""
            }
        )

        viewState = viewState.copy(
            footerRatesState = FloatingRatesViewState(
                ratesAreDiscounted = displayStrikethrough,
                ratesOriginalText = originalText,
                ratesDiscountText = discountText,
                ratesOriginalTextStrikethrough = originalTextStrikethrough,
                costEstimateIsAvailable = estimateIsAvailable
            )
        )
    }

    /**
     * A cost estimate takes precedence over the rate; otherwise the rate is formatted with its
     * time unit, currency and price, passing the negated strike-through flag as the last argument.
     */
    private fun getFormattedOriginalValue(
        costEstimate: String?,
        displayStrikethrough: Boolean,
        rate: Rate
    ): String = when {
        (costEstimate != null) -> formatHelper.getFormattedCostEstimate(costEstimate)
        else -> {
            val hourOrMinute = rateHelper.getRateTimeUnit(rate.unitCode)
            rateHelper.getFormattedRate(
                hourOrMinute,
                rate.currencyIso,
                rate.price,
                !displayStrikethrough
            )
        }
    }

    /**
     * Only called when the vehicle has a discount; the promotional price is expected then, and a
     * null one throws.
     */
    private fun getFormattedDiscountValue(rate: Rate, costEstimateIsAvailable: Boolean): String {
        val currencyCode = rate.currencyIso
        val promoRate = rate.promotionalPrice!!
        val hourOrMinute = rateHelper.getRateTimeUnit(rate.unitCode)

        return rateHelper.getFormattedRate(
            hourOrMinute,
            currencyCode,
            promoRate,
            !costEstimateIsAvailable
        )
    }

    private fun getMemoRequiredState(): MemoViewState = MemoViewState(
        description = selectedAccount.memoDescription,
        isRequired = true
    )

    /**
     * Copies the separately held memo state and loading flag into viewState; handlers change those
     * fields and then call this.
     */
    private fun updateView() {
        viewState = viewState.copy(memoViewState = memoViewState, showLoadingState = showLoadingState)
    }

    private fun hideLoadingState() {
        showLoadingState = false
        updateView()
    }

    /**
     * Replaces memoViewState with a state carrying only the error flag, so the other memo fields
     * take their defaults; repeated calls with the same flag do nothing.
     */
    private fun setMemoInError(inError: Boolean) {
        if (memoInError != inError) {
            memoViewState = MemoViewState(isInError = inError)
            updateView()
            memoInError = inError
        }
    }

    private fun handleHoldTimeCategoriesSuccess(result: HoldTimeCategoriesResult) {
        if (result is HoldTimeCategoriesResult.Success) {
            handleHoldTimeCategories(result.categories)
        }
    }

    /**
     * Takes the first category keyed HOLD_15; when none matches, no paid-hold dialog appears and
     * the attempt ends with the spinner already hidden.
     */
    private fun handleHoldTimeCategories(categories: List<HoldTimeCategory>) {
        val holdTimeCost = categories.firstOrNull { it.productKey == "HOLD_15" }
        if (holdTimeCost != null) {
            val formattedCost = formatHelper.getFormattedCost(holdTimeCost.cost)
            keepHoldPriceEvent.postValue(formattedCost)
        }
    }

    /**
     * A null message becomes empty; the detail travels as the second field.
     */
    private fun createReservationFailure(detail: String, message: String?) {
        showReservationFailureAction.postValue(ReservationFailureAction(message ?: "", detail))
    }

    /**
     * Warns only once and only for electric vehicles: with a drop-off and a known range the trip
     * distance decides, otherwise the current charge does.
     */
    private fun shouldShowLowChargeWarning(): Boolean {
        val rangeKm = vehicle.rangeKm
        val shouldShowLowChargeWarning =
            !hasSeenLowChargeWarning && vehicle.electric &&
                    if (destinationIsSetAndRangeKnown(rangeKm)) isEstimateDistanceGreaterThan(rangeKm)
                    else isVehicleUnderPowered()

        return shouldShowLowChargeWarning
    }

    private fun destinationIsSetAndRangeKnown(rangeKm: Int?): Boolean {
        return dropOffPosition != null && rangeKm != null
    }

    /**
     * True when the estimated distance exceeds 0.9 of the range. A range of 200 gives a threshold
     * of 180; a distance of 185 warns, 170 does not. A missing distance yields false.
     */
    private fun isEstimateDistanceGreaterThan(rangeKm: Int?): Boolean {
        return rangeKm?.let { range ->
            distanceKm?.let { distance ->
                val warningThreshold = 0.9
                distance > range * warningThreshold
            }
        } ?: false
    }

    /**
     * A charge below 30 percent counts as low: 29 warns, 30 does not.
     */
    private fun isVehicleUnderPowered() = vehicle.percentCharged < 30

    /**
     * A required memo must contain a non-blank character; a memo of only spaces fails.
     */
    private fun requirementsAreSatisfiedBy(memo: String) = !memoRequired || !memo.isBlank()

    /**
     * Has a side effect: pushes a visible memo field with the account's description, then returns
     * whether the account requires a memo.
     */
    private fun useMemoRequirements(): Boolean {
        viewState = viewState.copy(
            memoViewState = MemoViewState(
                isVisible = true,
                description = selectedAccount.memoDescription
            )
        )
        return selectedAccount.memoRequired
    }

    private fun isDeviceRegistered() = registrationCredentialsHelper.containsTokenForCurrentUser()

    private fun trackPTDP(){
        track(FLEX_PTDP_PURCHASED, EventAttribute("From Bottom Sheet", isDamageProtectionSelectedThroughBottomSheet))
    }

    /**
     * Enables the confirm button on each refresh.
     */
    private fun updateConfirmButton() {
        viewState = viewState.copy(confirmButtonEnabled = true)
    }

    /**
     * Looks up rules for the vehicle's position and the optional drop-off; results are observed on
     * the main thread.
     */
    private fun updateParkingRules(dropOffLocation: GeoPosition?) {
        subscribe(
            floatingParkingRulesRepository.getParkingRules(vehicle.position, dropOffLocation)
                .observeOn(schedulerFactory.mainThread()),
            this::handleParkingRulesResult
        )
    }

    /**
     * Municipality-specific text needs the borough flag, a drop-off rules URL and a municipality;
     * otherwise, and on failure, the default link text is used. URLs change only on success, so a
     * failure keeps the previous ones, and the airport row shows only while an airport URL is
     * present.
     */
    private fun handleParkingRulesResult(result: FloatingParkingRulesResult) {

        val viewZipzoneParkingRulesText = resourceHelper.getString(R.string.view_zipzone_parking_rules)
        dynamicParkingRulesUsed = false

        val zipzoneRulesText = when (result) {

            is FloatingParkingRulesResult.Success -> {

                zipzoneParkingRulesUrl = result.floatingParkingRules.dropOffRulesUrl
                estimateAirportRulesUrl = result.floatingParkingRules.airportRulesUrl

                if (featureSwitch.isEnabled(FeatureFlag.BOROUGH_NAMES_IN_PARKING) && result.floatingParkingRules.dropOffRulesUrl != null) {
                    val dropOffBorough = result.floatingParkingRules.dropOffMunicipality
                    dropOffBorough?.let {
                        dynamicParkingRulesUsed = true
                        resourceHelper.getString(R.string.dynamic_zipzone_parking_rules, it)
                    }
                } else {
                    null
                }
            }

            is FloatingParkingRulesResult.Failure -> {
                loggingHelper.logException(RuntimeException(result.reason))
                null
            }

            else -> null
        }

        viewState = viewState.copy(
            airportInstructionsVisible = estimateAirportRulesUrl.isNotNullOrBlank(),
            zipzoneRulesText = zipzoneRulesText ?: viewZipzoneParkingRulesText
        )
    }

    /**
     * The start time is the current local time placed in the pickup location's time zone.
     */
    private fun getStartDateTime(details: SearchSelectionDetails): DateTime {
        return timeHelper.getCurrentLocalDateTime().toDateTime(details.location.timeZone)
    }

    private fun getVehicleFeatures() {
        subscribe(vehicleFeaturesRepository.getVehicleFeatures(vehicle.id), this::handleVehicleFeaturesResult)
    }

    /**
     * The selected account and the multiple-accounts flag are replaced, then the payment row is
     * rebuilt from them.
     */
    private fun setAccountDetails() {

        subscribe(accountRepository.getAccountDetails(false)){ accountsDetails ->
            selectedAccount = accountsDetails.selectedAccount
            hasMultipleAccounts = accountsDetails.hasMultipleAccounts
            showPaymentMethodDetails()
        }
    }

    /**
     * On failure the previous feature list is kept, but loading is marked finished either way.
     */
    private fun handleVehicleFeaturesResult(result: VehicleFeaturesResult) {

        if (result is VehicleFeaturesResult.Success) {
            features = result.features
        }

        viewState = viewState.copy(features = features, featuresLoading = false)
    }

    private fun notifyClearDriverCache() {
        checkForNewDriverStatus = true
    }

    /**
     * Sends fixed currency text and zero revenue and credits.
     */
    private fun trackReservationSucceeded() {
        track(
            FLEX_CONFIRM_RESERVE_ACTION,
            mapOf(
                "currency" to "Unavailable",
                "Usage revenue" to 0,
                "Credits" to 0
            )
        )
    }

    /**
     * Takes ID, make, model and name from the trip vehicle's components; start day and time come
     * from the request's start time, with the day name in English, and Days in Advance is always
     * "0". When the low-charge warning was seen, a second event adds range, distance and the
     * reservation ID.
     */
    private fun trackReservationCreated(event: CreateReservationSuccess) {
        val (id, _, make, model, name) = event.trip.vehicle()
        val serviceType = event.request.serviceType
        val startTimeDate = event.request.startTime.toLocalDateTime()

        val createdProperties = mapOf(
            "Vehicle Make" to make,
            "Vehicle Model" to model,
            "Vehicle Nickname" to name,
            "Vehicle ID" to id,
            "Estimated Cost" to "Unavailable",
            "Trip Type" to serviceType.trackableName,
            "Start Day" to startTimeDate.dayOfWeek().getAsText(Locale.ENGLISH),
            "Start Time" to startTimeDate.toLocalTime().toString("HH:mm"),
            "Days in Advance" to "0",
            "End Day" to "Unavailable",
            "End Time" to "Unavailable",
            "Currency" to "Unavailable",
            "Revenue" to 0,
            "Reservation ID" to event.trip.reservationId,
            "currency_iso" to "Unavailable",
            "revenue" to 0
        )

        track(RESERVATION_CREATED, createdProperties)

        if (hasSeenLowChargeWarning) {
            val chargeLevel = event.trip.vehicle.rangeKm
            val trackingMap = reservationTrackingMap(chargeLevel, distanceKm)
            trackingMap["Reservation ID"] = event.trip.reservationId

            track(FLEX_EV_LOW_CHARGE_WARNING_FOLLOWED_BY_BOOKING, trackingMap)
        }
    }

    /**
     * A null range or distance is recorded as "unknown"; the charge level always comes from the
     * screen's vehicle.
     */
    private fun reservationTrackingMap(rangeKm: Int?, distanceKm: Int?): MutableMap<String, Any> =
        mutableMapOf<String, Any>().apply {
            put("Vehicle ID", vehicle.id)
            put("Charge Level", vehicle.percentCharged)
            put("Range Km", rangeKm ?: "unknown")
            put("Distance Estimate", distanceKm ?: "unknown")
        }
}

const val LOW_CHARGE_THRESHOLD_PERCENTAGE = 30

const val FLEX_RANGE_REDUCTION_FACTOR = 0.9

const val FLEX_PRODUCT_PTDP_OPTION = "PER_TRIP_DAMAGE_PROTECTION"
