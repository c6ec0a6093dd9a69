/*
 * Drives the vehicle help-and-report screen. initialize reads the trip from the launching intent,
 * starts a driver fetch in viewModelScope and publishes which links are visible through viewState,
 * whose delegate posts each new value to viewStateLiveData. Click handlers fire one-shot actions
 * for the view, open a URL or the dialer, or pass a navigation request to the base class, often
 * after tracking an event. The driver fetch fills the help center URL and phone number later, so
 * those handlers use whatever values are held when tapped. initialize must run before any handler
 * that reads trip.
 */
package com.dranoza.dranoza.ui.drive.report

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverRepositoryResult
import com.dranoza.dranoza.helpers.WebRedirectHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute.Attribute
import com.dranoza.dranoza.tracking.FlexParkingRulesAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.drive.help.FuelAndEarnNavigationRequest
import com.dranoza.dranoza.ui.drive.report.damagedcar.ReportDamagedCarNavigationRequest
import com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarNavigationRequest
import com.dranoza.dranoza.ui.drive.report.fuel.FuelCardNavigationRequest
import com.dranoza.dranoza.ui.drive.report.fuel.LowFuelNavigationRequest
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import javax.inject.Inject
import kotlin.properties.Delegates
import androidx.lifecycle.viewModelScope
import com.dranoza.dranoza.api.repositories.DriverResult
import kotlinx.coroutines.launch

class VehicleReportViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val driverRepository: DriverRepository,
    private val webRedirectHelper: WebRedirectHelper,
    private val featureSwitch: FeatureSwitch
) : BaseViewModel(tools) {

    /**
     * Stays null until a successful driver fetch, so onCallDranoza passes whatever is held at tap
     * time.
     */
    private var memberServicesPhoneNumber: String? = null
    /**
     * Empty until driverSuccess sets it from the fetched driver.
     */
    private var helpCenterUrl: String = ""
    /**
     * Set only in initialize; handlers that read it earlier throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var trip: Trip
    // Actions
    val actionReportAccident = SingleLiveAction()
    val actionReportDamage = SingleLiveAction()

    /**
     * Carries the string resource id that displayMessageDialog picks for the thank-you text.
     */
    val showReportSuccessDialogAction = SingleLiveEvent<Int>()
    val showReportSavedDialogAction = SingleLiveAction()
    val showFuelCardThanksToReportDialogAction = SingleLiveAction()

    // View State
    val viewStateLiveData = MutableLiveData<VehicleReportViewState>()
    /**
     * Every assignment, including the copy in initialize, posts to the LiveData; postValue works
     * off the main thread but delivers asynchronously.
     */
    var viewState: VehicleReportViewState by Delegates.observable(VehicleReportViewState()) { _, _, newValue ->
        viewStateLiveData.postValue(newValue)
    }

    override fun initialize(intent: Intent) {
        super.initialize(intent)
        // The extra must hold a Trip, otherwise the cast throws.
        trip = intent.getSerializableExtra("RESERVATION_TRIP_EXTRA") as Trip
        // The fetch runs in the background; the view state below is set without waiting for it.
        viewModelScope.launch { handleDriverResult(driverRepository.getDriver(true)) }

        // The report section is hidden for trips that aren't damage reportable, and parking rules
        // apply only to floating trips.
        val showDamageReportLink = trip.isDamageReportable()
        val showParkingRulesLink = trip.isFloating()
        val showFuelAndEarnLink = shouldShowFuelAndEarnLink()
        // copy keeps any fields not named here at their current values.
        viewState = viewState.copy(
            showReportSection = showDamageReportLink,
            showParkingRulesLink = showParkingRulesLink,
            showFuelAndEarnLink = showFuelAndEarnLink
        )
    }

    fun onClickReportDamage() {
        actionReportDamage.call()
    }

    fun onClickReportAccident() {
        actionReportAccident.call()
    }

    fun onClickHelpCenter() {
        track(Tracker.TrackableAction.HELP_AND_REPORT, mapOf("Source" to "Report Problem"))
        openCustomTabsUrl(helpCenterUrl)
    }

    fun trackCallDranozaAction() {
        tracker.track(Tracker.TrackableAction.CALL_DRANOZA_ACTION, Attribute.CALL_DRANOZA_ACCIDENT)
    }

    fun onClickDirtyCar() {
        track(Tracker.TrackableAction.TAPPED_DIRTY_CAR_OPTION)
        val screenName = Attribute.DIRTY_CAR_REPORT_TAPPED
        doNavigationRequest(ReportDirtyCarNavigationRequest(trip, screenName, fromHelpSection = true))
    }

    fun onClickLowFuel() {
        doNavigationRequest(LowFuelNavigationRequest(trip))
    }

    fun onClickFuelCardIssue() {
        doNavigationRequest(FuelCardNavigationRequest(trip))
    }

    fun onCallDranoza() {
        openDialer(memberServicesPhoneNumber)
    }

    fun onClickParkingRules() {
        track(
                Tracker.TrackableAction.TAPPED_PARKING_RULES_LINK,
                Attribute.HELP_AND_REPORT_SOURCE,
                FlexParkingRulesAttribute.GENERIC.eventAttribute
        )
        // Opens a fixed support article, unlike the help center, whose URL depends on the fetched
        // driver.
        openCustomTabsUrl("https://support.carshare.example/hc/en-gb/articles/approved-flex-parking")
    }

    fun onClickFuelAndEarn() {
        track(Tracker.TrackableAction.TAPPED_REFUEL_AND_EARN, Attribute.HELP_AND_REPORT_SOURCE)
        doNavigationRequest(FuelAndEarnNavigationRequest())
    }

    /**
     * Only RESULT_OK shows a dialog; any other result does nothing. For example, OK with 1304
     * shows the low fuel thanks, while OK with an unlisted code shows the saved dialog.
     */
    fun displayMessageDialog(result: Int, request: Int) {
        if (result == Activity.RESULT_OK) {
            // request codes: 1302 problem report, 1304 low fuel report, 1305 fuel card problem
            when (request) {
                1302 ->
                    showReportSuccessDialogAction.setValue(R.string.dialog_problem_report_thanks)
                1304 ->
                    showReportSuccessDialogAction.setValue(R.string.dialog_low_fuel_report_thanks)
                1305 -> showFuelCardThanksToReportDialogAction.call()
                else -> showReportSavedDialogAction.call()
            }
        }
    }

    fun onSafeToDrivePositiveClicked() {
        doNavigationRequest(ReportDamagedCarNavigationRequest(trip))
    }

    /**
     * Any result other than Success is ignored, leaving the URL and phone number as they were.
     */
    fun handleDriverResult(driverRepositoryResult: DriverResult) {
        if (driverRepositoryResult is DriverResult.Success) {
            driverSuccess(driverRepositoryResult.driver)
        }
    }

    private fun driverSuccess(driver: Driver) {
        helpCenterUrl = webRedirectHelper.getHelperCenterUrl(driver)
        memberServicesPhoneNumber = driver.memberServicesPhone
    }

    private fun shouldShowFuelAndEarnLink() : Boolean {
        // All three must hold: a floating, ongoing trip with the FUEL_AND_EARN flag off still
        // hides the link.
        return trip.isFloating() && trip.isUpcomingOrOngoing() && featureSwitch.isEnabled(FeatureFlag.FUEL_AND_EARN)
    }
}
