/*
 * Runs the end-of-trip checklist screen. initialise must be called first, because it sets the
 * lateinit trip and homeCountryIso that nearly every other method reads. Guideline content comes
 * from endTripFactory, and each state change is published by assigning a new copy to
 * viewStateData, which posts it to viewState. Four checkbox callbacks write into one boolean
 * array, and the accept button is enabled only when all four are set; accepting emits the trip
 * through the navigation event. For floating trips, a coroutine may replace the parking rules URL,
 * and onResume/onPause time the visit for tracking.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.sharedui.components.domain.ClickableTextContent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.AlertDialogHelper
import com.dranoza.dranoza.helpers.EndTripFactory
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.FlexParkingRulesAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.flex.ParkingRulesUseCase
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckListEndTripViewModel
@Inject constructor(
    tools: BaseViewModelTools,
    internal val parkingRulesUseCase: ParkingRulesUseCase,
    private val endTripFactory: EndTripFactory,
    private val formatHelper: FormatHelper,
    private val timeHelper: TimeHelper,
    private val alertDialogHelper: AlertDialogHelper,
) : BaseViewModel(tools) {

    private val _viewState = MutableLiveData<CheckListEndTripViewState>()
    val viewState: LiveData<CheckListEndTripViewState> = _viewState
    // Each assignment posts the whole new state with postValue, so a burst of assignments may
    // reach observers only as the latest value.
    private var viewStateData: CheckListEndTripViewState by Delegates.observable(
        CheckListEndTripViewState()
    ) { _, _, value -> _viewState.postValue(value) }

    val navigateToEndTripProgressEvent = SingleLiveEvent<Trip>()

    // Slots 0..3 belong to guidelines one..four; all start false, so the accept button starts
    // disabled.
    private val endTripGuidelinesChecked = booleanArrayOf(false, false, false, false)
    // Reported in the older-flow tracking event to show whether the user accepted before leaving.
    private var endTripTapped = false
    // Stays GENERIC unless a Local parking rule result replaces it.
    internal var flexParkingRulesShown = FlexParkingRulesAttribute.GENERIC

    private lateinit var trip: Trip
    private lateinit var homeCountryIso: String

    // Read when the link is tapped, not when the text is built, so a later update from
    // updateParkingRules takes effect without rebuilding the guidelines.
    internal var flexDriveParkingRulesUrl = "https://support.carshare.example/hc/en-gb/articles/115008239708-Approved-Flex-Parking"
    private val showFlexParkingPolicy = Runnable { onParkingRulesClicked() }

    // Reset in onResume; onPause reports the seconds elapsed since this instant.
    private var startTime = timeHelper.getCurrentInstant()

    fun initialise(trip: Trip, homeCountryIso: String?) {
        this.trip = trip
        // A null country is stored as an empty string, which getCheckInVersion treats as non-GB.
        this.homeCountryIso = homeCountryIso ?: ""
        viewStateData = viewStateData.copy(
            showReportProgress = trip.isNewEndTripEnabled
        )
        // Guidelines are built before the parking rules fetch finishes; the clickable text needs
        // no rebuild because it goes through showFlexParkingPolicy.
        updateEndTripResource()
        if (trip.isFloating) {
            updateParkingRules()
        }
    }

    fun onEndTripGuidelinesAccepted() {
        // Set before navigating, so the pause that follows the navigation reports End Trip Tapped
        // as true.
        endTripTapped = true
        navigateToEndTripProgressEvent.postValue(trip)
    }

    fun onGuidelineFourChecked(checked: Boolean) {
        // Each guideline callback writes its own slot (four maps to index 3) and then recomputes
        // the button state.
        endTripGuidelinesChecked[3] = checked
        updateView()
    }

    fun onGuidelineOneChecked(checked: Boolean) {
        endTripGuidelinesChecked[0] = checked
        updateView()
    }

    fun onGuidelineThreeChecked(checked: Boolean) {
        endTripGuidelinesChecked[2] = checked
        updateView()
    }

    fun onGuidelineTwoChecked(checked: Boolean) {
        endTripGuidelinesChecked[1] = checked
        updateView()
    }

    fun onParkingRulesClicked() {
        trackParkingRulesClicked()
        openCustomTabsUrl(flexDriveParkingRulesUrl)
    }

    fun onPause() {
        // The new end-trip flow sends a bare event; the older flow attaches the version, time
        // viewed and trip details.
        if (trip.isNewEndTripEnabled) {
            track(Tracker.TrackableAction.CHECKLIST_VIEWED)
        } else {
            track(
                Tracker.TrackableAction.END_CHECKLIST_VIEWED,
                mapOf(
                    "Version" to getCheckInVersion(),
                    "Time Viewed" to timeHelper.getTimeSinceInSeconds(startTime),
                    "End Trip Tapped" to endTripTapped,
                    "Trip Type" to trip.serviceType.trackableName,
                    "Country Code" to trip.country.countryCode,
                    "Market Id" to trip.marketId.toString()
                )
            )
        }
    }

    fun onResume() {
        startTime = timeHelper.getCurrentInstant()
    }

    fun showNetworkConnectionAlert() {
        showAlert(alertDialogHelper.getNoHandsetConnectionData(R.string.connect_failure_message))
    }

    private fun getCheckInVersion(): String {
        val isInUK = homeCountryIso == "GB"
        // A floating trip wins over country: a GB flex trip gives "UK Flex", a GB non-floating
        // trip gives "UK RT", and a "US" trip gives "NA RT".
        return when {
            trip.isFloating -> END_TRIP_VERSION_UK_FLEX
            isInUK -> END_TRIP_VERSION_UK
            else -> END_TRIP_VERSION_NA
        }
    }

    private val isElectricCar: Boolean
        get() = trip.vehicle.electric

    private fun makeFlexParkingRuleText(showFlexParkingRules: Runnable): ClickableTextContent {
        // The link text is inserted into the main text as a format argument and passed again so
        // formatHelper can mark the same substring as clickable.
        val linkText = resourceHelper.getString(R.string.end_trip_1_rule_gb_flex_parking)
        val mainText = resourceHelper.getString(R.string.end_trip_1_rule_gb_flex, linkText)
        return formatHelper.makeClickableText(mainText, linkText, showFlexParkingRules)
    }

    private fun trackParkingRulesClicked() {
        track(
            Tracker.TrackableAction.TAPPED_PARKING_RULES_LINK,
            EventAttribute.Attribute.END_TRIP_SOURCE,
            EventAttribute("Trip Type", trip.serviceTypeName),
            flexParkingRulesShown.eventAttribute
        )
    }

    private fun updateEndTripResource(loading: Boolean = false) {
        val resources = endTripFactory.endTripGuidelines(
            homeCountry = homeCountryIso,
            isElectric = isElectricCar,
            isFlex = trip.isFloating,
            flexParkingText = makeFlexParkingRuleText(showFlexParkingPolicy)
        ).resources

        // loading and endTripResources are replaced together in one copy, so observers get a
        // single update.
        viewStateData = viewStateData.copy(
            loading = loading,
            endTripResources = resources
        )
    }

    // Failures are ignored; the default parking rules link stays in place
    private fun updateParkingRules() {
        // Runs on Main, so the URL and attribute are written on the same thread that reads them in
        // click handlers.
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                val parkingRule = parkingRulesUseCase
                    .parkingRulesForLocation(ParkingRulesUseCase.RequestType.DEVICE_POSITION)

                // Any other result type leaves the default URL and GENERIC attribute in place.
                if (parkingRule is ParkingRulesUseCase.ResultType.Local) {
                    flexDriveParkingRulesUrl = parkingRule.url
                    flexParkingRulesShown = parkingRule.linkTypeTrackingAttribute
                }
            }
        }

    }

    private fun updateView() {
        viewStateData = viewStateData.copy(
            enableAcceptButton = endTripGuidelinesChecked.all { it == true }
        )
    }
}
