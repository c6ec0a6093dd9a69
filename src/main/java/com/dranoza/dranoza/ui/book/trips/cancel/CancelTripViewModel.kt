/*
 * Drives the trip cancellation screen. setTrip stores the trip, starts a cancellation estimate
 * request and loads the driver. handleEstimate folds each estimate result into private cost and
 * policy fields, and updateView rebuilds a CancelTripViewState from those fields.
 * requestCancelTrip checks the driver's status and then shows a confirm dialog, whose confirm path
 * runs doCancelTrip; that call deletes the reservation and turns the result into navigation
 * actions or messages. setTrip must run before updateView or any cancel call, because trip is
 * lateinit, while init seeds placeholders so the lateinit cost strings exist before the first view
 * state.
 */
package com.dranoza.dranoza.ui.book.trips.cancel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.sharedui.components.domain.ClickableTextContent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.EstimateForCancelRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.StatusType
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.model.Cost
import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.Estimate
import com.dranoza.dranoza.model.NO_COST
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetUseCase
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionBottomSheetViewState
import com.dranoza.dranoza.ui.shared.AlertDialogData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CancelTripViewModel @Inject constructor(
    baseViewModelTools: BaseViewModelTools,
    private val formatHelper: FormatHelper,
    internal val accountRepository: AccountRepository,
    internal val driverRepository: DriverRepository,
    private val estimateForCancelRepository: EstimateForCancelRepository,
    private val statusHelper: StatusHelper,
    internal val reservationRepository: ReservationRepository,
    private val timeHelper: TimeHelper,
    private val reverseGeocodeRepository: ReverseGeocodeRepository,
) : BaseViewModel(baseViewModelTools) {

    /**
     * Holds the latest screen state, which each updateView call replaces whole from the fields
     * below.
     */
    var viewState = MutableLiveData<CancelTripViewState>()

    /**
     * Assigned only in setTrip, so reading it earlier throws UninitializedPropertyAccessException
     * in updateView, requestEstimate or doCancelTrip.
     */
    internal lateinit var trip: Trip
    /**
     * Stays null until the driver request in setTrip succeeds, and requestCancelTrip passes it to
     * canCancelBooking as it stands.
     */
    internal var driver: Driver? = null

    /**
     * setTrip replaces this with the trip's account from the driver, or with the repository's
     * selected account when the driver has none for this trip.
     */
    internal var selectedAccount = emptyDriverAccount
    private var policyMessage: String? = null
    private lateinit var policyUrl: String
    private var isPolicyMessageVisible = false
    private var isRefundAvailable = false
    /**
     * These lateinit strings get loading or dash placeholders in initialize, and handleEstimate
     * overwrites them later.
     */
    private lateinit var originalCost: CharSequence
    private lateinit var changesToCost: CharSequence
    private lateinit var updatedCost: CharSequence
    private lateinit var changesToCard: CharSequence
    private var promotionLineItemCost: CharSequence = ""
    /**
     * Set after an estimate that is neither a success nor a network failure, and it makes
     * requestCancelTrip show the dialog for cancelling without costs.
     */
    private var hasCostsError = false
    /**
     * Comes from the latest successful estimate, and it controls showPromo and whether
     * onInfoClicked does anything.
     */
    private var coupon: Coupon? = null

    var actionNavigateBack = SingleLiveAction()
    var actionNavigateBackWithClearCache = SingleLiveAction()
    var actionNavigateBackWithNoInternet = SingleLiveAction()
    val showPromoBottomSheetEvent = SingleLiveEvent<PromotionBottomSheetViewState>()
    val hidePromoBottomSheetAction = SingleLiveAction()
    /**
     * The use case opens links through openCustomTabsUrl and asks to hide the sheet by firing
     * hidePromoBottomSheetAction.
     */
    val promotionBottomSheetUseCase = PromotionBottomSheetUseCase(
        formatHelper,
        ::openCustomTabsUrl,
        { hidePromoBottomSheetAction.call() }
    )

    /**
     * setTrip derives this from the vehicle's position, and onInfoClicked passes it to the promo
     * bottom sheet state.
     */
    var vehicleCountryCode: String? = null

    /**
     * Sent with deleteReservation, this flag turns true once the policy link is opened, and this
     * class never resets it.
     */
    internal var seeMorePolicySelected = false

    /**
     * Wraps the method as a Runnable so that makeCancellationPolicyText can attach it to the
     * clickable link.
     */
    private val showCancellationPolicy = Runnable {
        showCancellationPolicy()
    }

    /**
     * Must run before anything reads the lateinit cost strings or policyUrl.
     */
    init {
        initialize()
    }

    fun showCancellationPolicy() {
        seeMorePolicySelected = true
        openCustomTabsUrl(policyUrl)
    }

    /**
     * Confirming cancels the trip, and declining calls neverMind, which navigates back.
     */
    private fun showCancelTripAlert() = showAlert(
        AlertDialogData(
            tag = "CANCEL_TRIP_ALERT",
            title = resourceHelper.getString(R.string.confirm_cancel_trip_dialog_title),
            confirmLabel = resourceHelper.getString(R.string.dialog_yes),
            cancelLabel = resourceHelper.getString(R.string.dialog_no),
            cancelable = true,
            confirmAction = { verifyCancelTripConfirmed(true) },
            cancelAction = { verifyCancelTripConfirmed(false) }
        )
    )

    /**
     * Used when costs could not be estimated, and its only action is a direct cancel.
     */
    private fun showCancelTripWithoutCostAlert() = showAlert(
        AlertDialogData(
            tag = "CANCEL_WITHOUT_COSTS_ALERT",
            title = resourceHelper.getString(R.string.dialog_cancel_without_costs_title),
            message = resourceHelper.getString(R.string.dialog_cancel_without_costs_message),
            confirmLabel = resourceHelper.getString(R.string.dialog_cancel_anyway),
            cancelLabel = resourceHelper.getString(R.string.dialog_do_not_cancel),
            cancelable = true,
            confirmAction = { doCancelTrip() }
        )
    )

    /**
     * isConfirmAllowed is the inverse of isLoading, so confirming is blocked while a request is in
     * flight.
     */
    internal fun updateView(isLoading: Boolean = false) {
        viewState.value = CancelTripViewState(
            originalCost = originalCost,
            change = changesToCost,
            changeToCard = changesToCard,
            updatedCost = updatedCost,
            isLoading = isLoading,
            isConfirmAllowed = !isLoading,
            policyMessage = makeCancellationPolicyText(),
            areCostsUnavailable = hasCostsError,
            isPolicyMessageVisible = isPolicyMessageVisible,
            vehicleMakeModel = formatHelper.formatVehicleMakeModel(trip.vehicle),
            reservationTime = getReservationTime(),
            vehicleImageUrl = trip.vehicle.imageUrl,
            vehicleName = trip.vehicle.name,
            isRefundAvailable = isRefundAvailable,
            location = trip.startLocation.description ?: "",
            showPromo = coupon != null,
            promotionLineItemCost = promotionLineItemCost

        )
    }

    private fun getReservationTime(): String {
        val start = timeHelper.longFriendlyDayTimeFormat(trip.startTime)
        val end = timeHelper.longFriendlyDayTimeFormat(trip.endTime)
        return resourceHelper.getString(R.string.reservation_time_text, start, end)
    }

    /**
     * Keeps the currency and ISO code of the total but sets the amount to 0f, so an unchanged
     * price shows a zero change in the right currency.
     */
    private fun getZeroCost(totalCost: Cost) =
        Cost(totalCost.currency, 0f, currencyIso = totalCost.currencyIso)

    /**
     * Success leads to onCancelSuccess, and Failure passes its message, asserted non-null, to
     * onCancelFailure. Any other variant is ignored, so the view keeps its current state,
     * including a loading flag set by doCancelTrip.
     */
    @VisibleForTesting
    internal fun handleCancelResult(cancelTripRepositoryResult: Result<*>) {
        when (cancelTripRepositoryResult) {
            is Result.Success -> {
                onCancelSuccess()
            }
            is Result.Failure -> onCancelFailure(cancelTripRepositoryResult.message!!)
            else -> Unit
        }
    }

    private fun initialize() {
        originalCost = resourceHelper.getString(R.string.loading)
        // An em dash marks a value that is not known yet.
        changesToCost = "\u2014"
        updatedCost = "\u2014"
        hasCostsError = false
        policyMessage = ""
        policyUrl = ""
        changesToCard = "\u2014"
    }

    private fun makeCancellationPolicyText(): ClickableTextContent {
        val link = resourceHelper.getString(
            R.string.view_policy_link_text
        )
        val text = resourceHelper.getString(
            R.string.cancel_trip_cancelllation_policy_text, link
        )
        return formatHelper.makeClickableText(text, link, showCancellationPolicy, false, true)
    }

    /**
     * Runs in viewModelScope with no catch here, and the result always goes to handleEstimate.
     */
    private fun requestEstimate() {
        viewModelScope.launch {
            val estimateResult: Result<Estimate> =
                estimateForCancelRepository.getEstimateForCancel(
                    reservationId = trip.reservationId(),
                    vehicleId = trip.vehicle.id
                )
            handleEstimate(estimateResult)
        }
    }

    @VisibleForTesting
    fun handleEstimate(estimateResult: Result<Estimate>) {
        if (estimateResult is Result.Success) {
            hasCostsError = false
            updateCosts(estimateResult)
            updatePolicyMessage(estimateResult)
            coupon = estimateResult.data?.coupon
            promotionLineItemCost = formatHelper.getFormattedCost(
                estimateResult.data?.promoCostItem ?: NO_COST
            )
        } else if (estimateResult is Result.NetworkFailure) {
            actionNavigateBackWithNoInternet.call()
        } else {
            hasCostsError = true
            isPolicyMessageVisible = false
            originalCost = resourceHelper.getString(R.string.unavailable)
            changesToCost = originalCost
            updatedCost = originalCost
            changesToCard = originalCost
        }

        // Runs on every branch, which also clears the loading flag that setTrip shows.
        updateView()
    }

    private fun updateCosts(result: Result.Success<Estimate>) {
        result.data?.let {
            originalCost = formatHelper.getFormattedCost(it.originalCost)
            updatedCost = formatHelper.getFormattedCost(it.totalCost)
            // Prices are compared by exact float equality. For example, 20.0 against 20.0 shows a
            // zero change, no refund and leaves changesToCard as it was. 20.0 against 15.0 shows
            // creditAmountDelta as the change and refundToCardAmount as the card line, and it
            // marks a refund as available.
            if (it.originalCost.price == it.totalCost.price) {
                changesToCost = formatHelper.getFormattedCost(getZeroCost(it.totalCost))
                isRefundAvailable = false
            } else {
                changesToCost = formatHelper.getFormattedCost(it.creditAmountDelta)
                changesToCard = formatHelper.getFormattedCost(it.refundToCardAmount)
                isRefundAvailable = true
            }
        }
    }

    private fun updatePolicyMessage(result: Result.Success<Estimate>) {
        result.data?.let {
            // The message is shown only when the estimate's policy text is non-empty.
            isPolicyMessageVisible = it.policyMessage.isNotEmpty()
            policyMessage = it.policyMessage
            policyUrl = it.policyUrl
        }
    }

    fun doCancelTrip() {
        // Runs on Main because updateView sets LiveData.value, which must happen on the main
        // thread.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                updateView(isLoading = true)
                val cancelTripRepositoryResult = reservationRepository.deleteReservation(
                    trip = trip,
                    seeMorePolicySelected = seeMorePolicySelected
                )
                handleCancelResult(cancelTripRepositoryResult)
            } catch (e: Throwable) {
                // Failures of the cancel request clear loading and show a generic message
                updateView()
                showMessage(resourceHelper.getGenericFailureMessage())
            }
        }
    }

    fun verifyCancelTripConfirmed(confirmed: Boolean) = if (confirmed) {
        doCancelTrip()
    } else {
        neverMind()
    }

    fun neverMind() = actionNavigateBack.call()

    fun onCancelFailure(reason: String) {
        updateView()
        showMessage(reason)
    }

    fun onCancelSuccess() {
        updateView()
        // Refreshes the view first, then lets the repository react to the cancellation, then
        // navigates back with the cache cleared.
        reservationRepository.onTripCancelled(trip)
        actionNavigateBackWithClearCache.call()
    }

    fun setTrip(trip: Trip) {
        this.trip = trip
        vehicleCountryCode = reverseGeocodeRepository.vehicleCountry(trip.vehicle.position)
        requestEstimate()
        updateView(isLoading = true)
        // The driver load runs alongside the estimate, and nothing here waits for either of them.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val driverResult = driverRepository.getDriver(false)
                if (driverResult is DriverResult.Success) {
                    driver = driverResult.driver
                    selectedAccount =
                        driverResult.driver.getTripAccount(trip) ?: accountRepository.selectedAccount
                }
            } catch (e: Throwable) {
                // Failures of the driver request are ignored
            }
        }
    }

    fun requestCancelTrip() {
        // A suspended status shows the suspension alert. An allowed status picks one of the two
        // dialogs by hasCostsError. Any other status shows the generic failure message.
        when (statusHelper.canCancelBooking(driver, selectedAccount)) {
            StatusType.SUSPENDED_ERROR -> {
                showAccountSuspendedAlert()
            }
            StatusType.ALLOWED -> {
                if (hasCostsError) {
                    showCancelTripWithoutCostAlert()
                } else {
                    showCancelTripAlert()
                }
            }
            else -> showMessage(resourceHelper.getGenericFailureMessage())
        }
    }

    /**
     * Passes the back press to the promo bottom sheet use case and returns its answer.
     */
    fun handleBack(): Boolean = promotionBottomSheetUseCase.handleBack()

    fun onInfoClicked() {
        // Does nothing without a coupon, and postValue delivers the sheet state from any thread.
        coupon?.let {
            showPromoBottomSheetEvent.postValue(
                promotionBottomSheetUseCase.getPromoBottomSheetViewState(it, vehicleCountryCode)
            )
        }
    }
}
