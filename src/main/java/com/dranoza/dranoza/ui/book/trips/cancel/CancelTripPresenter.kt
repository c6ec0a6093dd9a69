/*
 * Drives the trip-cancellation screen. setTrip stores the trip, shows a loading state, starts a
 * cost estimate in viewModelScope, and fetches the driver and the selected account for a later
 * status check. handleEstimate turns the estimate into formatted costs and policy text, or into
 * "unavailable" placeholders on failure. Every change to the mutable fields is published by
 * updateView as a fresh CancelTripViewState. A confirmed cancel posts a CancelRequest, and the
 * screen waits in the loading state until a CancelSuccess or CancelFailure event arrives.
 */
package com.dranoza.dranoza.ui.book.trips.cancel

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.squareup.otto.Subscribe
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverRepositoryResult
import com.dranoza.dranoza.api.repositories.EstimateForCancelRepository
import com.dranoza.dranoza.api.repositories.EstimateResult
import com.dranoza.dranoza.api.repositories.EstimateResult.Success
import com.dranoza.dranoza.events.CancelFailure
import com.dranoza.dranoza.events.CancelRequest
import com.dranoza.dranoza.events.CancelSuccess
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.StatusType
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import javax.inject.Inject
import kotlinx.coroutines.launch

class CancelTripPresenter @Inject constructor(
    tools: BaseViewModelTools,
    private val formatHelper: FormatHelper,
    private val accountRepository: AccountRepository,
    private val driverRepository: DriverRepository,
    private val estimateForCancelRepository: EstimateForCancelRepository,
    private val statusHelper: StatusHelper,
) :
    BaseViewModel(tools) {
    /**
     * Set only by setTrip, and read by requestEstimate, doCancelTrip and trackCancelTrip, so none
     * of those may run before setTrip.
     */
    private lateinit var trip: Trip

    /**
     * Stays null until the driver lookup started in setTrip succeeds, and is passed as it is to
     * the status check in requestCancelTrip.
     */
    private var driver: Driver? = null

    var viewState: MutableLiveData<CancelTripViewState> = MutableLiveData()

    /**
     * Fired instead of actionRequestConfirmationForCancel when the last estimate failed, so the
     * view can ask for confirmation without quoting costs.
     */
    var actionRequestConfirmationForCancelWithoutEstimate = SingleLiveAction()
    var actionRequestConfirmationForCancel = SingleLiveAction()

    /**
     * These are lateinit, but initialize fills them from the init block, so updateView can read
     * them before any estimate arrives.
     */
    private lateinit var originalCost: String
    private lateinit var changesToCost: String
    private lateinit var updatedCost: String
    private lateinit var policyMessage: String
    private lateinit var policyUrl: String

    /**
     * Starts VISIBLE because setTrip begins with an estimate request; each estimate result and
     * each cancel outcome sets it back to GONE.
     */
    private var loadingVisibility: Int = View.VISIBLE
    private var policyMessageVisibility: Int = View.GONE
    private var hasCostsError = false
    private var seeMorePolicySelected = false

    /**
     * Placeholder until getSelectedAccount delivers, so a cancel requested before then is checked
     * against emptyDriverAccount.
     */
    private var selectedAccount: DriverAccount = emptyDriverAccount

    /**
     * Runs before any setTrip call, so the cost and policy strings already hold placeholders when
     * updateView first reads them.
     */
    init {
        initialize()
    }

    fun setTrip(trip: Trip) {
        // Assigned before requestEstimate because the launched coroutine reads
        // trip.reservationId().
        this.trip = trip
        loadingVisibility = View.VISIBLE
        requestEstimate()
        updateView()

        subscribe(driverRepository.getDriver(false)) { result ->
            if (result is DriverRepositoryResult.Success) {
                driver = result.driver
            }
        }
        setSelectedAccount()
    }

    private fun setSelectedAccount() {
        subscribe(accountRepository.getSelectedAccount(false)) { result ->
            selectedAccount = result
        }
    }

    fun neverMind() {
        finish()
    }

    fun seeMorePolicy() {
        seeMorePolicySelected = true
        // policyUrl is still empty here unless a successful estimate carried a non-empty policy
        // message.
        openCustomTabsUrl(policyUrl)
    }

    fun refreshEstimate() {
        // Puts the cost placeholders back and clears hasCostsError; policyMessageVisibility keeps
        // the value the previous estimate gave it.
        initialize()

        loadingVisibility = View.VISIBLE
        updateView()
        requestEstimate()
    }

    fun requestCancelTrip() {
        // SUSPENDED_ERROR shows the suspended-account dialog, ALLOWED asks for confirmation, and
        // any other status shows the generic failure message.
        val statusType = statusHelper.canCancelBooking(driver, selectedAccount)
        when (statusType) {
            StatusType.SUSPENDED_ERROR -> {
                actionShowAccountSuspendedDialog.call()
            }
            StatusType.ALLOWED -> {
                // True only after handleEstimate received a non-Success result, and cleared again
                // by refreshEstimate or a later successful estimate.
                if (hasCostsError) {
                    actionRequestConfirmationForCancelWithoutEstimate.call()
                } else {
                    actionRequestConfirmationForCancel.call()
                }
            }
            else -> {
                val genericErrorMessage =
                    resourceHelper.genericFailureMessage
                showMessage(genericErrorMessage)
            }
        }
    }

    @Suppress("unused")
    @Subscribe
    fun onCancelSuccess(success: CancelSuccess) {
        // Hides the spinner, records the cancellation, then closes the screen with RESULT_OK.
        loadingVisibility = View.GONE
        updateView()
        trackCancelTrip()
        finishWithResult(Activity.RESULT_OK)
    }

    @Suppress("unused")
    @Subscribe
    fun onCancelFailure(failure: CancelFailure) {
        // The screen stays open and shows the failure reason, so the user can try again.
        loadingVisibility = View.GONE
        updateView()
        showMessage(failure.reason)
    }

    fun doCancelTrip() {
        loadingVisibility = View.VISIBLE
        updateView()

        // Sent as an event instead of a direct call; the loading state stays until one of the
        // handlers above runs.
        post(CancelRequest(trip.reservationId()))
    }

    fun verifyCancelTripConfirmed(confirmed: Boolean) {
        if (confirmed) {
            doCancelTrip()
        } else {
            neverMind()
        }
    }

    private fun trackCancelTrip() {
        val attributeList = mutableListOf<EventAttribute>()

        with(EventAttribute.Attribute) {
            attributeList.add(EventAttribute("Vehicle Make", trip.vehicle().make))
            attributeList.add(EventAttribute("Vehicle Model", trip.vehicle().model))
            attributeList.add(EventAttribute("Trip Type", trip.vehicle().serviceType.trackableName))
            // Records whether seeMorePolicy was called while this screen was open, as "true" or
            // "false".
            attributeList.add(EventAttribute("Read More Tapped", seeMorePolicySelected.toString()))
        }

        track(
            trackableAction = Tracker.TrackableAction.RESERVATION_CANCEL,
            attributes = attributeList
        )
    }

    private fun updateView() {
        // costsAndConfirmViewsVisibility is the inverse of loading: with loadingVisibility GONE it
        // is true, and with VISIBLE it is false.
        viewState.value =
            CancelTripViewState(
                originalCost = originalCost,
                changesToCost = changesToCost,
                updatedCost = updatedCost,
                costsVisibility = loadingVisibility,
                costsAndConfirmViewsVisibility = loadingVisibility != View.VISIBLE,
                policyMessage = policyMessage,
                policyUrl = policyUrl,
                hasCostsError = hasCostsError,
                policyMessageVisibility = policyMessageVisibility
            )
    }

    private fun requestEstimate() {

        // The fetch is tied to this view model's scope, and its result always goes through
        // handleEstimate, which publishes the new state.
        viewModelScope.launch {
            val estimateResult = estimateForCancelRepository.getEstimateForCancel(trip.reservationId())
            handleEstimate(estimateResult)
        }
    }

    fun handleEstimate(estimateResult: EstimateResult) {
        if (estimateResult is Success) {
            loadingVisibility = View.GONE
            hasCostsError = false
            updateCosts(estimateResult)
            updatePolicyMessage(estimateResult)
        } else {
            // Any non-Success result ends up here: all three costs read the "unavailable" string,
            // the policy block is hidden, and the flag makes the next cancel request use the
            // no-estimate confirmation.
            hasCostsError = true
            policyMessageVisibility = View.GONE

            val unavailableString = resourceHelper.getString(R.string.unavailable)
            originalCost = unavailableString
            changesToCost = unavailableString
            updatedCost = unavailableString

            loadingVisibility = View.GONE
        }

        updateView()
    }

    private fun initialize() {

        originalCost = resourceHelper.getString(R.string.loading)
        // Em dash placeholder until the estimate arrives
        changesToCost = "\u2014"
        updatedCost = "\u2014"

        hasCostsError = false

        policyMessage = ""
        policyUrl = ""
    }

    private fun updatePolicyMessage(estimateResult: Success) {
        // An empty message hides the block and keeps the earlier message and URL, which are empty
        // after initialize.
        if (estimateResult.estimate.policyMessage.isEmpty()) {
            policyMessageVisibility = View.GONE
        } else {
            policyMessageVisibility = View.VISIBLE

            policyMessage = estimateResult.estimate.policyMessage
            policyUrl = estimateResult.estimate.policyUrl
        }
    }

    private fun updateCosts(estimateResult: Success) {
        // originalCost, deltaCost and totalCost fill the original, change and updated cost lines,
        // in that order.
        originalCost = formatHelper.getFormattedCost(estimateResult.estimate.originalCost)
        changesToCost = formatHelper.getFormattedCost(estimateResult.estimate.deltaCost)
        updatedCost = formatHelper.getFormattedCost(estimateResult.estimate.totalCost)
    }
}
