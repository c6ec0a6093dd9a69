/*
 * Backs the trip-extension dialog. configure stores the trip, the availability flag and the cost
 * estimates. From a non-empty list it builds one option row per estimate, posts a new
 * ExtendTripViewState to viewStateLiveData and tracks the screen view with the count of available
 * options; an empty list fires extendNotAvailableAction instead. The chosen row is kept in
 * extendTripItemViewState, and the button handlers turn it into one-shot events plus tracking
 * calls. The tracking actions and attributes are lazy, so trip and isVehicleAvailable must be set
 * before the first tracking call and stay fixed after it.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.rewards.RewardsHelper
import com.dranoza.dranoza.model.CostEstimate
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlin.properties.Delegates

@Suppress("TooManyFunctions")
class ExtendTripDialogViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    val formatHelper: FormatHelper,
    val timeHelper: TimeHelper,
    private val rewardsHelper: RewardsHelper,
    private val accountRepository: AccountRepository
) : BaseViewModel(tools) {

    /**
     * Must be set, normally through configure, before any tracking call, because the lazy
     * attributes below read it on first access.
     */
    lateinit var trip: Trip

    val dismissDialogAction = SingleLiveAction()
    /**
     * Carries the chosen extension length in minutes to the view.
     */
    val extendConfirmAndPayEvent = SingleLiveEvent<Int>()
    val viewFullAvailabilityAction = SingleLiveAction()
    /**
     * Read only by the lazy tracking actions, so its value at the first tracking call decides the
     * action names for this instance.
     */
    var isVehicleAvailable = false

    /**
     * Stays null until onExtendOptionSelected runs. The row built with isChecked true does not set
     * it.
     */
    var extendTripItemViewState: ExtendTripOptionViewState? = null

    /**
     * Private copy of the estimates, cleared and refilled on each non-empty update.
     */
    private val costEstimateArray = ArrayList<CostEstimate>()

    val viewStateLiveData = MutableLiveData<ExtendTripViewState>()

    /**
     * Every assignment, including copies with equal content, posts the new state. postValue
     * delivers on the main thread and keeps only the latest of several posts made before delivery.
     */
    var viewState by Delegates.observable(ExtendTripViewState()) { _, _, newState ->
        viewStateLiveData.postValue(newState)
    }

    val extendNotAvailableAction = SingleLiveAction()

    /**
     * Computed once, at the first screen-view track, from isVehicleAvailable at that moment.
     */
    private val screenAction: Tracker.TrackableAction by lazy {
        if (isVehicleAvailable) {
            Tracker.TrackableAction.FAST_EXTEND_SCREEN_VIEWED
        } else {
            Tracker.TrackableAction.EXTENSION_UNAVAILABLE_SCREEN_VIEWED
        }
    }

    private val selectedOptionAction: Tracker.TrackableAction by lazy {
        if (isVehicleAvailable) {
            Tracker.TrackableAction.SELECTED_OPTION_IN_FAST_EXTEND_SCREEN
        } else {
            Tracker.TrackableAction.SELECTED_OPTION_IN_EXTENSION_UNAVAILABLE_SCREEN
        }
    }

    private val reservationIdAttribute: EventAttribute by lazy {
        EventAttribute("Reservation ID", trip.reservationId)
    }

    private val vehicleIdAttribute: EventAttribute by lazy {
        EventAttribute("Vehicle ID", trip.vehicle.id)
    }

    @Suppress("MagicNumber")
    fun convertMinuteIntoHour(minutes: Int): String {
        // 90 maps to the one-and-a-half-hour string. Any other value, such as 45, throws, and the
        // exception propagates through getExtendTripOptions and setCostEstimateArray.
        return when (minutes) {
            30 -> resourceHelper.getString(R.string.trip_extension_thirty_minutes)
            60 -> resourceHelper.getString(R.string.trip_extension_one_hour)
            90 -> resourceHelper.getString(R.string.trip_extension_one_and_half_hour)
            120 -> resourceHelper.getString(R.string.trip_extension_two_hour)
            else -> throw IllegalArgumentException("$minutes extensions not supported")
        }
    }

    /**
     * Counts estimates whose isAvailable is true, e.g. four estimates with two available gives 2.
     */
    private fun getCountForAvailability(): Int {
        var count = 0
        if (!costEstimateArray.isEmpty()) {
            for (costEstimate in costEstimateArray) {
                if (costEstimate.isAvailable) count++
            }
        }
        return count
    }

    private fun getExtendTripOptions(): List<ExtendTripOptionViewState> {
        val extendTripOptions = arrayListOf<ExtendTripOptionViewState>()
        if (!costEstimateArray.isEmpty()) {
            // Only the first estimate's row is marked checked, so list order decides the
            // preselected option.
            costEstimateArray.forEachIndexed { index, costEstimate ->
                val formattedTime =
                    resourceHelper.getString(
                        R.string.extend_trip_dialog_time,
                        convertMinuteIntoHour(costEstimate.time)
                    )
                val formattedCost = formatHelper.getFormattedCost(costEstimate.estimate.deltaCost)
                // A negative delta cost is shown in the brand color
                val formattedCostColor =
                    if (costEstimate.estimate.deltaCost.price < 0.0f) {
                        resourceHelper.getColor(com.zc.android.R.color.color_bg_brand)
                    } else {
                        // A null colour leaves the cost text in its default colour.
                        null
                    }
                extendTripOptions.add(
                    ExtendTripOptionViewState(
                        formattedTime = formattedTime,
                        formattedCost = formattedCost,
                        extendedTime = costEstimate.time,
                        isExtendAvailable = costEstimate.isAvailable,
                        isChecked = index == 0,
                        formattedCostColor = formattedCostColor
                    )
                )
            }
        }
        return extendTripOptions
    }

    private fun trackOptionSelected(optionSelected: String) {
        tracker.track(
            selectedOptionAction,
            EventAttribute(SELECTED_OPTION_ATTRIBUTE_NAME, optionSelected),
            reservationIdAttribute,
            vehicleIdAttribute
        )
    }

    /**
     * Only builds the attribute; the tracking happens in trackScreenViewed.
     */
    private fun trackOptionsAvailable(optionsAvailable: Int): EventAttribute {
        return EventAttribute("Available Extend Options", optionsAvailable)
    }

    /**
     * The view state is posted before the screen-view event is tracked, and the tracked count
     * reflects the estimates just stored.
     */
    private fun updateCostEstimateResult(estimates: List<CostEstimate>) {
        costEstimateArray.clear()
        costEstimateArray.addAll(estimates)
        updateView()
        val availableOptionCount = getCountForAvailability()
        trackScreenViewed(availableOptionCount)
    }

    private fun updateView() {
        val extendTripOptions = getExtendTripOptions()
        val rewardBannerText = resourceHelper.getString(com.zc.android.R.string.earn_reward_point_extend_banner_text)

        // copy keeps every other field of the current state and replaces only the option list and
        // banner text.
        viewState = viewState.copy(
            extendList = extendTripOptions,
            rewardBannerMessage = rewardBannerText)
    }

    /**
     * trip and the flag are assigned before the estimates because a non-empty list leads straight
     * to tracking that reads both.
     */
    fun configure(trip: Trip, isVehicleAvailable: Boolean, costEstimateArray: ArrayList<CostEstimate>) {
        this.trip = trip
        this.isVehicleAvailable = isVehicleAvailable
        setCostEstimateArray(costEstimateArray)
    }

    fun isRewardsEnabled(): Boolean = rewardsHelper.isRewardsEnabled(accountRepository.driverId, accountRepository.selectedAccount)

    fun onCloseButtonClicked() {
        trackOptionSelected(NEVER_MIND_OPTION)
        dismissDialogAction.call()
    }

    fun onConfirmAndPayButtonClicked() {
        // With no option selected, no event is posted, but the dialog is still dismissed.
        extendTripItemViewState?.also { itemViewState ->
            extendConfirmAndPayEvent.postValue(itemViewState.extendedTime)
        }
        dismissDialogAction.call()
    }

    fun onExtendOptionSelected(item: ExtendTripOptionViewState) {
        extendTripItemViewState = item
    }

    fun onGotItClicked() {
        trackOptionSelected(GOT_IT_OPTION)
        dismissDialogAction.call()
    }

    /**
     * Dismisses only on RESULT_OK, yet reports the result as handled for every result code.
     */
    override fun onNavigationResult(requestCode: Int, resultCode: Int, uri: Uri?, data: Bundle?): Boolean {
        if (resultCode == Activity.RESULT_OK) {
            dismissDialogAction.call()
        }
        return true
    }

    fun setCostEstimateArray(estimateArray: ArrayList<CostEstimate>) {
        // On an empty list the stored estimates and view state are left unchanged and no screen
        // view is tracked.
        if (!estimateArray.isEmpty()) {
            updateCostEstimateResult(estimateArray)
        } else {
            extendNotAvailableAction.call()
        }
    }

    fun trackScreenViewed(optionsAvailable: Int) {
        tracker.track(
            screenAction,
            reservationIdAttribute,
            vehicleIdAttribute,
            trackOptionsAvailable(optionsAvailable)
        )
    }

    /**
     * The action fires before the click is tracked.
     */
    fun viewFullAvailability() {
        viewFullAvailabilityAction.call()
        track(Tracker.TrackableAction.VIEW_FULL_AVAILABILITY_CLICKED)
    }
}
