/*
 * Drives the check-in screen for one trip, and `initialize` must run first because `trip` and the
 * tracking attributes are `lateinit`. `initialize` stores its inputs, shows loading and starts a
 * reverse-geocode lookup of the vehicle position. Either the result or a failure goes to
 * `handleVehicleCountryResult`, which picks a country and calls `updateView`. `updateView` builds
 * the guideline resources through `checkInFactory` and replaces the state. Each state change goes
 * through `viewStateData`, whose setter posts to `viewState`. Navigation and the skip action go
 * out as one-shot events, and `trackViewedTime` reports the seconds since `startTime`.
 */
package com.dranoza.dranoza.ui.drive.checkin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository
import com.dranoza.dranoza.helpers.CheckInFactory
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.isSameDate
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarNavigationData
import com.dranoza.dranoza.ui.helpcenter.HelpNavigationRequest
import com.dranoza.dranoza.ui.shared.AlertDialogData
import java.time.Instant
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckInViewModel @Inject constructor(val tools: BaseViewModelTools,
                                           private val timeHelper: TimeHelper,
                                           private val checkInFactory: CheckInFactory,
                                           private val reverseGeocodeRepository: ReverseGeocodeRepository,
                                           private val accountRepository: AccountRepository) : BaseViewModel(tools) {

    private val _viewState = MutableLiveData<CheckInViewState>()
    val viewState: LiveData<CheckInViewState> = _viewState

    /**
     * Each assignment posts the new value, so changes reach observers asynchronously. Callers use
     * copy-then-assign so that fields they don't change are kept.
     */
    private var viewStateData by Delegates.observable(CheckInViewState()) { _, _, newValue ->
        _viewState.postValue(newValue)
    }

    val navigateToVehicleReportAction = SingleLiveEvent<HelpNavigationRequest>()
    val eventToDirtyCarReport = SingleLiveEvent<ReportDirtyCarNavigationData>()
    val skipCheckInAction = SingleLiveAction()

    /**
     * This starts at construction time, and `setStartTime` moves it later.
     */
    private var startTime: Instant = timeHelper.currentInstant
    /**
     * Reading this before `initialize` throws `UninitializedPropertyAccessException`.
     */
    lateinit var trip: Trip
    var vehicleCountry: String? = null
    private var homeCountryIso: String? = null

    /**
     * `inspectCarTapped`, `onHelpClicked` and `trackViewedTime` all read these, so they need
     * `initialize` first.
     */
    private lateinit var sourceAttribute: EventAttribute
    private lateinit var entryMethodAttribute: EventAttribute

    /**
     * Any `Throwable`, not just network errors, ends in a null result. That means `updateView`
     * still runs and loading is still cleared.
     */
    private fun fetchVehicleCountry() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val country = reverseGeocodeRepository.vehicleCountry(trip.vehicle.position)
                            handleVehicleCountryResult(country)
            } catch (e: Throwable) {
                // on error, fall back to the home country so the content still shows
                handleVehicleCountryResult(null)
            }
        }
    }

    /**
     * A null `startTime` makes `isSameDay` false and takes the date branch. A null `endTime`
     * yields an empty string in both branches. For example, an end later the same day gives
     * time-only text, while an end on a later day adds a short date parsed from
     * `endTime.toString()`.
     */
    private fun getReturnByText(): String {
        val startTime = trip.startTime
        val endTime = trip.endTime
        val isSameDay = startTime != null && isSameDate(startTime, endTime)

        // return time is same day.. don't use date of return
        return if (isSameDay) {
            val returnText: String? = endTime?.let {
                resourceHelper.getString(
                    R.string.check_in_3_title_with_time_na,
                    timeHelper.friendlyTimeFormatWithExtension(it))
            }

            returnText ?: ""
        } else {
            // return time is future date..  include date of return.
            val returnText: String? = endTime?.let {
                resourceHelper.getString(
                    R.string.check_in_3_title_with_datetime_na,
                    timeHelper.friendlyTimeFormat(it),
                    timeHelper.formatShortDateISO(it.toString()))
            }

            returnText ?: ""
        }
    }

    private fun handleVehicleCountryResult(country: String?) {
        // When the lookup yields null, the home country is used. If both are null, null goes to
        // the factory.
        vehicleCountry = country ?: homeCountryIso
        updateView()
    }

    private fun isElectricCar(): Boolean {
        return trip.vehicle.electric
    }

    private fun showLoading() {
        viewStateData = viewStateData.copy(showLoading = true)
    }

    private fun updateView() {
        // Floating trips always use the fixed flex text and ignore `endTime`.
        val checkInReturnBy = if (trip.isFloating) {
            resourceHelper.getString(R.string.check_in_3_title_flex)
        } else {
            getReturnByText()
        }

        val content = checkInFactory.checkInGuidelines(vehicleCountry, checkInReturnBy, isElectricCar(), trip.isFloating, accountRepository.selectedAccount.gasIncluded)

        // Setting content and `showLoading = false` in one copy lets observers see both change
        // together.
        viewStateData = viewStateData.copy(checkInResources = content.resources, showLoading = false)
    }

    fun inspectCarTapped() {
        track(Tracker.TrackableAction.TAPPED_INSPECT_CAR)
        eventToDirtyCarReport.postValue(ReportDirtyCarNavigationData(trip = trip, fromHelpSection = false, source = entryMethodAttribute))
    }

    /**
     * This uses the parameter, not the stored `trip`. A null trip posts and tracks nothing. The
     * resolved `vehicleCountry` is passed as `homeCountryISO`.
     */
    fun onHelpClicked(trip: Trip?) {
        trip?.let {
            navigateToVehicleReportAction.postValue(
                HelpNavigationRequest(
                    trip = it,
                    entryMethodAttribute = entryMethodAttribute,
                    homeCountryISO = vehicleCountry,
                    showEVHelpCenter = it.isNorthAmericanElectricVehicle))

            track(Tracker.TrackableAction.TAPPED_CHECK_IN_HELP)
        }
    }

    fun setStartTime() {
        startTime = timeHelper.currentInstant
    }

    fun initialize(trip: Trip, source: EventAttribute, entryMethod: EventAttribute, homeCountryIso: String?) {
        this.trip = trip
        this.sourceAttribute = source
        this.entryMethodAttribute = entryMethod
        this.homeCountryIso = homeCountryIso
        showLoading()
        fetchVehicleCountry()
    }

    fun showSkipCheckInAlert() {
        // The skip action only fires from the dialog's callback.
        val data = AlertDialogData("SKIP_CHECK_IN_ALERT",
            resourceHelper.getString(R.string.skip_check_in_title),
            resourceHelper.getString(R.string.skip_check_in_body),
            resourceHelper.getString(R.string.skip_checkin),
            resourceHelper.getString(R.string.return_to_checkin),
            true, false,
            { skipCheckInAction.call() })

        showAlert(data)
    }

    /**
     * The elapsed time is measured from construction or from the last `setStartTime`.
     */
    fun trackViewedTime() {
        val attributes = arrayListOf<EventAttribute>(
            EventAttribute("Version", CHECK_IN_VERSION),
            EventAttribute("Time Viewed", timeHelper.getTimeSinceInSeconds(startTime)),
            sourceAttribute
        )
        track(Tracker.TrackableAction.CHECK_IN_SCREEN_VIEWED, attributes)
    }
}
