/*
 * Drives the vehicle review screen. One VehicleDetailsViewState lives in viewState and is replaced
 * by copies as results arrive, while the SingleLiveEvent and SingleLiveAction fields carry
 * one-shot pickers, bottom sheets and navigation. initialize must run first: it fixes the
 * selection, the vehicle and the times, and starts the features and account loads. After that,
 * resume and updateTimes call refreshTimeSensitiveValues, which, for non-floating vehicles,
 * launches a cost estimate and an availability check whose results return to
 * handleCostEstimateResult and handleVehicleAvailabilityResult. The Next button joins those two
 * results through the shared bookable flag and costEstimate field. When a car is being changed,
 * failures show bottom sheets instead of dialogs, and Next checks the cached trip before posting
 * reviewChangesEvent rather than reviewAndPay.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import android.os.Build
import android.os.Bundle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.android.uicomponents.BannerBottomSheetViewState
import com.dranoza.android.uicomponents.BannerCardViewState
import com.dranoza.android.uicomponents.data.SingleButtonBottomSheetData
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.CostEstimateRepository
import com.dranoza.dranoza.api.repositories.CostEstimateResult
import com.dranoza.dranoza.api.repositories.NORTH_AMERICA_COUNTRIES
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository
import com.dranoza.dranoza.api.repositories.VehicleAvailabilityRepository
import com.dranoza.dranoza.api.repositories.VehicleBannersRepository
import com.dranoza.dranoza.api.repositories.VehicleFeaturesRepository
import com.dranoza.dranoza.api.repositories.VehicleFeaturesResult
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.events.availability.VehicleAvailabilityRequest
import com.dranoza.dranoza.helpers.BookingHelper
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper
import com.dranoza.dranoza.helpers.ExternalAppHelper
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.SearchTrackingHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.banners.VehicleBannersCarouselHelper
import com.dranoza.dranoza.helpers.dateString
import com.dranoza.dranoza.helpers.format
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.helpers.isUkVehicle
import com.dranoza.dranoza.helpers.rewards.RewardsHelper
import com.dranoza.dranoza.helpers.showDailyRateVehicleBottomSheet
import com.dranoza.dranoza.helpers.timeString
import com.dranoza.dranoza.helpers.toZoned
import com.dranoza.dranoza.model.BannerType
import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.Estimate
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.dranoza.model.VehicleAvailability
import com.dranoza.dranoza.model.VehicleBanner
import com.dranoza.dranoza.model.VehicleFeature
import com.dranoza.dranoza.model.getEmptyDriverAccount
import com.dranoza.dranoza.shared.StartOrEnd
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.localyticsTrackingName
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.book.availability.AvailabilityPresenter
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionDiscountBannerViewStateConverter
import com.dranoza.dranoza.ui.book.review.reviewandpay.BookingDetailsPreserver
import com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayNavigationData
import com.dranoza.dranoza.ui.book.review.reviewandreserve.SearchSelectionDetails
import com.dranoza.dranoza.ui.book.review.reviewandreserve.toTimeDetails
import com.dranoza.dranoza.ui.book.review.update.TotalPriceModifierStatus
import com.dranoza.dranoza.ui.book.review.vehiclefeatures.VehicleFeatures
import com.dranoza.dranoza.ui.book.showChangeCarErrorDialog
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import com.dranoza.dranoza.ui.shared.TimesSelectionManager
import com.dranoza.dranoza.ui.shared.TotalPriceModifierBottomSheetData
import com.dranoza.dranoza.ui.shared.fuelIncluded.CaseType
import com.dranoza.dranoza.ui.shared.fuelIncluded.FuelIncludedUseCase
import com.dranoza.dranoza.widgets.datetimepicker.PickerMode
import com.dranoza.dranoza.widgets.datetimepicker.PickerViewState
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements TimesSelectionManager.Listener, so the times manager, which is given this instance in
 * initialize, can report invalid selections and updates back to it.
 */
