/*
 * Drives the help and report screen. initialize stores the incoming request, loads the driver in
 * viewModelScope, then publishes one HelpViewState whose flags come from the trip, the selected
 * account and a feature switch. Each click handler tracks an event, shows an alert, opens a URL or
 * dialer through BaseViewModel helpers, or posts a payload on one of the public live fields for
 * the screen to act on. Trip, driver, help center URL and phone number are mutable fields shared
 * by the handlers, so those handlers depend on initialize having run and on the driver load having
 * finished.
 */
package com.dranoza.dranoza.ui.helpcenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.HelpCenterRepository
import com.dranoza.dranoza.helpers.NetworkHelper
import com.dranoza.dranoza.helpers.ReservationHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.WebRedirectHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.FlexParkingRulesAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.getLocalyticsTrackingName
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarNavigationData
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveEducationVariant
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveNavigationData
import com.dranoza.dranoza.ui.shared.AlertDialogData
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val HELP_COUNTRY_DEFAULT = "US"

class HelpViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val driverRepository: DriverRepository,
    private val webRedirectHelper: WebRedirectHelper,
    private val featureSwitch: FeatureSwitch,
    private val timeHelper: TimeHelper,
    private val reservationHelper: ReservationHelper,
    private val networkHelper: NetworkHelper,
    private val helpCenterRepository: HelpCenterRepository,
    private var accountRepository: AccountRepository
) : BaseViewModel(tools) {

    val actionReportAccident = SingleLiveAction()
    val actionFuelCardLearnMore = SingleLiveAction()
    val actionToElectricVehicleCenter = SingleLiveEvent<ElectricVehicleHelpNavigationRequest>()
    val navigateToLowFuelReportEvent = SingleLiveEvent<Trip>()
    val viewStateLiveData = MutableLiveData<HelpViewState>()
    val eventToFuelCardIssue = SingleLiveEvent<Trip>()
    val actionToFuelAndEarn = SingleLiveAction()
    val eventToDirtyCarReport =
        SingleLiveEvent<ReportDirtyCarNavigationData>()
    val actionToReportDamagedCar = SingleLiveEvent<Trip>()
    val navigateToFirstDriveEducationEvent = SingleLiveEvent<FirstDriveNavigationData>()
    val actionNavigateBack = SingleLiveAction()

    /**
     * Every assignment is posted to viewStateLiveData with postValue, so it may happen on any
     * thread; if several are posted before the main thread handles them, observers get only the
     * last.
     */
    var viewState by Delegates.observable(HelpViewState()) { _, _, newState ->
        viewStateLiveData.postValue(newState)
    }

    /**
     * Stays empty until driverSuccess runs; onClickHelpCenter opens whatever value it holds at
     * click time.
     */
    private var helpCenterUrl: String = ""
    /**
     * This stays null until a successful driver result, and onCallDranoza passes it to openDialer
     * as is.
     */
    private var memberServicesPhoneNumber: String? = null
    private var homeCountryISO: String = ""
    /**
     * Reading this before initialize throws UninitializedPropertyAccessException;
     * shouldShowReportSection and onClickDirtyCar read it.
     */
    private lateinit var entryMethodAttribute: EventAttribute
    /**
     * Selects which chat tracking attribute onChatWithSupportClicked sends.
     */
    private var isFromReportSection: Boolean = false
    private var driver: Driver? = null
    private var trip: Trip? = null

    /**
     * Runs only for a successful result, so a failed load leaves the earlier driver, URL and phone
     * number in place.
     */
    private fun driverSuccess(driver: Driver) {
        this.driver = driver
        helpCenterUrl = webRedirectHelper.getHelperCenterUrl(driver)
        memberServicesPhoneNumber = driver.memberServicesPhone
    }

    /**
     * Recomputed from the current trip on every read; with no trip both this and
     * damageCarReportable are false.
     */
    private val chatEnabled: Boolean
        get() = trip?.isChatEnabled() ?: false

    private val damageCarReportable: Boolean
        get() = trip?.isDamageReportable() ?: false

    /**
     * Read from the currently selected account on each access rather than stored here.
     */
    private val gasIncluded: Boolean
        get() = accountRepository.selectedAccount.gasIncluded

    /**
     * A floating trip counts as active until its hold expires. Other trips are judged by
     * ReservationHelper from their status and the current local time. A null trip is never active.
     */
    private fun isActiveTrip(trip: Trip?) = trip?.let {
        if (it.isFloating()) {
            !it.hasHoldExpired(timeHelper.getCurrentLocalDateTime())
        } else {
            reservationHelper.isActiveForStartTime(it.status(), it, timeHelper.getCurrentLocalDateTime())
        }
    } ?: false

    /**
     * Confirm action of the safe-to-drive dialog; with no trip it posts nothing.
     */
    private fun onSafeToDrivePositiveClicked() {
        trip?.let { actionToReportDamagedCar.postValue(it) }
    }

    /**
     * All three checks must pass: the trip is floating, it is upcoming or ongoing, and
     * FUEL_AND_EARN is enabled. A null trip fails the first check.
     */
    private fun shouldShowFuelAndEarnLink() = trip?.isFloating() == true
            && trip?.isUpcomingOrOngoing() == true
            && featureSwitch.isEnabled(FeatureFlag.FUEL_AND_EARN)

    /**
     * Hidden only when the trip's vehicle is electric; with no trip or no vehicle, the elvis gives
     * false and the result is true.
     */
    private fun shouldShowFuelIssues(): Boolean = !(trip?.vehicle?.electric ?: false)

    /**
     * Hidden only for floating North American trips; a floating trip elsewhere, or no trip, shows
     * it.
     */
    private fun shouldShowHowItWorks(): Boolean = !(trip?.isFloating() == true
            && trip?.isNorthAmerican == true)

    /**
     * Branches are tested in order, so the entry-method, null and completed checks win over the
     * activity test. A completed trip stays hidden even if ReservationHelper would call it active.
     * An active trip shows the section. An upcoming trip that is not yet active falls to false, as
     * does every other case.
     */
    private fun shouldShowReportSection() =  when {
            entryMethodAttribute == EventAttribute.Attribute.DIRTY_CAR_REPORT_FROM_HELP_MY_TRIPS -> false
            trip == null -> false
            trip?.isCompletedOrMissedOrCancelled() == true -> false
            isActiveTrip(trip) -> true
            trip?.isUpcoming() == true -> false
            else -> false
        }

    /**
     * Non-success results are ignored, keeping any driver values already held.
     */
    fun handleDriverResult(driverResult: DriverResult) {
        if (driverResult is DriverResult.Success) {
            driverSuccess(driverResult.driver)
        }
    }

    /**
     * Must run before any handler that reads entryMethodAttribute; calling it again replaces the
     * stored trip and starts a new driver load.
     */
    fun initialize(navigationRequest: HelpNavigationRequest) {
        trip = navigationRequest.trip
        homeCountryISO = navigationRequest.homeCountryISO ?: "US"
        entryMethodAttribute = navigationRequest.entryMethodAttribute
        isFromReportSection = navigationRequest.fromReport
        // The driver is loaded first, so helpCenterUrl and memberServicesPhoneNumber are filled
        // before the state is published. If the driver request throws, they keep their initial
        // values and the state is still published.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val driverResult = runCatching { driverRepository.getDriver() }.getOrNull()
                driverResult?.let { handleDriverResult(it) }
                // The flags are assigned in one copy, so observers see a single update.
                // showFuelCardIssue needs both a non-electric trip (or no trip) and gas included
                // in the account.
                viewState = viewState.copy(
                    showReportSection = shouldShowReportSection(),
                    showDamageCar = damageCarReportable,
                    showDirtyCar = trip?.isDirtyCarReportable() ?: false,
                    showParkingRulesLink = trip?.isFloating() ?: false,
                    showFuelAndEarnLink = shouldShowFuelAndEarnLink(),
                    showZendeskChatView = chatEnabled,
                    showElectricVehicleSection = navigationRequest.showEVHelpCenter,
                    showLowFuelIssue = shouldShowFuelIssues(),
                    showFuelCardIssue = shouldShowFuelIssues() && gasIncluded,
                    showHowItWorks = shouldShowHowItWorks()
                )
            } catch (e: Throwable) {
                // Failures are ignored
            }
        }
    }

    fun onCallDranoza() {
        openDialer(memberServicesPhoneNumber)
    }

    /**
     * Only tracks the tap; the attribute depends on whether the screen was opened from the report
     * section.
     */
    fun onChatWithSupportClicked() {
        if (isFromReportSection) {
            track(
                Tracker.TrackableAction.SUPPORT_WITH_CHAT,
                EventAttribute.Attribute.SUPPORT_WITH_CHAT_REPORT
            )
        } else {
            track(
                Tracker.TrackableAction.SUPPORT_WITH_CHAT,
                EventAttribute.Attribute.SUPPORT_WITH_CHAT_HELP
            )
        }
    }

    /**
     * With no trip, nothing is tracked or posted; the payload marks fromHelpSection and uses the
     * entry method as its source.
     */
    fun onClickDirtyCar() {
        trip?.let {
            track(Tracker.TrackableAction.TAPPED_DIRTY_CAR_OPTION)
            eventToDirtyCarReport.postValue(
                ReportDirtyCarNavigationData(
                    trip = it,
                    source = entryMethodAttribute,
                    fromHelpSection = true
                )
            )
        }
    }

    fun onClickEVHelpCenter() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val electricVehicleSections = runCatching { helpCenterRepository.getElectricVehicleSections() }.getOrNull()
                // The no-internet dialog shows only when sections are null or empty and the
                // network is down. An empty list while online still navigates, and so does a
                // failed fetch while online, since runCatching yields null.
                if (electricVehicleSections.isNullOrEmpty() && !networkHelper.isNetworkAvailable()) {
                    actionShowNoInternetDialog.call()
                } else {
                    // The source is this view model's tracking name, not entryMethodAttribute.
                    val trackingAttr = this@HelpViewModel.getLocalyticsTrackingName()
                    actionToElectricVehicleCenter.postValue(
                        ElectricVehicleHelpNavigationRequest(
                            trip = trip,
                            source = trackingAttr
                        )
                    )
                }
            } catch (e: Throwable) {
                // Failures are ignored
            }
        }
    }

    fun onClickFuelAndEarn() {
        track(Tracker.TrackableAction.TAPPED_REFUEL_AND_EARN, EventAttribute.Attribute.HELP_AND_REPORT_SOURCE)
        actionToFuelAndEarn.call()
    }

    fun onClickFuelCardIssue() {
        trip?.let { eventToFuelCardIssue.postValue(it) }
    }

    /**
     * The source is the fixed string Report Problem; the URL is still empty if the driver has not
     * loaded.
     */
    fun onClickHelpCenter() {
        track(
            Tracker.TrackableAction.HELP_AND_REPORT,
            mapOf("Source" to "Report Problem")
        )
        openCustomTabsUrl(helpCenterUrl)
    }

    fun onClickLowFuel() {
        trip?.let { navigateToLowFuelReportEvent.postValue(it) }
    }

    fun onClickParkingRules() {
        track(
            Tracker.TrackableAction.TAPPED_PARKING_RULES_LINK,
            EventAttribute.Attribute.HELP_AND_REPORT_SOURCE,
            FlexParkingRulesAttribute.GENERIC.eventAttribute
        )
        openCustomTabsUrl("https://help.example/hc/en-gb/articles/approved-flex-parking")
    }

    /**
     * Confirming fires actionReportAccident; no cancelAction is passed here.
     */
    fun onClickReportAccident() {
        showAlert(AlertDialogData(
            tag = "ACCIDENT_ALERT",
            title = resourceHelper.getString(R.string.dialog_accident_title),
            message = resourceHelper.getString(R.string.dialog_accident_message),
            confirmLabel = resourceHelper.getString(R.string.dialog_call_dranoza),
            cancelLabel = resourceHelper.getString(R.string.dialog_accident_not_now),
            cancelable = true,
            confirmAction = { actionReportAccident.call() }
        ))
    }

    /**
     * Answering yes leads to the damaged car report through onSafeToDrivePositiveClicked; the
     * cancel button calls onCallDranoza instead.
     */
    fun onClickReportDamage() {
        showAlert(
            AlertDialogData(
                tag = "SAFE_TO_DRIVE_ALERT",
                title = resourceHelper.getString(R.string.dialog_damage_is_car_safe),
                message = resourceHelper.getString(R.string.dialog_damage_sure_you_feel_safe),
                confirmLabel = resourceHelper.getString(R.string.dialog_yes),
                cancelLabel = resourceHelper.getString(R.string.dialog_damage_no_call_dranoza),
                cancelable = true,
                confirmAction = { onSafeToDrivePositiveClicked() },
                cancelAction = { onCallDranoza() }
            )
        )
    }

    fun redirectToFirstDriveEducation() {
        // The first matching branch wins. A floating trip gives UK_FLEX even for a non-UK driver;
        // otherwise a UK driver gives UK_RT; otherwise gas inclusion picks NA_RT or NA_RT_NO_GAS.
        // While driver is still null, a UK driver with a non-floating trip gets an NA variant.
        val variant = when {
            trip?.isFloating() == true -> FirstDriveEducationVariant.UK_FLEX
            driver?.isUKDriver == true -> FirstDriveEducationVariant.UK_RT
            gasIncluded -> FirstDriveEducationVariant.NA_RT
            else -> FirstDriveEducationVariant.NA_RT_NO_GAS
        }
        navigateToFirstDriveEducationEvent.postValue(
            FirstDriveNavigationData(
                variant = variant
            )
        )
    }

    /**
     * Confirming triggers actionNavigateBack.
     */
    fun showDamageReportSubmittedAlert() {
        showAlert(
            AlertDialogData(
                tag = "DAMAGE_REPORT_SUBMITTED_ALERT",
                title = resourceHelper.getString(R.string.dialog_damage_report_success),
                message = resourceHelper.getString(R.string.dialog_damage_report_success_text),
                confirmLabel = resourceHelper.getString(R.string.dialog_got_it),
                cancelable = true,
                confirmAction = { actionNavigateBack.call() }
            )
        )
    }

    fun showDirtyCarReportSavedAlert() {
        showAlert(
            AlertDialogData(
                tag = "DIRTY_CAR_REPORT_SAVED_ALERT",
                message = resourceHelper.getString(R.string.dialog_problem_report_thanks),
                confirmLabel = resourceHelper.getString(R.string.dialog_got_it),
                cancelable = true
            )
        )
    }

    /**
     * Here the cancel button triggers actionFuelCardLearnMore, while the confirm button has only a
     * label.
     */
    fun showFuelCardReportSavedAlert() {
        showAlert(AlertDialogData(
            tag = "FUEL_CARD_REPORT_SAVED_ALERT",
            title = resourceHelper.getString(R.string.fuel_card_thanks_report_dialog_title),
            message = resourceHelper.getString(R.string.fuel_card_thanks_report_dialog_message),
            confirmLabel = resourceHelper.getString(R.string.got_it_thanks_to_report_dialog),
            cancelLabel =resourceHelper.getString(R.string.learn_more_thanks_to_report_dialog),
            cancelable = true,
            cancelAction = { actionFuelCardLearnMore.call() }
        ))
    }

    /**
     * GB trips get the UK wording; other trips, or no trip, get the general text.
     */
    fun showLowFuelReportSubmittedAlert() {
        showAlert(AlertDialogData(
            tag = "LOW_FUEL_REPORT_SUBMITTED_ALERT",
            message = resourceHelper.getString(
                if (trip?.isGB() == true) R.string.dialog_low_fuel_report_thanks_uk_text
                else R.string.dialog_low_fuel_report_thanks_text
            ),
            confirmLabel = resourceHelper.getString(R.string.dialog_got_it),
            cancelable = true
        ))
    }

    /**
     * Always sends the accident attribute, whichever dialog led to the call.
     */
    fun trackCallDranozaAction() {
        tracker.track(
            Tracker.TrackableAction.CALL_DRANOZA_ACTION,
            EventAttribute.Attribute.CALL_DRANOZA_ACCIDENT
        )
    }
}
