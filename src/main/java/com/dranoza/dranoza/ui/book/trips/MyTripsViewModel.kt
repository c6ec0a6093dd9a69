/*
 * Loads the driver's reservations, groups them by time and posts them to the screen, optionally
 * first marking upcoming trips with banner recommendations when the driver qualifies. After each
 * load, the first active trip becomes currentTrip, and its drivability is set either directly or
 * from a vehicle availability check. Its detail is then refetched, and changed data is merged back
 * into tripList and reposted through updatedTripDataEvent. The driver loaded in init decides
 * isAxleEnabled, so trips loaded before that request succeeds skip the banner path. The screen
 * also gets a timeliness rating banner and an overdue balance banner.
 */
package com.dranoza.dranoza.ui.book.trips

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.UserRatingRepository
import com.dranoza.dranoza.api.repositories.VehicleAvailabilityRepository
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.events.availability.VehicleAvailabilityRequest
import com.dranoza.dranoza.helpers.AxleHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ReservationHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.AxleBannerRecommendation
import com.dranoza.dranoza.model.AxleBannerType
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.UserRating
import com.dranoza.dranoza.model.VehicleAvailability
import com.dranoza.dranoza.model.VehicleAvailabilityState
import com.dranoza.dranoza.model.isVehicleAvailable15MinutesBefore
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.trackingScreen
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.book.trips.timeliness.TimelinessResourceHelper
import com.dranoza.dranoza.ui.helpcenter.HelpNavigationRequest
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import com.dranoza.dranoza.ui.shared.BalanceOverdueBannerViewState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyTripsViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val featureSwitch: FeatureSwitch,
    private val userRatingRepository: UserRatingRepository,
    private val timelinessHelper: TimelinessResourceHelper,
    private val reservationRepository: ReservationRepository,
    private val driverRepository: DriverRepository,
    private val accountRepository: AccountRepository,
    private val loggingHelper: LoggingHelper,
    private val timeHelper: TimeHelper,
    private val reservationHelper: ReservationHelper,
    private val vehicleAvailabilityRepository: VehicleAvailabilityRepository,
    private val axleHelper: AxleHelper
) : BaseViewModel(tools) {

    val updatedTripDataEvent = SingleLiveEvent<GroupedTrips>()
    val refreshMyTripsAction = SingleLiveAction()
    val viewState = MutableLiveData<MyTripsViewState>()
    /**
     * Copied into every GroupedTripsViewState built here, so the list can restore its scroll
     * offset after a reload.
     */
    var scrollPosition = 0
    val tripsSuccessLiveData = SingleLiveEvent<GroupedTripsViewState>()
    val tripsFailureEvent = SingleLiveEvent<String>()
    val networkFailureAction = SingleLiveAction()

    val navigateToHelpEvent = SingleLiveEvent<HelpNavigationRequest>()
    val navigateToOverdueBalanceEvent = SingleLiveEvent<OverdueBalanceNavigationRequest>()
    val navigateToEditTrip = SingleLiveEvent<Trip>()
    val showBalanceOverdueEvent = SingleLiveEvent<BalanceOverdueBannerViewState>()

    /**
     * Set only in updateCurrentTrip and handleVehicleAvailabilityResult, and read by
     * handleTripDetailResult, so a trip detail result must not arrive before an active trip has
     * been processed.
     */
    lateinit var currentTrip: Trip
    var driver: Driver? = null
    /**
     * Always replaced with a fresh ArrayList copy so that updateTripData can change entries in
     * place without touching the caller's list.
     */
    var tripList: MutableList<Trip> = ArrayList()

    init {
        // Any failure leaves driver null, so isAxleEnabled returns false, onHelpClicked sends an
        // empty country and no EV help, and onLearnMoreClicked uses the US link.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                when (val result = driverRepository.getDriver()) {
                    is DriverResult.Success -> {
                        driver = result.driver
                    }
                    else -> {}
                }
            } catch (e: Throwable) {
                // failures of this request are ignored
            }
        }
    }

    fun getUserRatings() {
        // With the flag off, no request is made and viewState is never set by this class.
        if (featureSwitch.isEnabled(FeatureFlag.MEMBER_TIMELINESS)) {
            viewModelScope.launch {
                when (val result = userRatingRepository.getUserRating()) {
                    else -> handleUserRatingResult(result)
                }
            }
        }
    }

    fun requestTrips(clearCache: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // clearCache is passed to the repository as given, so a pull-to-refresh can bypass
                // cached trips while other loads may reuse them.
                when (val result = reservationRepository.getAllTrips(clearCache)) {
                    else -> handleTripsResult(result)
                }
            } catch (e: Throwable) {
                // failures of this request are ignored
            }
        }
    }

    private fun getTripDetail(trip: Trip) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // The detail is requested by reservation id and its result is compared against
                // currentTrip, not against the trip passed here.
                when (val result = reservationRepository.getTripDetail(trip.reservationId, true)) {
                    else -> {
                        handleTripDetailResult(result)
                    }
                }
            } catch (e: Throwable) {
                // failures of this request are ignored
            }
        }
    }

    /**
     * Collects the ids of the upcoming trips and asks for their banner recommendations; with no
     * upcoming trips it posts the grouping unchanged and moves straight on to the active trip.
     */
    private fun getUpcomingTrip(grouped: GroupedTrips, trips: List<Trip>) {
        val reservationIdList = ArrayList<Long>()
        if (grouped.upcomingTrips.isNotEmpty()) {
            grouped.upcomingTrips.forEach {
                reservationIdList.add(it.reservationId.toLong())
            }
        }
        if (reservationIdList.isNotEmpty()) {
            // Stored before the request starts because handleAxleBannerResult only receives the
            // grouping and takes the raw list from this field.
            tripList = ArrayList(trips)
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    when (val result = reservationRepository.getAxleBannerRecommendation(reservationIdList)) {
                        else -> {
                            handleAxleBannerResult(result, grouped)
                        }
                    }
                } catch (e: Throwable) {
                    // failures of this request are ignored
                }
            }
        } else {
            val viewState = GroupedTripsViewState(grouped, scrollPosition)
            tripsSuccessLiveData.postValue(viewState)
            updateCurrentTrip(grouped, trips)
        }
    }

    /**
     * The window opens 15 minutes before the trip starts, so a trip starting at 10:00 is checked
     * from 09:45 until its end time.
     */
    private fun getVehicleAvailabilityRequest(trip: Trip): VehicleAvailabilityRequest {
        return VehicleAvailabilityRequest(
            trip.vehicle.id,
            trip.zonedStartTime.minusMinutes(15L),
            trip.zonedEndTime,
            true,
            accountId = trip.accountNumber
        )
    }

    fun onResume() {
        tracker.trackScreenView(trackingScreen())
        // Runs on every resume, so a change in the selected account's status shows or hides the
        // banner without reloading trips.
        showOverdueBannerIfNeeded(accountRepository.selectedAccount)
    }

    // Screen views are tracked in onResume
    override fun trackScreenView() {}

    private fun showOverdueBannerIfNeeded(account: DriverAccount) {
        if (account.status == DriverAccount.Status.DELINQUENT) {
            showBalanceOverdueEvent.postValue(
                BalanceOverdueBannerViewState(
                    true,
                    account.isOwnerOrAdmin,
                    createOverdueBannerDescription(account)
                )
            )
        } else {
            // Posting an explicit hidden state clears a banner shown on an earlier resume.
            showBalanceOverdueEvent.postValue(BalanceOverdueBannerViewState(false))
        }
    }

    fun navigateToInvoicesScreen() {
        val event = OverdueBalanceNavigationRequest()
        navigateToOverdueBalanceEvent.postValue(event)
    }

    fun onAxleBannerClicked(trip: Trip) {
        navigateToEditTrip.postValue(trip)
    }

    fun onHelpClicked() {
        // Null when no trips have been loaded yet; the help request is built with it either way.
        val trip = tripList.firstOrNull()
        val attribute = EventAttribute.Attribute.DIRTY_CAR_REPORT_FROM_HELP_MY_TRIPS
        val countryName = driver?.homeCountryIso ?: ""
        val isNA = driver?.isNorthAmericanDriver ?: false
        val event = HelpNavigationRequest(trip, attribute, countryName, showEVHelpCenter = isNA)
        navigateToHelpEvent.postValue(event)
    }

    fun onLearnMoreClicked() {
        // Any driver that is not a UK driver, including a null driver, gets the US link.
        val helpUrl =
            if (driver?.isUKDriver == true) {
                resourceHelper.getString(R.string.learn_more_detached_booking_uk)
            } else {
                resourceHelper.getString(R.string.learn_more_detached_booking_us)
            }
        openCustomTabsUrl(helpUrl)
    }

    /**** HANDLERS
     */
    fun handleUserRatingResult(result: Result<UserRating>) {
        when(result) {
            is Result.Success -> {
                val rating = result.data
                // A null rating or a null percentOnTime shows no banner and sends no tracking
                // event.
                rating?.percentOnTime?.let { percentValue ->
                    val ratingValue = percentValue.toInt()
                    val formattedRating = resourceHelper.getInteger(R.string.format_user_rating, ratingValue)
                    val color = timelinessHelper.getTimelinessViewState(ratingValue)
                    // The banner and its tracking event only happen when the helper maps the
                    // percentage to a view state; otherwise the rating is dropped silently.
                    color?.let { viewState ->
                        updateView(MyTripsViewState(formattedRating!!, true, viewState))
                        track(
                            Tracker.TrackableAction.TIMELINESS_RATING_BANNER_VIEWED,
                            EventAttribute("Percent On Time", ratingValue),
                            EventAttribute("Color", viewState.analyticsColorValue)
                        )
                    }
                }
            }
            is Result.Failure -> {
                // Failures are only logged; the banner stays in whatever state it had.
                loggingHelper.logException(RuntimeException("Requested User rating(timeliness), Received - Failure ${result.message}"))
            }
            else -> {}
        }
    }

    fun handleTripsResult(triplistResult: Result<List<Trip>>) {
        when (triplistResult) {
            is Result.Success -> handleTripSuccess(triplistResult.data)
            is Result.Failure -> tripsFailureEvent.postValue(
                triplistResult.message ?: resourceHelper.genericFailureMessage
            )
            is Result.NetworkFailure -> networkFailureAction.call()
        }
    }

    /**
     * A null or empty list means no banners, and the grouping is posted as it arrived.
     */
    fun handleAxleBannerResult(result: List<AxleBannerRecommendation>?, grouped: GroupedTrips) {
        if (!result.isNullOrEmpty()) {
            var updated = grouped
            // Each recommendation is matched to an upcoming trip by resKey; unmatched
            // recommendations are skipped. Changes accumulate in updated, so with two matches both
            // trips carry their banner type in the final grouping.
            result.forEach {
                val bannerType = AxleBannerType.parseAxleBannerType(it.resValue)
                val trip = grouped.upcomingTrips.find { trip -> trip.reservationId == it.resKey }
                    ?.copy(axleBannerType = bannerType)
                trip?.let { updated = updated.updateWithUpcomingTrip(trip)
                }
            }
            val viewState = GroupedTripsViewState(updated, scrollPosition)
            // The active trip is handled from the updated grouping, so a banner type set here is
            // kept in currentTrip.
            updateCurrentTrip(updated, tripList)
            tripsSuccessLiveData.postValue(viewState)
        } else {
            val viewState = GroupedTripsViewState(grouped, scrollPosition)
            tripsSuccessLiveData.postValue(viewState)
            updateCurrentTrip(grouped, tripList)
        }
    }

    fun handleVehicleAvailabilityResult(
        vehicleAvailabilityResult: Result<VehicleAvailability>,
        currentTrip: Trip) {
        when (vehicleAvailabilityResult) {
            is Result.Success -> {
                // The availability data is judged against the trip's start time, matching the
                // window that begins 15 minutes earlier in getVehicleAvailabilityRequest.
                val vehicleAvailable15MinutesBefore =
                    vehicleAvailabilityResult.data.isVehicleAvailable15MinutesBefore(
                        currentTrip.startTime
                    )
                when (vehicleAvailable15MinutesBefore) {
                    VehicleAvailabilityState.IS_AVAILABLE -> {
                        this.currentTrip = currentTrip.copy(
                            availableToDrive = true
                        )
                    }
                    else -> {
                        this.currentTrip = currentTrip.copy(
                            availableToDrive = false
                        )
                    }
                }
            }

            is Result.Failure -> {
                // A failed lookup marks the trip as not drivable; a network failure leaves
                // currentTrip as it was set in updateCurrentTrip.
                this.currentTrip = currentTrip.copy(
                    availableToDrive = false
                )
            }
            else -> {}
        }
        // Runs for every result kind, so the trip detail is always refreshed after an availability
        // check.
        getTripDetail(this.currentTrip)
    }

    fun handleTripSuccess(trips: List<Trip>?) {
        // A null list does nothing: nothing is posted and currentTrip is left unchanged.
        trips?.let {
            // The same grouping is built on both branches; only the banner path defers posting
            // until recommendations return.
            if (isAxleEnabled()) {
                getUpcomingTrip(getGroupedTrips(trips, timeHelper.getCurrentLocalDateTime(),
                    reservationHelper
                ), trips)
            } else {
                val groupedTrips = getGroupedTrips(trips, timeHelper.getCurrentLocalDateTime(), reservationHelper)
                val viewState = GroupedTripsViewState(groupedTrips, scrollPosition)
                tripsSuccessLiveData.postValue(viewState)
                updateCurrentTrip(groupedTrips, trips)
            }
        }
    }

    private fun handleTripDetailResult(result: Result<Trip>) {
        when(result) {
            is Result.Success -> {
                val trip = result.data
                if (trip != null) {
                    // A changed status replaces the list entry with the server's trip.
                    if (currentTrip.status != trip.status) {
                        updateTripData(trip)
                    }
                    // A changed availability writes the locally computed currentTrip instead; if
                    // both checks differ, this second update wins in tripList.
                    if (currentTrip.availableToDrive != trip.availableToDrive) {
                        updateTripData(currentTrip)
                    }
                } else {
                    // A successful response without a trip triggers a full reload of the screen
                    // and is logged as unsynced data.
                    refreshMyTripsAction.call()
                    loggingHelper.logException(RuntimeException("My trips not synced - Refreshes the my trips"))
                }
            }
            else -> {}
        }
    }

    fun updateCurrentTrip(
        groupedTrips: GroupedTrips,
        tripList: List<Trip>
    ) {
        this.tripList = ArrayList(tripList)

        // The return at the end of the body stops after the first active trip, so only that one
        // becomes currentTrip; with no active trips currentTrip stays unchanged.
        groupedTrips.activeTrips.forEach { activeTrip ->
            currentTrip = activeTrip
            // Floating trips and trips already started are treated as drivable without asking for
            // vehicle availability.
            if (currentTrip.isFloating || activeTrip.hasBeenStarted()) {
                currentTrip = currentTrip.copy(
                    availableToDrive = true
                )
                getTripDetail(currentTrip)
            } else {
                val request = getVehicleAvailabilityRequest(activeTrip)
                viewModelScope.launch {
                    when (val result = vehicleAvailabilityRepository.getVehicleAvailability(request)) {
                        else -> {
                            // The field currentTrip is passed rather than activeTrip; both hold
                            // the same trip because of the assignment above.
                            handleVehicleAvailabilityResult(result, currentTrip)
                        }
                    }
                }
            }
            return
        }
    }

    fun isAxleEnabled(): Boolean {
        return if (driver != null) {
            axleHelper.isAxleEnabled(driver!!)
        } else {
            false
        }
    }

    private fun updateTripData(currentTrip: Trip) {
        // Holds the last valid index, so -1 means an empty list and nothing is done.
        val tripListSize = tripList.size - 1

        if (tripListSize >= 0) {
            var index = 0

            // Linear search by reservation id; reaching the last index without a match returns
            // without posting anything.
            while (tripList[index].reservationId != currentTrip.reservationId) {
                if (index == tripListSize) {
                    return
                }
                index++
            }

            tripList[index] = currentTrip

            val trips =
                getGroupedTrips(tripList, timeHelper.getCurrentLocalDateTime(), reservationHelper)
            updatedTripDataEvent.postValue(trips)
        }
    }

    private fun updateView(viewState: MyTripsViewState) {
        // Assigns directly rather than posting, so it must run on the main thread;
        // handleUserRatingResult reaches it from a viewModelScope coroutine.
        this.viewState.value = viewState
    }

    override fun createOverdueBannerDescription(account: DriverAccount): String {
        // Owners and admins see up to three overdue amounts, taken in list order: with five
        // balances only the first three are shown, and with two balances the two-amount text is
        // used.
        if (account.isOwnerOrAdmin && account.balances.size >= 3 ) {
            return resourceHelper.getString(
                R.string.balance_3_overdue_banner_account_owner_text,
                createShortFormattedCostValue(account.balances[0]),
                createShortFormattedCostValue(account.balances[1]),
                createShortFormattedCostValue(account.balances[2])
            )
        } else if (account.isOwnerOrAdmin && account.balances.size == 2) {
            return resourceHelper.getString(
                R.string.balance_2_overdue_banner_account_owner_text,
                createShortFormattedCostValue(account.balances[0]),
                createShortFormattedCostValue(account.balances[1])
            )
        } else if (account.isOwnerOrAdmin && account.balances.size == 1) {
            return resourceHelper.getString(
                    R.string.balance_1_overdue_banner_account_owner_text,
                createShortFormattedCostValue(account.balances[0])
                )
        }
        // Drivers who are not owners or admins, and owners with no balances, get the generic text
        // naming the account.
        return resourceHelper.getString(
            R.string.balance_overdue_banner_account_screen_driver_text,
            account.name
        )
    }
}