class VehicleDetailsViewModel @Inject constructor(
    tools: BaseViewModelTools,
    internal val timesSelectionManager: TimesSelectionManager,
    val bookingHelper: BookingHelper,
    val accountRepository: AccountRepository,
    val formatHelper: FormatHelper,
    val timeHelper: TimeHelper,
    private val vehicleFeaturesRepository: VehicleFeaturesRepository,
    val externalAppHelper: ExternalAppHelper,
    val featureSwitch: FeatureSwitch,
    private val loggingHelper: LoggingHelper,
    internal val costEstimateRepository: CostEstimateRepository,
    internal val vehicleAvailabilityRepository: VehicleAvailabilityRepository,
    internal val fuelIncludedUseCase: FuelIncludedUseCase,
    internal val reservationRepository: ReservationRepository,
    private val searchTrackingHelper: SearchTrackingHelper,
    private val estimateIdentifierHelper: EstimateIdentifierHelper,
    private val reverseGeocodeRepository: ReverseGeocodeRepository,
    private val promotionDiscountBannerViewStateConverter: PromotionDiscountBannerViewStateConverter,
    internal val rewardsHelper: RewardsHelper,
    private val vehicleBannersRepository: VehicleBannersRepository,
    internal val vehicleBannersCarouselHelper: VehicleBannersCarouselHelper,
) : BaseViewModel(tools), AvailabilityPresenter, TimesSelectionManager.Listener {

    /**
     * Holds the whole screen state. Every update copies the current value, so most writers use !!
     * and need initialize to have set it first.
     */
    val viewState = MutableLiveData<VehicleDetailsViewState>()

    /**
     * Fired to redraw the availability label after grid scrolls, after availability results and on
     * resume.
     */
    val updateAvailabilityLabelAction = SingleLiveAction()
    val showPicker = SingleLiveEvent<PickerViewState>()
    val reviewAndPay = SingleLiveEvent<ReviewAndPayNavigationData>()
    val reviewChangesEvent = SingleLiveEvent<Pair<Trip, ReviewAndPayNavigationData>>()
    val actionGotoVehicleFeatures = SingleLiveEvent<VehicleFeatures>()
    val showTotalPriceModifierBottomSheetEvent = SingleLiveEvent<TotalPriceModifierBottomSheetData>()
    val showFuelIncludedBottomSheetEvent = SingleLiveEvent<SingleButtonBottomSheetData>()
    val showVehicleBannerBottomSheetEvent = SingleLiveEvent<SingleButtonBottomSheetData>()
    val navigateToOverdueBalanceEvent = SingleLiveEvent<OverdueBalanceNavigationRequest>()
    val showBannersEvent = SingleLiveEvent<List<BannerCardViewState>>()

    private var totalPriceModifierHelper: TotalPriceModifierHelper? = null

    /**
     * Set from selectionDetails in initialize; reading it earlier throws.
     */
    internal lateinit var vehicle: Vehicle

    private var lastSelectedStartTime: LocalDateTime? = null
    private var lastSelectedEndTime: LocalDateTime? = null

    /**
     * Replaced on a successful features load, and handed to the all-features screen as a copy.
     */
    private var features: List<VehicleFeature> = emptyList()

    internal lateinit var selectionDetails: SearchSelectionDetails
    /**
     * Holds an empty placeholder until runSetAccountDetails stores the fetched account. resume
     * reads its fuel flag and handleSuccess reads its delinquent status.
     */
    var selectedAccount: DriverAccount = getEmptyDriverAccount()

    /**
     * Set by the first initialize call. It switches the trip fetch, the coupon source, the fuel
     * banner and the daily-rate view.
     */
    var isFromEdit: Boolean = false
    /**
     * Cleared when availability is requested and set from the availability result; a successful
     * estimate copies it into enableNextButton.
     */
    var bookable = false

    /**
     * Country code from reverse geocoding the vehicle's position; it picks the UK or the other
     * texts for the disclaimer and the fuel sheet.
     */
    var vehicleCountryCode: String? = null

    /**
     * Replaced from the navigation result bundle. It supplies the products and, outside edit mode,
     * the promo session for estimates.
     */
    var bookingDetailsPreserver: BookingDetailsPreserver? = null
    /**
     * Guards initialize, so that only its first call has any effect.
     */
    var initialized = false

    /**
     * Nulled whenever a new estimate is requested, so a null value means the estimate is loading
     * or has failed; Next does nothing until it is set.
     */
    internal var costEstimate: Estimate? = null

    /**
     * The trip fetched by runCostEstimateUpdate in edit mode. Null means it has not been fetched;
     * failure results are kept as well.
     */
    var currentTripResult: Result<Trip>? = null

    private var totalPriceBannerDismissed: Boolean = false
    /**
     * Looked up by banner key in onBannerSelected for keys that have no dedicated handler.
     */
    internal var vehicleBannerBottomViewStates: List<BannerBottomSheetViewState>? = emptyList()
    /**
     * Fired when a user-driven time change fails for lack of network, just before the times are
     * reverted.
     */
    val showErrorBottomSheetAction = SingleLiveAction()

    /**
     * Comes from the trip in edit mode, then is replaced by the coupon of each successful
     * estimate, which may be null. Next copies it into the preserver.
     */
    var coupon: Coupon? = null

    /**
     * Only the first call has effect. selectionDetails and vehicle are set before anything reads
     * them, and viewState is set before the features load because the features handler copies it
     * with !!. No estimate or availability is requested here; resume does that.
     */
    fun initialize(selectionDetails: SearchSelectionDetails, trackingSource: String, fromEdit: Boolean = false) {
        if (!initialized) {
            this.selectionDetails = selectionDetails
            vehicle = selectionDetails.vehicle
            this.totalPriceModifierHelper = TotalPriceModifierHelper(resourceHelper, formatHelper)
            this.isFromEdit = fromEdit
            // Registers this model as the listener and seeds the start and end times that are read
            // just below.
            timesSelectionManager.initialise(this, selectionDetails.toTimeDetails())
            // The times at initialization, replaced by the times of each successful estimate. A
            // failed estimate after a user time change reverts to these.
            lastSelectedStartTime = timesSelectionManager[StartOrEnd.START]
            lastSelectedEndTime = timesSelectionManager[StartOrEnd.END]
            vehicleCountryCode = reverseGeocodeRepository.vehicleCountry(vehicle.position)
            viewState.value = VehicleDetailsViewState(
                vehicle = selectionDetails.vehicle,
                location = selectionDetails.location,
                start = timesSelectionManager[StartOrEnd.START],
                end = timesSelectionManager[StartOrEnd.END],
                nameAndPlateText = formatHelper.formatVehicleNicknameAndPlate(vehicle),
                makeAndModelText = formatHelper.formatVehicleMakeModel(vehicle),
                features = features,
                featuresLoading = true,
                locationHotspotViewCount = selectionDetails.locationHotspotViewCount,
                isUkDriver = selectionDetails.isUkDriver == true,
                showDailyRateVehicleView = if (this.isFromEdit) vehicle.dailyOnly else false,
            )

            getVehicleFeatures()
            trackScreenViewed(trackingSource, selectionDetails.isChangingCar)
            // initialized flips before the account load starts, and that load runs in its own
            // coroutine.
            initialized = true
            setAccountDetails()
        }
    }

    /**
     * Tracks the back tap before the base navigation runs.
     */
    override fun navigateUp() {
        trackBackOrUpPressed()
        super.navigateUp()
    }

    /**
     * A zero-hour scroll is still tracked, but it leaves the label alone.
     */
    override fun gridScrolledBy(hoursScrolled: Int) {
        if (hoursScrolled != 0) {
            updateAvailabilityLabelAction.call()
        }
        trackAvailabilityScrolled(hoursScrolled)
    }

    /**
     * Keys that BannerType does not map to one of the three handled types fall through to the
     * generic sheet. That sheet is built from the cached banner view state with the same key; if
     * none matches, its title and description are null.
     */
    fun onBannerSelected(key: String) {
        when (BannerType.fromString(key)) {
            BannerType.TOTAL_PRICE_MODIFIER -> {
                // Nothing is shown when there is no estimate or when the estimate has no next best
                // price modifier.
                costEstimate?.nextBestTPM?.let { tpm ->
                    showTotalPriceModifierBottomSheetEvent.postValue(
                        TotalPriceModifierBottomSheetData(
                            sourceScreen = this.localyticsTrackingName,
                            type = TotalPriceModifierStatus.CURRENT,
                            totalPriceModifier = tpm,
                            disclaimerMessage = getDiscountDisclaimerText(),
                        ),
                    )
                }
            }
            BannerType.FUEL_INCLUDED -> {
                // The UK test is made on the vehicle's country code, not on the driver.
                val fuelIncludedData = getFuelBottomSheetData(vehicleCountryCode.isUkVehicle())
                showFuelIncludedBottomSheetEvent.postValue(fuelIncludedData)
            }
            BannerType.DAILY_RATE -> showDailyRateVehicleBottomSheet()
            else -> {
                val bottomSheetViewState = vehicleBannerBottomViewStates?.firstOrNull { it.key == key }
                val singleButtonBottomSheetData = SingleButtonBottomSheetData(
                    title = bottomSheetViewState?.title,
                    description = bottomSheetViewState?.description,
                )
                showVehicleBannerBottomSheetEvent.postValue(singleButtonBottomSheetData)
            }
        }
    }

    /**
     * Passes a new mutable list, so the features screen cannot change this model's list.
     */
    fun onViewAllFeaturesClicked() {
        actionGotoVehicleFeatures.postValue(VehicleFeatures(features.toMutableList()))
    }

    override fun onInvalidTimeSelected() {
        showMessage(R.string.invalid_datetime_selection)
    }

    override fun onTimesUpdatedAfterUserSelection() {
        // Do nothing.
    }

    /**
     * Only the booking details result is handled; other keys are ignored.
     */
    fun onNavGraphNavigationResult(requestKey: String, data: Bundle) {
        if (requestKey == "BOOKING_PRESERVE_DETAILS_KEY") {
            handleNavigationResultBundle(data)
        }
    }

    /**
     * A free upgrade overrides the price sign. For example, a deltaCost.price of 12 gives the
     * formatted change cost plus the charge text, -5 gives the refund text, and 0 gives the
     * no-change text. A free-upgrade line item drops the cost and uses the free-upgrade text
     * instead.
     */
    private fun convertToDeltaState(costEstimate: Estimate): DeltaDetailsState {
        val currentTotalCost = if (!isLineItemContainFreeUpgrade(costEstimate)) {
            formatHelper.getFormattedChangeCost(costEstimate.deltaCost)
        } else ""

        val freeUpgradingString = if (isLineItemContainFreeUpgrade(costEstimate)) {
            R.string.change_delta_free_upgrade
        } else if (costEstimate.deltaCost.price > 0) {
            R.string.change_delta_charge
        } else if (costEstimate.deltaCost.price < 0) {
            R.string.change_delta_refund
        } else {
            R.string.change_delta_no_change
        }.run { resourceHelper.getString(this) }

        // deltaText joins the cost and the label with a space, so with a free upgrade the blank
        // cost leaves only the label after that space.
        return DeltaDetailsState(
            deltaValue = costEstimate.deltaCost.price,
            deltaText = "$currentTotalCost $freeUpgradingString",
            isFreeUpgrade = isLineItemContainFreeUpgrade(costEstimate),
        )
    }

    /**
     * Null or empty line items mean no free upgrade; the scan stops at the first FREE_UPGRADE
     * product key.
     */
    private fun isLineItemContainFreeUpgrade(costEstimate: Estimate): Boolean {
        val lineItemsList = costEstimate.lineItems
        if (lineItemsList.isNullOrEmpty()) {
            return false
        } else {
            for (lineItem in lineItemsList) {
                if (lineItem.productKey == "FREE_UPGRADE") {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Does nothing while no estimate is held, which is the case during a pending request or after
     * a failed one. The search details carry the current picker times, and the preserver gets this
     * model's coupon.
     */
    fun onNextButtonClicked() {
        costEstimate?.let { estimate ->
            val searchDetails = selectionDetails.copy(
                startDateTime = timesSelectionManager[StartOrEnd.START],
                endDateTime = timesSelectionManager[StartOrEnd.END],
            )

            val startDateTime = timesSelectionManager.getDateTime(StartOrEnd.START)
            val endDateTime = timesSelectionManager.getDateTime(StartOrEnd.END)
            val coupon = this.coupon
            val bookingDetailsPreserver =
                this.bookingDetailsPreserver?.copy(selectedCoupon = coupon)
            val data = ReviewAndPayNavigationData(
                searchDetails,
                estimate,
                startDateTime,
                endDateTime,
                bookingDetailsPreserver,
                selectionDetails.isImpactedByLateness,
            )

            // Changing a car goes through the cached trip check; a normal booking is tracked and
            // goes straight to review and pay.
            if (selectionDetails.isChangingCar) {
                changeCar(data)
            } else {
                tracker.track(Tracker.TrackableAction.REVIEW, getTrackingParameters())
                reviewAndPay.postValue(data)
            }
        }
    }

    /**
     * Works only from the trip result cached by runCostEstimateUpdate; if no trip was fetched, the
     * change-car error dialog is shown.
     */
    private fun changeCar(request: ReviewAndPayNavigationData) {
        currentTripResult?.let { result ->
            when (result) {
                is Result.Success -> {
                    handleSuccess(result.data, request)
                }
                is Result.NetworkFailure -> {
                    handleNetworkFailure()
                }
                is Result.Failure -> {
                    handleFailure(result.message)
                }
            }
        } ?: showChangeCarErrorDialog(resourceHelper, ChangeCarBottomSheetFunction(this))
    }

    fun openLink(url: String) {
        openCustomTabsUrl(url)
    }

    /**
     * Needs initialize to have run, since later steps copy viewState with !!. The fuel banner
     * shows only in edit mode, for a gas-included account and a non-electric vehicle, and only
     * when the use case allows it. After that, the times are redrawn and a fresh estimate and
     * availability check are requested without the error sheet.
     */
    fun resume() {
        val isFreeUpsellBanner = isFromEdit && selectedAccount.gasIncluded && !vehicle.electric && fuelIncludedUseCase.isFuelBannerAvailable(CaseType.DETAILS)
        viewState.value = viewState.value?.copy(
            featuresLoading = false,
            isFuelIncludedBannerVisible = isFreeUpsellBanner,
        )

        updateAvailabilityLabelAction.call()

        refreshTimeSensitiveValues()
    }

    /**
     * Puts the times back without asking for a new estimate or availability, so reverting after a
     * failed estimate does not issue another request. Only the sides that changed are written. A
     * null time counts as changed unless the manager also holds null.
     */
    fun revertTimes(startTime: LocalDateTime?, endTime: LocalDateTime?) {
        val startTimeEqualToPickupTime = startTime == timesSelectionManager[StartOrEnd.START]
        val endTimeEqualToDropOffTime = endTime == timesSelectionManager[StartOrEnd.END]

        if (!startTimeEqualToPickupTime) {
            timesSelectionManager.updateWith(startTime, StartOrEnd.START)
        }
        if (!endTimeEqualToDropOffTime) {
            timesSelectionManager.updateWith(endTime, StartOrEnd.END)
        }
        if (!startTimeEqualToPickupTime || !endTimeEqualToDropOffTime) {
            updateStartAndEnd()
        }
    }

    fun saveFuelBannerClosedTime() {
        fuelIncludedUseCase.saveFuelBannerClosedTime(CaseType.DETAILS)
    }

    /**
     * Runs on the main dispatcher in viewModelScope; clearCache is passed on to the account
     * repository.
     */
    fun setAccountDetails(clearCache: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            runSetAccountDetails(clearCache)
        }
    }

    /**
     * Posts a picker state with both current times; it differs from showPickUpPicker only in mode.
     */
    fun showDropOffPicker() {
        showPicker.value = PickerViewState(
            mode = PickerMode.DROP_OFF,
            pickUp = timesSelectionManager[StartOrEnd.START],
            dropOff = timesSelectionManager[StartOrEnd.END],
        )
    }

    fun showPickUpPicker() {
        showPicker.value = PickerViewState(
            mode = PickerMode.PICK_UP,
            pickUp = timesSelectionManager[StartOrEnd.START],
            dropOff = timesSelectionManager[StartOrEnd.END],
        )
    }

    fun trackBackOrUpPressed() {
        tracker.track(Tracker.TrackableAction.TAPPED_BACK_FROM_REVIEW_RESERVATION)
    }

    fun trackDropOffChanged() {
        tracker.track(
            Tracker.TrackableAction.USER_UPDATED_END_DATE_TIME,
            EventAttribute.Attribute.REVIEW_RESERVATION_SOURCE,
        )
    }

    fun trackFuelIncludedDetailsShown() {
        fuelIncludedUseCase.trackFuelIncludedDetailsShown(CaseType.DETAILS)
    }

    fun trackPickUpChanged() {
        tracker.track(
            Tracker.TrackableAction.USER_UPDATED_START_DATE_TIME,
            EventAttribute.Attribute.REVIEW_RESERVATION_SOURCE,
        )
    }

    /**
     * Uses the same comparison as revertTimes, but any change also refreshes the estimate and
     * availability with showErrorBottomSheet set to true. That marks the request as user-driven
     * for handleCostEstimateResult.
     */
    fun updateTimes(startTime: LocalDateTime?, endTime: LocalDateTime?) {
        val startTimeEqualToPickupTime = startTime == timesSelectionManager[StartOrEnd.START]
        val endTimeEqualToDropOffTime = endTime == timesSelectionManager[StartOrEnd.END]

        if (!startTimeEqualToPickupTime) {
            timesSelectionManager.updateWith(startTime, StartOrEnd.START)
        }
        if (!endTimeEqualToDropOffTime) {
            timesSelectionManager.updateWith(endTime, StartOrEnd.END)
        }
        if (!startTimeEqualToPickupTime || !endTimeEqualToDropOffTime) {
            updateStartAndEnd()
            refreshTimeSensitiveValues(true)
        }
    }

    /**
     * Requires an initialized viewState. Times are formatted in the location's zone, and dates
     * through the resource helper.
     */
    private fun updateStartAndEnd() {
        viewState.value = viewState.value!!.copy(
            start = timesSelectionManager[StartOrEnd.START],
            end = timesSelectionManager[StartOrEnd.END],
            pickUpDateText = timesSelectionManager.formatDate(StartOrEnd.START, resourceHelper),
            pickUpTimeText = timesSelectionManager.timeFormatted(StartOrEnd.START, selectionDetails.location.zoneId),
            dropOffDateText = timesSelectionManager.formatDate(StartOrEnd.END, resourceHelper),
            dropOffTimeText = timesSelectionManager.timeFormatted(StartOrEnd.END, selectionDetails.location.zoneId),
        )
    }

    /**
     * The estimate dates and times come from selectionDetails, which holds the times at entry, not
     * the current picker times. Without an estimate, the cost reads "null" and the currency reads
     * "Unknown".
     */
    private fun getTrackingParameters() = mapOf(
        "Search ID" to searchTrackingHelper.searchId,
        "Estimate ID" to estimateIdentifierHelper.estimateId,
        "Estimate Start Date" to selectionDetails.startDateTime.dateString,
        "Estimate Start Time" to selectionDetails.startDateTime.timeString,
        "Estimate End Date" to selectionDetails.endDateTime.dateString,
        "Estimate End Time" to selectionDetails.endDateTime.timeString,
        "Vehicle ID" to selectionDetails.vehicle.id,
        "Vehicle Make" to selectionDetails.vehicle.make,
        "Vehicle Model" to selectionDetails.vehicle.model,
        "Estimated Trip Cost" to costEstimate?.totalCost?.price.toString(),
        "Currency" to (costEstimate?.totalCost?.currencyIso ?: "Unknown"),
        "Trip Type" to ServiceType.ROUND_TRIP.trackableName,
    )

    /**
     * isSelfMove receives selectionDetails.isChangingCar from initialize and is sent as a string.
     */
    private fun trackScreenViewed(trackingSource: String, isSelfMove: Boolean = false) {
        val properties: MutableMap<String, Any?> = mutableMapOf(
            "Source" to trackingSource,
            "Vehicle ID" to selectionDetails.vehicle.id,
            "Vehicle Position From Search" to selectionDetails.vehicleSearchResultsIndex,
            "Trip Type" to selectionDetails.vehicle.serviceType.trackableName,
            "Make" to selectionDetails.vehicle.make,
            "Model" to selectionDetails.vehicle.model,
            "hotspotId" to selectionDetails.location.id,
            "Self Move" to isSelfMove.toString(),
        )
        tracker.track(Tracker.TrackableAction.REVIEW_RESERVATION_VIEWED, properties)
    }

    /**
     * True when availability.isAvailable rejects the currently selected range.
     */
    private fun bookingHasConflictsWith(availability: VehicleAvailability) =
        !availability.isAvailable(timesSelectionManager.selectedRange)

    /**
     * Null when there is no estimate or when strikethrough prices do not apply.
     */
    private fun getUnDiscountedCost(): CharSequence? {
        return costEstimate?.let { if (shouldShowStrikeThroughPricesForRoundTrip(it)) struckthroughCost(it) else null }
    }

    private fun struckthroughCost(estimate: Estimate): CharSequence? =
        estimate.strikethroughCost.format(formatHelper)

    /**
     * Every branch ends with the banner carousel check. On success, the estimate becomes the new
     * fallback for reverted times and the new source of the coupon. The view is updated only when
     * the due cost has a currency; otherwise estimateLoading stays true. The Next button takes
     * bookable, so it stays off until availability has also reported.
     */
    fun handleCostEstimateResult(
        costEstimateResult: CostEstimateResult,
        showErrorBottomSheet: Boolean = false,
    ) {
        when (costEstimateResult) {
            is CostEstimateResult.Success -> {
                costEstimate = costEstimateResult.estimate
                lastSelectedStartTime = timesSelectionManager[StartOrEnd.START]
                lastSelectedEndTime = timesSelectionManager[StartOrEnd.END]
                val currency = costEstimateResult.estimate.dueCost.currency
                val overage = costEstimateResult.estimate.overageRate
                coupon = costEstimateResult.estimate.coupon
                if (currency != null) {
                    viewState.value = viewState.value!!.copy(
                        enableNextButton = bookable,
                        estimateText =
                        formatHelper.getFormattedTotalCost(costEstimateResult.estimate.dueCost),
                        undiscountedEstimateCost = getUnDiscountedCost(),
                        hasOverageCost = costEstimateResult.estimate.overageRate != null,
                        overageText = overage?.let {
                            " + " + formatHelper.getFormattedOverageRate(
                                currency,
                                it,
                            )
                        },
                        deltaState = convertToDeltaState(costEstimateResult.estimate),
                        estimateLoading = false,
                    )
                }
                // Tracked on every success, whether or not the view was updated.
                tracker.track(Tracker.TrackableAction.LISTING_DETAIL, getTrackingParameters())
            }

            is CostEstimateResult.NetworkFailure -> {
                // Changing a car shows the settings sheet. Otherwise, user-driven changes get the
                // error sheet plus a revert, and all other requests get the generic no-internet
                // dialog.
                if (selectionDetails.isChangingCar) {
                    showNoConnectionBottomSheet()
                } else {
                    if (showErrorBottomSheet) {
                        showErrorBottomSheetAction.call()
                        // Only user-driven time changes pass showErrorBottomSheet as true. In that
                        // case the picker times are rolled back to the times of the last
                        // successful estimate, or of initialize if there was none.
                        revertTimes(lastSelectedStartTime, lastSelectedEndTime)
                    } else {
                        actionShowNoInternetDialog.call()
                    }
                }
            }

            else -> {
                // Covers any result that is neither a success nor a network failure: it shows the
                // change-car error dialog, or else the unavailable text plus a logged exception.
                if (selectionDetails.isChangingCar) {
                    showChangeCarErrorDialog(resourceHelper, CostEstimateBottomSheetFunction(this))
                } else {
                    viewState.value = viewState.value!!.copy(
                        estimateText = resourceHelper.getString(R.string.estimate_unavailable),
                        estimateLoading = false,
                    )
                    loggingHelper.logException(RuntimeException("Requested - Reservation estimate, Received - " + resourceHelper.getString(R.string.estimate_unavailable)))
                }
            }
        }
        checkAndShowBannersCarousel()
    }

    /**
     * Launches the suspend overload on the main dispatcher with both callbacks null.
     */
    private fun checkAndShowBannersCarousel() {
        viewModelScope.launch(Dispatchers.Main) {
            checkAndShowBannersCarousel(errorCallback = null, finallyCallback = null)
        }
    }

    /**
     * Yields null for any result that is not a Result.Success.
     */
    internal suspend fun getVehicleBanners(): List<VehicleBanner>? =
        (vehicleBannersRepository.getVehicleBanners(vehicle.id) as? Result.Success<List<VehicleBanner>>)?.data

    private fun getTpmValue(costEstimate: Estimate?): TotalPriceModifierStatus {
        return costEstimate?.let {
            if (it.currentTPM != null && it.previousTPM != null) {
                if (it.currentTPM?.id == it.previousTPM?.id) {
                    TotalPriceModifierStatus.CURRENT
                } else {
                    TotalPriceModifierStatus.NEW
                }
            } else if (it.currentTPM != null) {
                TotalPriceModifierStatus.CURRENT
            } else if (it.previousTPM != null) {
                TotalPriceModifierStatus.PREVIOUS
            } else {
                TotalPriceModifierStatus.UNAVAILABLE
            }
        } ?: TotalPriceModifierStatus.UNAVAILABLE
    }

    /**
     * Only round-trip vehicles with a usable undiscounted due cost show a strikethrough price.
     */
    private fun shouldShowStrikeThroughPricesForRoundTrip(estimate: Estimate): Boolean {
        return vehicle.serviceType == ServiceType.ROUND_TRIP && estimate.hasUsableUndiscountedDueCost
    }

    /**
     * Floating vehicles skip the estimate entirely, which keeps costEstimate and the view as they
     * were. Otherwise the held estimate is dropped and Next is disabled before the request starts,
     * so the button cannot act on an estimate made for the old times.
     */
    private fun requestCostEstimateUpdate(showErrorBottomSheet: Boolean = false) {
        if (vehicle.serviceType == ServiceType.FLOATING) return
        costEstimate = null
        viewState.value = viewState.value!!.copy(
            enableNextButton = false,
            estimateLoading = true,
        )
        viewModelScope.launch(Dispatchers.Main) {
            runCostEstimateUpdate(showErrorBottomSheet)
        }
    }

    /**
     * Its button routes through NoConnectionSettingsAction to onSettingsButtonClicked.
     */
    private fun showNoConnectionBottomSheet() {
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.no_connection_found_title_edit,
                promptTextId = R.string.no_connection_found_description_edit,
                buttonLabelId = R.string.settings_dialog_affirmative_button,
                buttonListener = NoConnectionSettingsAction(this),
            ),
        )
    }

    /**
     * The estimate and the availability check run as separate coroutines, and either may finish
     * first. Only the second one to arrive can turn Next on, because the first sees either
     * bookable as false or no estimate.
     */
    private fun refreshTimeSensitiveValues(showErrorBottomSheet: Boolean = false) {
        updateStartAndEnd()
        requestCostEstimateUpdate(showErrorBottomSheet)
        if (vehicle.serviceType != ServiceType.FLOATING) {
            requestVehicleAvailability()
        }
    }

    /**
     * bookable is cleared until the result arrives, so an estimate that lands first cannot enable
     * Next.
     */
    private fun requestVehicleAvailability() {
        bookable = false
        viewState.value = viewState.value!!.copy(
            availabilityLoading = true,
            enableNextButton = false,
        )
        val request = getVehicleAvailabilityRequest()
        viewModelScope.launch(Dispatchers.Main) {
            runVehicleAvailabilityRequest(request)
        }
    }

    /**
     * Both times are zoned for the vehicle, and the account id follows getSelectedAccountId.
     */
    private fun getVehicleAvailabilityRequest(): VehicleAvailabilityRequest {
        return VehicleAvailabilityRequest(
            vehicle.id,
            timesSelectionManager.getDateTime(StartOrEnd.START).toZoned(vehicle),
            timesSelectionManager.getDateTime(StartOrEnd.END).toZoned(vehicle),
            false,
            accountId = getSelectedAccountId(),
        )
    }

    /**
     * Each branch first sets bookable to true. On a success with data, updateViewWithAvailability
     * then replaces it with the conflict result. A success with null data keeps bookable true and
     * leaves the view unchanged, availabilityLoading included.
     */
    fun handleVehicleAvailabilityResult(vehicleAvailabilityResult: Result<VehicleAvailability?>) {
        when (vehicleAvailabilityResult) {
            is Result.Success -> {
                bookable = true
                vehicleAvailabilityResult.data?.let {
                    updateViewWithAvailability(it)
                    // The conflict is tracked from isAvailable on the same range that
                    // updateViewWithAvailability checked with conflictsWith.
                    bookingHasConflictsWith(it).let { isTimeOverlap ->
                        if (isTimeOverlap) {
                            trackBookingConflict()
                        }
                    }
                }
            }

            is Result.NetworkFailure -> {
                // bookable becomes true, but enableNextButton is left as requestVehicleAvailability
                // set it (false). It turns on only when a later estimate result copies bookable.
                bookable = true
                viewState.value = viewState.value!!.copy(
                    availabilityLoading = false,
                )
            }

            is Result.Failure -> {
                // A failed lookup falls back to a whole-day availability built from the start
                // time, and the conflict check then runs against that; the failure message is also
                // logged.
                bookable = true
                updateViewWithAvailability(
                    VehicleAvailability.createWholeDayAvailabilityFor(
                        timesSelectionManager.getDateTime(StartOrEnd.START),
                    ),
                )
                loggingHelper.logException(RuntimeException("Requested - Vehicle availability, Received - Failure ${vehicleAvailabilityResult.message}"))
            }
        }
    }

    /**
     * For example, a conflicting range sets bookable to false, shows the conflict symbol and word
     * separated by a space, and disables Next. With no conflict, the text is cleared and Next is
     * enabled only if an estimate is already held.
     */
    private fun updateViewWithAvailability(availability: VehicleAvailability) {
        val isTimeOverlap = availability.conflictsWith(timesSelectionManager.selectedRange)
        bookable = !isTimeOverlap

        val availabilityLabel = when (isTimeOverlap) {
            true -> {
                String.format(
                    "%s %s",
                    resourceHelper.getString(R.string.conflict_symbol),
                    resourceHelper.getString(R.string.conflict),
                )
            }

            false -> {
                ""
            }
        }

        viewState.value = viewState.value!!.copy(
            availability = availability,
            availabilityLoading = false,
            hasConflicts = isTimeOverlap,
            conflictText = availabilityLabel,
            enableNextButton = !isTimeOverlap && hasEstimate,
        )

        updateAvailabilityLabelAction.call()
    }

    private fun trackBookingConflict() {
        tracker.track(
            Tracker.TrackableAction.BOOKING_CONFLICT,
            EventAttribute.Attribute.REVIEW_RESERVATION_SOURCE,
        )
    }

    private fun trackAvailabilityScrolled(hours: Int) {
        tracker.track(
            Tracker.TrackableAction.SWIPED_AVAILABILITY,
            EventAttribute("Total Hours Swiped", hours.toString()),
            EventAttribute.Attribute.REVIEW_RESERVATION_SOURCE,
        )
    }

    /**
     * The result arrives through a VehicleFeaturesResultFunction that wraps this model.
     */
    private fun getVehicleFeatures() {
        subscribe(
            vehicleFeaturesRepository.getVehicleFeatures(vehicle.id),
            VehicleFeaturesResultFunction(this),
        )
    }

    /**
     * Failures other than network failures are surfaced only when changing a car. Otherwise the
     * features stay loading until resume clears featuresLoading.
     */
    internal fun handleVehicleFeaturesResult(result: VehicleFeaturesResult) {
        when (result) {
            is VehicleFeaturesResult.Success -> {
                features = result.features
                viewState.value = viewState.value!!.copy(
                    features = features,
                    featuresLoading = false,
                )
            }
            is VehicleFeaturesResult.NetworkFailure -> {
                if (selectionDetails.isChangingCar) {
                    showNoConnectionBottomSheet()
                } else {
                    actionShowNoInternetDialog.call()
                }
            }
            else -> {
                if (selectionDetails.isChangingCar) {
                    showChangeCarErrorDialog(resourceHelper, VehicleFeaturesBottomSheetFunction(this))
                }
            }
        }
    }

    /**
     * A car change with an account id on the selection keeps that account; every other case uses
     * the repository's selected account.
     */
    internal fun getSelectedAccountId(): String? {
        return if (selectionDetails.isChangingCar && selectionDetails.accountId.isNotEmpty()) {
            selectionDetails.accountId
        } else {
            accountRepository.selectedAccountId
        }
    }

    /**
     * A delinquent account goes to the overdue balance sheet before anything else. Otherwise the
     * change is reviewed when the trip is upcoming or affected by lateness, with a null lateness
     * counting as false. A trip that is not upcoming, or a null trip, shows an error dialog, each
     * with its own handler.
     */
    private fun handleSuccess(trip: Trip?, request: ReviewAndPayNavigationData) {
        trip?.let {
            if (selectedAccount.status == DriverAccount.Status.DELINQUENT) {
                showOverDueBalanceSheet(selectedAccount, OverDueBalanceClickFunction(this))
            } else if (trip.isUpcoming() || (selectionDetails.isImpactedByLateness == true)) {
                reviewChangesEvent.postValue(Pair(trip, request))
            } else {
                showChangeCarErrorDialog(resourceHelper, HandleSuccessNestedBottomSheetFunction(this))
            }
        } ?: showChangeCarErrorDialog(resourceHelper, HandleSuccessBottomSheetFunction(this))
    }

    /**
     * Falls back to the generic failure text when the message is null.
     */
    internal fun handleFailure(message: String?) = showChangeCarErrorDialog(
        resourceHelper,
        FailureBottomSheetFunction(this),
        message = message ?: resourceHelper.genericFailureMessage,
    )

    /**
     * Uses the same split as the estimate's network failure: the settings sheet when changing a
     * car, and the no-internet dialog otherwise.
     */
    internal fun handleNetworkFailure() {
        if (selectionDetails.isChangingCar) {
            showNoConnectionBottomSheet()
        } else {
            actionShowNoInternetDialog.call()
        }
    }

    /**
     * Read by updateViewWithAvailability, so Next is enabled only when an estimate is in hand.
     */
    private val hasEstimate: Boolean
        get() = costEstimate != null

    internal fun onOverDueBalanceClicked() {
        navigateToOverdueBalanceEvent.postValue(OverdueBalanceNavigationRequest())
    }

    internal fun onSettingsButtonClicked() {
        actionGoToSettingScreen.call()
    }

    /**
     * Requires both the feature flag and the flag on the repository's selected account, not on
     * this model's selectedAccount.
     */
    internal fun isUberCarSeatFeatureEnabled(): Boolean =
        featureSwitch.isEnabled(FeatureFlag.UBER_CAR_SEAT_ENABLED) && accountRepository.selectedAccount.isUberDriver

    /**
     * From Android 13 on, the typed getSerializable is used, and on earlier releases a cast. A
     * null bundle or a missing entry leaves the preserver null, replacing any previous one.
     */
    private fun handleNavigationResultBundle(it: Bundle?) {
        this.bookingDetailsPreserver =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it?.getSerializable("BOOKING_PRESERVE_DETAILS_EXTRA", BookingDetailsPreserver::class.java)
            } else {
                @Suppress("DEPRECATION")
                it?.getSerializable("BOOKING_PRESERVE_DETAILS_EXTRA") as? BookingDetailsPreserver
            }
    }

    private fun showDailyRateVehicleBottomSheet() {
        showDailyRateVehicleBottomSheet(eventShowBottomSheetDialog, bottomSheetHelper)
    }

    private fun isNorthAmerica(): Boolean = vehicleCountryCode in NORTH_AMERICA_COUNTRIES

    /**
     * UK vehicles get the UK discount disclaimer, and all others get the general one.
     */
    private fun getDiscountDisclaimerText(): String =
        if (vehicleCountryCode.isUkVehicle()) {
            resourceHelper.getString(R.string.disclaimer_discount_uk_text)
        } else {
            resourceHelper.getString(R.string.disclaimer_discount_text)
        }

    /**
     * Each description is the first and second strings appended with no spans or separator; the
     * flag chooses the UK or the US texts.
     */
    private fun getFuelBottomSheetData(isUkUser: Boolean): SingleButtonBottomSheetData {
        val title: String
        val description: AnnotatedString
        if (isUkUser) {
            title = resourceHelper.getString(R.string.fuel_bottom_sheet_title_UK)
            val buildSpannedString = buildAnnotatedString {
                val spannedFirstString = resourceHelper.getString(R.string.fuel_bottom_sheet_description_first_UK)
                append(spannedFirstString)
                val spannedSecondString = resourceHelper.getString(R.string.fuel_bottom_sheet_description_second_UK)
                append(spannedSecondString)
            }
            description = buildSpannedString
        } else {
            title = resourceHelper.getString(R.string.fuel_bottom_sheet_title_US)
            val buildSpannedString = buildAnnotatedString {
                val spannedFirstString = resourceHelper.getString(R.string.fuel_bottom_sheet_description_first_US)
                append(spannedFirstString)
                val spannedSecondString = resourceHelper.getString(R.string.fuel_bottom_sheet_description_second_US)
                append(spannedSecondString)
            }
            description = buildSpannedString
        }
        return SingleButtonBottomSheetData(
            title = title,
            description = description,
            drawableId = R.drawable.ic_beard_fuel_included,
        )
    }
}

/**
 * Matches the product key that isLineItemContainFreeUpgrade compares against as an inline literal.
 */
const val FREE_UPGRADE_LINE_ITEM_KEY = "FREE_UPGRADE"
